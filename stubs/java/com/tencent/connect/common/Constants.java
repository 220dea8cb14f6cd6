// Stand-in for the QQ Connect SDK: the request code of the sign-in screen's activity result.
package com.tencent.connect.common;

public final class Constants {
    public static final int REQUEST_LOGIN = 11101;

    private Constants() {
    }
}
