/*
 * Activity that places a TaoqiMultiStatusDelegate's loading, empty and error views over its
 * baseLayout and sends taps on them to onRetry. The delegate only exists after setContentView, so
 * the show and hide methods throw NullPointerException before that call or after onDestroy
 * releases it.
 */
package com.renbetro.mall.app.base;

import android.view.View;

public class TaoqiMultiStatusActivity extends TaoqiActivity {
  private TaoqiMultiStatusDelegate statusDelegate;

  //点击状态View时重试
  protected void onRetry() {
    showLoading();
  }

  /**
   * Returning null makes the delegate use its default layout for every state.
   */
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

  @Override protected void onDestroy() {
    if (statusDelegate != null) {
      statusDelegate.release();
      statusDelegate = null;
    }
    super.onDestroy();
  }

  public void hideStatus() {
    statusDelegate.hideAll();
  }

  @Override public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    // Each setContentView call builds a new delegate, and a null baseLayout makes setupViews
    // throw.
    statusDelegate = new TaoqiMultiStatusDelegate(this);
    statusDelegate.setLayoutIds(getStatusLayoutIds());
    statusDelegate.setupViews(baseLayout, new View.OnClickListener() {
      @Override public void onClick(View view) {
        TaoqiMultiStatusActivity.this.onRetry();
      }
    });
  }
}
