/*
 * Exposes an ImageView to React Native as RCQRCodeView. It draws a QR code for the value prop and
 * sizes the view from the size prop. The manager keeps the last size it received in a field, so a
 * value set after a size reuses that edge length for both width and height. It also declares a
 * direct onLoad event.
 */
package com.renbetro.mall.react;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.facebook.react.common.MapBuilder;
import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;
import com.tortebex.framework.barcode.CodeUtils;
import com.tortebex.framework.core.StringUtils;

import java.util.Map;

public class QRCodeViewManager extends SimpleViewManager<ImageView> {
    /**
     * Last size prop received by this manager, shared by every view it creates. It is 0 until a
     * size arrives, which gives a 0x0 layout.
     */
    private int size = 0;
    private ThemedReactContext context;
    private static final String EVENT_NAME_ON_LOAD = "onLoad";

    @Override
    protected ImageView createViewInstance(ThemedReactContext reactContext) {
        context = reactContext;
        return new ImageView(this.context);
    }

    @Override
    public Map getExportedCustomDirectEventTypeConstants() {
        // Maps the onLoad event to the JS prop of the same name, so a component subscribes to it
        // as onLoad.
        return MapBuilder.of(EVENT_NAME_ON_LOAD, MapBuilder.of("registrationName", EVENT_NAME_ON_LOAD));
    }

    @Override
    public String getName() {
        return "RCQRCodeView";
    }

    /**
     * An empty value leaves the view as it is. The bitmap is always 400x400 and FIT_XY stretches
     * it. Width and height take the size set before this call; a later size prop resizes the
     * view itself.
     */
    @ReactProp(name = "value")
    public void setQRCodeTest(ImageView v, String url) {
        if(StringUtils.isEmpty(url)){
            return;
        }
        try {
            v.setScaleType(ImageView.ScaleType.FIT_XY);
            v.setImageBitmap(CodeUtils.createImage(url, 400, 400, null));
        } catch (Exception e) {
            // An encoding failure is only logged, and the layout size below is still applied.
            e.printStackTrace();
        }
        setViewSize(v, size);
    }

    @ReactProp(name = "size")
    public void setViewSize(ImageView v, int size) {
        this.size = size;
        ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
        // A newly created view may have no layout params yet, so new ones are built. Otherwise
        // both sides are overwritten in place with the raw int passed in.
        if (layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams(size, size);
        } else {
            layoutParams.width = size;
            layoutParams.height = size;
        }
        v.setLayoutParams(layoutParams);
    }

}
