package com.renbetro.mall.order.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.renbetro.mall.R;

public class ConfirmDialogFragment_ViewBinding<T extends ConfirmDialogFragment> implements Unbinder {
  protected T target;

  private View viewCancel;

  private View viewSure;

  public ConfirmDialogFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // All four views are required, and a missing id fails binding with the quoted field name in
    // the message.
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_confirm_dialog_title, "field 'tvTitle'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_confirm_dialog_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = finder.castView(view, R.id.tv_confirm_dialog_cancel, "field 'tvCancel'", TextView.class);
    viewCancel = view;
    // Cancel and sure share the fragment's onClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_confirm_dialog_sure, "field 'tvSure' and method 'onClick'");
    target.tvSure = finder.castView(view, R.id.tv_confirm_dialog_sure, "field 'tvSure'", TextView.class);
    viewSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.ivThumb = finder.findRequiredViewAsType(source, R.id.iv_confirm_dialog_thumb, "field 'ivThumb'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tvCancel = null;
    target.tvSure = null;
    target.ivThumb = null;

    // The listeners are cleared so the views no longer call into the fragment after unbind.
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewSure.setOnClickListener(null);
    viewSure = null;

    this.target = null;
  }
}
