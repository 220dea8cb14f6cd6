// Stand-in for the Baidu face liveness SDK: of it the app uses only its Base64 decoder, which hands
// on to the platform's android.util.Base64 (same flags).
package com.baidu.idl.face.platform.utils;

import android.util.Base64;

public class Base64Utils {
    public static byte[] decode(String source, int flags) {
        return Base64.decode(source, flags);
    }
}
