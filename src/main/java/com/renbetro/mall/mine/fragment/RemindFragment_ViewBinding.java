/*
 * Wires a RemindFragment to its dialog layout: it fills the four TextView fields and sends clicks
 * on the cancel and confirm views to the fragment's single onClick. It passes the clicked view, so
 * onClick can tell them apart by id. unbind, allowed once, clears those fields and both listeners.
 */
package com.renbetro.mall.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renbetro.mall.R;

public class RemindFragment_ViewBinding implements Unbinder {
  private RemindFragment target;

  private View viewCancel;

  private View viewSure;

  @UiThread
  public RemindFragment_ViewBinding(final RemindFragment target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_remind_dialog_title, "field 'tvTitle'", TextView.class);
    // The cancel view is both a field and a click source, so it is found once and then cast; the
    // confirm view below repeats this.
    view=Utils.findRequiredView(source,R.id.tv_remind_dialog_cancel,"field 'tvCancel' and method 'onClick'");
    target.tvCancel=Utils.castView( view,R.id.tv_remind_dialog_cancel, "field 'tvCancel'", TextView.class);
    this.viewCancel=view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v){
        target.onClick(v);
      }
    });
    view=Utils.findRequiredView(source,R.id.tv_remind_dialog_sure,"field 'tvBtn' and method 'onClick'");
    target.tvBtn=Utils.castView( view,R.id.tv_remind_dialog_sure, "field 'tvBtn'", TextView.class);
    this.viewSure=view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v){
        target.onClick(v);
      }
    });

    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_remind_dialog_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RemindFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Marking the binding cleared first makes any later unbind throw.
    this.target = null;

    target.tvTitle = null;
    target.tvCancel = null;
    target.tvBtn = null;
    target.tvContent = null;

    // Removing the listeners drops their captured reference to the fragment.
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewSure.setOnClickListener(null);
    viewSure = null;
  }
}
