/*
 * A car search screen that hosts a four-tab drop-down filter menu above a result list. When its
 * view is created, it builds one empty container per tab plus one for results and hands them to
 * DropDownMenu. It then asks SelectCarPresenter for the province name and fills the containers
 * with the sort, brand, payment and pickup-time menu fragments and a SelectResultFragment. Last,
 * it asks DefaultSearchKeyPresenter for a hint word. Filter state lives in the shared
 * CarSelectParamCentre: this fragment writes the chosen area to it and reads the keyword back when
 * a SearchEvent arrives.
 */
package com.renbetro.mall.car.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortebex.framework.core.StringUtils;
import com.tortebex.framework.persistence.filestore.FileStoreProxy;
import com.renbetro.mall.R;
import com.renbetro.mall.app.base.TaoqiFragment;
import com.renbetro.mall.app.util.ActionEventUtil;
import com.renbetro.mall.app.util.AppUtils;
import com.renbetro.mall.car.CarSelectParamCentre;
import com.renbetro.mall.car.activity.SelectLocationActivity;
import com.renbetro.mall.car.event.SearchEvent;
import com.renbetro.mall.car.presenter.SelectCarPresenter;
import com.renbetro.mall.car.view.ISelectCarView;
import com.renbetro.mall.main.Constant;
import com.renbetro.mall.main.activity.SearchActivity;
import com.renbetro.mall.main.entity.HotSearchWordDataDO;
import com.renbetro.mall.main.presenter.DefaultSearchKeyPresenter;
import com.renbetro.mall.main.view.impl.IDefaultSearchKeyView;
import com.renbetro.mall.main.widget.DropDownMenu;
import com.renbetro.mall.router.Router;
import com.renbetro.mall.router.callback.RouterCallBacker;

import java.util.ArrayList;
import java.util.List;

public class SelectCarFragment extends TaoqiFragment implements ISelectCarView, IDefaultSearchKeyView, DropDownMenu.MenuSwitchListener {

  @BindView(R.id.menu_search)
  DropDownMenu menu;

  @BindView(R.id.inc_home_status_bar)
  View viewStatusBar;

  @BindView(R.id.ll_search_result)
  LinearLayout llSearchResult;

  @BindView(R.id.tv_select_location)
  TextView tvLocation;

  @BindView(R.id.tv_home_search)
  TextView tvSearch;

  @BindView(R.id.rl_container)
  RelativeLayout rlContainer;

  /**
   * Set in setupChildFragments and null before that runs.
   */
  SelectResultFragment resultFragment;

  private SelectCarPresenter carPresenter;

  private DefaultSearchKeyPresenter searchKeyPresenter;

  private void initMenu() {
    // The status bar strip starts fully transparent.
    viewStatusBar.setAlpha(0f);
    // Each container id must match the one used in setupChildFragments, because those transactions
    // place fragments by these ids. The list order pairs with tabNames by index, with sort first.
    List<View> faFakeViews = new ArrayList<>();

    FrameLayout sortContainer = new FrameLayout(getActivity());
    sortContainer.setId(R.id.frl_menu_sort);
    faFakeViews.add(sortContainer);

    FrameLayout brandContainer = new FrameLayout(getActivity());
    brandContainer.setId(R.id.frl_menu_brand);
    faFakeViews.add(brandContainer);

    FrameLayout paymentContainer = new FrameLayout(getActivity());
    paymentContainer.setId(R.id.frl_menu_payment);
    faFakeViews.add(paymentContainer);

    FrameLayout pickupTimeContainer = new FrameLayout(getActivity());
    pickupTimeContainer.setId(R.id.frl_menu_pickup_time);
    faFakeViews.add(pickupTimeContainer);

    // Tab labels, in the same order as the containers above.
    List<String> tabNames = new ArrayList<>();
    tabNames.add("排序");
    tabNames.add("品牌");
    tabNames.add("首付");
    tabNames.add("提车时长");

    // The result container is passed separately and is not one of the tabs.
    FrameLayout resultContainer = new FrameLayout(getActivity());
    resultContainer.setId(R.id.frl_search_result);

    menu.setupMenu(tabNames, faFakeViews, resultContainer);
    menu.setMenuSwitchListener(this);
    // Shows any keyword the shared parameters already hold.
    updateSearchHint();
  }

  private void loadCars() {
    carPresenter.loadProvinceName();
  }

