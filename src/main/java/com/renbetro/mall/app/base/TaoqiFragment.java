package com.renbetro.mall.app.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import butterknife.ButterKnife;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Base fragment: binds the subclass's ButterKnife views and puts it on the EventBus once its view
 * exists (off the EventBus again with the view), and disposes registered presenters on destroy.
 * Subclasses inflate their own view in onCreateView and call super.onViewCreated first.
 */
public class TaoqiFragment extends Fragment {
  //所有的presenter列表，自动管理释放
  private List<BasePresenter> presenters = new ArrayList<>();

  /**
   * 添加presenter
   */
  public void addPresenters(BasePresenter... ps) {
    if (ps == null || ps.length == 0) {
      return;
    }
    presenters.addAll(Arrays.asList(ps));
  }

  /**
   * 摧毁所有的presenters
   */
  public void destroyPresenters() {
    for (BasePresenter presenter : presenters) {
      presenter.disposeAll();
    }
  }

  /**
   * Catch-all subscriber, so that every fragment can be registered; subclasses add
   * onEvent/onEventMainThread methods for the events they handle.
   */
  public void onEvent(Object event) {
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    ButterKnife.bind(this, view);
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this);
    }
  }

  @Override public void onDestroyView() {
    if (EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().unregister(this);
    }
    super.onDestroyView();
  }

  @Override public void onDestroy() {
    destroyPresenters();
    super.onDestroy();
  }
}
