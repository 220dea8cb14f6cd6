// Stand-in for React Native's Arguments: makes maps/arrays for JS and turns a JS map into a Bundle.
package com.facebook.react.bridge;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Arguments {

    /**
     * React Native's createMap and createArray give native-backed WritableNativeMap and
     * WritableNativeArray; this stub gives the Java-only implementations, which need no native
     * library.
     */
    public static WritableMap createMap() {
        return new JavaOnlyMap();
    }

    public static WritableArray createArray() {
        return new JavaOnlyArray();
    }

    /** Strings, numbers, booleans, nulls, nested lists and maps, in list order. */
    public static WritableArray fromList(List list) {
        WritableArray array = createArray();
        for (Object value : list) {
            if (value == null) {
                array.pushNull();
            } else if (value instanceof Boolean) {
                array.pushBoolean((Boolean) value);
            } else if (value instanceof Integer) {
                array.pushInt((Integer) value);
            } else if (value instanceof Number) {
                array.pushDouble(((Number) value).doubleValue());
            } else if (value instanceof String) {
                array.pushString((String) value);
            } else if (value instanceof List) {
                array.pushArray(fromList((List) value));
            } else if (value instanceof ReadableMap) {
                array.pushMap((ReadableMap) value);
            } else if (value instanceof ReadableArray) {
                array.pushArray((ReadableArray) value);
            } else {
                // Where React Native's fromList turns a Bundle or Java array element into a map or
                // array, this stub throws for them here.
                throw new IllegalArgumentException("Unsupported list element " + value.getClass());
            }
        }
        return array;
    }

    /**
     * Null gives null. Numbers become doubles (JS numbers), nested maps Bundles; an array becomes an
     * ArrayList (a parcelable list when it holds maps), whose whole numbers are Integers.
     */
    public static Bundle toBundle(ReadableMap map) {
        if (map == null) {
            return null;
        }
        return toBundle(map.toHashMap());
    }

    private static Bundle toBundle(Map<String, Object> map) {
        Bundle bundle = new Bundle();
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            String key = entry.getKey();
            Object value = entry.getValue();
            if (value == null) {
                bundle.putString(key, null);
            } else if (value instanceof Boolean) {
                bundle.putBoolean(key, (Boolean) value);
            } else if (value instanceof Number) {
                bundle.putDouble(key, ((Number) value).doubleValue());
            } else if (value instanceof String) {
                bundle.putString(key, (String) value);
            } else if (value instanceof Map) {
                bundle.putBundle(key, toBundle((Map<String, Object>) value));
            } else if (value instanceof List) {
                ArrayList<Object> list = toList((List<Object>) value);
                if (!list.isEmpty() && allBundles(list)) {
                    bundle.putParcelableArrayList(key, (ArrayList) list);
                } else {
                    bundle.putSerializable(key, list);
                }
            }
        }
        return bundle;
    }

    private static ArrayList<Object> toList(List<Object> values) {
        ArrayList<Object> list = new ArrayList<>();
        for (Object value : values) {
            if (value instanceof Map) {
                list.add(toBundle((Map<String, Object>) value));
            } else if (value instanceof List) {
                list.add(toList((List<Object>) value));
            } else if (value instanceof Number && isWholeInt(((Number) value).doubleValue())) {
                list.add(((Number) value).intValue());
            } else if (value instanceof Number) {
                list.add(((Number) value).doubleValue());
            } else {
                list.add(value);
            }
        }
        return list;
    }

    private static boolean isWholeInt(double value) {
        return value == Math.rint(value) && value >= Integer.MIN_VALUE && value <= Integer.MAX_VALUE;
    }

    private static boolean allBundles(List<Object> list) {
        for (Object value : list) {
            if (!(value instanceof Bundle)) {
                return false;
            }
        }
        return true;
    }
}
