/*
 * Hosts search results under a drop-down filter menu with a brand tab and a down-payment tab.
 * onCreate builds the menu containers and fills them with the brand, payment and result fragments.
 * It then applies the intent's search key and JSON filters to the input and the tab texts;
 * onNewIntent repeats this and asks the result fragment to handle the new search. Keywords typed
 * in the input are posted as SearchModeEvent. Each SearchModeEvent received with a non-null mode,
 * including those keyword events, updates the tab text, closes the menu and hides the keyboard.
 */
package com.renbetro.mall.main.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortebex.framework.core.StringUtils;
import com.tortebex.framework.core.ToastUtils;
import com.renbetro.mall.R;
import com.renbetro.mall.app.base.TaoqiActivity;
import com.renbetro.mall.app.util.ActionEventUtil;
import com.renbetro.mall.app.util.AppUtils;
import com.renbetro.mall.car.entity.CarSeriesDO;
import com.renbetro.mall.car.entity.PriceDO;
import com.renbetro.mall.main.event.SearchModeEvent;
import com.renbetro.mall.main.fragment.BrandMenuFragment;
import com.renbetro.mall.main.fragment.PaymentMenuFragment;
import com.renbetro.mall.main.fragment.SearchResultFragment;
import com.renbetro.mall.main.widget.DropDownMenu;

import de.greenrobot.event.EventBus;

