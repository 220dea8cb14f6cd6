/*
 * Drives the fragment_mine screen: identity-check icons, a car-info area and menu entries, with
 * each tap routed to another screen. Most menus open a screen when loginController reports a login
 * and otherwise start the login flow. Login, logout, register and password events call
 * refreshContent, which redraws the icons from the user's certificate flags and fills
 * frl_mine_car_info with a child fragment. When logged out that child is MineToAddCarFragment;
 * otherwise the MyCarInfoEvent handler chooses it after mineController loads the cars. Scrolling
 * fades the title bar in.
 */
package com.renbetro.mall.mine.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortebex.framework.core.ToastUtils;
import com.tortebex.framework.ui.widgets.pulltorefreshview.IScrollerListener;
import com.tortebex.framework.ui.widgets.pulltorefreshview.ObservableScrollView;
import com.renbetro.mall.R;
import com.renbetro.mall.app.MallApp;
import com.renbetro.mall.app.base.TaoqiFragment;
import com.renbetro.mall.app.util.ActionEventUtil;
import com.renbetro.mall.app.util.StatusDialogUtils;
import com.renbetro.mall.login.LoginController;
import com.renbetro.mall.login.entity.UserDO;
import com.renbetro.mall.login.event.ChangePwdEvent;
import com.renbetro.mall.login.event.LoginEvent;
import com.renbetro.mall.login.event.LoginOutEvent;
import com.renbetro.mall.login.event.RefreshUserInfoEvent;
import com.renbetro.mall.login.event.RegisterEvent;
import com.renbetro.mall.mine.MineController;
import com.renbetro.mall.mine.activity.CommonIssueActivity;
import com.renbetro.mall.mine.activity.IdentifyUserActivity;
import com.renbetro.mall.mine.activity.MyAttentionCarActivity;
import com.renbetro.mall.mine.activity.RedPacketActivity;
import com.renbetro.mall.mine.activity.SettingActivity;
import com.renbetro.mall.mine.activity.VerifyResultActivity;
import com.renbetro.mall.mine.activity.VerifyUserActivity;
import com.renbetro.mall.mine.event.AddCarInfoEvent;
import com.renbetro.mall.mine.event.MyCarInfoEvent;
import com.renbetro.mall.order.activity.BillListActivity;
import com.renbetro.mall.order.activity.MyOrderActivity;
import com.renbetro.mall.router.Router;

import java.util.ArrayList;

import javax.inject.Inject;

public class MineFragment extends TaoqiFragment {

    @BindView(R.id.ll_mine_title_bar)
    LinearLayout llTitleBar;
    @BindView(R.id.tv_mine_title)
    TextView tvTitle;
    @BindView(R.id.scl_mine)
    ObservableScrollView sclMine;
    @BindView(R.id.frl_mine_car_info)
    FrameLayout frlCarInfo;
    /**
     * setMenuOffset slides these two menus sideways in opposite directions.
     */
    @BindView(R.id.ll_mine_car_real)
    LinearLayout llRealMenu;
    @BindView(R.id.ll_mine_car_anim)
    LinearLayout llAnimMenu;
    @BindView(R.id.tv_mine_user_identify)
    TextView tvUserIdentify;
    @BindView(R.id.tv_mine_person_identify)
    TextView tvUserVerify;
    @BindView(R.id.tv_mine_phone_bind)
    TextView tvPhoneBind;
    @BindView(R.id.tv_mine_common_issue)
    TextView tvCommonIssue;

