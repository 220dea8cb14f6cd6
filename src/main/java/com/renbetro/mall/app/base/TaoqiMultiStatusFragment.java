/*
 * Fragment base that builds its view as a RelativeLayout from fragment_base, adds the subclass's
 * content layout full-size inside it, and layers a TaoqiMultiStatusDelegate's state views on top.
 * The state views start hidden. Subclasses call showLoading, showEmpty, showError or hideStatus,
 * and a tap on a state view calls onRetry, which shows loading by default. These methods need
 * onCreateView to have run first.
 */
package com.renbetro.mall.app.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.renbetro.mall.R;

public abstract class TaoqiMultiStatusFragment extends TaoqiFragment {
  protected RelativeLayout rootLayout;
  private TaoqiMultiStatusDelegate statusDelegate;

  //将显示的View添加到页面
  private void addContent(View contentView) {
    RelativeLayout.LayoutParams params =
        new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT);
    // The content is added before setupViews runs, so the state views added afterwards draw above
    // it.
    rootLayout.addView(contentView, params);
  }

  protected abstract int getContentLayoutId();

  /**
   * 设置距顶部距离（默认不设置）
   */
  public void setTopMargin(int topMargin) {
    statusDelegate.setTopMargin(topMargin);
  }

  //点击状态View时重试
  protected void onRetry() {
    showLoading();
  }

  protected int[] getStatusLayoutIds() {
    return null;
  }

  public void showLoading() {
    statusDelegate.showLoading();
  }

  public void showEmpty() {
    statusDelegate.showEmpty();
  }

  public void showError() {
    statusDelegate.showError();
  }

  public void hideStatus() {
    statusDelegate.hideAll();
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    // fragment_base's root must be a RelativeLayout, or this cast throws ClassCastException.
    rootLayout = (RelativeLayout) inflater.inflate(R.layout.fragment_base, container, false);
    // Because it is inflated with a null parent, the content takes the MATCH_PARENT params from
    // addContent instead of those on its XML root.
    addContent(LayoutInflater.from(getActivity()).inflate(getContentLayoutId(), null));
    // The activity serves as the context, so the fragment must be attached here.
    statusDelegate = new TaoqiMultiStatusDelegate(getActivity());
    statusDelegate.setLayoutIds(getStatusLayoutIds());
    statusDelegate.setupViews(rootLayout, new View.OnClickListener() {
      @Override public void onClick(View view) {
        TaoqiMultiStatusFragment.this.onRetry();
      }
    });

    // setupViews already hid each view, and hideAll also turns off the loading animation.
    hideStatus();
    return rootLayout;
  }
}
