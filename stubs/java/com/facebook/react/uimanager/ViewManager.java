// Stand-in for React Native's ViewManager: makes the native view for a JS component and sets its
// props. The renderer does not run on the JVM; a test calls createView and updateProperties as the
// renderer would.
package com.facebook.react.uimanager;

import android.view.View;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.uimanager.annotations.ReactProp;

import java.lang.reflect.Method;
import java.util.Map;

public abstract class ViewManager<T extends View> {

    public abstract String getName();

    protected abstract T createViewInstance(ThemedReactContext reactContext);

    public T createView(ThemedReactContext reactContext) {
        return createViewInstance(reactContext);
    }

    /** Direct events of the view: event name to {"registrationName": JS prop}; null means none. */
    public Map<String, Object> getExportedCustomDirectEventTypeConstants() {
        return null;
    }

    /**
     * Calls the @ReactProp setter of each prop in the map, in the map's order. A null value gives
     * the setter's zero value (0, false or null).
     */
    public void updateProperties(T view, ReadableMap props) {
        for (String name : props.toHashMap().keySet()) {
            for (Method method : getClass().getMethods()) {
                ReactProp prop = method.getAnnotation(ReactProp.class);
                if (prop == null || !prop.name().equals(name)) {
                    continue;
                }
                try {
                    method.invoke(this, view, propValue(method.getParameterTypes()[1], props, name));
                } catch (Exception e) {
                    throw new RuntimeException("Error setting prop " + name + " of " + getName(), e);
                }
            }
        }
    }

    private static Object propValue(Class<?> type, ReadableMap props, String name) {
        boolean isNull = props.isNull(name);
        if (type == int.class) {
            return isNull ? 0 : props.getInt(name);
        } else if (type == float.class) {
            return isNull ? 0f : (float) props.getDouble(name);
        } else if (type == double.class) {
            return isNull ? 0d : props.getDouble(name);
        } else if (type == boolean.class) {
            return !isNull && props.getBoolean(name);
        } else if (isNull) {
            return null;
        } else if (type == String.class) {
            return props.getString(name);
        } else if (type == ReadableArray.class) {
            return props.getArray(name);
        }
        return props.getMap(name);
    }
}
