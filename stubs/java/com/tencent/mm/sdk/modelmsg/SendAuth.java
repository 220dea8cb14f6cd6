// Stand-in for the WeChat open SDK: sign-in with WeChat. The answer carries a fresh one-time code
// that the app exchanges for a token at the (configured) WeChat API address.
package com.tencent.mm.sdk.modelmsg;

import android.os.Bundle;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;

public final class SendAuth {

    public static final String KEY_CODE = "wx_stand_in_auth_code";

    private SendAuth() {
    }

    public static class Req extends BaseReq {
        public String scope;
        public String state;
    }

    public static class Resp extends BaseResp {
        public String code;

        public Resp(Bundle bundle) {
            super(bundle);
            code = bundle.getString(KEY_CODE);
        }
    }
}
