// Stand-in for Facebook's SoLoader: it unpacks and loads React Native's native libraries, which do
// not load on the JVM; there is nothing to load.
package com.facebook.soloader;

import android.content.Context;

public class SoLoader {
    public static void init(Context context, boolean nativeExopackage) {
    }
}
