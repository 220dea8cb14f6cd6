/*
 * Declares the Dagger component that fills the @Inject members of the app's activities, fragments,
 * presenters, receivers, router actions and other objects using the bindings from BeanModule. Each
 * inject overload takes one concrete class and sets that existing instance's fields in place; it
 * creates no new object. Because the component is @Singleton-scoped, the scoped Context and
 * BaseDAO bindings are built once per component instance and shared by every object it injects.
 */
package com.renbetro.mall.app.dagger;

import com.renbetro.mall.app.IMPushMessageReceiver;
import com.renbetro.mall.app.PushExtraReceiver;
import com.renbetro.mall.app.base.BaseWebFragment;
import com.renbetro.mall.app.base.TaoqiWebActivity;
import com.renbetro.mall.app.base.TaoqiWebFragment;
import com.renbetro.mall.app.base.WebDetailActivity;
import com.renbetro.mall.car.activity.CarDetailActivity;
import com.renbetro.mall.car.fragment.SelectResultFragment;
import com.renbetro.mall.car.presenter.BrandMenuPresenter;
import com.renbetro.mall.car.presenter.CarAreaSelectPresenter;
import com.renbetro.mall.car.presenter.CarSelectResultPresenter;
import com.renbetro.mall.car.presenter.DownPaymentMenuPresenter;
import com.renbetro.mall.car.presenter.PickupTimePresenter;
import com.renbetro.mall.car.presenter.SortMenuPresenter;
import com.renbetro.mall.find.FindFragment;
import com.renbetro.mall.login.AccountLoginActivity;
import com.renbetro.mall.login.ForgetPasswordActivity;
import com.renbetro.mall.login.ModifyPasswordActivity;
import com.renbetro.mall.login.PlatformLoginFragment;
import com.renbetro.mall.login.RegisterActivity;
import com.renbetro.mall.login.presenter.PhoneBindPresenter;
import com.renbetro.mall.login.presenter.UserLoginPresenter;
import com.renbetro.mall.main.InitDataController;
import com.renbetro.mall.main.activity.BarScanActivity;
import com.renbetro.mall.main.activity.GuideActivity;
import com.renbetro.mall.main.activity.ImageBrowserActivity;
import com.renbetro.mall.main.activity.MainActivity;
import com.renbetro.mall.main.activity.SearchActivity;
import com.renbetro.mall.main.activity.SplashActivity;
import com.renbetro.mall.main.fragment.HistorySearchFragment;
import com.renbetro.mall.main.fragment.BrandMenuFragment;
import com.renbetro.mall.main.fragment.HomeFragment;
import com.renbetro.mall.main.fragment.HotSearchFragment;
import com.renbetro.mall.main.fragment.PaymentMenuFragment;
import com.renbetro.mall.main.fragment.SearchResultFragment;
import com.renbetro.mall.main.presenter.DefaultSearchKeyPresenter;
import com.renbetro.mall.main.presenter.HomePresenter;
import com.renbetro.mall.main.presenter.MainPresenter;
import com.renbetro.mall.main.presenter.PhoneRegisterPresenter;
import com.renbetro.mall.main.presenter.SplashPresenter;
import com.renbetro.mall.mine.activity.AccountManagerActivity;
import com.renbetro.mall.mine.activity.MakeMoneyByShareActivity;
import com.renbetro.mall.mine.activity.MyAttentionCarActivity;
import com.renbetro.mall.mine.activity.PictureResultShowActivity;
import com.renbetro.mall.mine.activity.RedPacketActivity;
import com.renbetro.mall.mine.activity.CarAddActivity;
import com.renbetro.mall.mine.activity.VerifyResultActivity;
import com.renbetro.mall.mine.activity.IdentifyUserActivity;
import com.renbetro.mall.mine.activity.SettingActivity;
import com.renbetro.mall.mine.activity.VerifyUserActivity;
import com.renbetro.mall.mine.fragment.CommonShareFragment;
import com.renbetro.mall.mine.fragment.HumanVerifyFragment;
import com.renbetro.mall.mine.fragment.IDCardVerifyFragment;
import com.renbetro.mall.mine.fragment.MineFragment;
import com.renbetro.mall.mine.fragment.MineToAddCarFragment;
import com.renbetro.mall.mine.fragment.MineWithoutCarFragment;
import com.renbetro.mall.mine.fragment.MyCarInfoFragment;
import com.renbetro.mall.mine.fragment.ShareFragment;
import com.renbetro.mall.mine.fragment.ShopShareFragment;
import com.renbetro.mall.mine.presenter.SettingPresenter;
import com.renbetro.mall.mine.presenter.VerifyUserPresenter;
import com.renbetro.mall.msg.MsgFragment;
import com.renbetro.mall.msg.SystemMsgFragment;
import com.renbetro.mall.order.activity.BillListActivity;
import com.renbetro.mall.order.activity.ConfirmOrderActivity;
import com.renbetro.mall.order.activity.ConfirmOrderInfoActivity;
import com.renbetro.mall.order.activity.ContractActivity;
import com.renbetro.mall.order.activity.MyOrderActivity;
import com.renbetro.mall.order.activity.OrderPayActivity;
import com.renbetro.mall.order.activity.PaySelectActivity;
import com.renbetro.mall.order.activity.OrderStepActivity;
import com.renbetro.mall.order.activity.PersonalInfoWebActivity;
import com.renbetro.mall.order.fragment.MyOrderItemFragment;
import com.renbetro.mall.order.fragment.OrderBarCodeFragment;
import com.renbetro.mall.order.fragment.OrderListFragment;
import com.renbetro.mall.react.module.RNDataCentre;
import com.renbetro.mall.react.module.TQNativeTools;
import com.renbetro.mall.router.PushReadStatusInterceptor;
import com.renbetro.mall.router.action.AuthFromMineAction;
import com.renbetro.mall.router.action.ErrorInfoAction;
import com.renbetro.mall.router.action.FaceShareAction;
import com.renbetro.mall.router.action.LoginAction;
import com.renbetro.mall.router.action.MakeMoneyAction;
import com.renbetro.mall.router.action.MyOrderAction;
import com.renbetro.mall.router.action.PayAction;
import com.renbetro.mall.router.action.WechatShareAction;
import com.renbetro.mall.service.ServiceFragment;
import com.renbetro.mall.statistics.CarDetailPageCollector;

