// Stand-in for the Tencent X5 (TBS) SDK: the response of a failed load, passed to
// WebViewClient.onReceivedHttpError; the app reads nothing from it.
package com.tencent.smtt.export.external.interfaces;

public class WebResourceResponse {
}
