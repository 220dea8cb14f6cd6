// Stand-in for React Native's Promise: a JS promise handed to a native method. The caller (a test,
// in place of the bridge) supplies the object that receives the value or the rejection.
package com.facebook.react.bridge;

public interface Promise {
    void resolve(Object value);

    void reject(String message);
}
