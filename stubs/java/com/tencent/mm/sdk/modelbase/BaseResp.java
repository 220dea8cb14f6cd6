// Stand-in for the WeChat open SDK: WeChat's answer, handed to the app's IWXAPIEventHandler
// (WXEntryActivity / WXPayEntryActivity). errCode 0 is success, -2 cancelled, -4 denied.
package com.tencent.mm.sdk.modelbase;

import android.os.Bundle;

public class BaseResp {
    /** Bundle keys of the answer that the WeChat stand-in puts in the entry activity's intent. */
    public static final String KEY_ERR_CODE = "wx_stand_in_err_code";
    public static final String KEY_TRANSACTION = "wx_stand_in_transaction";

    public int errCode;
    public String transaction;

    public BaseResp(Bundle bundle) {
        errCode = bundle.getInt(KEY_ERR_CODE);
        transaction = bundle.getString(KEY_TRANSACTION);
    }
}
