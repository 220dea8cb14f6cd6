/*
 * Connects RegisterSuccessFragment to its views. The constructor looks up the title TextView and
 * the cancel and acknowledge views in the source, and routes clicks on both of them to the
 * fragment's single onClick. unbind undoes this by clearing the fragment's field and both
 * listeners, and it may succeed only once per binding.
 */
package com.renbetro.mall.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renbetro.mall.R;

public class RegisterSuccessFragment_ViewBinding implements Unbinder {
  private RegisterSuccessFragment target;

  private View cancelView;

  private View knowView;

  @UiThread
  public RegisterSuccessFragment_ViewBinding(final RegisterSuccessFragment target, View source) {
    this.target = target;

    // If the id is absent or the view is of another type, findRequiredViewAsType fails with a
    // message naming the field instead of leaving tvTitle null.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_register_success_title, "field 'tvTitle'", TextView.class);
    cancelView = Utils.findRequiredView(source, R.id.tv_register_success_cancel, "method 'onClick'");
    // DebouncingOnClickListener ignores a second click delivered before the main thread has moved
    // past the first, so a fast double tap reaches onClick once.
    cancelView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    knowView = Utils.findRequiredView(source, R.id.tv_register_success_know, "method 'onClick'");
    knowView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterSuccessFragment target = this.target;
    // Because target is set to null just below, a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;

    // Removing the listeners drops the anonymous listeners' references to the fragment along with
    // the cached views.
    cancelView.setOnClickListener(null);
    cancelView = null;
    knowView.setOnClickListener(null);
    knowView = null;
  }
}