    /**
     * Both controllers are filled by MallApp's bean component in onCreate, not by a constructor.
     */
    @Inject
    LoginController loginController;
    @Inject
    MineController mineController;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so both controllers are set before any later
        // lifecycle step or event handler reads them.
        MallApp.getBeanComponent().inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_mine, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The title fade and the content refresh read the bound views, so they run after
        // super.onViewCreated. "160000" is sent here on first display and again in
        // onHiddenChanged.
        initTitleFade();
        ActionEventUtil.onEvent(getActivity(), "160000");
        refreshContent();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only the switch to visible sends the event; hiding sends nothing.
        if (!hidden) {
            ActionEventUtil.onEvent(getActivity(), "160000");
        }
    }

    @OnClick({R.id.tv_mine_violation, R.id.tv_mine_payment, R.id.tv_mine_collect, R.id.tv_mine_user_identify, R.id.tv_mine_person_identify, R.id.tv_mine_phone_bind,
            R.id.tv_mine_my_order, R.id.tv_mine_order_to_pay, R.id.tv_mine_order_to_complete, R.id.tv_mine_order_closed,
            R.id.tv_mine_my_red_packet, R.id.tv_mine_my_bill, R.id.tv_mine_common_issue, R.id.iv_mine_setting
    })
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_mine_violation:
                // For a logged-in user, violation and payment open nothing and show only a toast
                // saying the feature is limited to car buyers.
                if (loginController.isLogin()) {
                    ToastUtils.showToast(getActivity(), "此功能仅针对已购车用户开放~");
                } else {
                    loginController.toLogin(getActivity());
                }
                break;
            case R.id.tv_mine_payment:
                if (loginController.isLogin()) {
                    ToastUtils.showToast(getActivity(), "此功能仅针对已购车用户开放~");
                } else {
                    loginController.toLogin(getActivity());
                }
                break;
            case R.id.tv_mine_collect:
                if (loginController.isLogin()) {
                    // The track call comes after routing and happens only when logged in.
                    Router.route(getActivity(), MyAttentionCarActivity.class);
                    ActionEventUtil.onEventWithTrack(getActivity(), "160014");
                } else {
                    loginController.toLogin(getActivity());
                }
                break;
            // identify
            case R.id.tv_mine_user_identify:
                // Both events are sent before the login check, so taps from logged-out users count
                // too.
                ActionEventUtil.onEvent(getActivity(), "160600");
                ActionEventUtil.onEventWithTrack(getActivity(), "160015");
                if (loginController.isLogin()) {
                    // A certificateIdCard of exactly 1 opens the result screen with 0; any other
                    // value, such as 0 or 2, opens IdentifyUserActivity.
                    if (1 == loginController.getCurrentUser().getCertificateIdCard()) {
                        VerifyResultActivity.start(getActivity(), 0);
                    } else {
                        Router.route(getActivity(), IdentifyUserActivity.class);
                    }
                } else {
                    loginController.toLogin(getActivity());
                }
                break;
            case R.id.tv_mine_person_identify:
                ActionEventUtil.onEvent(getActivity(), "160700");
                ActionEventUtil.onEventWithTrack(getActivity(), "160016");
                if (loginController.isLogin()) {
                    // The same pattern applies to certificateHuman: 1 opens VerifyResultActivity
                    // with 1, and anything else opens VerifyUserActivity.
                    if (1 == loginController.getCurrentUser().getCertificateHuman()) {
                        VerifyResultActivity.start(getActivity(), 1);
                    } else {
                        Router.route(getActivity(), VerifyUserActivity.class);
                    }
                } else {
                    loginController.toLogin(getActivity());
                }
                break;
            case R.id.tv_mine_phone_bind:
                // "160800" is sent on every tap and "160017" only when logged in; phone binding
                // always opens VerifyResultActivity with 2, with no flag check.
                ActionEventUtil.onEvent(getActivity(), "160800");
                if (loginController.isLogin()) {
                    VerifyResultActivity.start(getActivity(), 2);
                    ActionEventUtil.onEventWithTrack(getActivity(), "160017");
                } else {
                    loginController.toLogin(getActivity());
                }
                break;
            // order
            case R.id.tv_mine_my_order:
            case R.id.tv_mine_order_to_pay:
            case R.id.tv_mine_order_to_complete:
            case R.id.tv_mine_order_closed:
                openOrderList(v.getId());
                break;
            case R.id.tv_mine_my_red_packet:
                if (loginController.isLogin()) {
                    Router.route(getActivity(), RedPacketActivity.class);
                    ActionEventUtil.onEventWithTrack(getActivity(), "160021");
                } else {
                    loginController.toLogin(getActivity());
                }
                break;
            case R.id.tv_mine_my_bill:
                if (loginController.isLogin()) {
                    Router.route(getActivity(), BillListActivity.class);
                    ActionEventUtil.onEventWithTrack(getActivity(), "160022");
                } else {
                    loginController.toLogin(getActivity());
                }
                break;
            case R.id.tv_mine_common_issue:
                // Common issues and settings open without a login check.
                CommonIssueActivity.launch(getActivity(), CommonIssueActivity.class);
                ActionEventUtil.onEventWithTrack(getActivity(), "160023");
                break;
            case R.id.iv_mine_setting:
                Router.route(getActivity(), SettingActivity.class);
                ActionEventUtil.onEventWithTrack(getActivity(), "160007");
                break;
        }
    }

    public void onEventMainThread(LoginOutEvent event) {
        // The status dialog closes whatever the outcome; the toast and refresh need status 200, so
        // on any other code the screen keeps its current content.
        StatusDialogUtils.dismiss();
        if (200 == event.result.getStatusCode()) {
            ToastUtils.showToast(getActivity(), "退出成功");
            refreshContent();
        }
    }

    public void onEventMainThread(LoginEvent event) {
        // A null user leaves the screen unchanged; the register and password-change handlers below
        // follow the same rule.
        if (null != event.user) {
            refreshContent();
        }
    }

    public void onEventMainThread(RegisterEvent event) {
        if (null != event.user) {
            refreshContent();
        }
    }

    public void onEventMainThread(ChangePwdEvent event) {
        if (null != event.user) {
            refreshContent();
        }
    }

    public void onEventMainThread(MyCarInfoEvent event) {
        // Chooses the car area by list size: null or empty gives MineWithoutCarFragment, otherwise
        // MyCarFragment receives the list under "myCarInfo". With two cars, both are copied into a
        // new ArrayList, because putParcelableArrayList takes an ArrayList rather than any List.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        Fragment fragment;
        if (null == event.carInfos || 0 == event.carInfos.size()) {
            fragment = Fragment.instantiate(getActivity(), MineWithoutCarFragment.class.getName());
        } else {
            Bundle args = new Bundle();
            args.putParcelableArrayList("myCarInfo", new ArrayList<>(event.carInfos));
            fragment = Fragment.instantiate(getActivity(), MyCarFragment.class.getName(), args);
        }
        transaction.replace(R.id.frl_mine_car_info, fragment);
        // The replace goes through even if the event arrives after state is saved, but it can then
        // be lost on restore.
        transaction.commitAllowingStateLoss();
    }

    public void onEventMainThread(AddCarInfoEvent event) {
        // The event's content and result are ignored; refreshCarInfo reloads or resets the car
        // area on its own.
        refreshCarInfo();
    }

    /**
     * Slides the menus by the screen width w: the real menu moves left by w*offset while the anim
     * menu enters from the right at w*(1-offset). With w = 1080 and offset 0.25 they sit at -270
     * and 810, and at 1 the anim menu reaches 0. At exactly 0 both are reset to 0, rather than
     * placing the anim menu at w as the formula would.
     */
    public void setMenuOffset(boolean isDown, float offset) {
        if (0 == offset) {
            llAnimMenu.setTranslationX(0);
            llRealMenu.setTranslationX(0);
        } else {
            float w = getResources().getDisplayMetrics().widthPixels;
            llRealMenu.setTranslationX(-w * offset);
            llAnimMenu.setTranslationX(w * (1 - offset));
        }
    }

    public void onEventMainThread(RefreshUserInfoEvent event) {
        // Only the icons are redrawn; the car area is left alone.
        refreshIdentifyIcons();
    }

    /**
     * 标题渐变效果
     */
    private void initTitleFade() {
        // mutate gives this view its own copy of the background drawable, so changing its alpha
        // does not affect other users of the same resource. The text and the bar both start fully
        // transparent.
        llTitleBar.getBackground().mutate().setAlpha(0);
        tvTitle.setAlpha(0);
        sclMine.setScrollViewListener(new IScrollerListener() {
            @Override
            public void onScrollChanged(View scrollView, int x, int y, int oldX, int oldY) {
                // ratio is the scroll position divided by the title bar height, clamped to 0..1.
                // With height 150 and y 75 it is 0.5, giving text alpha 0.5 and background alpha
                // 127. If height is still 0, any y above 0 takes the y >= height branch, so no
                // division by zero occurs.
                int height = llTitleBar.getHeight();
                float ratio;
                if (y <= 0) {
                    ratio = 0;
                } else if (y >= height) {
                    ratio = 1.0f;
                } else {
                    ratio = y / (float) height;
                }
                // 字体
                tvTitle.setAlpha(ratio);
                // Title bar
                llTitleBar.getBackground().mutate().setAlpha((int) (255 * ratio));
            }
        });
    }

    private void refreshIdentifyIcons() {
        // Icons start at their _0 variant. A logged-in user gets btn_shirenrenzheng_1 when
        // certificateHuman is 1, btn_shimingrenzheng_1 when certificateIdCard is 1, and
        // btn_shoujirenzheng_1 in every case.
        int userIcon = R.mipmap.btn_shirenrenzheng_0;
        int identifyIcon = R.mipmap.btn_shimingrenzheng_0;
        // bindIcon has no default value, so each branch must assign it for the code to compile.
        int bindIcon;
        if (loginController.isLogin()) {
            UserDO user = loginController.getCurrentUser();
            if (1 == user.getCertificateHuman()) {
                userIcon = R.mipmap.btn_shirenrenzheng_1;
            }
            if (1 == user.getCertificateIdCard()) {
                identifyIcon = R.mipmap.btn_shimingrenzheng_1;
            }
            bindIcon = R.mipmap.btn_shoujirenzheng_1;
        } else {
            userIcon = R.mipmap.btn_shirenrenzheng_0;
            bindIcon = R.mipmap.btn_shoujirenzheng_0;
        }
        // Each icon is set as the top drawable; tvUserIdentify follows the id-card flag and
        // tvUserVerify follows the human flag, matching the checks in onClick.
        tvUserIdentify.setCompoundDrawablesWithIntrinsicBounds(0, identifyIcon, 0, 0);
        tvUserVerify.setCompoundDrawablesWithIntrinsicBounds(0, userIcon, 0, 0);
        tvPhoneBind.setCompoundDrawablesWithIntrinsicBounds(0, bindIcon, 0, 0);
    }

    /**
     * 刷新车辆信息
     */
    private void refreshCarInfo() {
        // When logged in, only a load is requested here, and the container changes later in the
        // MyCarInfoEvent handler. When logged out, MineToAddCarFragment is placed at once with no
        // load.
        if (loginController.isLogin()) {
            loadMineData();
        } else {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.replace(R.id.frl_mine_car_info, Fragment.instantiate(getActivity(), MineToAddCarFragment.class.getName()));
            transaction.commitAllowingStateLoss();
        }
    }

    /**
     * 刷新界面内容
     */
    private void refreshContent() {
        // Runs on first view creation and after login, logout, register and password change, so
        // both areas follow the login state.
        refreshCarInfo();
        refreshIdentifyIcons();
    }

    private void loadMineData() {
        mineController.loadMyCarInfo();
    }

    private void openOrderList(int menuId) {
        // When logged out, no track call is made and the login flow opens instead of
        // MyOrderActivity.
        if (loginController.isLogin()) {
            // Tab index: 0 for my_order, 1 to pay, 2 to complete, 3 closed. The current
            // MyOrderActivity lists every order with no status tabs, so it only picks the click
            // event: only 1 to 3 record one.
            int selected = 0;
            switch (menuId) {
                case R.id.tv_mine_my_order:
                    break;
                case R.id.tv_mine_order_to_pay:
                    selected = 1;
                    ActionEventUtil.onEventWithTrack(getActivity(), "160018");
                    break;
                case R.id.tv_mine_order_to_complete:
                    selected = 2;
                    ActionEventUtil.onEventWithTrack(getActivity(), "160019");
                    break;
                case R.id.tv_mine_order_closed:
                    selected = 3;
                    ActionEventUtil.onEventWithTrack(getActivity(), "160020");
                    break;
            }
            Router.route(getActivity(), MyOrderActivity.class);
        } else {
            loginController.toLogin(getActivity());
        }
    }
}
