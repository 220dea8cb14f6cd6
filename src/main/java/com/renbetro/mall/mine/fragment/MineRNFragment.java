/*
 * Shows the React Native component registered as MyCenterScreen and, one second after every
 * resume, asks RNDataCentre to push the current login state into React.
 */
package com.renbetro.mall.mine.fragment;

import android.os.Handler;

import com.renbetro.mall.react.RNContainerFragment;
import com.renbetro.mall.react.module.RNDataCentre;

/**
 * 个人中心RN
 */
public class MineRNFragment extends RNContainerFragment {

    /**
     * 获取AppKey
     */
    @Override
    protected String getAppKey() {
        return "MyCenterScreen";
    }

    @Override
    public void onResume() {
        super.onResume();

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // If React is not ready yet, the notification is skipped and not retried.
                if (getReactInstanceManager() != null && getReactInstanceManager().getCurrentReactContext() != null)
                RNDataCentre.getInstance(getReactInstanceManager().getCurrentReactContext()).notifyLoginState();

            }
        }, 1000);

    }

}