import dagger.Component;

import javax.inject.Singleton;

@Component(modules = {BeanModule.class})
@Singleton
public interface BeanComponent {

    // All overloads share the name inject and are chosen by the argument's static type at compile
    // time, so each class that needs injection needs its own entry; passing a subclass to a
    // parent's overload fills only the parent's declared @Inject members.
    void inject(IMPushMessageReceiver receiver);

    // Nothing is injected at construction: the @Inject fields of an object stay null until inject
    // runs on it, so the call has to come before any of those fields are read.
    void inject(PushExtraReceiver pushExtraReceiver);

    // When the exact type is passed, @Inject members declared in supertypes are set before those
    // declared in the class itself, following the javax.inject ordering rules.
    void inject(BaseWebFragment target);

    void inject(TaoqiWebActivity target);

    void inject(TaoqiWebFragment target);

    void inject(WebDetailActivity webDetailActivity);

    void inject(CarDetailActivity target);

    void inject(SelectResultFragment target);

    // Presenters receive members injection the same way the views do, so a presenter obtains its
    // injected fields only when this method runs on it, not through its constructor.
    void inject(BrandMenuPresenter target);

    void inject(CarAreaSelectPresenter target);

    void inject(CarSelectResultPresenter target);

    void inject(DownPaymentMenuPresenter target);

    void inject(PickupTimePresenter target);

    void inject(SortMenuPresenter target);

    void inject(FindFragment target);

    void inject(AccountLoginActivity target);

    void inject(ForgetPasswordActivity target);

    void inject(ModifyPasswordActivity target);

    void inject(RegisterActivity target);

    void inject(PlatformLoginFragment target);

    void inject(PhoneBindPresenter target);

    void inject(UserLoginPresenter target);

    // An overload stays valid even if the class no longer declares any @Inject members; in that
    // case the call simply sets nothing.
    void inject(InitDataController target);

    void inject(BarScanActivity target);

    void inject(GuideActivity target);

    void inject(ImageBrowserActivity target);

    void inject(MainActivity target);

    void inject(SearchActivity target);

    void inject(SplashActivity target);

    void inject(HistorySearchFragment target);

    void inject(HomeFragment target);

    void inject(HotSearchFragment target);

    void inject(SearchResultFragment target);

    void inject(BrandMenuFragment target);

    void inject(PaymentMenuFragment target);

    void inject(DefaultSearchKeyPresenter target);

    void inject(HomePresenter target);

    void inject(MainPresenter target);

    void inject(PhoneRegisterPresenter target);

    void inject(SplashPresenter target);

    // Calling inject twice on one instance assigns its fields again; for the @Singleton bindings
    // the same Context and BaseDAO instances come back, so those values do not change.
    void inject(AccountManagerActivity target);

    void inject(MakeMoneyByShareActivity target);

    void inject(MyAttentionCarActivity target);

    void inject(PictureResultShowActivity target);

    void inject(RedPacketActivity target);

    void inject(CarAddActivity target);

    void inject(VerifyResultActivity target);

    void inject(IdentifyUserActivity target);

    void inject(SettingActivity target);

    void inject(VerifyUserActivity target);

    void inject(CommonShareFragment target);

    void inject(HumanVerifyFragment target);

    void inject(IDCardVerifyFragment target);

    void inject(MineFragment target);

    void inject(MineToAddCarFragment target);

    void inject(MineWithoutCarFragment target);

    void inject(MyCarInfoFragment target);

    void inject(ShareFragment target);

    void inject(ShopShareFragment target);

    void inject(SettingPresenter target);

    void inject(VerifyUserPresenter target);

    void inject(MsgFragment target);

    void inject(SystemMsgFragment target);

    void inject(BillListActivity target);

    void inject(ConfirmOrderActivity target);

    void inject(ConfirmOrderInfoActivity target);

    void inject(ContractActivity target);

    void inject(MyOrderActivity target);

    void inject(OrderPayActivity target);

    void inject(PaySelectActivity target);

    void inject(OrderStepActivity target);

    void inject(PersonalInfoWebActivity target);

    void inject(MyOrderItemFragment target);

    void inject(OrderBarCodeFragment target);

    void inject(OrderListFragment target);

    // The React Native module classes are injected through this same component, so they share the
    // one scoped BaseDAO with the Android screens rather than holding a separate instance.
    void inject(RNDataCentre target);

    void inject(TQNativeTools target);

    void inject(PushReadStatusInterceptor target);

    // Removing an overload while a class still calls inject with its own type breaks compilation
    // of that class, because no other overload accepts that exact argument.
    void inject(AuthFromMineAction target);

    void inject(ErrorInfoAction target);

    void inject(FaceShareAction target);

    void inject(LoginAction target);

    void inject(MakeMoneyAction target);

    void inject(MyOrderAction target);

    void inject(PayAction target);

    void inject(WechatShareAction target);

    void inject(ServiceFragment target);

    // Any new class needing these bindings must be added here with its concrete type before its
    // inject call will compile.
    void inject(CarDetailPageCollector target);
}