import java.net.URLDecoder;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class SearchResultActivity extends TaoqiActivity
    implements View.OnKeyListener, DropDownMenu.MenuSwitchListener {

  /**
   * Passes the keyword through the "searchKey" extra, which applyIntentFilters reads.
   */
  public static void start(Activity context, String searchKey) {
    Intent intent = new Intent(context, SearchResultActivity.class);
    intent.putExtra("searchKey", searchKey);
    context.startActivity(intent);
  }

  @BindView(R.id.menu_search) DropDownMenu menu;

  @BindView(R.id.et_search_input) EditText etInput;

  /**
   * Kept so new intents can be forwarded through handleSearchIntent.
   */
  SearchResultFragment resultFragment;
  /**
   * Tab labels in menu order: index 0 is brand, index 1 is down payment.
   */
  List<String> tabTitles;

  @Override protected void onCreate(Bundle savedInterceptState) {
    super.onCreate(savedInterceptState);
    setContentView(R.layout.activity_search_result);
    if (titleBar != null) titleBar.setVisibility(View.GONE);

    // initMenu must come before initFragments, whose transaction targets the container ids that
    // initMenu assigns; applyIntentFilters runs last because it writes tab texts into the finished
    // menu.
    initMenu();
    initFragments();
    applyIntentFilters();
  }

  @Override protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // setIntent comes first because applyIntentFilters reads getIntent.
    setIntent(intent);
    applyIntentFilters();

    if (resultFragment != null) {
      resultFragment.handleSearchIntent();
    }

    if (menu != null && menu.isMenuShowing()) {
      menu.closeMenu();
    }
  }

  @Override public void onBackPressed() {
    // Back closes an open filter menu before it leaves the screen.
    if (menu.isMenuShowing()) {
      menu.closeMenu();
    } else {
      super.onBackPressed();
    }
  }

  @OnClick({ R.id.tv_search_cancel, R.id.iv_search_result_phone_dark })
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.tv_search_cancel:
        finish();
        break;
      case R.id.iv_search_result_phone_dark://拨打电话
        AppUtils.callPhone(this, "12345678901");
        break;
    }
  }

  @Override public boolean onKey(View v, int keyCode, KeyEvent event) {
    switch (v.getId()) {
      case R.id.et_search_input:
        switch (keyCode) {
          case KeyEvent.KEYCODE_SEARCH:
          case KeyEvent.KEYCODE_ENTER:
            // Only ACTION_DOWN submits and consumes the key; the matching ACTION_UP and all other
            // keys return false.
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
              submitKeyword();
              ActionEventUtil.onEventWithTrack(this, "180002");
              return true;
            }
        }
        break;
    }
    return false;
  }

  /**
   * 筛选菜单按钮点击
   *
   * @param isVisible true 显示， false 消失
   */
  @Override public void onMenuSwitch(boolean isVisible) {
    // Opening a menu hides the keyboard and records which tab opened it; closing does nothing.
    if (isVisible) {
      InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
      manager.hideSoftInputFromWindow(etInput.getWindowToken(), 0);

      int index = menu.getCurrentTabPosition();
      // -1 means no tab is selected; out-of-range positions are ignored.
      if (-1 != index && index < tabTitles.size()) {
        switch (index) {
          case 0://品牌
            ActionEventUtil.onEventWithTrack(this, "130001");
            break;
          // Any tab other than 0 counts as the down-payment tab.
          default://首付
            ActionEventUtil.onEventWithTrack(this, "130002");
            break;
        }
      }
    }
  }

  private void initMenu() {
    List<View> menuViews = new ArrayList<>();

    FrameLayout brandMenu = new FrameLayout(this);
    brandMenu.setId(R.id.frl_menu_brand);
    menuViews.add(brandMenu);

    FrameLayout priceMenu = new FrameLayout(this);
    priceMenu.setId(R.id.frl_menu_payment);
    menuViews.add(priceMenu);

    tabTitles = new ArrayList<>();
    tabTitles.add("品牌");
    tabTitles.add("首付");

    // Passed to setupMenu as the content view; initFragments fills it with the result fragment.
    FrameLayout resultContainer = new FrameLayout(this);
    resultContainer.setId(R.id.frl_search_result);

    menu.setupMenu(tabTitles, menuViews, resultContainer);
    menu.setMenuSwitchListener(this);
    etInput.setOnKeyListener(this);
    etInput.clearFocus();
  }

  private void applyIntentFilters() {
    Intent intent = getIntent();
    if (intent != null) {
      String searchKey = intent.getStringExtra("searchKey");
      if (!StringUtils.isEmpty(searchKey)) {
        etInput.setText(searchKey);
        // Puts the caret after the prefilled keyword.
        etInput.setSelection(searchKey.length());
      }

      Uri uri = intent.getData();
      if (uri != null) {
        try {
          // A missing or malformed param throws here, before any tab is touched, and the exception
          // is only logged.
          JSONObject param = new JSONObject(URLDecoder.decode(uri.getQueryParameter("param")));
          //标签
          if (param.has("series")) {
            // Brand is applied after series on the same tab, so brand wins when both keys exist.
            menu.setTabTextAt(param.optString("series"), 0);
          }

          if (param.has("brand")) {
            menu.setTabTextAt(param.optString("brand"), 0);
          }

          if (param.has("upper")) {
            // Example: upper 1500000 gives "1.5万以下"; when lower 300000 is also present, the
            // combined text below replaces it with "3千-1.5万".
            menu.setTabTextAt(formatPrice(param.optLong("upper")).concat("以下"), 2);
          }

          if (param.has("lower")) {
            menu.setTabTextAt(formatPrice(param.optLong("lower")).concat("以上"), 2);
          }

          if (param.has("upper") && param.has("lower")) {
            menu.setTabTextAt(
                formatPrice(param.optLong("lower")).concat("-").concat(formatPrice(param.optLong("upper"))), 2);
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    }
  }

  private String formatPrice(long price) {
    // Values of 1000000 or more are divided by 1000000 and tagged 万, smaller ones by 100000 and
    // tagged 千; 2000000 gives "2万" and 250000 gives "2.5千".
    return price >= 1000000 ? formatNumber(price / 1000000f).concat("万")
        : formatNumber(price / 100000f).concat("千");
  }

  private String formatNumber(float price) {
    DecimalFormat decimalFormat = new DecimalFormat("##0.0");

    // Whole numbers print without a decimal, so 3.0 gives "3"; other values get one decimal
    // through "##0.0", so 1.5 gives "1.5".
    int temp = (int) price;
    float test = price - temp;

    return test == 0 ? temp + "" : decimalFormat.format(price);
  }

  private void initFragments() {
    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
    Fragment brandMenu = Fragment.instantiate(this, BrandMenuFragment.class.getName());
    Fragment priceMenu = Fragment.instantiate(this, PaymentMenuFragment.class.getName());
    resultFragment =
        (SearchResultFragment) Fragment.instantiate(this, SearchResultFragment.class.getName());
    transaction.replace(R.id.frl_menu_brand, brandMenu);
    transaction.replace(R.id.frl_menu_payment, priceMenu);
    transaction.replace(R.id.frl_search_result, resultFragment);
    // commitAllowingStateLoss lets the transaction run even after state is saved, but the change
    // can be lost if the activity is restored.
    transaction.commitAllowingStateLoss();
  }

  private void submitKeyword() {
    // Surrounding spaces are trimmed, so blank input shows the hint toast instead of searching.
    String keyword = etInput.getText().toString().trim();
    if (StringUtils.isEmpty(keyword)) {
      ToastUtils.showToastResource(this, R.string.hint_please_input_search_key);
    } else {
      // This activity also receives the posted event; keyword mode matches no case below, so only
      // the menu closing and keyboard hiding apply.
      EventBus.getDefault().post(
          new SearchModeEvent().setSearchMode(SearchModeEvent.SearchMode.keyword).setKeyword(keyword));
    }
  }

  public void onEventMainThread(SearchModeEvent event) {
    // Events with no mode are ignored entirely.
    if (null == event.getSearchMode()) {
      return;
    }
    switch (event.getSearchMode()) {
      case brand://品牌
        // The tab resets to the brand label only when no series is chosen.
        if (event.getSeries() == null) {
          menu.setTabText("品牌");
        }
        etInput.setText("");
        break;
      case series://车系
        etInput.setText("");
        CarSeriesDO carBrandDO = event.getSeries();
        String menuTagText = event.getBrand().getName();
        // The series name takes precedence over the brand name, and the "不限车系" entry shows "品牌"
        // instead.
        menuTagText = carBrandDO != null ? carBrandDO.getName() : menuTagText;
        menu.setTabText("不限车系".equals(menuTagText) ? "品牌" : menuTagText);
        break;
      case downPayment://首付
        PriceDO priceDO = event.getPrice();
        // Nothing changes when the event carries no price.
        if (priceDO != null) {
          menu.setTabText(priceDO.getText());
        }
        break;
    }
    // Every event that gets past the null check ends by closing an open menu and hiding the
    // keyboard.
    if (menu.isMenuShowing()) {
      menu.closeMenu();
    }
    InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
    manager.hideSoftInputFromWindow(etInput.getWindowToken(), 0);
  }
}
