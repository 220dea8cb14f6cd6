// Stand-in for the QQ Connect SDK: the app's callback for sign-in and profile answers.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
