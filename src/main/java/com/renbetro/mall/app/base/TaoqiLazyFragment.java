/*
 * Delays a fragment's data load until its view exists and it is visible to the user, and runs the
 * load at most once per instance. onViewCreated and setUserVisibleHint each record one half of
 * that condition and then call dispatchLazyLoad, so whichever call comes second triggers loadData.
 */
package com.renbetro.mall.app.base;

import android.os.Bundle;
import android.view.View;

public abstract class TaoqiLazyFragment extends TaoqiMultiStatusFragment {
  //标识View是否创建完毕
  private boolean viewCreated;
  //是否可视
  private boolean userVisible;
  //标识数据是否懒加载完成
  private boolean dataLoaded;

  //View创建完成后初始化
  protected abstract void initView(View view);
  //懒加载数据
  protected abstract void loadData(boolean isRetry);

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    initView(view);
    viewCreated = true;
    dispatchLazyLoad();
  }

  @Override public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    userVisible = isVisibleToUser;
    dispatchLazyLoad();
  }

  private synchronized void dispatchLazyLoad() {
    // dataLoaded is always false inside this branch, so isRetry is false on this path, and setting
    // it afterwards blocks any later call.
    if (viewCreated && userVisible && !dataLoaded) {
      loadData(dataLoaded);
      dataLoaded = true;
    }
  }
}
