// Stand-in for React Native's Callback: a JS function handed to a native method. The caller (a test,
// in place of the bridge) supplies the object that receives the arguments.
package com.facebook.react.bridge;

public interface Callback {
    void invoke(Object... args);
}
