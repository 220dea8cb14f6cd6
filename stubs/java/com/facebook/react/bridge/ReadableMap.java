// Stand-in for React Native's ReadableMap: a map handed over from JS. Numbers are doubles as in JS.
package com.facebook.react.bridge;

import java.util.HashMap;

public interface ReadableMap {
    boolean hasKey(String name);

    boolean isNull(String name);

    boolean getBoolean(String name);

    double getDouble(String name);

    int getInt(String name);

    String getString(String name);

    ReadableMap getMap(String name);

    ReadableArray getArray(String name);

    /** A plain copy in the map's key order: nested maps become HashMaps, arrays ArrayLists. */
    HashMap<String, Object> toHashMap();
}
