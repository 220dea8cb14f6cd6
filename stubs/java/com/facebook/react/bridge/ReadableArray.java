// Stand-in for React Native's ReadableArray: an array handed over from JS.
package com.facebook.react.bridge;

import java.util.ArrayList;

public interface ReadableArray {
    int size();

    boolean isNull(int index);

    boolean getBoolean(int index);

    double getDouble(int index);

    int getInt(int index);

    String getString(int index);

    ReadableMap getMap(int index);

    ReadableArray getArray(int index);

    /** A plain copy: nested maps become HashMaps, arrays ArrayLists. */
    ArrayList<Object> toArrayList();
}
