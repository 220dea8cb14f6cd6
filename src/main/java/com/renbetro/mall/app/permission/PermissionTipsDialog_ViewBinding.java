/*
 * Connects PermissionTipsDialog to its layout. The constructor finds the four text views by id and
 * stores them on the dialog. It also sends clicks on the cancel and allow views to onCancelClick
 * and onAllowClick through debouncing listeners. unbind undoes all of this and may run only once.
 */
package com.renbetro.mall.app.permission;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renbetro.mall.R;

public class PermissionTipsDialog_ViewBinding implements Unbinder {
  private PermissionTipsDialog target;

  /**
   * Cancel view, kept so unbind can remove its click listener.
   */
  private View view2131297279;

  /**
   * Allow view, kept for the same reason.
   */
  private View view2131297281;

  @UiThread
  public PermissionTipsDialog_ViewBinding(final PermissionTipsDialog target, View source) {
    this.target = target;

    View view;
    // Fails if the id is absent or the view is of another type; the string names the field in that
    // error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_permission_tips_title, "field 'tvTitle'", TextView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_permission_tips_message, "field 'tvMessage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_permission_tips_cancel, "field 'tvCancel' and method 'onCancelClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_permission_tips_cancel, "field 'tvCancel'", TextView.class);
    view2131297279 = view;
    // The debouncing listener ignores clicks that arrive in quick succession, so a double tap does
    // not run onCancelClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_permission_tips_sure, "field 'tvSure' and method 'onAllowClick'");
    target.tvSure = Utils.castView(view, R.id.tv_permission_tips_sure, "field 'tvSure'", TextView.class);
    view2131297281 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllowClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PermissionTipsDialog target = this.target;
    // A second call throws, since the first cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvMessage = null;
    target.tvCancel = null;
    target.tvSure = null;

    view2131297279.setOnClickListener(null);
    view2131297279 = null;
    view2131297281.setOnClickListener(null);
    view2131297281 = null;
  }
}
