// Replacement for AndroidPdfViewer (not served): told when a document is shown, with its page count.
package com.github.barteksc.pdfviewer.listener;

public interface OnLoadCompleteListener {
    void loadComplete(int pageCount);
}
