/*
 * Declares the Dagger 1 module that supplies a shared Context and BaseDAO and names every class
 * allowed to receive member injection from this graph. The Context passed to the constructor is
 * stored once and reused. provideContext returns it directly, and provideBaseDAO hands it to
 * DaoFactory to obtain the DAO. Both providers are marked @Singleton, and
 * BeanModule$$ModuleAdapter reaches them through its two nested adapters while mirroring the
 * injects list as members/ keys.
 */
package com.renbetro.mall.app;

import android.content.Context;

import com.tortebex.framework.persistence.database.BaseDAO;
import com.tortebex.framework.persistence.database.DaoFactory;
import com.renbetro.mall.app.base.WebDetailActivity;
import com.renbetro.mall.find.FindFragment;
import com.renbetro.mall.login.AccountLoginActivity;
import com.renbetro.mall.login.AgreementActivity;
import com.renbetro.mall.login.ForgetPasswordActivity;
import com.renbetro.mall.login.LoginActivity;
import com.renbetro.mall.login.ModifyPasswordActivity;
import com.renbetro.mall.login.PhoneBindActivity;
import com.renbetro.mall.login.PlatformLoginFragment;
import com.renbetro.mall.login.RegisterActivity;
import com.renbetro.mall.main.activity.CarDetailActivity;
import com.renbetro.mall.main.activity.GuideActivity;
import com.renbetro.mall.main.activity.ImageBrowserActivity;
import com.renbetro.mall.main.activity.MainActivity;
import com.renbetro.mall.main.activity.SchemeWebActivity;
import com.renbetro.mall.main.activity.SearchActivity;
import com.renbetro.mall.main.activity.SearchResultActivity;
import com.renbetro.mall.main.activity.SplashActivity;
import com.renbetro.mall.main.fragment.BrandMenuFragment;
import com.renbetro.mall.main.fragment.CarStyleMenuFragment;
import com.renbetro.mall.main.fragment.ConfigFragment;
import com.renbetro.mall.main.fragment.HistorySearchFragment;
import com.renbetro.mall.main.fragment.HomeFragment;
import com.renbetro.mall.main.fragment.HotSearchFragment;
import com.renbetro.mall.main.fragment.PaymentMenuFragment;
import com.renbetro.mall.main.fragment.PriceMenuFragment;
import com.renbetro.mall.main.fragment.SearchResultFragment;
import com.renbetro.mall.mine.activity.AboutUsActivity;
import com.renbetro.mall.mine.activity.AccountManagerActivity;
import com.renbetro.mall.mine.activity.CarAddActivity;
import com.renbetro.mall.mine.activity.CommonIssueActivity;
import com.renbetro.mall.mine.activity.FeedBackActivity;
import com.renbetro.mall.mine.activity.IdentifyUserActivity;
import com.renbetro.mall.mine.activity.MyAttentionCarActivity;
import com.renbetro.mall.mine.activity.RedPacketActivity;
import com.renbetro.mall.mine.activity.SettingActivity;
import com.renbetro.mall.mine.activity.VerifyResultActivity;
import com.renbetro.mall.mine.activity.VerifyUserActivity;
import com.renbetro.mall.mine.fragment.MineFragment;
import com.renbetro.mall.mine.fragment.MineToAddCarFragment;
import com.renbetro.mall.mine.fragment.MineWithoutCarFragment;
import com.renbetro.mall.mine.fragment.MyCarFragment;
import com.renbetro.mall.mine.fragment.MyCarInfoFragment;
import com.renbetro.mall.msg.CustomServiceActivity;
import com.renbetro.mall.msg.MsgFragment;
import com.renbetro.mall.msg.PaymentActivity;
import com.renbetro.mall.msg.SystemMsgActivity;
import com.renbetro.mall.order.activity.BillDetailActivity;
import com.renbetro.mall.order.activity.BillListActivity;
import com.renbetro.mall.order.activity.ConfirmOrderActivity;
import com.renbetro.mall.order.activity.MyOrderActivity;
import com.renbetro.mall.order.activity.OrderDetailActivity;
import com.renbetro.mall.order.activity.PayResultActivity;
import com.renbetro.mall.order.activity.PaySelectActivity;
import com.renbetro.mall.order.fragment.CarPickAddressFragment;
import com.renbetro.mall.order.fragment.ConfirmDialogFragment;
import com.renbetro.mall.order.fragment.OrderListFragment;
import com.renbetro.mall.service.ServiceFragment;

import dagger.Provides;

import javax.inject.Singleton;

/**
 * The injects array lists the activities, fragments and the receiver whose fields this graph may
 * fill. The adapter's memberKeys corresponds to it entry for entry and in the same order. Entries
 * are grouped by app section: login and registration, splash and search, home, messages, service
 * and its filter menus, discovery, the mine tab, orders and bills, identity verification, payment,
 * then settings and other screens.
 */
@dagger.Module(
        injects = {
                // 登录注册
                LoginActivity.class, AccountLoginActivity.class, PlatformLoginFragment.class,
                RegisterActivity.class, PhoneBindActivity.class, ForgetPasswordActivity.class, ModifyPasswordActivity.class, AgreementActivity.class,
                // 启动 首页 引导
                SplashActivity.class, GuideActivity.class, MainActivity.class,
                ImageBrowserActivity.class, SearchActivity.class, SearchResultActivity.class, HotSearchFragment.class, HistorySearchFragment.class, SchemeWebActivity.class,
                // 首页
                HomeFragment.class,
                // 消息
                MsgFragment.class,
                // 服务
                ServiceFragment.class,
                BrandMenuFragment.class, PaymentMenuFragment.class, CarStyleMenuFragment.class, PriceMenuFragment.class, SearchResultFragment.class,
                // 发现
                FindFragment.class,
                // 我的
                MineFragment.class, MineToAddCarFragment.class, MineWithoutCarFragment.class,
                // 我的车
                MyCarFragment.class, MyCarInfoFragment.class,
                MyOrderActivity.class, RedPacketActivity.class, BillListActivity.class, BillDetailActivity.class, OrderDetailActivity.class, ConfirmOrderActivity.class,
                // 认证
                IdentifyUserActivity.class, VerifyUserActivity.class, VerifyResultActivity.class,
                // 支付
                PaySelectActivity.class, PayResultActivity.class,
                OrderListFragment.class, ConfigFragment.class, CarPickAddressFragment.class,
                WebDetailActivity.class, CarDetailActivity.class, PaymentActivity.class,
                SettingActivity.class, AccountManagerActivity.class, CommonIssueActivity.class,
                FeedBackActivity.class, AboutUsActivity.class, SystemMsgActivity.class,
                PushExtraReceiver.class, MyAttentionCarActivity.class, CarAddActivity.class, CustomServiceActivity.class,

                ConfirmDialogFragment.class

        })
public class BeanModule {
    // Holds the Context exactly as the constructor received it, with no conversion, and both
    // providers share it for as long as the module lives.
    private final Context appContext;

    // The caller decides which Context backs the whole graph. A null here would be returned by
    // provideContext and passed to DaoFactory.getInstance as is.
    public BeanModule(Context context) {
        this.appContext = context;
    }

    // One binding serves every injection point that asks for Context, and its value is the stored
    // constructor argument.
    @Provides
    @Singleton
    Context provideContext() {
        return appContext;
    }

    // Delegates creation to DaoFactory's instance for the stored Context. @Singleton asks the
    // graph to reuse the BaseDAO it first obtains rather than call this method for each injection.
    @Provides
    @Singleton
    BaseDAO provideBaseDAO() {
        return DaoFactory.getInstance(appContext).getBaseDAO();
    }
}
