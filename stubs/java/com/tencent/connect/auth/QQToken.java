// Stand-in for the QQ Connect SDK: the signed-in session (access token, open id) that the profile
// request is made with.
package com.tencent.connect.auth;

public class QQToken {
    private final String accessToken;
    private final String openId;

    public QQToken(String accessToken, String openId) {
        this.accessToken = accessToken;
        this.openId = openId;
    }

    public boolean isSignedIn() {
        return accessToken != null && openId != null;
    }
}
