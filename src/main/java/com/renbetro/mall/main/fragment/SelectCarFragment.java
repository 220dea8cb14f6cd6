/*
 * Drives the car-selection screen: a DropDownMenu with brand and down-payment tabs, a keyword
 * search box and a results area. onViewCreated first builds the menu containers and tab titles,
 * then fills them with BrandMenuFragment, PaymentMenuFragment and SelectResultFragment. Choices
 * and searches travel as SearchModeEvent on the default EventBus. This fragment posts keyword
 * searches and, while resumed, receives SearchModeEvents to relabel the tabs, close the menu and
 * hide the keyboard. Tab opens and search key presses are reported through ActionEventUtil.
 */
package com.renbetro.mall.main.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortebex.framework.core.StringUtils;
import com.tortebex.framework.core.ToastUtils;
import com.renbetro.mall.R;
import com.renbetro.mall.app.base.TaoqiFragment;
import com.renbetro.mall.app.util.ActionEventUtil;
import com.renbetro.mall.app.util.AppUtils;
import com.renbetro.mall.car.entity.CarBrandDO;
import com.renbetro.mall.car.entity.PriceDO;
import com.renbetro.mall.main.event.SearchModeEvent;
import com.renbetro.mall.main.widget.DropDownMenu;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class SelectCarFragment extends TaoqiFragment implements View.OnKeyListener, DropDownMenu.MenuSwitchListener {
    @BindView(R.id.menu_search)
    DropDownMenu menu; // 品牌选车目录
    @BindView(R.id.et_search_input)
    EditText etInput; // 搜索框
    @BindView(R.id.inc_home_status_bar)
    View viewStatusBar; // 沉浸式状态栏
    @BindView(R.id.ll_search_result)
    LinearLayout llSearchResult; // 搜索结果
    /**
     * Index 0 is the brand tab and index 1 the down-payment tab; onMenuSwitch relies on this order
     * and on the list's size.
     */
    List<String> tabTitles;  // 菜单栏目提示文言
    // 搜索结果fragment
    SelectResultFragment resultFragment;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_select_car, container, false);
    }

    /**
     * 初始化Fragments
     */
    private void setupFragments() {
        // The fragments go into the activity's FragmentManager while their containers sit inside
        // this fragment's menu, so those containers must already be in the view tree when the
        // transaction runs.
        FragmentManager fm = getActivity().getSupportFragmentManager();
        FragmentTransaction transaction =fm.beginTransaction();
        Fragment brandFragment = Fragment.instantiate(getActivity(), BrandMenuFragment.class.getName());
        Fragment paymentFragment = Fragment.instantiate(getActivity(), PaymentMenuFragment.class.getName());
        resultFragment = (SelectResultFragment)Fragment.instantiate(getActivity(), SelectResultFragment.class.getName());

        transaction.replace(R.id.frl_menu_brand, brandFragment);
        transaction.replace(R.id.frl_menu_payment, paymentFragment);
        transaction.replace(R.id.frl_search_result, resultFragment);
        // commitAllowingStateLoss lets the commit proceed even after the activity has saved its
        // state, at the cost that this transaction may not be restored with it.
        transaction.commitAllowingStateLoss();
    }

    /**
     * 初始化目录
     */
    private void setupMenu() {
        // Alpha 0 keeps the status bar placeholder in the layout but makes it fully transparent.
        viewStatusBar.setAlpha(0);
        // 初始化菜单目录View
        List<View> menuViews = new ArrayList<View>();
        FrameLayout frlBrandMenu = new FrameLayout(getActivity());
        // These ids are the targets of the replace calls in setupFragments; they are assigned in
        // code because the containers are created here, not inflated.
        frlBrandMenu.setId(R.id.frl_menu_brand);
        menuViews.add(frlBrandMenu);
        FrameLayout frlPaymentMenu = new FrameLayout(getActivity());
        frlPaymentMenu.setId(R.id.frl_menu_payment);
        menuViews.add(frlPaymentMenu);

        // 初始化大菜单栏目旁边的文言
        tabTitles = new ArrayList<String>();
        tabTitles.add("品牌");
        tabTitles.add("首付");

        // 初始化搜索结果菜单
        FrameLayout frlSearchResult = new FrameLayout(getActivity());
        frlSearchResult.setId(R.id.frl_search_result);
        // The menu views and the titles are built in the same order, brand then down payment, and
        // the results container is handed over in the same call.
        menu.setDropDownMenu(tabTitles, menuViews, frlSearchResult);
        menu.setMenuSwitchListener(this);

        // 初始化搜索文本
        etInput.setOnKeyListener(this);
        etInput.clearFocus();   // 去除默认聚焦
    }

    /**
     * 根据关键字搜索车型相关信息
     */
    private void searchByKeyword() {
        // Trimming makes input of only spaces count as empty, so it shows the hint toast instead
        // of posting an event.
        String searchKeyword = etInput.getText().toString().trim();
        // 校验搜索内容不得为空
        if (StringUtils.isEmpty(searchKeyword)) {
            ToastUtils.showToastResource(getActivity(), R.string.hint_please_input_search_key);
        } else {
            // While registered, this fragment also receives its own event. Keyword mode matches no
            // case in onEventMainThread, so there it only closes the menu and hides the keyboard.
            EventBus.getDefault().post(new SearchModeEvent().setSearchMode(SearchModeEvent.SearchMode.keyword).setKeyword(searchKeyword));
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // setupMenu must run first, because it creates the container ids and tabTitles that
        // setupFragments and onMenuSwitch use.
        setupMenu();
        setupFragments();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registration lasts from onResume to onPause, so SearchModeEvents posted while the
        // fragment is paused never reach it. The isRegistered check prevents a double
        // registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onPause() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Closes any open menu when leaving the screen; the null check covers a pause without
        // bound views.
        if (menu != null && menu.isShowing()) {
            menu.closeMenu();
        }
        super.onPause();
    }

    /**
     * EventBus delivers this on the main thread, so views are updated directly. Events whose
     * search mode is null are ignored entirely.
     */
    public void onEventMainThread(SearchModeEvent event) {
        if (event.getSearchMode() != null) {
            switch (event.getSearchMode()) {
                // 选择过品牌
                case brand:
                    // When a brand was chosen the tab label is left as it is; a null brand resets
                    // the label to the default title.
                    if (event.getCarBrand() == null) {
                        menu.setTabText("品牌");
                    }
                    etInput.setText("");    // 文本框置空
                    break;
                // 选择过车系
                case series:
                    etInput.setText("");    // 文本框置空
                    CarBrandDO carBrandDO = event.getCarBrand();  // 品牌信息
                    // The brand name wins when a brand is present; otherwise the series name is
                    // used, and 不限车系 is turned back into 品牌. Example: brand null with series 不限车系
                    // gives 品牌, while a brand named X gives X whatever the series.
                    String name = event.getSeries().getName();  // 车系信息
                    if (carBrandDO != null) {
                        name = carBrandDO.getName();
                    }
                    menu.setTabText("不限车系".equals(name) ? "品牌" : name);
                    break;
                // 选择过首付
                case downPayment:
                    PriceDO priceDO = event.getPrice();
                    // A null price leaves the current tab label unchanged.
                    if (priceDO != null) {
                        menu.setTabText(priceDO.getText());
                    }
                    break;
            }
            // 关闭菜单
            if (menu.isShowing()) {
                menu.closeMenu();
            }
            // 关闭软键盘
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(etInput.getWindowToken(), 0);
        }
    }

    @Override
    public void onMenuSwitch(boolean isOpen) {
        // Only opening is handled; closing the menu triggers nothing here.
        if (isOpen) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(etInput.getWindowToken(), 0);
            // Logging happens only for positions from 0 to tabTitles.size()-1. With two titles,
            // position 0 logs the brand code, position 1 logs the down-payment code, and -1 or 2
            // log nothing.
            if (-1 != menu.getCurrentTabPosition() && menu.getCurrentTabPosition() < tabTitles.size()) {
                if (menu.getCurrentTabPosition() == 0) {
                    // 选车导航品牌按钮点击事件
                    ActionEventUtil.onEvent(getActivity(), "130001");
                } else {
                    // 选车导航首付按钮点击事件
                    ActionEventUtil.onEvent(getActivity(), "130002");
                }
            }
        }
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only the search box is handled; keys from any other view fall through to return false.
        switch (v.getId()) {
            // 搜索框相关键盘事件
            case R.id.et_search_input:
                if (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_SEARCH) {
                    // Enter or search produces both a down and an up event. Acting only on
                    // ACTION_DOWN runs the search once per press and consumes that event, while
                    // the up event falls through to return false.
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        searchByKeyword(); // 点击键盘搜索按钮关键字搜索
                        // 点击键盘按钮
                        ActionEventUtil.onEvent(getActivity(), "180002");
                        return true;
                    }
                }
                break;
        }
        return false;
    }


    @OnClick({R.id.iv_search_result_phone_dark})
    public void onClick(View v) {
        // Only the phone icon id does anything; default is listed first, but any other id still
        // just breaks.
        switch (v.getId()) {
            default:
                break;
            // 呼叫客服
            case R.id.iv_search_result_phone_dark:
                // Passes the fixed number string to AppUtils.callPhone, with the hosting activity
                // as the context.
                AppUtils.callPhone(getActivity(), "4000000000");
                break;
        }
    }
}
