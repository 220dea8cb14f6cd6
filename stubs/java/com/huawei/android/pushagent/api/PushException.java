// Stand-in for the Huawei push SDK: a failed push request.
package com.huawei.android.pushagent.api;

public class PushException extends Exception {
    public PushException(String message) {
        super(message);
    }
}
