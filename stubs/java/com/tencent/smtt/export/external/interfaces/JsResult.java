// Stand-in for the Tencent X5 (TBS) SDK: answer to a JavaScript dialog; the WebView stand-in hands
// it on to android.webkit.JsResult.
package com.tencent.smtt.export.external.interfaces;

public interface JsResult {
    void confirm();
}