  private void setupChildFragments() {
    FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
    Fragment brandFragment = Fragment.instantiate(getActivity(), BrandMenuFragment.class.getName());
    Fragment paymentMenuFragment = Fragment.instantiate(getActivity(), PaymentMenuFragment.class.getName());
    Fragment sortMenuFragment = Fragment.instantiate(getActivity(), SortMenuFragment.class.getName());
    Fragment pickupTimeMenuFragment = Fragment.instantiate(
        getActivity(), PickupTimeMenuFragment.class.getName());

    Bundle bundle = new Bundle();
    // Read from the text view as it stands now; an empty or whitespace-only value leaves the
    // bundle without a location key.
    String location = tvLocation.getText().toString().trim();
    if(StringUtils.isNotEmpty(location)) {
      bundle.putString("location", location);
    }
    resultFragment = (SelectResultFragment) Fragment.instantiate(getActivity(), SelectResultFragment.class.getName(), bundle);

    // Each replace targets a container id created in initMenu, so initMenu must run before this
    // method.
    transaction.replace(R.id.frl_menu_sort, sortMenuFragment);
    transaction.replace(R.id.frl_menu_brand, brandFragment);
    transaction.replace(R.id.frl_menu_payment, paymentMenuFragment);
    transaction.replace(R.id.frl_menu_pickup_time, pickupTimeMenuFragment);
    transaction.replace(R.id.frl_search_result, resultFragment);

    // Allowing state loss means the commit does not throw if state has already been saved, but the
    // change may be lost on restore.
    transaction.commitAllowingStateLoss();
  }

  private void loadHotSearchWord() {
    searchKeyPresenter.loadHotSearchKey();
  }

  private void updateSearchHint() {
    if (tvSearch == null) return;
    // With no keyword, the text is cleared so the hint shows instead.
    tvSearch.setText(CarSelectParamCentre.getInstance().getParams().has("keyword") ?
        CarSelectParamCentre.getInstance().getParams().optString("keyword") : "");
  }

  @Override
  public void showHotSearchWords(HotSearchWordDataDO hotSearchWord) {
    if(hotSearchWord == null) return;
    tvSearch.setHint(hotSearchWord.getKeyword());
  }

  @Override
  public void showSelectedProvince(String province) {
    tvLocation.setText(province);
    // The province is also persisted under selectedProvince in the file store.
    FileStoreProxy.putString("selectedProvince", province);
  }

  @Override
  public void onMenuSwitch(boolean isOpen) {
    // Only openings are logged. The first tab logs one event code, and every other tab logs the
    // other.
    if (!isOpen) return;
    if (menu.getCurrentTabPosition() == 0) {
      ActionEventUtil.onEvent(getActivity(), "130001");
    } else {
      ActionEventUtil.onEvent(getActivity(), "130002");
    }
  }

  public boolean isNationwide() {
    // Compares the trimmed location text with a fixed label.
    return "全国".equals(tvLocation.getText().toString().trim());
  }

  public void showTotalCarToast(String total) {
    // Places the overlay just below the tab row: for example, a menu top of 120 and a tab height
    // of 90 give a y of 210.
    float y = menu.getTabMenuHeight() + menu.getTop();

    final View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_toast, null);
    ((TextView)view.findViewById(R.id.tv_total_car)).setText(total);
    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    params.addRule(RelativeLayout.RIGHT_OF);

    view.setY(y);
    rlContainer.addView(view, params);
    // Each overlay is removed after 2000 ms, and every call adds its own, so quick repeat calls
    // stack overlays.
    rlContainer.postDelayed(new Runnable() {
      @Override
      public void run() {
        rlContainer.removeView(view);
      }
    }, 2000);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Both presenters are created once per fragment instance and registered with the base class
    // together.
    carPresenter = new SelectCarPresenter(this);
    searchKeyPresenter = new DefaultSearchKeyPresenter(this);
    addPresenters(carPresenter, searchKeyPresenter);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_select_car, container, false);
  }

  @OnClick(R.id.iv_search_result_phone_dark)
  public void onCustomServiceClick() {
    AppUtils.callPhone(getActivity(), Constant.servicePhone);
  }

  public void onEventMainThread(SearchEvent event) {
    updateSearchHint();
    // After refreshing the keyword, a search closes any open drop-down.
    if (menu != null && menu.isMenuShowing()) { menu.closeMenu(); }
  }

  @Override
  public void onPause() {
    // Closed before pausing so the menu is not showing when the fragment resumes.
    if (menu != null && menu.isMenuShowing()) { menu.closeMenu(); }
    super.onPause();
  }

  @OnClick(R.id.tv_home_search)
  public void onSearchClick() {
    String keyWord = tvSearch.getText().toString().trim();
    // The search box width is passed to the router along with the current trimmed text.
    Router.open(getActivity(), SearchActivity.class, tvSearch.getWidth(), keyWord);
    ActionEventUtil.onEvent(getActivity(), "180002");
  }

  @OnClick(R.id.tv_select_location)
  public void onSelectLocationClick() {
    Router.openForResult(getActivity(), SelectLocationActivity.class, new RouterCallBacker<String>() {
      @Override
      public void onResult(String data) {
        // An empty result leaves the location unchanged.
        if (StringUtils.isEmpty(data)) { return; }
        // The area is written to the shared parameters only when it differs from the shown one, so
        // picking the same area again does nothing.
        if (!(tvLocation.getText().toString().equals(data))) {
          tvLocation.setText(data);
          CarSelectParamCentre.getInstance().setAreaName(data);
        }
      }
    });
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Order matters here: initMenu creates the containers that setupChildFragments fills.
    initMenu();
    loadCars();
    setupChildFragments();
    loadHotSearchWord();
  }
}
