/*
 * Hosts the four tab fragments in one container under tags main_tab_0 to main_tab_3. It switches
 * tabs by hiding the others and showing or creating the target, so each tab keeps its state while
 * hidden. onCreate injects the controllers before super.onCreate, wires up statistics and binds
 * the tracking service, then hands a MainPresenter this activity as its IMainView. The IMainView
 * methods restyle the tabs and show the version, red packet and order dialogs; the
 * onEventMainThread handlers update the message badge and end a local login the server rejected.
 */
package com.renbetro.mall.main.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortebex.framework.core.StringUtils;
import com.renbetro.mall.R;
import com.renbetro.mall.app.MallApp;
import com.renbetro.mall.app.base.TaoqiActivity;
import com.renbetro.mall.car.fragment.SelectCarFragment;
import com.renbetro.mall.login.LoginController;
import com.renbetro.mall.main.event.TokenInvalidEvent;
import com.renbetro.mall.login.entity.UserDO;
import com.renbetro.mall.main.InitDataController;
import com.renbetro.mall.main.entity.BottomTabDetailDO;
import com.renbetro.mall.main.entity.GlobalConfigDO;
import com.renbetro.mall.main.entity.NewVersionDO;
import com.renbetro.mall.main.fragment.ActivityFragment;
import com.renbetro.mall.main.fragment.HomeFragment;
import com.renbetro.mall.main.fragment.NewVersionFragment;
import com.renbetro.mall.main.presenter.MainPresenter;
import com.renbetro.mall.main.view.impl.IMainView;
import com.renbetro.mall.mine.entity.RedPacketDO;
import com.renbetro.mall.mine.fragment.MineRNFragment;
import com.renbetro.mall.mine.fragment.SureFragment;
import com.renbetro.mall.msg.MsgFragment;
import com.renbetro.mall.msg.event.UnReadMsgEvent;
import com.renbetro.mall.order.entity.OrderCompletedDO;
import com.renbetro.mall.react.entity.RNVersionDO;
import com.renbetro.mall.react.patch.RNHotPatchCentre;
import com.renbetro.mall.router.Router;
import com.renbetro.mall.statistics.ErrorInfoCollectController;
import com.renbetro.mall.statistics.LocationCollector;
import com.renbetro.mall.statistics.StatisticsController;
import com.renbetro.mall.statistics.TrackService;
import com.renbetro.mall.statistics.TrackUtil;

import java.util.List;

import javax.inject.Inject;

/**
 * 首页 Tab 容器：0 首页、1 选车、2 消息、3 我的，由 extra "position" 选择
 */
public class MainActivity extends TaoqiActivity implements IMainView {

    /**
     * Intent extra holding the tab index; readPosition reads it in both onCreate and onNewIntent.
     */
    public static final String EXTRA_POSITION = "position";

    /**
     * Prefix of the fragment tags. The index is appended, so tab 2 is found again as main_tab_2
     * after the activity is recreated.
     */
    private static final String TAG_TAB = "main_tab_";

    /**
     * Tab classes in index order. This order must match the TextView arrays in refreshTabState and
     * showGlobalConfig and the cases in onTabClick.
     */
    private static final Class[] TAB_FRAGMENTS = new Class[]{
            HomeFragment.class, SelectCarFragment.class, MsgFragment.class, MineRNFragment.class};

    @Inject
    LoginController loginController;
    @Inject
    StatisticsController statisticsController;
    @Inject
    ErrorInfoCollectController errorInfoCollectController;

    @BindView(R.id.tv_main_tab_home)
    TextView tvTabHome;
    @BindView(R.id.tv_main_tab_car)
    TextView tvTabCar;
    @BindView(R.id.tv_main_tab_msg)
    TextView tvTabMsg;
    @BindView(R.id.tv_main_tab_mine)
    TextView tvTabMine;
    @BindView(R.id.tv_main_msg_badge)
    TextView tvMsgBadge;

    private MainPresenter presenter;

    /**
     * Stays -1 until the first showTab. onNewIntent falls back to it when the new intent carries
     * no position.
     */
    private int currentPosition = -1;

    /**
     * Keeps bindService's result, so onDestroy unbinds only a binding that was made.
     */
    private boolean trackServiceBound = false;

    private final ServiceConnection trackConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // Only a TrackServiceBinder receives the statistics controller; any other binder is
            // ignored.
            if (service instanceof TrackService.TrackServiceBinder) {
                ((TrackService.TrackServiceBinder) service).bindController(statisticsController);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };

