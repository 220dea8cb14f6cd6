// Stand-in for the Tencent X5 (TBS) SDK: the value callback of a file chooser.
package com.tencent.smtt.sdk;

public interface ValueCallback<T> {
    void onReceiveValue(T value);
}
