/*
 * Binds FriendsHelpFragment's background and barcode views and routes clicks on the close view to
 * its onClick(View). The constructor needs the inflated layout, because each required lookup
 * throws if its id is missing. unbind clears the fields and the listener, and a second call
 * throws.
 */
package com.renbetro.mall.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renbetro.mall.R;

public class FriendsHelpFragment_ViewBinding implements Unbinder {
  private FriendsHelpFragment target;

  private View viewClose;

  @UiThread
  public FriendsHelpFragment_ViewBinding(final FriendsHelpFragment target, View source) {
    this.target = target;

    View view;
    target.relBackground = Utils.findRequiredViewAsType(source, R.id.rel_friends_help_background, "field 'relBackground'", RelativeLayout.class);
    target.ivBarcode = Utils.findRequiredViewAsType(source, R.id.iv_friends_help_barcode, "field 'ivBarcode'", ImageView.class);
    // The close view is kept in viewClose so unbind can detach its listener.
    // DebouncingOnClickListener drops repeat clicks that arrive before the first one has been
    // handled.
    view = Utils.findRequiredView(source, R.id.iv_friends_help_close, "method 'onClick'");
    viewClose = view;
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
    FriendsHelpFragment target = this.target;
    // target is cleared before the fields, so any later unbind call fails fast instead of clearing
    // them twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relBackground = null;
    target.ivBarcode = null;

    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
