// Stand-in for the Tencent X5 (TBS) SDK: the error of a failed load, passed to
// WebViewClient.onReceivedError; the app reads nothing from it.
package com.tencent.smtt.export.external.interfaces;

public interface WebResourceError {
}
