/*
 * Binds the ShareFragment view to its fields and listeners: it looks up seven views by id, assigns
 * three of them to the fragment's fields, and routes every click to ShareFragment.onClick through
 * DebouncingOnClickListener, which suppresses rapid repeated clicks. The constructor needs the
 * inflated layout. unbind reverses all of this once; a second call throws.
 */
package com.renbetro.mall.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renbetro.mall.R;

public class ShareFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a second unbind is detected.
   */
  private ShareFragment target;

  /**
   * These view references are kept only so that unbind can remove their click listeners.
   */
  private View viewWechat;

  private View viewTimeline;

  private View viewLogo;

  private View viewCancel;

  private View viewBarCode;

  private View viewCopyLink;

  private View viewMultiPic;

  @UiThread
  public ShareFragment_ViewBinding(final ShareFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout; the description string
    // appears in that error message.
    view = Utils.findRequiredView(source, R.id.tv_share_to_wechat, "field 'tvWechat' and method 'onClick'");
    target.tvWechat = Utils.castView(view, R.id.tv_share_to_wechat, "field 'tvWechat'", TextView.class);
    viewWechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_to_timeline, "field 'tvTimeline' and method 'onClick'");
    target.tvTimeline = Utils.castView(view, R.id.tv_share_to_timeline, "field 'tvTimeline'", TextView.class);
    viewTimeline = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share_logo, "field 'ivLogo' and method 'onClick'");
    target.ivLogo = Utils.castView(view, R.id.iv_share_logo, "field 'ivLogo'", ImageView.class);
    viewLogo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The cancel, bar code, copy link and multi-pic views only get listeners; the fragment has no
    // fields for them.
    view = Utils.findRequiredView(source, R.id.tv_share_cancel, "method 'onClick'");
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_bar_code, "method 'onClick'");
    viewBarCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_copy_link, "method 'onClick'");
    viewCopyLink = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_to_multi_pic, "method 'onClick'");
    viewMultiPic = view;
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
    ShareFragment target = this.target;
    // Clears target first so a repeated call fails fast instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWechat = null;
    target.tvTimeline = null;
    target.ivLogo = null;

    viewWechat.setOnClickListener(null);
    viewWechat = null;
    viewTimeline.setOnClickListener(null);
    viewTimeline = null;
    viewLogo.setOnClickListener(null);
    viewLogo = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewBarCode.setOnClickListener(null);
    viewBarCode = null;
    viewCopyLink.setOnClickListener(null);
    viewCopyLink = null;
    viewMultiPic.setOnClickListener(null);
    viewMultiPic = null;
  }
}
