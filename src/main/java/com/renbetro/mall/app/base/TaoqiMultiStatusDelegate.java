/*
 * Creates four state views (empty, error, loading and no-network), adds them full-size under the
 * header in a container RelativeLayout, and switches which one is visible. setLayoutIds is
 * optional and must come before setupViews, which inflates and attaches the views. The show, hide
 * and setTopMargin methods need those views, and release drops every reference, so later calls
 * throw NullPointerException. showEmpty and showError switch to the no-network view when the
 * network check fails.
 */
package com.renbetro.mall.app.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tortebex.framework.core.NetWorkStatusUtil;
import com.renbetro.mall.R;
import com.renbetro.mall.app.widget.LoadingProgressView;

public class TaoqiMultiStatusDelegate {
  private View emptyView;
  private View loadingView;
  private View errorView;
  private View netErrorView;
  private RelativeLayout container;
  /**
   * Optional overrides by index: 0 empty, 1 error, 2 loading. A slot that is missing or holds 0
   * keeps the default layout.
   */
  private int[] layoutIds = null;
  private LoadingProgressView loadingProgress;
  private TextView loadingHint;
  private Context context;

  public TaoqiMultiStatusDelegate(Context context) {
    this.context = context;
  }

  private void addToContainer(View view) {
    RelativeLayout.LayoutParams params =
        new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT);
    // Each view is placed below head_common_layout so that the header stays uncovered.
    params.addRule(RelativeLayout.BELOW, R.id.head_common_layout);
    container.addView(view, params);
  }

  private void enableLoadingAnim() {
    if (loadingProgress == null) {
      return;
    }
    loadingProgress.setIsEnableAnim(true);
  }

  private void disableLoadingAnim() {
    if (loadingProgress == null) {
      return;
    }
    loadingProgress.setIsEnableAnim(false);
  }

  private View inflateLoadingView() {
    int layoutId = R.layout.view_loading;
    // Example: an array of length 2 fails the length check and keeps view_loading, while {0, 0, x}
    // with a non-zero x uses x.
    if (layoutIds != null && layoutIds.length >= 3 && layoutIds[2] != 0) {
      layoutId = layoutIds[2];
    }

    // Inflating with a null parent drops the XML root's layout params, and addToContainer supplies
    // new ones.
    View loadingView = LayoutInflater.from(context).inflate(layoutId, null);
    // These lookups run on whichever layout was chosen; if a custom layout lacks lpv_loading,
    // loadingProgress stays null and the animation toggles skip it.
    loadingProgress = (LoadingProgressView) loadingView.findViewById(R.id.lpv_loading);
    loadingHint = (TextView) loadingView.findViewById(R.id.tv_loading_hint);
    return loadingView;
  }

  private View inflateEmptyView() {
    int layoutId = R.layout.view_empty;
    if (layoutIds != null && layoutIds.length >= 1 && layoutIds[0] != 0) {
      layoutId = layoutIds[0];
    }
    return LayoutInflater.from(context).inflate(layoutId, null);
  }

  private View inflateErrorView() {
    int layoutId = R.layout.view_error;
    if (layoutIds != null && layoutIds.length >= 2 && layoutIds[1] != 0) {
      layoutId = layoutIds[1];
    }
    return LayoutInflater.from(context).inflate(layoutId, null);
  }

  private View inflateNetErrorView() {
    // The no-network view has no override slot in layoutIds.
    return LayoutInflater.from(context).inflate(R.layout.view_net_not_work, null);
  }

  private boolean isNetworkAvailable() {
    return NetWorkStatusUtil.isNetworkAvailable(context);
  }

  /**
   * Unlike showEmpty and showError, loading is shown without checking the network.
   */
  public void showLoading() {
    loadingView.setVisibility(View.VISIBLE);
    emptyView.setVisibility(View.GONE);
    netErrorView.setVisibility(View.GONE);
    errorView.setVisibility(View.GONE);

    enableLoadingAnim();
  }

  /**
   * 设置距顶部的距离
   */
  public void setTopMargin(int topMargin) {
    // The casts rely on the params set by addToContainer, so this works only after setupViews; the
    // loading view keeps its margin.
    RelativeLayout.LayoutParams layoutParams =
        (RelativeLayout.LayoutParams) emptyView.getLayoutParams();
    layoutParams.topMargin = topMargin;
    emptyView.setLayoutParams(layoutParams);

    RelativeLayout.LayoutParams layoutParams1 =
        (RelativeLayout.LayoutParams) errorView.getLayoutParams();
    layoutParams1.topMargin = topMargin;
    errorView.setLayoutParams(layoutParams1);

    RelativeLayout.LayoutParams layoutParams2 =
        (RelativeLayout.LayoutParams) netErrorView.getLayoutParams();
    layoutParams2.topMargin = topMargin;
    netErrorView.setLayoutParams(layoutParams2);
  }

  public void setupViews(RelativeLayout container, View.OnClickListener clickLsn) {
    this.container = container;
    // A null container fails here, before anything is inflated.
    if (this.container == null) {
      throw new IllegalStateException("baseLayout is null ~");
    }
    emptyView = inflateEmptyView();
    errorView = inflateErrorView();
    loadingView = inflateLoadingView();
    netErrorView = inflateNetErrorView();

    // All four views are checked before any is attached, so a failure adds nothing to the
    // container.
    if (emptyView == null) {
      throw new RuntimeException("Empty view can not be null~");
    }
    if (errorView == null) {
      throw new RuntimeException("Error view can not be null~");
    }
    if (loadingView == null) {
      throw new RuntimeException("Loading view can not be null~");
    }
    if (netErrorView == null) {
      throw new RuntimeException("NetNotWork view can not be null~");
    }

    // Every state starts hidden, and the host chooses which one to show first.
    netErrorView.setVisibility(View.GONE);
    emptyView.setVisibility(View.GONE);
    errorView.setVisibility(View.GONE);
    loadingView.setVisibility(View.GONE);

    addToContainer(emptyView);
    addToContainer(errorView);
    addToContainer(loadingView);
    addToContainer(netErrorView);

    //对应的view的onClick实现放在外面调用即可
    emptyView.setOnClickListener(clickLsn);
    // The loading view gets no listener, so taps trigger a retry only from the empty, error and
    // no-network states.
    errorView.setOnClickListener(clickLsn);
    netErrorView.setOnClickListener(clickLsn);
  }

  /**
   * 设置不同状态的View的布局id 数组中0-2按序对应 empty、error、loading
   */
  public void setLayoutIds(int[] layoutIds) {
    this.layoutIds = layoutIds;
  }

  public void showEmpty() {
    // Without a network this shows the no-network view instead, so the empty view appears only
    // while a connection is reported.
    if (!isNetworkAvailable()) {
      showNetError();
      return;
    }
    loadingView.setVisibility(View.GONE);
    emptyView.setVisibility(View.VISIBLE);
    netErrorView.setVisibility(View.GONE);
    errorView.setVisibility(View.GONE);

    disableLoadingAnim();
  }

  public void showError() {
    if (!isNetworkAvailable()) {
      showNetError();
      return;
    }
    loadingView.setVisibility(View.GONE);
    emptyView.setVisibility(View.GONE);
    netErrorView.setVisibility(View.GONE);
    errorView.setVisibility(View.VISIBLE);

    disableLoadingAnim();
  }

  public void showNetError() {
    loadingView.setVisibility(View.GONE);
    emptyView.setVisibility(View.GONE);
    netErrorView.setVisibility(View.VISIBLE);
    errorView.setVisibility(View.GONE);

    disableLoadingAnim();
  }

  /**
   * Hides all four views and stops the loading animation, as each method that hides the loading
   * view does.
   */
  public void hideAll() {
    loadingView.setVisibility(View.GONE);
    emptyView.setVisibility(View.GONE);
    netErrorView.setVisibility(View.GONE);
    errorView.setVisibility(View.GONE);

    disableLoadingAnim();
  }

  public void release() {
    // Only references are cleared, and the views stay attached to the container.
    context = null;
    container = null;
    emptyView = null;
    errorView = null;
    loadingView = null;
    netErrorView = null;
    loadingProgress = null;
    loadingHint = null;
  }
}