    @OnClick({R.id.tv_main_tab_home, R.id.tv_main_tab_car, R.id.tv_main_tab_msg, R.id.tv_main_tab_mine})
    public void onTabClick(View view) {
        switch (view.getId()) {
            case R.id.tv_main_tab_home:
                showTab(0);
                break;
            case R.id.tv_main_tab_car:
                showTab(1);
                break;
            case R.id.tv_main_tab_msg:
                showTab(2);
                break;
            case R.id.tv_main_tab_mine:
                showTab(3);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Fills the @Inject fields first, because the statistics setup below and the login checks
        // in the handlers read them, and a null controller there would throw.
        MallApp.getBeanComponent().inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        if (titleBar != null) {
            titleBar.setVisibility(View.GONE);
        }

        // 统计：埋点、位置和错误日志都经由注入的控制器上传
        TrackUtil.init(statisticsController, loginController);
        LocationCollector.getInstance().setStatisticsController(statisticsController);
        // BIND_AUTO_CREATE starts the service if needed. The controller reaches it later in
        // onServiceConnected, not within this call.
        trackServiceBound = bindService(new Intent(this, TrackService.class), trackConnection, Context.BIND_AUTO_CREATE);
        errorInfoCollectController.uploadPendingErrors();

        // A fresh start without the extra opens tab 0.
        showTab(readPosition(getIntent(), 0));

        presenter = new MainPresenter(this);
        addPresenters(presenter);
        presenter.init();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return this latest intent rather than the one that started the
        // activity.
        setIntent(intent);
        // Without a position extra the current tab stays; with one, for example 1 while tab 3 is
        // showing, the activity switches to that tab.
        showTab(readPosition(intent, currentPosition));
    }

    /**
     * Router 按这个顺序放入参数：Router.startActivity(context, MainActivity.class, 1) 打开选车 Tab
     */
    public static String[] obtainParamKey() {
        return new String[]{EXTRA_POSITION};
    }

    private int readPosition(Intent intent, int defaultPosition) {
        if (intent == null) {
            return defaultPosition;
        }
        return intent.getIntExtra(EXTRA_POSITION, defaultPosition);
    }

    @Override
    public void showTab(int position) {
        // An out-of-range index such as 7 or -1 falls back to tab 0 instead of indexing past
        // TAB_FRAGMENTS.
        if (position < 0 || position >= TAB_FRAGMENTS.length) {
            position = 0;
        }
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        for (int i = 0; i < TAB_FRAGMENTS.length; i++) {
            Fragment fragment = fm.findFragmentByTag(TAG_TAB + i);
            // Every existing tab fragment except the target is hidden; a tab never opened has no
            // fragment and is skipped.
            if (fragment != null && i != position) {
                transaction.hide(fragment);
            }
        }
        Fragment target = fm.findFragmentByTag(TAG_TAB + position);
        // The first visit creates the fragment by class name and adds it under its tag; later
        // visits only show it, so its state is kept.
        if (target == null) {
            target = Fragment.instantiate(this, TAB_FRAGMENTS[position].getName());
            transaction.add(R.id.fl_main_content, target, TAG_TAB + position);
        } else {
            transaction.show(target);
        }
        // commitAllowingStateLoss lets a switch made after onSaveInstanceState go through instead
        // of throwing, but that change is then not in the saved state.
        transaction.commitAllowingStateLoss();
        // Set as soon as the commit is queued; the transaction itself runs later on the main
        // thread, while the tab styling below is applied at once.
        currentPosition = position;
        refreshTabState();
    }

    private void refreshTabState() {
        TextView[] tabs = new TextView[]{tvTabHome, tvTabCar, tvTabMsg, tvTabMine};
        for (int i = 0; i < tabs.length; i++) {
            // Only the tab at currentPosition is selected, and the selected state and text color
            // are set together.
            boolean selected = i == currentPosition;
            tabs[i].setSelected(selected);
            tabs[i].setTextColor(getResources().getColor(selected ? R.color.main_tab_text_selected : R.color.main_tab_text_normal));
        }
    }

    @Override
    public void showUserInfo(UserDO userInfoDO) {
        // 有用户后连接 IM
        InitDataController.getInstance().init();
    }

    @Override
    public void refreshUserInfo(UserDO userInfoDO) {
        // AccountManager already holds the refreshed user; each tab reads it when shown.
    }

    /**
     * 底部 Tab 的名称和颜色可由服务端配置
     */
    @Override
    public void showGlobalConfig(GlobalConfigDO globalConfigDO) {
        if (globalConfigDO.getFootTab() == null || globalConfigDO.getFootTab().getContent() == null) {
            return;
        }
        List<BottomTabDetailDO> tabConfigs = globalConfigDO.getFootTab().getContent().getContentList();
        TextView[] tabs = new TextView[]{tvTabHome, tvTabCar, tvTabMsg, tvTabMine};
        if (tabConfigs != null) {
            // Names are applied by index up to the shorter of the list and the four tabs. A
            // 6-entry list renames all four tabs, a 2-entry list renames only home and car, and
            // null entries or empty names keep the current text.
            for (int i = 0; i < tabConfigs.size() && i < tabs.length; i++) {
                if (tabConfigs.get(i) != null && StringUtils.isNotEmpty(tabConfigs.get(i).getName())) {
                    tabs[i].setText(tabConfigs.get(i).getName());
                }
            }
        }
        String color = globalConfigDO.getFootTab().getContent().getColor();
        if (StringUtils.isNotEmpty(color)) {
            // Color.parseColor throws IllegalArgumentException for text it cannot read, such as
            // "#12"; the catch keeps the old background.
            try {
                findViewById(R.id.ll_main_tabs).setBackgroundColor(Color.parseColor(color));
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void showNewVersion(NewVersionDO versionInfo) {
        FragmentManager fm = getSupportFragmentManager();
        // A version dialog already added under its class-name tag blocks a second one, so repeated
        // callbacks show it only once.
        if (fm.findFragmentByTag(NewVersionFragment.class.getName()) != null) {
            return;
        }
        Bundle args = new Bundle();
        args.putParcelable(NewVersionFragment.VERSION_INFO, versionInfo);
        Fragment dialog = Fragment.instantiate(this, NewVersionFragment.class.getName(), args);
        // Added with a tag and no container view; allowing state loss keeps a late callback from
        // throwing after onSaveInstanceState.
        fm.beginTransaction().add(dialog, NewVersionFragment.class.getName()).commitAllowingStateLoss();
    }

    /**
     * 未登录用户展示注册红包，点击去登录（注册）
     */
    @Override
    public void showRedPacket(RedPacketDO response) {
        // A logged-in user gets no red packet dialog.
        if (loginController.isLogin()) {
            return;
        }
        ActivityFragment.show(this, getSupportFragmentManager(), response, new ActivityFragment.ActivityListener() {
            @Override
            public void onActivityClicked() {
                Router.openUrl(MainActivity.this, "renbetro://mall/login");
            }
        });
    }

    @Override
    public void showOrderCompleted(final OrderCompletedDO shareInfo) {
        // Only status 1 shows the dialog, and its confirm action opens actionUrl only when that
        // URL is non-empty.
        if (shareInfo.getStatus() != 1) {
            return;
        }
        SureFragment.show(this, getSupportFragmentManager(), shareInfo.getMessage(), shareInfo.getButtonText(),
                shareInfo.getCancelBtnText(), new SureFragment.OnSureClickListener() {
                    @Override
                    public void onSure() {
                        if (StringUtils.isNotEmpty(shareInfo.getActionUrl())) {
                            Router.openUrl(MainActivity.this, shareInfo.getActionUrl());
                        }
                    }
                });
    }

    @Override
    public void showRnVersion(RNVersionDO response) {
        RNHotPatchCentre.getInstance().checkUpdate(response);
    }

    @Override
    public void getBitmap() {
        // Re-runs showTab on the current tab, which hides the other tabs again and reapplies the
        // tab styling; while currentPosition is still -1 this opens tab 0.
        showTab(currentPosition);
    }

    @Override
    public void hideEmptyState() {
        findViewById(R.id.fl_main_content).setVisibility(View.VISIBLE);
    }

    /**
     * 消息 Tab 上的未读数
     */
    public void onEventMainThread(UnReadMsgEvent event) {
        if (tvMsgBadge == null) {
            return;
        }
        if (event.unReadCount > 0) {
            // Counts above 99 show as "99+" (120 shows "99+", 7 shows "7"); zero or negative
            // counts hide the badge.
            tvMsgBadge.setText(event.unReadCount > 99 ? "99+" : String.valueOf(event.unReadCount));
            tvMsgBadge.setVisibility(View.VISIBLE);
        } else {
            tvMsgBadge.setVisibility(View.GONE);
        }
    }

    /**
     * 登录失效（接口返回401）：结束本地登录，不再请求服务端退出
     */
    public void onEventMainThread(TokenInvalidEvent event) {
        if (loginController.isLogin()) {
            // Checks isLogin first, so getCurrentUser is read only while a user is logged in; the
            // id is turned into text by concatenating it with "".
            loginController.logout("" + loginController.getCurrentUser().getUserId(), false);
        }
    }

    @Override
    public void onBackPressed() {
        Fragment msgTab = getSupportFragmentManager().findFragmentByTag(TAG_TAB + 2);
        // On the message tab, back first lets MsgFragment close an open detail; only when
        // closeDetail returns false does the normal back handling run.
        if (currentPosition == 2 && msgTab instanceof MsgFragment && ((MsgFragment) msgTab).closeDetail()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Unbinds only if the bind succeeded, and clears the flag so a repeated call does not
        // unbind twice.
        if (trackServiceBound) {
            unbindService(trackConnection);
            trackServiceBound = false;
        }
        super.onDestroy();
    }
}
