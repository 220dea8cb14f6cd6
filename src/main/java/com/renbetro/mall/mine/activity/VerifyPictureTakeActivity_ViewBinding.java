/*
 * Connects the activity's view fields and event methods to views in its layout and undoes all of
 * it in unbind. The constructor looks up each required view by id and assigns it to the target's
 * field. The flash, shutter and cancel views route clicks through DebouncingOnClickListener into
 * onClick, and the auto-crop switch routes into onAutoCropChange. The four listener views are kept
 * in fields only so unbind can detach them again.
 */
package com.renbetro.mall.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.cameraview.CameraView;
import com.tortebex.framework.crop.PreviewCropAreaView;
import com.renbetro.mall.R;

public class VerifyPictureTakeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  private VerifyPictureTakeActivity target;

  private View viewFlash;
  private View viewTake;
  private View viewAutoCrop;
  private View viewCancel;

  @UiThread
  public VerifyPictureTakeActivity_ViewBinding(final VerifyPictureTakeActivity target, View source) {
    this.target = target;

    View view;
    target.cameraView = Utils.findRequiredViewAsType(source, R.id.camera, "field 'cameraView'", CameraView.class);
    target.pcvCropArea = Utils.findRequiredViewAsType(source, R.id.pcv_crop_are, "field 'pcvCropArea'", PreviewCropAreaView.class);
    // The same view serves both as the tvFlash field and as a click source, so it is looked up
    // once and then cast.
    view = Utils.findRequiredView(source, R.id.tv_verify_picture_take_flash, "field 'tvFlash' and method 'onClick'");
    target.tvFlash = Utils.castView(view, R.id.tv_verify_picture_take_flash, "field 'tvFlash'", TextView.class);
    viewFlash = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_verify_picture_take, "field 'ivTake' and method 'onClick'");
    target.ivTake = Utils.castView(view, R.id.iv_verify_picture_take, "field 'ivTake'", ImageView.class);
    viewTake = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.relBottom = Utils.findRequiredViewAsType(source, R.id.rel_verify_picture_bottom, "field 'relBottom'", RelativeLayout.class);
    target.relContainer = Utils.findRequiredViewAsType(source, R.id.rel_verify_picture, "field 'relContainer'", RelativeLayout.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_verify_picture_take_hint, "field 'tvHint'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_verify_picture_take_title, "field 'tvTitle'", TextView.class);
    target.tvHint2 = Utils.findRequiredViewAsType(source, R.id.tv_verify_picture_take_hint_2, "field 'tvHint2'", TextView.class);
    // Only a listener is attached here, with no field assignment; the cast assumes the view is a
    // CompoundButton.
    view = Utils.findRequiredView(source, R.id.shc_verify_picture_take_auto, "method 'onAutoCropChange'");
    viewAutoCrop = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onAutoCropChange(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_verify_picture_take_cancel, "method 'onClick'");
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VerifyPictureTakeActivity target = this.target;
    if (target == null) {
      // A second unbind fails fast instead of clearing fields again.
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared first, so a later unbind hits the check above.
    this.target = null;

    target.cameraView = null;
    target.pcvCropArea = null;
    target.tvFlash = null;
    target.ivTake = null;
    target.relBottom = null;
    target.relContainer = null;
    target.tvHint = null;
    target.tvTitle = null;
    target.tvHint2 = null;

    // Listeners are removed so the views no longer call back into the activity after unbinding.
    viewFlash.setOnClickListener(null);
    viewFlash = null;
    viewTake.setOnClickListener(null);
    viewTake = null;
    ((CompoundButton) viewAutoCrop).setOnCheckedChangeListener(null);
    viewAutoCrop = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
  }
}
