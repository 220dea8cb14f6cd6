// Stand-in for the QQ Connect SDK: QQ's profile service can't be had. For a signed-in session the
// answer is an empty profile ({}: no nickname, gender, place or avatar); without one it is an error.
package com.tencent.connect;

import android.content.Context;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

public class UserInfo {
    private final QQToken token;

    public UserInfo(Context context, QQToken token) {
        this.token = token;
    }

    public void getUserInfo(IUiListener listener) {
        if (token == null || !token.isSignedIn()) {
            listener.onError(new UiError(-1, "not signed in"));
            return;
        }
        listener.onComplete(new JSONObject());
    }
}
