/*
 * ButterKnife binding that wires PictureResultShowActivity to its layout. The constructor looks up
 * the preview image and label views, failing with a message naming the field if either is missing
 * or of the wrong type. It routes debounced clicks on the confirm button to onConfirmClick, and
 * unbind reverses all of it.
 */
package com.renbetro.mall.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renbetro.mall.R;
import com.renbetro.mall.app.widget.TaoqiImageView;

public class PictureResultShowActivity_ViewBinding implements Unbinder {
  private PictureResultShowActivity target;

  private View confirmView;

  @UiThread
  public PictureResultShowActivity_ViewBinding(final PictureResultShowActivity target,
      View source) {
    this.target = target;

    View view;
    target.ivResult = Utils.findRequiredViewAsType(source, R.id.iv_picture_result_show, "field 'ivResult'", TaoqiImageView.class);
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_picture_result_label, "field 'tvLabel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_picture_result_confirm, "method 'onConfirmClick'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onConfirmClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PictureResultShowActivity target = this.target;
    // A second unbind throws. Clearing target first marks the binding as released, and the view
    // references and listener are then dropped so the views no longer point back to the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivResult = null;
    target.tvLabel = null;

    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
