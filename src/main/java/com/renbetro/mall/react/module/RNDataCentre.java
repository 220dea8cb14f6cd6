/*
 * Bridges native state to React Native JavaScript: it builds WritableMap results for login state
 * and city, and delivers any result to a target that is either a JS event name or a JS Callback.
 * Delivery is posted to the main looper, so dispatchResult can be called from any thread. One
 * instance is shared per process, and the first ReactContext passed to getInstance is the one used
 * for events until clearInstance drops it.
 */
package com.renbetro.mall.react.module;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.tortebex.framework.core.StringUtils;
import com.tortebex.framework.persistence.filestore.FileStoreProxy;
import com.renbetro.mall.app.MallApp;
import com.renbetro.mall.login.LoginController;
import com.renbetro.mall.react.util.ParamsUtil;

import javax.inject.Inject;

public class RNDataCentre {

    private RNDataCentre(ReactContext context){
        // Fills loginController through the app's component, so getLoginState can be used as soon
        // as construction ends.
        MallApp.getBeanComponent().inject(this);
        this.reactContext=context;
    }

    private static volatile RNDataCentre instance;
    @Inject
    LoginController loginController;
    private ReactContext reactContext;

    /**
     * Double-checked locking over the volatile field: only the first caller's context is stored,
     * and later contexts are ignored until clearInstance resets the field.
     */
    public static RNDataCentre getInstance(ReactContext context){
        if(instance==null){
            synchronized (RNDataCentre.class){
                if(instance==null){
                    instance=new RNDataCentre(context);
                }
            }
        }
        return instance;
    }

    private void emitEvent(ReactContext reactContext,String eventName,WritableMap params){
        if(reactContext==null){
            return;
        }
        if(StringUtils.isEmpty(eventName)){
            return;
        }
        reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                .emit(eventName, params);
    }

    /**
     * After this, the next getInstance call builds a new instance with the context it is given.
     */
    public void clearInstance(){
        instance=null;
    }

    /**
     * A String target is emitted as a JS event, a Callback target is invoked directly.
     */
    public void dispatchResult(final Object object,final WritableMap result){
        // A null target returns without posting; a target of any type other than String or
        // Callback is posted but then ignored.
        if(object==null){
            return ;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if(object instanceof String){
                    emitEvent(reactContext,(String)object,result);
                }else if(object instanceof Callback){
                    ((Callback)object).invoke(result);
                }
            }
        });
    }

    public WritableMap getLoginState(){
        WritableMap state= Arguments.createMap();
        state.putInt("isLogin",loginController.isLogin()?1:0);
        state.putMap("userInfo", ParamsUtil.parseParams(JSON.toJSONString(loginController.isLogin()?loginController.getCurrentUser():loginController.getUser())));
        return state;
    }

    /**
     * Falls back from the selectedProvince store key to provinceName, then to "全国"; a name
     * containing "省" loses that character, so "浙江省" becomes "浙江".
     */
    public WritableMap getCityInfo(){
        WritableMap state= Arguments.createMap();
        String city=FileStoreProxy.getString("selectedProvince");
        if(StringUtils.isEmpty(city)){
            city=FileStoreProxy.getString("provinceName");
        }
        if(StringUtils.isEmpty(city)){
            city="全国";
        }
        if(city.contains("省")){
            city=city.replace("省","").trim();
        }
        state.putString("city",city);
        return state;
    }

    public void notifyLoginState(){
        dispatchResult("loginStateListener",getLoginState());
    }
}
