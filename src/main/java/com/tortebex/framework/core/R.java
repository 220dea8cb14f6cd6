package com.tortebex.framework.core;

public final class R {

    public static final class layout {
        public static final int layout_toast = 2131493028;
    }

    public static final class id {
        public static final int tvToast = 2131297146;
    }
}
