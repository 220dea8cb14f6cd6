/*
 * Connects FindFragment's annotated fields and click handler to views in an inflated layout. The
 * constructor looks up each view by id, assigns the fields, and gives the like, dislike and detail
 * views DebouncingOnClickListeners that all call target.onClick. unbind nulls the fields and
 * removes those listeners, and must be called only once.
 */
package com.renbetro.mall.find;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortebex.framework.ui.widgets.flingswape.SwipeFlingAdapterView;
import com.renbetro.mall.R;

public class FindFragment_ViewBinding implements Unbinder {
  private FindFragment target;

  /**
   * Kept only so unbind can remove the click listeners it attached.
   */
  private View likeClickView;
  private View dislikeClickView;
  private View browserDetailClickView;

  public FindFragment_ViewBinding(final FindFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing from source or the view has the wrong
    // type, so the layout must contain every id bound here.
    target.relFind = Utils.findRequiredViewAsType(source, R.id.rel_find, "field 'relFind'", RelativeLayout.class);
    target.swipeView = Utils.findRequiredViewAsType(source, R.id.swipe_view, "field 'swipeView'", SwipeFlingAdapterView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_find_bottom, "field 'llBottom'", LinearLayout.class);
    // The like and dislike buttons are both fields and click targets, so each is looked up once,
    // then cast and wired.
    view = Utils.findRequiredView(source, R.id.btn_find_like, "field 'ivLike' and method 'onClick'");
    target.ivLike = Utils.castView(view, R.id.btn_find_like, "field 'ivLike'", ImageView.class);
    likeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivLikeFading = Utils.findRequiredViewAsType(source, R.id.btn_find_like_fading, "field 'ivLikeFading'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_find_dislike, "field 'ivDislike' and method 'onClick'");
    target.ivDislike = Utils.castView(view, R.id.btn_find_dislike, "field 'ivDislike'", ImageView.class);
    dislikeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivDislikeFading = Utils.findRequiredViewAsType(source, R.id.btn_find_dislike_fading, "field 'ivDislikeFading'", ImageView.class);
    // The detail text gets a click listener only; no field is assigned.
    view = Utils.findRequiredView(source, R.id.tv_find_browser_detail, "method 'onClick'");
    browserDetailClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FindFragment target = this.target;
    // A second unbind throws, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.relFind = null;
    target.swipeView = null;
    target.llBottom = null;
    target.ivLike = null;
    target.ivLikeFading = null;
    target.ivDislike = null;
    target.ivDislikeFading = null;

    // Removing the listeners drops their reference to the fragment along with the view fields.
    likeClickView.setOnClickListener(null);
    likeClickView = null;
    dislikeClickView.setOnClickListener(null);
    dislikeClickView = null;
    browserDetailClickView.setOnClickListener(null);
    browserDetailClickView = null;

    this.target = null;
  }
}
