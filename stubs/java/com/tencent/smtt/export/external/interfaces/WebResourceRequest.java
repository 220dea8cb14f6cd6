// Stand-in for the Tencent X5 (TBS) SDK: the request of a failed load, passed to
// WebViewClient.onReceivedError and onReceivedHttpError; the app reads whether it is the page's own.
package com.tencent.smtt.export.external.interfaces;

public interface WebResourceRequest {

    boolean isForMainFrame();
}
