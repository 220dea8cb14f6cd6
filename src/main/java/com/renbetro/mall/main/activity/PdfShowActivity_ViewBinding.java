/*
 * Looks up the PDFView in PdfShowActivity's layout and assigns it to pdfView. unbind() clears that
 * field and throws if the bindings were already cleared.
 */
package com.renbetro.mall.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.barteksc.pdfviewer.PDFView;
import com.renbetro.mall.R;

public class PdfShowActivity_ViewBinding implements Unbinder {
  private PdfShowActivity target;

  @UiThread
  public PdfShowActivity_ViewBinding(PdfShowActivity target, View source) {
    this.target = target;

    // Fails with the quoted description if R.id.pdf is missing or is not a PDFView.
    target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdf, "field 'pdfView'", PDFView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PdfShowActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pdfView = null;
  }
}
