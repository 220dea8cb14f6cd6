/*
 * Builds and holds one object graph for the app. The constructor creates a provider or members
 * injector for each bound type, in dependency order, and each inject method passes a target object
 * to its matching injector, which fills the object's fields from those providers. Providers
 * wrapped in DoubleCheck keep their first instance, so the base DAO, context, account manager,
 * error info collect controller and the login, statistics, order, find, main and msg controllers
 * are shared by every target injected from one component. Every other provider builds a new object
 * on each request. initCoreBindings must run before initModelBindings, because the model pass
 * reads provider fields that the core pass sets.
 */
package com.renbetro.mall.app.dagger;

import android.content.Context;

import com.tortebex.framework.persistence.database.BaseDAO;
import com.renbetro.mall.app.IMPushMessageReceiver;
import com.renbetro.mall.app.IMPushMessageReceiver_MembersInjector;
import com.renbetro.mall.app.PushExtraReceiver;
import com.renbetro.mall.app.PushExtraReceiver_MembersInjector;
import com.renbetro.mall.app.base.BaseWebFragment;
import com.renbetro.mall.app.base.BaseWebFragment_MembersInjector;
import com.renbetro.mall.app.base.TaoqiWebActivity;
import com.renbetro.mall.app.base.TaoqiWebActivity_MembersInjector;
import com.renbetro.mall.app.base.TaoqiWebFragment;
import com.renbetro.mall.app.base.TaoqiWebFragment_MembersInjector;
import com.renbetro.mall.app.base.WebDetailActivity;
import com.renbetro.mall.app.base.WebDetailActivity_MembersInjector;
import com.renbetro.mall.car.FindController;
import com.renbetro.mall.car.FindController_Factory;
import com.renbetro.mall.car.FindController_MembersInjector;
import com.renbetro.mall.car.activity.CarDetailActivity;
import com.renbetro.mall.car.activity.CarDetailActivity_MembersInjector;
import com.renbetro.mall.car.fragment.SelectResultFragment;
import com.renbetro.mall.car.fragment.SelectResultFragment_MembersInjector;
import com.renbetro.mall.car.manager.FindManager;
import com.renbetro.mall.car.manager.FindManager_Factory;
import com.renbetro.mall.car.manager.FindManager_MembersInjector;
import com.renbetro.mall.find.FindFragment;
import com.renbetro.mall.find.FindFragment_MembersInjector;
import com.renbetro.mall.find.dao.CarOperateDAO;
import com.renbetro.mall.find.dao.CarOperateDAO_Factory;
import com.renbetro.mall.find.dao.CarOperateDAO_MembersInjector;
import com.renbetro.mall.login.AccountLoginActivity;
import com.renbetro.mall.login.AccountLoginActivity_MembersInjector;
import com.renbetro.mall.login.ForgetPasswordActivity;
import com.renbetro.mall.login.ForgetPasswordActivity_MembersInjector;
import com.renbetro.mall.car.model.BrandModel;
import com.renbetro.mall.car.model.BrandModel_Factory;
import com.renbetro.mall.car.model.BrandModel_MembersInjector;
import com.renbetro.mall.car.model.CarAreaSelectModel;
import com.renbetro.mall.car.model.CarAreaSelectModel_Factory;
import com.renbetro.mall.car.model.CarAreaSelectModel_MembersInjector;
import com.renbetro.mall.car.model.CarListModel;
import com.renbetro.mall.car.model.CarListModel_Factory;
import com.renbetro.mall.car.model.CarListModel_MembersInjector;
import com.renbetro.mall.car.model.GlobalConfigModel;
import com.renbetro.mall.car.model.GlobalConfigModel_Factory;
import com.renbetro.mall.car.model.GlobalConfigModel_MembersInjector;
import com.renbetro.mall.car.presenter.BrandMenuPresenter;
import com.renbetro.mall.car.presenter.BrandMenuPresenter_MembersInjector;
import com.renbetro.mall.car.presenter.CarAreaSelectPresenter;
import com.renbetro.mall.car.presenter.CarAreaSelectPresenter_MembersInjector;
import com.renbetro.mall.car.presenter.CarSelectResultPresenter;
import com.renbetro.mall.car.presenter.CarSelectResultPresenter_MembersInjector;
import com.renbetro.mall.car.presenter.DownPaymentMenuPresenter;
import com.renbetro.mall.car.presenter.DownPaymentMenuPresenter_MembersInjector;
import com.renbetro.mall.car.presenter.PickupTimePresenter;
import com.renbetro.mall.car.presenter.PickupTimePresenter_MembersInjector;
import com.renbetro.mall.car.presenter.SortMenuPresenter;
import com.renbetro.mall.car.presenter.SortMenuPresenter_MembersInjector;
import com.renbetro.mall.login.LoginController;
import com.renbetro.mall.login.LoginController_Factory;
import com.renbetro.mall.login.LoginController_MembersInjector;
import com.renbetro.mall.login.ModifyPasswordActivity;
import com.renbetro.mall.login.ModifyPasswordActivity_MembersInjector;
import com.renbetro.mall.login.PlatformLoginFragment;
import com.renbetro.mall.login.PlatformLoginFragment_MembersInjector;
import com.renbetro.mall.login.RegisterActivity;
import com.renbetro.mall.login.RegisterActivity_MembersInjector;
import com.renbetro.mall.login.dao.LoginDAO;
import com.renbetro.mall.login.dao.LoginDAO_Factory;
import com.renbetro.mall.login.dao.LoginDAO_MembersInjector;
import com.renbetro.mall.login.manager.AccountManager;
import com.renbetro.mall.login.manager.AccountManager_Factory;
import com.renbetro.mall.login.manager.AccountManager_MembersInjector;
import com.renbetro.mall.login.manager.LoginManager;
import com.renbetro.mall.login.manager.LoginManager_Factory;
import com.renbetro.mall.login.manager.LoginManager_MembersInjector;
import com.renbetro.mall.login.manager.UserManager;
import com.renbetro.mall.login.manager.UserManager_Factory;
import com.renbetro.mall.login.manager.UserManager_MembersInjector;
import com.renbetro.mall.login.model.ObtainVerifyCodeModel;
import com.renbetro.mall.login.model.ObtainVerifyCodeModel_Factory;
import com.renbetro.mall.login.model.ObtainVerifyCodeModel_MembersInjector;
import com.renbetro.mall.login.model.PhoneBindModel;
import com.renbetro.mall.login.model.PhoneBindModel_Factory;
import com.renbetro.mall.login.model.PhoneBindModel_MembersInjector;
import com.renbetro.mall.login.model.UserLoginModel;
import com.renbetro.mall.login.model.UserLoginModel_Factory;
import com.renbetro.mall.login.model.UserLoginModel_MembersInjector;
import com.renbetro.mall.login.presenter.PhoneBindPresenter;
import com.renbetro.mall.login.presenter.PhoneBindPresenter_MembersInjector;
import com.renbetro.mall.login.presenter.UserLoginPresenter;
import com.renbetro.mall.login.presenter.UserLoginPresenter_MembersInjector;
import com.renbetro.mall.main.InitDataController;
import com.renbetro.mall.main.InitDataController_MembersInjector;
import com.renbetro.mall.main.MainController;
import com.renbetro.mall.main.MainController_Factory;
import com.renbetro.mall.main.MainController_MembersInjector;
import com.renbetro.mall.main.SearchController;
import com.renbetro.mall.main.SearchController_Factory;
import com.renbetro.mall.main.SearchController_MembersInjector;
import com.renbetro.mall.main.ShareController;
import com.renbetro.mall.main.ShareController_Factory;
import com.renbetro.mall.main.ShareController_MembersInjector;
import com.renbetro.mall.main.activity.BarScanActivity;
import com.renbetro.mall.main.activity.GuideActivity;
import com.renbetro.mall.main.activity.GuideActivity_MembersInjector;
import com.renbetro.mall.main.activity.ImageBrowserActivity;
import com.renbetro.mall.main.activity.MainActivity;
import com.renbetro.mall.main.activity.MainActivity_MembersInjector;
import com.renbetro.mall.main.activity.SearchActivity;
import com.renbetro.mall.main.activity.SearchActivity_MembersInjector;
import com.renbetro.mall.main.activity.SplashActivity;
import com.renbetro.mall.main.activity.SplashActivity_MembersInjector;
import com.renbetro.mall.main.dao.ConfigDAO;
import com.renbetro.mall.main.dao.ConfigDAO_Factory;
import com.renbetro.mall.main.dao.ConfigDAO_MembersInjector;
import com.renbetro.mall.main.dao.MainDAO;
import com.renbetro.mall.main.dao.MainDAO_Factory;
import com.renbetro.mall.main.dao.MainDAO_MembersInjector;
import com.renbetro.mall.main.dao.SearchDAO;
import com.renbetro.mall.main.dao.SearchDAO_Factory;
import com.renbetro.mall.main.dao.SearchDAO_MembersInjector;
import com.renbetro.mall.main.fragment.HistorySearchFragment;
import com.renbetro.mall.main.fragment.HistorySearchFragment_MembersInjector;
import com.renbetro.mall.main.fragment.HomeFragment;
import com.renbetro.mall.main.fragment.HomeFragment_MembersInjector;
import com.renbetro.mall.main.fragment.HotSearchFragment;
import com.renbetro.mall.main.fragment.HotSearchFragment_MembersInjector;
import com.renbetro.mall.main.fragment.BrandMenuFragment;
import com.renbetro.mall.main.fragment.BrandMenuFragment_MembersInjector;
import com.renbetro.mall.main.fragment.PaymentMenuFragment;
import com.renbetro.mall.main.fragment.PaymentMenuFragment_MembersInjector;
import com.renbetro.mall.main.fragment.SearchResultFragment;
import com.renbetro.mall.main.fragment.SearchResultFragment_MembersInjector;
import com.renbetro.mall.main.manager.HomeManager;
import com.renbetro.mall.main.manager.HomeManager_Factory;
import com.renbetro.mall.main.manager.HomeManager_MembersInjector;
import com.renbetro.mall.main.manager.SearchManager;
import com.renbetro.mall.main.manager.SearchManager_Factory;
import com.renbetro.mall.main.manager.SearchManager_MembersInjector;
import com.renbetro.mall.main.manager.ShareManager;
import com.renbetro.mall.main.manager.ShareManager_Factory;
import com.renbetro.mall.main.manager.ShareManager_MembersInjector;
import com.renbetro.mall.main.model.HomeListModel;
import com.renbetro.mall.main.model.HomeListModel_Factory;
import com.renbetro.mall.main.model.HomeListModel_MembersInjector;
import com.renbetro.mall.main.model.MsgCategoryModel;
import com.renbetro.mall.main.model.MsgCategoryModel_Factory;
import com.renbetro.mall.main.model.MsgCategoryModel_MembersInjector;
import com.renbetro.mall.main.model.RefreshUserInfoModel;
import com.renbetro.mall.main.model.RefreshUserInfoModel_Factory;
import com.renbetro.mall.main.model.RefreshUserInfoModel_MembersInjector;
import com.renbetro.mall.main.model.VirtualUserModel;
import com.renbetro.mall.main.model.VirtualUserModel_Factory;
import com.renbetro.mall.main.model.VirtualUserModel_MembersInjector;
import com.renbetro.mall.main.presenter.DefaultSearchKeyPresenter;
import com.renbetro.mall.main.presenter.DefaultSearchKeyPresenter_MembersInjector;
import com.renbetro.mall.main.presenter.HomePresenter;
import com.renbetro.mall.main.presenter.HomePresenter_MembersInjector;
import com.renbetro.mall.main.presenter.MainPresenter;
import com.renbetro.mall.main.presenter.MainPresenter_MembersInjector;
import com.renbetro.mall.main.presenter.PhoneRegisterPresenter;
import com.renbetro.mall.main.presenter.PhoneRegisterPresenter_MembersInjector;
import com.renbetro.mall.main.presenter.SplashPresenter;
import com.renbetro.mall.main.presenter.SplashPresenter_MembersInjector;
import com.renbetro.mall.mine.MineController;
import com.renbetro.mall.mine.MineController_Factory;
import com.renbetro.mall.mine.MineController_MembersInjector;
import com.renbetro.mall.mine.activity.AccountManagerActivity;
import com.renbetro.mall.mine.activity.AccountManagerActivity_MembersInjector;
import com.renbetro.mall.mine.activity.MakeMoneyByShareActivity;
import com.renbetro.mall.mine.activity.MakeMoneyByShareActivity_MembersInjector;
import com.renbetro.mall.mine.activity.PictureResultShowActivity;
import com.renbetro.mall.mine.activity.PictureResultShowActivity_MembersInjector;
import com.renbetro.mall.mine.activity.SettingActivity;
import com.renbetro.mall.mine.activity.VerifyUserActivity;
import com.renbetro.mall.mine.activity.VerifyUserActivity_MembersInjector;
import com.renbetro.mall.mine.fragment.CommonShareFragment;
import com.renbetro.mall.mine.fragment.CommonShareFragment_MembersInjector;
import com.renbetro.mall.mine.fragment.HumanVerifyFragment;
import com.renbetro.mall.mine.fragment.HumanVerifyFragment_MembersInjector;
import com.renbetro.mall.mine.fragment.IDCardVerifyFragment;
import com.renbetro.mall.mine.fragment.IDCardVerifyFragment_MembersInjector;
import com.renbetro.mall.mine.fragment.ShareFragment;
import com.renbetro.mall.mine.fragment.ShareFragment_MembersInjector;
import com.renbetro.mall.mine.fragment.ShopShareFragment;
import com.renbetro.mall.mine.fragment.ShopShareFragment_MembersInjector;
import com.renbetro.mall.mine.manager.MineManager;
import com.renbetro.mall.mine.manager.MineManager_Factory;
import com.renbetro.mall.mine.manager.MineManager_MembersInjector;
import com.renbetro.mall.mine.model.FillPersonalUrlModel;
import com.renbetro.mall.mine.model.FillPersonalUrlModel_Factory;
import com.renbetro.mall.mine.model.FillPersonalUrlModel_MembersInjector;
import com.renbetro.mall.mine.model.InitGlobalConfigModel;
import com.renbetro.mall.mine.model.InitGlobalConfigModel_Factory;
import com.renbetro.mall.mine.model.InitGlobalConfigModel_MembersInjector;
import com.renbetro.mall.mine.model.IsUserSellerModel;
import com.renbetro.mall.mine.model.IsUserSellerModel_Factory;
import com.renbetro.mall.mine.model.IsUserSellerModel_MembersInjector;
import com.renbetro.mall.mine.model.LoginOutModel;
import com.renbetro.mall.mine.model.LoginOutModel_Factory;
import com.renbetro.mall.mine.model.LoginOutModel_MembersInjector;
import com.renbetro.mall.mine.model.NewVersionModel;
import com.renbetro.mall.mine.model.NewVersionModel_Factory;
import com.renbetro.mall.mine.model.NewVersionModel_MembersInjector;
import com.renbetro.mall.mine.model.RegisterPushDeviceModel;
import com.renbetro.mall.mine.model.RegisterPushDeviceModel_Factory;
import com.renbetro.mall.mine.model.RegisterPushDeviceModel_MembersInjector;
import com.renbetro.mall.mine.model.RegisterRedPacketModel;
import com.renbetro.mall.mine.model.RegisterRedPacketModel_Factory;
import com.renbetro.mall.mine.model.RegisterRedPacketModel_MembersInjector;
import com.renbetro.mall.mine.model.UserToCompleteOrderModel;
import com.renbetro.mall.mine.model.UserToCompleteOrderModel_Factory;
import com.renbetro.mall.mine.model.UserToCompleteOrderModel_MembersInjector;
import com.renbetro.mall.mine.presenter.SettingPresenter;
import com.renbetro.mall.mine.presenter.SettingPresenter_MembersInjector;
import com.renbetro.mall.mine.presenter.VerifyUserPresenter;
import com.renbetro.mall.mine.presenter.VerifyUserPresenter_MembersInjector;
import com.renbetro.mall.msg.MsgController;
import com.renbetro.mall.msg.MsgController_Factory;
import com.renbetro.mall.msg.MsgController_MembersInjector;
import com.renbetro.mall.msg.MsgFragment;
import com.renbetro.mall.msg.MsgFragment_MembersInjector;
import com.renbetro.mall.msg.SystemMsgFragment;
import com.renbetro.mall.msg.SystemMsgFragment_MembersInjector;
import com.renbetro.mall.msg.dao.MsgDAO;
import com.renbetro.mall.msg.dao.MsgDAO_Factory;
import com.renbetro.mall.msg.dao.MsgDAO_MembersInjector;
import com.renbetro.mall.msg.manager.IMManager;
import com.renbetro.mall.msg.manager.IMManager_Factory;
import com.renbetro.mall.msg.manager.IMManager_MembersInjector;
import com.renbetro.mall.msg.manager.MsgListManager;
import com.renbetro.mall.msg.manager.MsgListManager_Factory;
import com.renbetro.mall.msg.manager.MsgListManager_MembersInjector;
import com.renbetro.mall.msg.manager.PushManager;
import com.renbetro.mall.msg.manager.PushManager_Factory;
import com.renbetro.mall.msg.manager.PushManager_MembersInjector;
import com.renbetro.mall.order.OrderController;
import com.renbetro.mall.order.OrderController_Factory;
import com.renbetro.mall.order.OrderController_MembersInjector;
import com.renbetro.mall.order.activity.ConfirmOrderActivity;
import com.renbetro.mall.order.activity.ConfirmOrderActivity_MembersInjector;
import com.renbetro.mall.order.activity.ContractActivity;
import com.renbetro.mall.order.activity.ContractActivity_MembersInjector;
import com.renbetro.mall.order.activity.MyOrderActivity;
import com.renbetro.mall.order.activity.MyOrderActivity_MembersInjector;
import com.renbetro.mall.order.activity.OrderPayActivity;
import com.renbetro.mall.order.activity.OrderPayActivity_MembersInjector;
import com.renbetro.mall.order.activity.OrderStepActivity;
import com.renbetro.mall.order.activity.OrderStepActivity_MembersInjector;
import com.renbetro.mall.order.activity.PersonalInfoWebActivity;
import com.renbetro.mall.order.activity.PersonalInfoWebActivity_MembersInjector;
import com.renbetro.mall.order.fragment.MyOrderItemFragment;
import com.renbetro.mall.order.fragment.MyOrderItemFragment_MembersInjector;
import com.renbetro.mall.order.fragment.OrderBarCodeFragment;
import com.renbetro.mall.order.fragment.OrderBarCodeFragment_MembersInjector;
import com.renbetro.mall.mine.activity.RedPacketActivity;
import com.renbetro.mall.mine.activity.RedPacketActivity_MembersInjector;
import com.renbetro.mall.mine.activity.CarAddActivity;
import com.renbetro.mall.mine.activity.CarAddActivity_MembersInjector;
import com.renbetro.mall.mine.activity.VerifyResultActivity;
import com.renbetro.mall.mine.activity.VerifyResultActivity_MembersInjector;
import com.renbetro.mall.mine.activity.IdentifyUserActivity;
import com.renbetro.mall.mine.activity.IdentifyUserActivity_MembersInjector;
import com.renbetro.mall.mine.activity.MyAttentionCarActivity;
import com.renbetro.mall.mine.activity.MyAttentionCarActivity_MembersInjector;
import com.renbetro.mall.mine.fragment.MineFragment;
import com.renbetro.mall.mine.fragment.MineFragment_MembersInjector;
import com.renbetro.mall.mine.fragment.MyCarInfoFragment;
import com.renbetro.mall.mine.fragment.MyCarInfoFragment_MembersInjector;
import com.renbetro.mall.mine.fragment.MineWithoutCarFragment;
import com.renbetro.mall.mine.fragment.MineWithoutCarFragment_MembersInjector;
import com.renbetro.mall.mine.fragment.MineToAddCarFragment;
import com.renbetro.mall.mine.fragment.MineToAddCarFragment_MembersInjector;
import com.renbetro.mall.order.activity.BillListActivity;
import com.renbetro.mall.order.activity.BillListActivity_MembersInjector;
import com.renbetro.mall.order.activity.ConfirmOrderInfoActivity;
import com.renbetro.mall.order.activity.ConfirmOrderInfoActivity_MembersInjector;
import com.renbetro.mall.order.activity.PaySelectActivity;
import com.renbetro.mall.order.activity.PaySelectActivity_MembersInjector;
import com.renbetro.mall.order.fragment.OrderListFragment;
import com.renbetro.mall.order.fragment.OrderListFragment_MembersInjector;
import com.renbetro.mall.order.dao.OrderDAO;
import com.renbetro.mall.order.dao.OrderDAO_Factory;
import com.renbetro.mall.order.dao.OrderDAO_MembersInjector;
import com.renbetro.mall.order.manager.OrderManager;
import com.renbetro.mall.order.manager.OrderManager_Factory;
import com.renbetro.mall.order.manager.OrderManager_MembersInjector;
import com.renbetro.mall.react.module.RNDataCentre;
import com.renbetro.mall.react.module.RNDataCentre_MembersInjector;
import com.renbetro.mall.react.module.TQNativeTools;
import com.renbetro.mall.react.module.TQNativeTools_MembersInjector;
import com.renbetro.mall.router.PushReadStatusInterceptor;
import com.renbetro.mall.router.PushReadStatusInterceptor_MembersInjector;
import com.renbetro.mall.router.action.AuthFromMineAction;
import com.renbetro.mall.router.action.AuthFromMineAction_MembersInjector;
import com.renbetro.mall.router.action.ErrorInfoAction;
import com.renbetro.mall.router.action.ErrorInfoAction_MembersInjector;
import com.renbetro.mall.router.action.FaceShareAction;
import com.renbetro.mall.router.action.FaceShareAction_MembersInjector;
import com.renbetro.mall.router.action.LoginAction;
import com.renbetro.mall.router.action.LoginAction_MembersInjector;
import com.renbetro.mall.router.action.MakeMoneyAction;
import com.renbetro.mall.router.action.MakeMoneyAction_MembersInjector;
import com.renbetro.mall.router.action.MyOrderAction;
import com.renbetro.mall.router.action.MyOrderAction_MembersInjector;
import com.renbetro.mall.router.action.PayAction;
import com.renbetro.mall.router.action.PayAction_MembersInjector;
import com.renbetro.mall.router.action.WechatShareAction;
import com.renbetro.mall.router.action.WechatShareAction_MembersInjector;
import com.renbetro.mall.service.ServiceController;
import com.renbetro.mall.service.ServiceController_Factory;
import com.renbetro.mall.service.ServiceController_MembersInjector;
import com.renbetro.mall.service.ServiceFragment;
import com.renbetro.mall.service.ServiceFragment_MembersInjector;
import com.renbetro.mall.service.dao.PluginDAO;
import com.renbetro.mall.service.dao.PluginDAO_Factory;
import com.renbetro.mall.service.dao.PluginDAO_MembersInjector;
import com.renbetro.mall.service.manager.PluginsManager;
import com.renbetro.mall.service.manager.PluginsManager_Factory;
import com.renbetro.mall.service.manager.PluginsManager_MembersInjector;
import com.renbetro.mall.statistics.CarDetailPageCollector;
import com.renbetro.mall.statistics.CarDetailPageCollector_MembersInjector;
import com.renbetro.mall.statistics.ErrorInfoCollectController;
import com.renbetro.mall.statistics.ErrorInfoCollectController_Factory;
import com.renbetro.mall.statistics.ErrorInfoCollectController_MembersInjector;
import com.renbetro.mall.statistics.StatisticsController;
import com.renbetro.mall.statistics.StatisticsController_Factory;
import com.renbetro.mall.statistics.StatisticsController_MembersInjector;
import com.renbetro.mall.statistics.StatisticsManager;
import com.renbetro.mall.statistics.StatisticsManager_Factory;
import com.renbetro.mall.statistics.StatisticsManager_MembersInjector;
import com.renbetro.mall.statistics.dao.CarAttentionDAO;
import com.renbetro.mall.statistics.dao.CarAttentionDAO_Factory;
import com.renbetro.mall.statistics.dao.CarAttentionDAO_MembersInjector;
import com.renbetro.mall.statistics.dao.ErrorInfoDAO;
import com.renbetro.mall.statistics.dao.ErrorInfoDAO_Factory;
import com.renbetro.mall.statistics.dao.ErrorInfoDAO_MembersInjector;
import com.renbetro.mall.statistics.dao.TrackDAO;
import com.renbetro.mall.statistics.dao.TrackDAO_Factory;
import com.renbetro.mall.statistics.dao.TrackDAO_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Implements BeanComponent with one injector or provider per bound type, all held as instance
 * fields. Two components built separately therefore keep separate cached instances and never share
 * a DoubleCheck cache.
 */
public final class DaggerBeanComponent implements BeanComponent {
  /**
   * Set to true in the static block and never changed, so the constructor never runs its builder
   * null check. The constructor is private and only Builder.build calls it, passing this, so the
   * builder cannot be null there anyway.
   */
  private static final boolean assertionsOff;

  /**
   * Search chain: the DAO injector feeds the DAO provider, which feeds the manager, which feeds
   * the controller. None of these providers is wrapped in DoubleCheck, so each get() builds a
   * fresh SearchDAO, SearchManager or SearchController.
   */
  private MembersInjector<SearchDAO> searchDAOMembersInjector;
  private Provider<SearchDAO> searchDAOProvider;
  private MembersInjector<SearchManager> searchManagerMembersInjector;
  private Provider<SearchManager> searchManagerProvider;
  private MembersInjector<SearchController> searchControllerMembersInjector;
  private Provider<SearchController> searchControllerProvider;
  private MembersInjector<SearchActivity> searchActivityMembersInjector;
  private MembersInjector<AccountManagerActivity> accountManagerActivityMembersInjector;
  private MembersInjector<VerifyUserActivity> verifyUserActivityMembersInjector;
  /**
   * Mine chain: MineManager and MineController come from plain factories, so targets that take
   * mineControllerProvider each get their own MineController, built over a fresh MineManager.
   */
  private MembersInjector<MineManager> mineManagerMembersInjector;
  private Provider<MineManager> mineManagerProvider;
  private MembersInjector<MineController> mineControllerMembersInjector;
  private Provider<MineController> mineControllerProvider;
  private MembersInjector<PictureResultShowActivity>
      pictureResultShowActivityMembersInjector;
  /**
   * Web activity injectors that read only the cached login controller; they carry no state of
   * their own.
   */
  private MembersInjector<TaoqiWebActivity> taoqiWebActivityMembersInjector;
  private MembersInjector<PersonalInfoWebActivity> personalInfoWebActivityMembersInjector;
  private MembersInjector<RedPacketActivity> redPacketActivityMembersInjector;
  private MembersInjector<CarAddActivity> carAddActivityMembersInjector;
  private MembersInjector<VerifyResultActivity> verifyResultActivityMembersInjector;
  private MembersInjector<IdentifyUserActivity> identifyUserActivityMembersInjector;
  private MembersInjector<MyAttentionCarActivity> myAttentionCarActivityMembersInjector;
  /**
   * Mine fragments: MineFragment also reads the mine controller, while the other three read only
   * the login controller.
   */
  private MembersInjector<MineFragment> mineFragmentMembersInjector;
  private MembersInjector<MyCarInfoFragment> myCarInfoFragmentMembersInjector;
  private MembersInjector<MineWithoutCarFragment> mineWithoutCarFragmentMembersInjector;
  private MembersInjector<MineToAddCarFragment> mineToAddCarFragmentMembersInjector;
  /**
   * Order screens that read only the cached order controller.
   */
  private MembersInjector<BillListActivity> billListActivityMembersInjector;
  private MembersInjector<ConfirmOrderInfoActivity> confirmOrderInfoActivityMembersInjector;
  private MembersInjector<PaySelectActivity> paySelectActivityMembersInjector;
  private MembersInjector<OrderListFragment> orderListFragmentMembersInjector;
  /**
   * Order chain: OrderDAO and OrderManager are unscoped, but orderControllerProvider is cached.
   * Every target that takes an order controller from this component therefore shares one
   * OrderController.
   */
  private MembersInjector<OrderDAO> orderDAOMembersInjector;
  private Provider<OrderDAO> orderDAOProvider;
  private MembersInjector<OrderManager> orderManagerMembersInjector;
  private Provider<OrderManager> orderManagerProvider;
  private MembersInjector<OrderController> orderControllerMembersInjector;
  private Provider<OrderController> orderControllerProvider;
  private MembersInjector<ConfirmOrderActivity> confirmOrderActivityMembersInjector;
  private MembersInjector<MyOrderActivity> myOrderActivityMembersInjector;
  private MembersInjector<OrderPayActivity> orderPayActivityMembersInjector;
  private MembersInjector<OrderStepActivity> orderStepActivityMembersInjector;
  /**
   * Find chain: CarOperateDAO and FindManager are unscoped; only findControllerProvider is cached,
   * so it is shared by FindFragment and the web, car detail, share and contract activities.
   */
  private MembersInjector<CarOperateDAO> carOperateDAOMembersInjector;
  private Provider<CarOperateDAO> carOperateDAOProvider;
  private MembersInjector<FindManager> findManagerMembersInjector;
  private Provider<FindManager> findManagerProvider;
  private MembersInjector<FindController> findControllerMembersInjector;
  private Provider<FindController> findControllerProvider;
  private MembersInjector<FindFragment> findFragmentMembersInjector;
  private MembersInjector<WebDetailActivity> webDetailActivityMembersInjector;
  private MembersInjector<CarDetailActivity> carDetailActivityMembersInjector;
  private MembersInjector<MakeMoneyByShareActivity> makeMoneyByShareActivityMembersInjector;
  private MembersInjector<ContractActivity> contractActivityMembersInjector;
  /**
   * Login screens; each of these injectors reads loginControllerProvider alone.
   */
  private MembersInjector<PlatformLoginFragment> platformLoginFragmentMembersInjector;
  private MembersInjector<AccountLoginActivity> accountLoginActivityMembersInjector;
  private MembersInjector<RegisterActivity> registerActivityMembersInjector;
  private MembersInjector<ForgetPasswordActivity> forgetPasswordActivityMembersInjector;
  private MembersInjector<ModifyPasswordActivity> modifyPasswordActivityMembersInjector;
  /**
   * Search screens draw on the unscoped search controller, so each fragment instance gets its own
   * SearchController.
   */
  private MembersInjector<HistorySearchFragment> historySearchFragmentMembersInjector;
  private MembersInjector<SearchResultFragment> searchResultFragmentMembersInjector;
  private MembersInjector<BrandMenuFragment> brandMenuFragmentMembersInjector;
  private MembersInjector<PaymentMenuFragment> paymentMenuFragmentMembersInjector;
  /**
   * Home chain: MainDAO and ConfigDAO feed HomeManager, which feeds MainController. Only the
   * controller is cached; homeManagerProvider is also read by five models in initModelBindings.
   */
  private MembersInjector<MainDAO> mainDAOMembersInjector;
  private Provider<MainDAO> mainDAOProvider;
  private MembersInjector<ConfigDAO> configDAOMembersInjector;
  private Provider<ConfigDAO> configDAOProvider;
  private MembersInjector<HomeManager> homeManagerMembersInjector;
  private Provider<HomeManager> homeManagerProvider;
  private MembersInjector<MainController> mainControllerMembersInjector;
  private Provider<MainController> mainControllerProvider;
  private MembersInjector<HotSearchFragment> hotSearchFragmentMembersInjector;
  private MembersInjector<HumanVerifyFragment> humanVerifyFragmentMembersInjector;
  private MembersInjector<IDCardVerifyFragment> idCardVerifyFragmentMembersInjector;
  private MembersInjector<MyOrderItemFragment> myOrderItemFragmentMembersInjector;
  private MembersInjector<BaseWebFragment> baseWebFragmentMembersInjector;
  private MembersInjector<HomeFragment> homeFragmentMembersInjector;
  private MembersInjector<SelectResultFragment> selectResultFragmentMembersInjector;
  /**
   * Message chain: the DAO, list manager, IM manager and push manager are unscoped, and
   * msgControllerProvider is cached. The cached controller is shared by the message fragments, the
   * two receivers, InitDataController and PushReadStatusInterceptor.
   */
  private MembersInjector<MsgDAO> msgDAOMembersInjector;
  private Provider<MsgDAO> msgDAOProvider;
  private MembersInjector<MsgListManager> msgListManagerMembersInjector;
  private Provider<MsgListManager> msgListManagerProvider;
  private MembersInjector<IMManager> imManagerMembersInjector;
  private Provider<IMManager> imManagerProvider;
  private MembersInjector<PushManager> pushManagerMembersInjector;
  private Provider<PushManager> pushManagerProvider;
  private MembersInjector<MsgController> msgControllerMembersInjector;
  private Provider<MsgController> msgControllerProvider;
  private MembersInjector<MsgFragment> msgFragmentMembersInjector;
  private MembersInjector<TaoqiWebFragment> taoqiWebFragmentMembersInjector;
  private MembersInjector<CommonShareFragment> commonShareFragmentMembersInjector;
  /**
   * Share chain: both ShareManager and ShareController are unscoped, and only ShareFragment reads
   * the controller provider.
   */
  private MembersInjector<ShareManager> shareManagerMembersInjector;
  private Provider<ShareManager> shareManagerProvider;
  private MembersInjector<ShareController> shareControllerMembersInjector;
  private Provider<ShareController> shareControllerProvider;
  private MembersInjector<ShareFragment> shareFragmentMembersInjector;
  private MembersInjector<ShopShareFragment> shopShareFragmentMembersInjector;
  private MembersInjector<OrderBarCodeFragment> orderBarCodeFragmentMembersInjector;
  private MembersInjector<SystemMsgFragment> systemMsgFragmentMembersInjector;
  private MembersInjector<IMPushMessageReceiver> imPushMessageReceiverMembersInjector;
  private MembersInjector<PushExtraReceiver> pushExtraReceiverMembersInjector;
  private MembersInjector<InitDataController> initDataControllerMembersInjector;
  private MembersInjector<PushReadStatusInterceptor>
      pushReadStatusInterceptorMembersInjector;
  private MembersInjector<PayAction> payActionMembersInjector;
  /**
   * Plugin chain behind ServiceFragment; none of the three providers is wrapped in DoubleCheck.
   */
  private MembersInjector<PluginDAO> pluginDAOMembersInjector;
  private Provider<PluginDAO> pluginDAOProvider;
  private MembersInjector<PluginsManager> pluginsManagerMembersInjector;
  private Provider<PluginsManager> pluginsManagerProvider;
  private MembersInjector<ServiceController> serviceControllerMembersInjector;
  private Provider<ServiceController> serviceControllerProvider;
  private MembersInjector<ServiceFragment> serviceFragmentMembersInjector;
  /**
   * Router action injectors; initModelBindings sets them, and each reads the cached login,
   * statistics or error info collect controller.
   */
  private MembersInjector<FaceShareAction> faceShareActionMembersInjector;
  private MembersInjector<WechatShareAction> wechatShareActionMembersInjector;
  private MembersInjector<MyOrderAction> myOrderActionMembersInjector;
  private MembersInjector<LoginAction> loginActionMembersInjector;
  private MembersInjector<AuthFromMineAction> authFromMineActionMembersInjector;
  private MembersInjector<TQNativeTools> tqNativeToolsMembersInjector;
  private MembersInjector<RNDataCentre> rnDataCentreMembersInjector;
  private MembersInjector<CarDetailPageCollector> carDetailPageCollectorMembersInjector;
  private MembersInjector<ErrorInfoAction> errorInfoActionMembersInjector;
  private MembersInjector<MakeMoneyAction> makeMoneyActionMembersInjector;
  /**
   * Models and presenter injectors set by initModelBindings. Every model provider here is a plain
   * factory, so each get() builds a new model with its fields already filled.
   */
  private MembersInjector<UserLoginModel> userLoginModelMembersInjector;
  private Provider<UserLoginModel> userLoginModelProvider;
  private MembersInjector<ObtainVerifyCodeModel> obtainVerifyCodeModelMembersInjector;
  private Provider<ObtainVerifyCodeModel> obtainVerifyCodeModelProvider;
  private MembersInjector<UserManager> userManagerMembersInjector;
  private Provider<UserManager> userManagerProvider;
  private MembersInjector<UserLoginPresenter> userLoginPresenterMembersInjector;
  private MembersInjector<PhoneBindModel> phoneBindModelMembersInjector;
  private Provider<PhoneBindModel> phoneBindModelProvider;
  private MembersInjector<PhoneBindPresenter> phoneBindPresenterMembersInjector;
  private MembersInjector<BrandModel> brandModelMembersInjector;
  private Provider<BrandModel> brandModelProvider;
  private MembersInjector<BrandMenuPresenter> brandMenuPresenterMembersInjector;
  /**
   * One GlobalConfigModel provider is read by eight presenter injectors. Because it is unscoped,
   * the presenters do not share a model instance; each draws its own from the provider.
   */
  private MembersInjector<GlobalConfigModel> globalConfigModelMembersInjector;
  private Provider<GlobalConfigModel> globalConfigModelProvider;
  private MembersInjector<DownPaymentMenuPresenter> downPaymentMenuPresenterMembersInjector;
  private MembersInjector<PickupTimePresenter> pickupTimePresenterMembersInjector;
  private MembersInjector<SortMenuPresenter> sortMenuPresenterMembersInjector;
  /**
   * SplashPresenter reads only the global config model.
   */
  private MembersInjector<SplashPresenter> splashPresenterMembersInjector;
  private MembersInjector<CarAreaSelectModel> carAreaSelectModelMembersInjector;
  private Provider<CarAreaSelectModel> carAreaSelectModelProvider;
  private MembersInjector<CarAreaSelectPresenter> carAreaSelectPresenterMembersInjector;
  private MembersInjector<HomeListModel> homeListModelMembersInjector;
  private Provider<HomeListModel> homeListModelProvider;
  private MembersInjector<HomePresenter> homePresenterMembersInjector;
  private MembersInjector<PhoneRegisterPresenter> phoneRegisterPresenterMembersInjector;
  private MembersInjector<DefaultSearchKeyPresenter> defaultSearchKeyPresenterMembersInjector;
  private MembersInjector<LoginOutModel> loginOutModelMembersInjector;
  private Provider<LoginOutModel> loginOutModelProvider;
  private MembersInjector<SettingPresenter> settingPresenterMembersInjector;
  private MembersInjector<IsUserSellerModel> isUserSellerModelMembersInjector;
  private Provider<IsUserSellerModel> isUserSellerModelProvider;
  private MembersInjector<FillPersonalUrlModel> fillPersonalUrlModelMembersInjector;
  private Provider<FillPersonalUrlModel> fillPersonalUrlModelProvider;
  private MembersInjector<VerifyUserPresenter> verifyUserPresenterMembersInjector;
  private MembersInjector<CarListModel> carListModelMembersInjector;
  private Provider<CarListModel> carListModelProvider;
  private MembersInjector<CarSelectResultPresenter> carSelectResultPresenterMembersInjector;
  private MembersInjector<VirtualUserModel> virtualUserModelMembersInjector;
  private Provider<VirtualUserModel> virtualUserModelProvider;
  private MembersInjector<MsgCategoryModel> msgCategoryModelMembersInjector;
  private Provider<MsgCategoryModel> msgCategoryModelProvider;
  private MembersInjector<RefreshUserInfoModel> refreshUserInfoModelMembersInjector;
  private Provider<RefreshUserInfoModel> refreshUserInfoModelProvider;
  private MembersInjector<InitGlobalConfigModel> initGlobalConfigModelMembersInjector;
  private Provider<InitGlobalConfigModel> initGlobalConfigModelProvider;
  private MembersInjector<UserToCompleteOrderModel> userToCompleteOrderModelMembersInjector;
  private Provider<UserToCompleteOrderModel> userToCompleteOrderModelProvider;
  private MembersInjector<NewVersionModel> newVersionModelMembersInjector;
  private Provider<NewVersionModel> newVersionModelProvider;
  private MembersInjector<RegisterPushDeviceModel> registerPushDeviceModelMembersInjector;
  private Provider<RegisterPushDeviceModel> registerPushDeviceModelProvider;
  private MembersInjector<RegisterRedPacketModel> registerRedPacketModelMembersInjector;
  private Provider<RegisterRedPacketModel> registerRedPacketModelProvider;
  /**
   * MainPresenter's injector reads nine model providers, so initModelBindings sets it last.
   */
  private MembersInjector<MainPresenter> mainPresenterMembersInjector;
  /**
   * Root of the storage bindings: cached and read by all eleven DAO injectors, so every DAO built
   * by this component gets the same BaseDAO from BeanModule.
   */
  private Provider<BaseDAO> baseDAOProvider;
  private MembersInjector<LoginDAO> loginDAOMembersInjector;
  private Provider<LoginDAO> loginDAOProvider;
  /**
   * Cached. Nearly every manager and controller injector reads it, along with several models, so
   * all of them see one AccountManager per component.
   */
  private MembersInjector<AccountManager> accountManagerMembersInjector;
  private Provider<AccountManager> accountManagerProvider;
  /**
   * ErrorInfoDAO is unscoped. The collect controller is cached and is read by the login,
   * statistics, search, mine, order, find, home, msg, share and plugin manager injectors, and by
   * MainActivity and ErrorInfoAction.
   */
  private MembersInjector<ErrorInfoDAO> errorInfoDAOMembersInjector;
  private Provider<ErrorInfoDAO> errorInfoDAOProvider;
  private MembersInjector<ErrorInfoCollectController> errorInfoCollectControllerMembersInjector;
  private Provider<ErrorInfoCollectController> errorInfoCollectControllerProvider;
  /**
   * Cached Context from BeanModule; it must be assigned before any manager or controller injector
   * that takes it.
   */
  private Provider<Context> contextProvider;
  /**
   * LoginManager is unscoped, so each get() builds one over the shared AccountManager and error
   * collector. LoginController is cached and is the provider read most often in this file.
   */
  private MembersInjector<LoginManager> loginManagerMembersInjector;
  private Provider<LoginManager> loginManagerProvider;
  private MembersInjector<LoginController> loginControllerMembersInjector;
  private Provider<LoginController> loginControllerProvider;
  /**
   * The two statistics DAOs feed only StatisticsManager. StatisticsManager is unscoped and
   * StatisticsController is cached.
   */
  private MembersInjector<CarAttentionDAO> carAttentionDAOMembersInjector;
  private Provider<CarAttentionDAO> carAttentionDAOProvider;
  private MembersInjector<TrackDAO> trackDAOMembersInjector;
  private Provider<TrackDAO> trackDAOProvider;
  private MembersInjector<StatisticsManager> statisticsManagerMembersInjector;
  private Provider<StatisticsManager> statisticsManagerProvider;
  private MembersInjector<StatisticsController> statisticsControllerMembersInjector;
  private Provider<StatisticsController> statisticsControllerProvider;
  /**
   * Start-up screen injectors, all built over the cached login and statistics controllers.
   */
  private MembersInjector<SplashActivity> splashActivityMembersInjector;
  private MembersInjector<GuideActivity> guideActivityMembersInjector;
  private MembersInjector<MainActivity> mainActivityMembersInjector;

  static {
    assertionsOff = true;
  }

  /**
   * Runs the two binding passes in a fixed order. It creates only providers and injectors, not
   * DAOs, managers or controllers; those are built later, when an injector or provider first calls
   * get().
   */
  private DaggerBeanComponent(Builder builder) {
    if (!assertionsOff && builder == null) {
      throw new AssertionError();
    }
    // Must come before initModelBindings. The model pass passes loginManagerProvider,
    // accountManagerProvider, searchManagerProvider, homeManagerProvider and others into create
    // calls, and Java would pass null if those fields were still unset.
    initCoreBindings(builder);
    initModelBindings(builder);
  }

  /**
   * Entry point for making a component. Builder's constructor is private, so this method followed
   * by Builder.build is the only way to get a DaggerBeanComponent.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assigns every field from baseDAOProvider down to serviceFragmentMembersInjector. Each provider
   * is assigned before any later create call reads it. For example, baseDAOProvider,
   * loginDAOProvider, accountManagerProvider, errorInfoCollectControllerProvider and
   * contextProvider come first because LoginManager's injector needs all four of the last ones.
   * Moving a line above the assignment it reads would wire a null provider.
   */
  private void initCoreBindings(final Builder builder) {
    // DoubleCheck calls the module's factory once and returns that same BaseDAO on every later
    // get(). The first creation is guarded by a lock, so two threads asking at once still get one
    // instance.
    baseDAOProvider =
        DoubleCheck.provider(BeanModule_ProvideBaseDAOFactory.create(builder.beanModule));
    // LoginDAO's injector takes the shared BaseDAO provider. LoginDAO_Factory makes a new LoginDAO
    // on each get() and runs this injector on it before returning it.
    loginDAOMembersInjector = LoginDAO_MembersInjector.create(baseDAOProvider);
    loginDAOProvider = LoginDAO_Factory.create(loginDAOMembersInjector);
    // AccountManager needs only the login DAO provider. Wrapping its factory in DoubleCheck makes
    // it the single account holder for the whole component.
    accountManagerMembersInjector = AccountManager_MembersInjector.create(loginDAOProvider);
    accountManagerProvider = DoubleCheck.provider(AccountManager_Factory.create(accountManagerMembersInjector));
    // ErrorInfoDAO is built like every other DAO, over the shared BaseDAO. Its provider is read by
    // both the collect controller here and StatisticsController below.
    errorInfoDAOMembersInjector = ErrorInfoDAO_MembersInjector.create(baseDAOProvider);
    errorInfoDAOProvider = ErrorInfoDAO_Factory.create(errorInfoDAOMembersInjector);
    // The collect controller needs errorInfoDAOProvider and accountManagerProvider, so it is
    // assigned after both and before LoginManager, whose injector reads it.
    errorInfoCollectControllerMembersInjector =
        ErrorInfoCollectController_MembersInjector.create(errorInfoDAOProvider, accountManagerProvider);
    errorInfoCollectControllerProvider =
        DoubleCheck.provider(ErrorInfoCollectController_Factory.create(errorInfoCollectControllerMembersInjector));
    // The Context comes from BeanModule through its factory and is cached. It is assigned here,
    // ahead of the first injector that takes it, which is LoginManager's.
    contextProvider =
        DoubleCheck.provider(BeanModule_ProvideContextFactory.create(builder.beanModule));
    // LoginManager reads four providers; three of them (account manager, error collector and
    // context) are cached, and the login DAO is not.
    loginManagerMembersInjector =
        LoginManager_MembersInjector.create(
            accountManagerProvider, errorInfoCollectControllerProvider, loginDAOProvider, contextProvider);
    // Unscoped. The cached LoginController, UserLoginModel, ObtainVerifyCodeModel, PhoneBindModel,
    // SettingPresenter, VirtualUserModel and RefreshUserInfoModel all read this one provider, but
    // each get() from it makes a separate LoginManager.
    loginManagerProvider = LoginManager_Factory.create(loginManagerMembersInjector);
    loginControllerMembersInjector =
        LoginController_MembersInjector.create(loginManagerProvider, accountManagerProvider);
    // Cached, so the one LoginController made on first use is what every login-dependent screen,
    // fragment, action and bridge object in this component receives.
    loginControllerProvider = DoubleCheck.provider(LoginController_Factory.create(loginControllerMembersInjector));
    // CarAttentionDAO and TrackDAO are read by StatisticsManager alone, so they are set just
    // before it.
    carAttentionDAOMembersInjector = CarAttentionDAO_MembersInjector.create(baseDAOProvider);
    carAttentionDAOProvider = CarAttentionDAO_Factory.create(carAttentionDAOMembersInjector);
    trackDAOMembersInjector = TrackDAO_MembersInjector.create(baseDAOProvider);
    trackDAOProvider = TrackDAO_Factory.create(trackDAOMembersInjector);
    // StatisticsManager takes five providers: the cached account manager, error collector and
    // context, plus the two unscoped statistics DAOs.
    statisticsManagerMembersInjector =
        StatisticsManager_MembersInjector.create(
            accountManagerProvider,
            errorInfoCollectControllerProvider,
            contextProvider,
            carAttentionDAOProvider,
            trackDAOProvider);
    // Unscoped. StatisticsController is the only reader of this provider, and since that
    // controller is cached, a StatisticsManager is built when the controller is first injected.
    statisticsManagerProvider = StatisticsManager_Factory.create(statisticsManagerMembersInjector);
    // Besides its manager and the account manager, StatisticsController reads errorInfoDAOProvider
    // directly and the context.
    statisticsControllerMembersInjector =
        StatisticsController_MembersInjector.create(
            statisticsManagerProvider, accountManagerProvider, errorInfoDAOProvider, contextProvider);
        // Cached statistics controller. It is read by Splash, Main, VerifyUser and CarDetail
        // activities, the common share, share and shop share fragments, WechatShareAction and
        // CarDetailPageCollector.
        statisticsControllerProvider =
        DoubleCheck.provider(
            StatisticsController_Factory.create(statisticsControllerMembersInjector));
    // SplashActivity takes the login and statistics controllers, so it can only be wired after
    // both providers above exist.
    splashActivityMembersInjector =
        SplashActivity_MembersInjector.create(loginControllerProvider, statisticsControllerProvider);
    // GuideActivity reads only the login controller.
    guideActivityMembersInjector =
        GuideActivity_MembersInjector.create(loginControllerProvider);
    // MainActivity reads three cached providers: login controller, statistics controller and error
    // info collect controller.
    mainActivityMembersInjector =
        MainActivity_MembersInjector.create(
            loginControllerProvider,
            statisticsControllerProvider,
            errorInfoCollectControllerProvider);
    // The search chain starts here, over the shared BaseDAO.
    searchDAOMembersInjector = SearchDAO_MembersInjector.create(baseDAOProvider);
    searchDAOProvider = SearchDAO_Factory.create(searchDAOMembersInjector);
    // SearchManager reads the account manager, error collector and search DAO; unlike most
    // managers, it takes no context.
    searchManagerMembersInjector =
        SearchManager_MembersInjector.create(
            accountManagerProvider, errorInfoCollectControllerProvider, searchDAOProvider);
    searchManagerProvider = SearchManager_Factory.create(searchManagerMembersInjector);
    // SearchController needs only its manager. The provider below is later also read by
    // BrandModel, CarAreaSelectModel and CarListModel, which take searchManagerProvider.
    searchControllerMembersInjector =
        SearchController_MembersInjector.create(searchManagerProvider);
    // Unscoped. SearchActivity, HistorySearchFragment, SearchResultFragment, BrandMenuFragment and
    // HotSearchFragment each get their own SearchController, and each controller gets its own
    // SearchManager.
    searchControllerProvider =
        SearchController_Factory.create(searchControllerMembersInjector);
    searchActivityMembersInjector =
    SearchActivity_MembersInjector.create(
            searchControllerProvider, loginControllerProvider);
        // AccountManagerActivity reads only the cached login controller; VerifyUserActivity also
        // reads the statistics controller.
        accountManagerActivityMembersInjector =
    AccountManagerActivity_MembersInjector.create(loginControllerProvider);
        verifyUserActivityMembersInjector =
        VerifyUserActivity_MembersInjector.create(
            loginControllerProvider, statisticsControllerProvider);
    // MineManager reads the account manager, error collector and context, with no DAO of its own.
    mineManagerMembersInjector =
        MineManager_MembersInjector.create(
            accountManagerProvider, errorInfoCollectControllerProvider, contextProvider);
    // Unscoped. Besides MineController, PhoneRegisterPresenter, IsUserSellerModel and
    // FillPersonalUrlModel read this provider in the model pass.
    mineManagerProvider = MineManager_Factory.create(mineManagerMembersInjector);
    mineControllerMembersInjector =
    MineController_MembersInjector.create(accountManagerProvider, mineManagerProvider);
        // Unscoped. Ten injectors read mineControllerProvider, from PictureResultShowActivity to
        // ShopShareFragment, and each injected target gets a separate MineController.
        mineControllerProvider =
            MineController_Factory.create(mineControllerMembersInjector);
            pictureResultShowActivityMembersInjector =
            PictureResultShowActivity_MembersInjector.create(
            mineControllerProvider);
    // RedPacketActivity, CarAddActivity and MyAttentionCarActivity take only the mine controller,
    // and VerifyResultActivity only the login controller.
    redPacketActivityMembersInjector = RedPacketActivity_MembersInjector.create(mineControllerProvider);
    carAddActivityMembersInjector = CarAddActivity_MembersInjector.create(mineControllerProvider);
    verifyResultActivityMembersInjector = VerifyResultActivity_MembersInjector.create(loginControllerProvider);
    // IdentifyUserActivity mixes one cached provider (login controller) with one unscoped provider
    // (mine controller).
    identifyUserActivityMembersInjector = IdentifyUserActivity_MembersInjector.create(loginControllerProvider, mineControllerProvider);
    myAttentionCarActivityMembersInjector = MyAttentionCarActivity_MembersInjector.create(mineControllerProvider);
    // MineFragment takes both the login and the mine controller; the next three mine fragments
    // take only the login controller.
    mineFragmentMembersInjector =
        MineFragment_MembersInjector.create(loginControllerProvider, mineControllerProvider);
    myCarInfoFragmentMembersInjector = MyCarInfoFragment_MembersInjector.create(loginControllerProvider);
    mineWithoutCarFragmentMembersInjector = MineWithoutCarFragment_MembersInjector.create(loginControllerProvider);
    mineToAddCarFragmentMembersInjector = MineToAddCarFragment_MembersInjector.create(loginControllerProvider);
    // Both web activities are wired to the login controller alone.
    taoqiWebActivityMembersInjector =
            TaoqiWebActivity_MembersInjector.create(loginControllerProvider);
    personalInfoWebActivityMembersInjector =
            PersonalInfoWebActivity_MembersInjector.create(loginControllerProvider);
    // The order chain starts with its DAO, again over the shared BaseDAO.
    orderDAOMembersInjector = OrderDAO_MembersInjector.create(baseDAOProvider);
    orderDAOProvider = OrderDAO_Factory.create(orderDAOMembersInjector);
    // OrderManager has the same four-input shape as the other data-backed managers: account
    // manager, error collector, context and its own DAO.
    orderManagerMembersInjector =
    OrderManager_MembersInjector.create(
            accountManagerProvider, errorInfoCollectControllerProvider, contextProvider, orderDAOProvider);
    // Unscoped. Besides OrderController, UserToCompleteOrderModel reads this provider in the model
    // pass.
    orderManagerProvider = OrderManager_Factory.create(orderManagerMembersInjector);
    orderControllerMembersInjector =
    OrderController_MembersInjector.create(orderManagerProvider, accountManagerProvider);
        // Cached. ConfirmOrder, MyOrder, OrderPay, OrderStep, BillList, ConfirmOrderInfo,
        // PaySelect and Contract activities, the order list and item fragments, and PayAction all
        // share one OrderController.
        orderControllerProvider =
        DoubleCheck.provider(
            OrderController_Factory.create(orderControllerMembersInjector));
    // ConfirmOrderActivity reads the login and order controllers, so it comes after
    // orderControllerProvider is assigned.
    confirmOrderActivityMembersInjector =
    ConfirmOrderActivity_MembersInjector.create(loginControllerProvider, orderControllerProvider);
        myOrderActivityMembersInjector =
        MyOrderActivity_MembersInjector.create(orderControllerProvider);
        orderPayActivityMembersInjector =
        OrderPayActivity_MembersInjector.create(orderControllerProvider);
        orderStepActivityMembersInjector =
        OrderStepActivity_MembersInjector.create(orderControllerProvider);
    // Placed among the order injectors. The only rule it must keep is to come before
    // findManagerMembersInjector, the sole reader of carOperateDAOProvider.
    carOperateDAOMembersInjector = CarOperateDAO_MembersInjector.create(baseDAOProvider);
    carOperateDAOProvider = CarOperateDAO_Factory.create(carOperateDAOMembersInjector);
    // Three more order screens that take only the cached order controller.
    billListActivityMembersInjector = BillListActivity_MembersInjector.create(orderControllerProvider);
    confirmOrderInfoActivityMembersInjector =
        ConfirmOrderInfoActivity_MembersInjector.create(orderControllerProvider);
    paySelectActivityMembersInjector = PaySelectActivity_MembersInjector.create(orderControllerProvider);
    // OrderListFragment reads only the cached order controller.
    orderListFragmentMembersInjector = OrderListFragment_MembersInjector.create(orderControllerProvider);
    // FindManager reads the account manager, error collector and car operate DAO, with no context.
    findManagerMembersInjector =
        FindManager_MembersInjector.create(
            accountManagerProvider, errorInfoCollectControllerProvider, carOperateDAOProvider);
    findManagerProvider = FindManager_Factory.create(findManagerMembersInjector);
    findControllerMembersInjector =
    FindController_MembersInjector.create(findManagerProvider, accountManagerProvider);
        // Cached find controller, assigned before the five injectors below that read it.
        findControllerProvider =
        DoubleCheck.provider(
            FindController_Factory.create(findControllerMembersInjector));
    // FindFragment reads the cached find controller alone.
    findFragmentMembersInjector = FindFragment_MembersInjector.create(findControllerProvider);
    // WebDetailActivity reads both the login and the find controller.
    webDetailActivityMembersInjector =
            WebDetailActivity_MembersInjector.create(loginControllerProvider, findControllerProvider);
    // CarDetailActivity reads three cached controllers: login, find and statistics. All car detail
    // screens in one component therefore share the same three instances.
    carDetailActivityMembersInjector =
            CarDetailActivity_MembersInjector.create(
            loginControllerProvider, findControllerProvider,statisticsControllerProvider);
        // MakeMoneyByShareActivity combines two cached controllers with the unscoped mine
        // controller, so each such activity gets a new MineController.
        makeMoneyByShareActivityMembersInjector =
            MakeMoneyByShareActivity_MembersInjector.create(
			loginControllerProvider, findControllerProvider, mineControllerProvider);
        // ContractActivity reads orderControllerProvider, which is assigned above, along with the
        // login and find controllers.
        contractActivityMembersInjector =
                ContractActivity_MembersInjector.create(
		loginControllerProvider, findControllerProvider, orderControllerProvider);
        // PlatformLoginFragment and the four account screens below read only
        // loginControllerProvider.
        platformLoginFragmentMembersInjector =
                PlatformLoginFragment_MembersInjector.create(loginControllerProvider);
    accountLoginActivityMembersInjector =
        AccountLoginActivity_MembersInjector.create(loginControllerProvider);
    registerActivityMembersInjector = RegisterActivity_MembersInjector.create(loginControllerProvider);
    forgetPasswordActivityMembersInjector =
        ForgetPasswordActivity_MembersInjector.create(loginControllerProvider);
    modifyPasswordActivityMembersInjector =
        ModifyPasswordActivity_MembersInjector.create(loginControllerProvider);
        // HistorySearchFragment and SearchResultFragment each pair an unscoped SearchController
        // with the shared login controller.
        historySearchFragmentMembersInjector =
        HistorySearchFragment_MembersInjector.create(
            searchControllerProvider, loginControllerProvider);
    searchResultFragmentMembersInjector =
        SearchResultFragment_MembersInjector.create(searchControllerProvider, loginControllerProvider);
    // BrandMenuFragment reads only the search controller.
    brandMenuFragmentMembersInjector = BrandMenuFragment_MembersInjector.create(searchControllerProvider);
    // MainDAO and ConfigDAO are the two DAOs behind HomeManager, both over the shared BaseDAO.
    mainDAOMembersInjector = MainDAO_MembersInjector.create(baseDAOProvider);
    mainDAOProvider = MainDAO_Factory.create(mainDAOMembersInjector);
    configDAOMembersInjector = ConfigDAO_MembersInjector.create(baseDAOProvider);
    configDAOProvider = ConfigDAO_Factory.create(configDAOMembersInjector);
    // HomeManager reads five providers. Its provider later feeds GlobalConfigModel, HomeListModel,
    // InitGlobalConfigModel, NewVersionModel and RegisterRedPacketModel.
    homeManagerMembersInjector =
        HomeManager_MembersInjector.create(
            accountManagerProvider,
            errorInfoCollectControllerProvider,
            contextProvider,
                mainDAOProvider,
            configDAOProvider);
    homeManagerProvider = HomeManager_Factory.create(homeManagerMembersInjector);
    mainControllerMembersInjector =
        MainController_MembersInjector.create(homeManagerProvider, accountManagerProvider);
    // Cached main controller, shared by HomeFragment, PaymentMenuFragment and HotSearchFragment.
    mainControllerProvider = DoubleCheck.provider(
        MainController_Factory.create(mainControllerMembersInjector));
    // HotSearchFragment reads the unscoped search controller and the cached main and login
    // controllers, so it must follow mainControllerProvider.
    hotSearchFragmentMembersInjector =
        HotSearchFragment_MembersInjector.create(
            searchControllerProvider, mainControllerProvider, loginControllerProvider);
        // Both verify fragments take the unscoped mine controller and the cached login controller.
        humanVerifyFragmentMembersInjector =
                HumanVerifyFragment_MembersInjector.create(mineControllerProvider, loginControllerProvider);
        idCardVerifyFragmentMembersInjector =
        IDCardVerifyFragment_MembersInjector.create(mineControllerProvider, loginControllerProvider);
        // MyOrderItemFragment shares the cached order and login controllers with the order
        // screens.
        myOrderItemFragmentMembersInjector =
                MyOrderItemFragment_MembersInjector.create(orderControllerProvider, loginControllerProvider);
        // BaseWebFragment reads only the login controller.
        baseWebFragmentMembersInjector =
                BaseWebFragment_MembersInjector.create(loginControllerProvider);
        // HomeFragment and PaymentMenuFragment read only the cached main controller.
        homeFragmentMembersInjector =
                HomeFragment_MembersInjector.create(mainControllerProvider);
        paymentMenuFragmentMembersInjector = PaymentMenuFragment_MembersInjector.create(mainControllerProvider);
        // SelectResultFragment reads only the login controller.
        selectResultFragmentMembersInjector =
            SelectResultFragment_MembersInjector.create(loginControllerProvider);
    // The message chain starts with its DAO over the shared BaseDAO.
    msgDAOMembersInjector = MsgDAO_MembersInjector.create(baseDAOProvider);
    msgDAOProvider = MsgDAO_Factory.create(msgDAOMembersInjector);
    // MsgListManager reads the account manager, error collector, context and msg DAO. Its provider
    // is also read later by MsgCategoryModel.
    msgListManagerMembersInjector =
        MsgListManager_MembersInjector.create(
            accountManagerProvider,
            errorInfoCollectControllerProvider,
            contextProvider,
            msgDAOProvider);
    msgListManagerProvider = MsgListManager_Factory.create(msgListManagerMembersInjector);
    // IMManager reads only the account manager and error collector.
    imManagerMembersInjector =
        IMManager_MembersInjector.create(
            accountManagerProvider, errorInfoCollectControllerProvider);
    imManagerProvider = IMManager_Factory.create(imManagerMembersInjector);
    // PushManager reads the account manager, error collector and context. RegisterPushDeviceModel
    // reads this provider in the model pass.
    pushManagerMembersInjector =
        PushManager_MembersInjector.create(
            accountManagerProvider, errorInfoCollectControllerProvider, contextProvider);
    pushManagerProvider = PushManager_Factory.create(pushManagerMembersInjector);
    // MsgController reads four providers: three unscoped managers and the cached account manager.
    msgControllerMembersInjector =
        MsgController_MembersInjector.create(
            msgListManagerProvider,
            imManagerProvider,
            accountManagerProvider,
            pushManagerProvider);
    // Cached. Because of this, the list, IM and push managers that the controller draws on are
    // built when the first target that needs a MsgController is injected.
    msgControllerProvider =
        DoubleCheck.provider(MsgController_Factory.create(msgControllerMembersInjector));
    // MsgFragment reads only the cached message controller.
    msgFragmentMembersInjector = MsgFragment_MembersInjector.create(msgControllerProvider);
    // TaoqiWebFragment reads only the login controller.
    taoqiWebFragmentMembersInjector =
            TaoqiWebFragment_MembersInjector.create(loginControllerProvider);
    // CommonShareFragment reads only the cached statistics controller.
    commonShareFragmentMembersInjector =
            CommonShareFragment_MembersInjector.create(statisticsControllerProvider);
    // ShareManager reads the account manager, error collector and context, with no DAO.
    shareManagerMembersInjector =
            ShareManager_MembersInjector.create(
            accountManagerProvider, errorInfoCollectControllerProvider, contextProvider);
        shareManagerProvider = ShareManager_Factory.create(shareManagerMembersInjector);
    shareControllerMembersInjector =
        ShareController_MembersInjector.create(shareManagerProvider);
    // Unscoped. ShareFragment is its only reader, so each ShareFragment gets a new ShareController
    // and ShareManager.
    shareControllerProvider = ShareController_Factory.create(shareControllerMembersInjector);
    // ShareFragment reads the cached login and statistics controllers and the unscoped share
    // controller.
    shareFragmentMembersInjector =
            ShareFragment_MembersInjector.create(
            loginControllerProvider, shareControllerProvider, statisticsControllerProvider);
        // ShopShareFragment pairs the unscoped mine controller with the cached statistics
        // controller.
        shopShareFragmentMembersInjector =
            ShopShareFragment_MembersInjector.create(
		mineControllerProvider, statisticsControllerProvider);
        // OrderBarCodeFragment reads the login controller, not the order controller.
        orderBarCodeFragmentMembersInjector =
            OrderBarCodeFragment_MembersInjector.create(loginControllerProvider);
        // SystemMsgFragment and the two receivers below read only the cached message controller.
        systemMsgFragmentMembersInjector =
            SystemMsgFragment_MembersInjector.create(msgControllerProvider);
    imPushMessageReceiverMembersInjector =
        IMPushMessageReceiver_MembersInjector.create(msgControllerProvider);
        pushExtraReceiverMembersInjector = 
                PushExtraReceiver_MembersInjector.create(msgControllerProvider);
    // InitDataController reads the cached message and login controllers.
    initDataControllerMembersInjector =
            InitDataController_MembersInjector.create(msgControllerProvider, loginControllerProvider);
        // PushReadStatusInterceptor reads the same cached MsgController as the message screens.
        pushReadStatusInterceptorMembersInjector =
                PushReadStatusInterceptor_MembersInjector.create(msgControllerProvider);
        // PayAction is the only router action set in this pass; it reads the cached order
        // controller.
        payActionMembersInjector =
                PayAction_MembersInjector.create(orderControllerProvider);
    // Unscoped, as the search controller: each ServiceFragment gets its own ServiceController,
    // PluginsManager and PluginDAO.
    pluginDAOMembersInjector = PluginDAO_MembersInjector.create(baseDAOProvider);
    pluginDAOProvider = PluginDAO_Factory.create(pluginDAOMembersInjector);
    // PluginsManager has the same four-input shape as OrderManager, with PluginDAO as its store.
    pluginsManagerMembersInjector =
        PluginsManager_MembersInjector.create(
            accountManagerProvider, errorInfoCollectControllerProvider, contextProvider, pluginDAOProvider);
    pluginsManagerProvider = PluginsManager_Factory.create(pluginsManagerMembersInjector);
    serviceControllerMembersInjector = ServiceController_MembersInjector.create(pluginsManagerProvider);
    serviceControllerProvider = ServiceController_Factory.create(serviceControllerMembersInjector);
    // ServiceFragment is the last injector in this pass. It pairs a fresh ServiceController with
    // the shared login controller.
    serviceFragmentMembersInjector =
        ServiceFragment_MembersInjector.create(serviceControllerProvider, loginControllerProvider);
  }

  /**
   * Second pass. It sets the remaining router action injectors, the RNDataCentre and TQNativeTools
   * injectors and the collector injector, then each model provider and the presenter injectors
   * built on those models. Every provider it reads is set either in initCoreBindings or earlier in
   * this method.
   */
  private void initModelBindings(final Builder builder) {
    // FaceShareAction reads the login controller; WechatShareAction also reads the statistics
    // controller.
    faceShareActionMembersInjector = FaceShareAction_MembersInjector.create(loginControllerProvider);
    wechatShareActionMembersInjector = WechatShareAction_MembersInjector.create(loginControllerProvider, statisticsControllerProvider);
    // MyOrderAction, LoginAction and AuthFromMineAction each take only the login controller.
    myOrderActionMembersInjector =
            MyOrderAction_MembersInjector.create(loginControllerProvider);
loginActionMembersInjector =
        LoginAction_MembersInjector.create(loginControllerProvider);
authFromMineActionMembersInjector =
        AuthFromMineAction_MembersInjector.create(loginControllerProvider);
// TQNativeTools and RNDataCentre read only the cached login controller, so they share it with the
// native screens.
tqNativeToolsMembersInjector =
                TQNativeTools_MembersInjector.create(loginControllerProvider);
                rnDataCentreMembersInjector = RNDataCentre_MembersInjector.create(loginControllerProvider);
    // CarDetailPageCollector reads the cached statistics controller, the same one
    // CarDetailActivity uses.
    carDetailPageCollectorMembersInjector =
    CarDetailPageCollector_MembersInjector.create(statisticsControllerProvider);
        // ErrorInfoAction reads the cached error info collect controller assigned in the core
        // pass.
        errorInfoActionMembersInjector =
    ErrorInfoAction_MembersInjector.create(errorInfoCollectControllerProvider);
// MakeMoneyAction reads the login controller alone.
makeMoneyActionMembersInjector =
            MakeMoneyAction_MembersInjector.create(loginControllerProvider);
    // UserLoginModel reads the unscoped login manager and the cached account manager, so each
    // model gets its own LoginManager.
    userLoginModelMembersInjector =
        UserLoginModel_MembersInjector.create(
            loginManagerProvider, accountManagerProvider);
    userLoginModelProvider = UserLoginModel_Factory.create(userLoginModelMembersInjector);
    // ObtainVerifyCodeModel needs only the login manager. Its provider is read by both
    // UserLoginPresenter and PhoneBindPresenter, so it must be set before either.
    obtainVerifyCodeModelMembersInjector =
        ObtainVerifyCodeModel_MembersInjector.create(loginManagerProvider);
    obtainVerifyCodeModelProvider = ObtainVerifyCodeModel_Factory.create(obtainVerifyCodeModelMembersInjector);
    // UserManager is wired in this pass. It reads loginDAOProvider from the core pass, and its
    // provider must exist before the two presenters below.
    userManagerMembersInjector =
        UserManager_MembersInjector.create(
            accountManagerProvider, errorInfoCollectControllerProvider, loginDAOProvider);
    userManagerProvider = UserManager_Factory.create(userManagerMembersInjector);
    // UserLoginPresenter takes two unscoped models, the cached account manager and the unscoped
    // user manager.
    userLoginPresenterMembersInjector =
        UserLoginPresenter_MembersInjector.create(
            userLoginModelProvider,
            obtainVerifyCodeModelProvider,
            accountManagerProvider,
            userManagerProvider);
    // PhoneBindModel reads only the login manager.
    phoneBindModelMembersInjector =
        PhoneBindModel_MembersInjector.create(loginManagerProvider);
    phoneBindModelProvider = PhoneBindModel_Factory.create(phoneBindModelMembersInjector);
    // PhoneBindPresenter mirrors UserLoginPresenter, with PhoneBindModel in place of
    // UserLoginModel.
    phoneBindPresenterMembersInjector =
        PhoneBindPresenter_MembersInjector.create(
            phoneBindModelProvider,
            obtainVerifyCodeModelProvider,
            accountManagerProvider,
            userManagerProvider);
    // BrandModel reads searchManagerProvider, so each BrandModel brings its own SearchManager.
    brandModelMembersInjector = BrandModel_MembersInjector.create(searchManagerProvider);
    brandModelProvider = BrandModel_Factory.create(brandModelMembersInjector);
    brandMenuPresenterMembersInjector =
        BrandMenuPresenter_MembersInjector.create(brandModelProvider);
    // GlobalConfigModel reads the unscoped home manager, so each model instance gets its own
    // HomeManager.
    globalConfigModelMembersInjector = GlobalConfigModel_MembersInjector.create(homeManagerProvider);
    globalConfigModelProvider = GlobalConfigModel_Factory.create(globalConfigModelMembersInjector);
    // DownPaymentMenuPresenter, PickupTimePresenter, SortMenuPresenter and SplashPresenter each
    // read only the global config model provider.
    downPaymentMenuPresenterMembersInjector =
        DownPaymentMenuPresenter_MembersInjector.create(globalConfigModelProvider);
    pickupTimePresenterMembersInjector =
        PickupTimePresenter_MembersInjector.create(globalConfigModelProvider);
    sortMenuPresenterMembersInjector =
        SortMenuPresenter_MembersInjector.create(globalConfigModelProvider);
    splashPresenterMembersInjector =
        SplashPresenter_MembersInjector.create(globalConfigModelProvider);
    // CarAreaSelectModel, like BrandModel and CarListModel, reads searchManagerProvider.
    carAreaSelectModelMembersInjector =
        CarAreaSelectModel_MembersInjector.create(searchManagerProvider);
    carAreaSelectModelProvider = CarAreaSelectModel_Factory.create(carAreaSelectModelMembersInjector);
    // CarAreaSelectPresenter reads only its model.
    carAreaSelectPresenterMembersInjector =
        CarAreaSelectPresenter_MembersInjector.create(carAreaSelectModelProvider);
    // HomeListModel reads the cached account manager and the unscoped home manager.
    homeListModelMembersInjector =
        HomeListModel_MembersInjector.create(accountManagerProvider, homeManagerProvider);
    homeListModelProvider = HomeListModel_Factory.create(homeListModelMembersInjector);
    // HomePresenter reads a single model provider.
    homePresenterMembersInjector =
            HomePresenter_MembersInjector.create(
                homeListModelProvider
        );
    // PhoneRegisterPresenter reads mineManagerProvider directly, with no model between them.
    phoneRegisterPresenterMembersInjector =
            PhoneRegisterPresenter_MembersInjector.create(mineManagerProvider);
    // DefaultSearchKeyPresenter reads the global config model provider.
    defaultSearchKeyPresenterMembersInjector =
            DefaultSearchKeyPresenter_MembersInjector.create(globalConfigModelProvider);
    // LoginOutModel reads only the cached account manager.
    loginOutModelMembersInjector =
                LoginOutModel_MembersInjector.create(accountManagerProvider);
    loginOutModelProvider = LoginOutModel_Factory.create(loginOutModelMembersInjector);
    // SettingPresenter reads its model, the account manager and the unscoped login manager.
    settingPresenterMembersInjector =
                SettingPresenter_MembersInjector.create(
            loginOutModelProvider,
            accountManagerProvider,
                loginManagerProvider);
    // IsUserSellerModel and FillPersonalUrlModel have the same inputs: the cached account manager
    // and the unscoped mine manager.
    isUserSellerModelMembersInjector =
                IsUserSellerModel_MembersInjector.create(accountManagerProvider, mineManagerProvider);
    isUserSellerModelProvider = IsUserSellerModel_Factory.create(isUserSellerModelMembersInjector);
    fillPersonalUrlModelMembersInjector =
                   FillPersonalUrlModel_MembersInjector.create(accountManagerProvider, mineManagerProvider);
    fillPersonalUrlModelProvider = FillPersonalUrlModel_Factory.create(fillPersonalUrlModelMembersInjector);
    // VerifyUserPresenter reads three model providers, so it follows all three assignments.
    verifyUserPresenterMembersInjector =
            VerifyUserPresenter_MembersInjector.create(
            globalConfigModelProvider,isUserSellerModelProvider, fillPersonalUrlModelProvider);
    // CarListModel reads searchManagerProvider.
    carListModelMembersInjector =
        CarListModel_MembersInjector.create(searchManagerProvider);
    carListModelProvider = CarListModel_Factory.create(carListModelMembersInjector);
    // CarSelectResultPresenter reads the car list model and the global config model.
    carSelectResultPresenterMembersInjector =
        CarSelectResultPresenter_MembersInjector.create(carListModelProvider,globalConfigModelProvider);

    // The models from here to registerRedPacketModelProvider exist only to feed MainPresenter.
    // Each pulls its data from a manager wired in the core pass.
    virtualUserModelMembersInjector =
                VirtualUserModel_MembersInjector.create(accountManagerProvider,loginManagerProvider);
    virtualUserModelProvider = VirtualUserModel_Factory.create(virtualUserModelMembersInjector);
    msgCategoryModelMembersInjector = MsgCategoryModel_MembersInjector.create(msgListManagerProvider);
    msgCategoryModelProvider = MsgCategoryModel_Factory.create(msgCategoryModelMembersInjector);
    refreshUserInfoModelMembersInjector = RefreshUserInfoModel_MembersInjector.create(loginManagerProvider,accountManagerProvider);
    refreshUserInfoModelProvider = RefreshUserInfoModel_Factory.create(refreshUserInfoModelMembersInjector);
    initGlobalConfigModelMembersInjector = InitGlobalConfigModel_MembersInjector.create(homeManagerProvider);
    initGlobalConfigModelProvider = InitGlobalConfigModel_Factory.create(initGlobalConfigModelMembersInjector);
    // UserToCompleteOrderModel reads the unscoped order manager, not the cached order controller.
    userToCompleteOrderModelMembersInjector = UserToCompleteOrderModel_MembersInjector.create(orderManagerProvider,accountManagerProvider);
    userToCompleteOrderModelProvider = UserToCompleteOrderModel_Factory.create(userToCompleteOrderModelMembersInjector);
    newVersionModelMembersInjector = NewVersionModel_MembersInjector.create(homeManagerProvider);
    newVersionModelProvider = NewVersionModel_Factory.create(newVersionModelMembersInjector);
    // RegisterPushDeviceModel reads the unscoped push manager and the cached account manager.
    registerPushDeviceModelMembersInjector = RegisterPushDeviceModel_MembersInjector.create(pushManagerProvider,accountManagerProvider);
    registerPushDeviceModelProvider = RegisterPushDeviceModel_Factory.create(registerPushDeviceModelMembersInjector);
    registerRedPacketModelMembersInjector = RegisterRedPacketModel_MembersInjector.create(homeManagerProvider);
    registerRedPacketModelProvider = RegisterRedPacketModel_Factory.create(registerRedPacketModelMembersInjector);
    // Set last because it reads nine model providers assigned just above. Moving it earlier would
    // wire null providers into MainPresenter's injector.
    mainPresenterMembersInjector =
            MainPresenter_MembersInjector.create(
            virtualUserModelProvider,
            msgCategoryModelProvider,
            refreshUserInfoModelProvider,
            initGlobalConfigModelProvider,
                globalConfigModelProvider,
            userToCompleteOrderModelProvider,
            newVersionModelProvider,
            registerPushDeviceModelProvider,
            registerRedPacketModelProvider);

      }

  /**
   * Fills an IMPushMessageReceiver from the cached message controller only.
   */
  @Override
  public void inject(IMPushMessageReceiver imPushMessageReceiver) {
    imPushMessageReceiverMembersInjector.injectMembers(imPushMessageReceiver);
  }

  /**
   * PushExtraReceiver is filled from the same cached MsgController as the IM receiver.
   */
  @Override
  public void inject(PushExtraReceiver pushExtraReceiver) {
    pushExtraReceiverMembersInjector.injectMembers(pushExtraReceiver);
  }

  /**
   * Fills a BaseWebFragment from the login controller provider.
   */
  @Override
  public void inject(BaseWebFragment baseWebFragment) {
    baseWebFragmentMembersInjector.injectMembers(baseWebFragment);
  }

  /**
   * TaoqiWebActivity is filled from the login controller alone.
   */
  @Override
  public void inject(TaoqiWebActivity taoqiWebActivity) {
    taoqiWebActivityMembersInjector.injectMembers(taoqiWebActivity);
  }

  @Override
  public void inject(TaoqiWebFragment taoqiWebFragment) {
    taoqiWebFragmentMembersInjector.injectMembers(taoqiWebFragment);
  }

  /**
   * Fills a WebDetailActivity from the cached login and find controllers.
   */
  @Override
  public void inject(WebDetailActivity webDetailActivity) {
    webDetailActivityMembersInjector.injectMembers(webDetailActivity);
  }

  /**
   * Fills a CarDetailActivity from the login, find and statistics controllers, all cached, so two
   * car detail screens injected here receive the same three objects.
   */
  @Override
  public void inject(CarDetailActivity carDetailActivity) {
    carDetailActivityMembersInjector.injectMembers(carDetailActivity);
  }

  /**
   * Fills a SelectResultFragment from the login controller.
   */
  @Override
  public void inject(SelectResultFragment selectResultFragment) {
	  selectResultFragmentMembersInjector.injectMembers(selectResultFragment);
	  }
  /**
   * Fills a BrandMenuPresenter with a fresh BrandModel.
   */
  @Override
  public void inject(BrandMenuPresenter brandMenuPresenter) {
	  brandMenuPresenterMembersInjector.injectMembers(brandMenuPresenter);
	  }

  /**
   * Fills a CarAreaSelectPresenter with a fresh CarAreaSelectModel.
   */
  @Override
  public void inject(CarAreaSelectPresenter carAreaSelectPresenter) {
    carAreaSelectPresenterMembersInjector.injectMembers(carAreaSelectPresenter);
}

  /**
   * Fills a CarSelectResultPresenter with new car list and global config models.
   */
  @Override
  public void inject(CarSelectResultPresenter carSelectResultPresenter) {
	  carSelectResultPresenterMembersInjector.injectMembers(carSelectResultPresenter);
	  }

  /**
   * Fills the down payment menu presenter from the global config model provider.
   */
  @Override
public void inject(DownPaymentMenuPresenter downPaymentMenuPresenter) {
	  downPaymentMenuPresenterMembersInjector.injectMembers(downPaymentMenuPresenter);
	  }

  @Override
public void inject(PickupTimePresenter pickupTimePresenter) {
	   pickupTimePresenterMembersInjector.injectMembers(pickupTimePresenter);
	  }

  @Override
public void inject(SortMenuPresenter sortMenuPresenter) {
	   sortMenuPresenterMembersInjector.injectMembers(sortMenuPresenter);
	  }

  /**
   * Fills a FindFragment from the cached find controller.
   */
  @Override
  public void inject(FindFragment findFragment) {
    findFragmentMembersInjector.injectMembers(findFragment);
  }

  /**
   * Fills an AccountLoginActivity from the login controller.
   */
  @Override
  public void inject(AccountLoginActivity accountLoginActivity) {
    accountLoginActivityMembersInjector.injectMembers(accountLoginActivity);
  }

  @Override
  public void inject(ForgetPasswordActivity forgetPasswordActivity) {
    forgetPasswordActivityMembersInjector.injectMembers(forgetPasswordActivity);
  }

  @Override
  public void inject(ModifyPasswordActivity modifyPasswordActivity) {
    modifyPasswordActivityMembersInjector.injectMembers(modifyPasswordActivity);
  }

  @Override
  public void inject(RegisterActivity registerActivity) {
    registerActivityMembersInjector.injectMembers(registerActivity);
  }

  /**
   * Fills a PlatformLoginFragment from the login controller.
   */
  @Override
public void inject(PlatformLoginFragment platformLoginFragment) {
	  platformLoginFragmentMembersInjector.injectMembers(platformLoginFragment);
	  }

  /**
   * Fills a PhoneBindPresenter with new models and user manager, plus the shared account manager.
   */
  @Override
public void inject(PhoneBindPresenter phoneBindPresenter) {
	   phoneBindPresenterMembersInjector.injectMembers(phoneBindPresenter);
	  }

  /**
   * Fills a UserLoginPresenter with new models and user manager, plus the shared account manager.
   */
  @Override
public void inject(UserLoginPresenter userLoginPresenter) {
	  userLoginPresenterMembersInjector.injectMembers(userLoginPresenter);
	  }

  /**
   * Fills an InitDataController from the cached message and login controllers.
   */
  @Override
  public void inject(InitDataController initDataController) {
    initDataControllerMembersInjector.injectMembers(initDataController);
  }

  /**
   * BarScanActivity has no injector field. MembersInjectors.noOp supplies one that leaves the
   * object unchanged.
   */
  @Override
public void inject(BarScanActivity barScanActivity) {
	  MembersInjectors.<BarScanActivity>noOp().injectMembers(barScanActivity);
	  }

  /**
   * Fills a GuideActivity from the login controller.
   */
  @Override
public void inject(GuideActivity guideActivity) {
	   guideActivityMembersInjector.injectMembers(guideActivity);
	  }

  /**
   * ImageBrowserActivity also goes through the no-op injector, so nothing is set on it.
   */
  @Override
public void inject(ImageBrowserActivity imageBrowserActivity) {
	  MembersInjectors.<ImageBrowserActivity>noOp().injectMembers(imageBrowserActivity);
	  }

  /**
   * Fills a MainActivity from the login, statistics and error collect controllers.
   */
  @Override
  public void inject(MainActivity mainActivity) {
    mainActivityMembersInjector.injectMembers(mainActivity);
  }

  /**
   * Fills a SearchActivity with a fresh search controller and the shared login controller.
   */
  @Override
  public void inject(SearchActivity searchActivity) {
    searchActivityMembersInjector.injectMembers(searchActivity);
  }

  /**
   * Fills a SplashActivity from the cached login and statistics controllers.
   */
  @Override
  public void inject(SplashActivity splashActivity) {
    splashActivityMembersInjector.injectMembers(splashActivity);
  }

  @Override
  public void inject(HistorySearchFragment historySearchFragment) {
    historySearchFragmentMembersInjector.injectMembers(historySearchFragment);
  }

  @Override
  public void inject(HomeFragment homeFragment) {
    homeFragmentMembersInjector.injectMembers(homeFragment);
  }

  /**
   * Fills a HotSearchFragment from the search, main and login controller providers.
   */
  @Override
  public void inject(HotSearchFragment hotSearchFragment) {
    hotSearchFragmentMembersInjector.injectMembers(hotSearchFragment);
  }

  @Override
  public void inject(SearchResultFragment searchResultFragment) {
    searchResultFragmentMembersInjector.injectMembers(searchResultFragment);
  }

  @Override
  public void inject(BrandMenuFragment brandMenuFragment) {
    brandMenuFragmentMembersInjector.injectMembers(brandMenuFragment);
  }

  @Override
  public void inject(PaymentMenuFragment paymentMenuFragment) {
    paymentMenuFragmentMembersInjector.injectMembers(paymentMenuFragment);
  }

  @Override
  public void inject(DefaultSearchKeyPresenter defaultSearchKeyPresenter) {
    defaultSearchKeyPresenterMembersInjector.injectMembers(defaultSearchKeyPresenter);
  }

  @Override
  public void inject(HomePresenter homePresenter) {
    homePresenterMembersInjector.injectMembers(homePresenter);
  }

  /**
   * Fills a MainPresenter with nine newly built models; calling this twice builds two separate
   * sets.
   */
  @Override
    public void inject(MainPresenter mainPresenter) {
        mainPresenterMembersInjector.injectMembers(mainPresenter);
    }

  @Override
  public void inject(PhoneRegisterPresenter phoneRegisterPresenter) {
    phoneRegisterPresenterMembersInjector.injectMembers(phoneRegisterPresenter);
  }

  /**
   * Fills a SplashPresenter with a new GlobalConfigModel.
   */
  @Override
  public void inject(SplashPresenter splashPresenter) {
    splashPresenterMembersInjector.injectMembers(splashPresenter);
  }

  @Override
public void inject(AccountManagerActivity accountManagerActivity) {
	  accountManagerActivityMembersInjector.injectMembers(accountManagerActivity);
	  }

  /**
   * Fills a MakeMoneyByShareActivity from the login, find and mine controller providers.
   */
  @Override
  public void inject(MakeMoneyByShareActivity makeMoneyByShareActivity) {
    makeMoneyByShareActivityMembersInjector.injectMembers(makeMoneyByShareActivity);
}

  @Override
  public void inject(PictureResultShowActivity pictureResultShowActivity) {
	  pictureResultShowActivityMembersInjector.injectMembers(pictureResultShowActivity);
	  }

  /**
   * SettingActivity goes through the no-op injector; its settings logic is reached through
   * SettingPresenter, injected separately.
   */
  @Override
public void inject(SettingActivity settingActivity) {
	  MembersInjectors.<SettingActivity>noOp().injectMembers(settingActivity);
	  }

  /**
   * Fills a VerifyUserActivity from the login and statistics controllers.
   */
  @Override
public void inject(VerifyUserActivity verifyUserActivity) {
	  verifyUserActivityMembersInjector.injectMembers(verifyUserActivity);
	  }

  @Override
public void inject(CommonShareFragment commonShareFragment) {
	  commonShareFragmentMembersInjector.injectMembers(commonShareFragment);
	  }

  @Override
    public void inject(HumanVerifyFragment humanVerifyFragment) {
        humanVerifyFragmentMembersInjector.injectMembers(humanVerifyFragment);
    }

  @Override
public void inject(IDCardVerifyFragment iDCardVerifyFragment) {
	  idCardVerifyFragmentMembersInjector.injectMembers(iDCardVerifyFragment);
	  }

  /**
   * Fills a ShareFragment; its ShareController is new for each fragment.
   */
  @Override
public void inject(ShareFragment shareFragment) {
	  shareFragmentMembersInjector.injectMembers(shareFragment);
	  }

  @Override
  public void inject(ShopShareFragment shopShareFragment) {
        shopShareFragmentMembersInjector.injectMembers(shopShareFragment);
    }

  /**
   * Fills a SettingPresenter with a new LoginOutModel and LoginManager and the shared account
   * manager.
   */
  @Override
  public void inject(SettingPresenter settingPresenter) {
	  settingPresenterMembersInjector.injectMembers(settingPresenter);
	  }

  /**
   * Fills a VerifyUserPresenter with three new models.
   */
  @Override
public void inject(VerifyUserPresenter verifyUserPresenter) {
	  verifyUserPresenterMembersInjector.injectMembers(verifyUserPresenter);
	  }

  /**
   * Fills a MsgFragment from the cached message controller.
   */
  @Override
  public void inject(MsgFragment msgFragment) {
    msgFragmentMembersInjector.injectMembers(msgFragment);
  }

  @Override
public void inject(SystemMsgFragment systemMsgFragment) {
	  systemMsgFragmentMembersInjector.injectMembers(systemMsgFragment);
	  }

  /**
   * Fills a ConfirmOrderActivity from the login and order controllers.
   */
  @Override
  public void inject(ConfirmOrderActivity confirmOrderActivity) {
    confirmOrderActivityMembersInjector.injectMembers(confirmOrderActivity);
}

  /**
   * Fills a ContractActivity from the login, find and order controllers.
   */
  @Override
  public void inject(ContractActivity contractActivity) {
    contractActivityMembersInjector.injectMembers(contractActivity);
}

  @Override
public void inject(MyOrderActivity myOrderActivity) {
	  myOrderActivityMembersInjector.injectMembers(myOrderActivity);
	  }

  @Override
public void inject(OrderPayActivity orderPayActivity) {
	  orderPayActivityMembersInjector.injectMembers(orderPayActivity);
	  }

  @Override
public void inject(OrderStepActivity orderStepActivity) {
	  orderStepActivityMembersInjector.injectMembers(orderStepActivity);
	  }

  @Override
  public void inject(PersonalInfoWebActivity personalInfoWebActivity) {
        personalInfoWebActivityMembersInjector.injectMembers(personalInfoWebActivity);
    }

  @Override
public void inject(MyOrderItemFragment myOrderItemFragment) {
	  myOrderItemFragmentMembersInjector.injectMembers(myOrderItemFragment);
	  }

  @Override
public void inject(OrderBarCodeFragment orderBarCodeFragment) {
	  orderBarCodeFragmentMembersInjector.injectMembers(orderBarCodeFragment);
	  }

  /**
   * Fills a RedPacketActivity with a fresh MineController.
   */
  @Override
  public void inject(RedPacketActivity redPacketActivity) {
    redPacketActivityMembersInjector.injectMembers(redPacketActivity);
  }

  @Override
  public void inject(CarAddActivity carAddActivity) {
    carAddActivityMembersInjector.injectMembers(carAddActivity);
  }

  @Override
  public void inject(VerifyResultActivity verifyResultActivity) {
    verifyResultActivityMembersInjector.injectMembers(verifyResultActivity);
  }

  /**
   * Fills an IdentifyUserActivity from the login and mine controller providers.
   */
  @Override
  public void inject(IdentifyUserActivity identifyUserActivity) {
    identifyUserActivityMembersInjector.injectMembers(identifyUserActivity);
  }

  @Override
  public void inject(MyAttentionCarActivity myAttentionCarActivity) {
    myAttentionCarActivityMembersInjector.injectMembers(myAttentionCarActivity);
  }

  /**
   * Fills a MineFragment from the login and mine controller providers.
   */
  @Override
  public void inject(MineFragment mineFragment) {
    mineFragmentMembersInjector.injectMembers(mineFragment);
  }

  @Override
  public void inject(MyCarInfoFragment myCarInfoFragment) {
    myCarInfoFragmentMembersInjector.injectMembers(myCarInfoFragment);
  }

  @Override
  public void inject(MineWithoutCarFragment mineWithoutCarFragment) {
    mineWithoutCarFragmentMembersInjector.injectMembers(mineWithoutCarFragment);
  }

  @Override
  public void inject(MineToAddCarFragment mineToAddCarFragment) {
    mineToAddCarFragmentMembersInjector.injectMembers(mineToAddCarFragment);
  }

  @Override
  public void inject(BillListActivity billListActivity) {
    billListActivityMembersInjector.injectMembers(billListActivity);
  }

  @Override
  public void inject(ConfirmOrderInfoActivity confirmOrderInfoActivity) {
    confirmOrderInfoActivityMembersInjector.injectMembers(confirmOrderInfoActivity);
  }

  @Override
  public void inject(PaySelectActivity paySelectActivity) {
    paySelectActivityMembersInjector.injectMembers(paySelectActivity);
  }

  @Override
  public void inject(OrderListFragment orderListFragment) {
    orderListFragmentMembersInjector.injectMembers(orderListFragment);
  }

  /**
   * Fills an RNDataCentre from the cached login controller.
   */
  @Override
public void inject(RNDataCentre rNDataCentre) {
	   rnDataCentreMembersInjector.injectMembers(rNDataCentre);
	  }

  /**
   * Fills a TQNativeTools from the cached login controller.
   */
  @Override
public void inject(TQNativeTools tQNativeTools) {
	  tqNativeToolsMembersInjector.injectMembers(tQNativeTools);
	  }

  /**
   * Fills a PushReadStatusInterceptor from the cached message controller.
   */
  @Override
public void inject(PushReadStatusInterceptor pushReadStatusInterceptor) {
	  pushReadStatusInterceptorMembersInjector.injectMembers(pushReadStatusInterceptor);
	  }

  /**
   * Fills a PayAction from the cached order controller.
   */
  @Override
  public void inject(PayAction payAction) {
    payActionMembersInjector.injectMembers(payAction);
  }

  /**
   * Fills a WechatShareAction from the login and statistics controllers.
   */
  @Override
public void inject(WechatShareAction wechatShareAction) {
	   wechatShareActionMembersInjector.injectMembers(wechatShareAction);
	  }

  /**
   * Fills a ServiceFragment with its own plugin chain and the shared login controller.
   */
  @Override
  public void inject(ServiceFragment serviceFragment) {
    serviceFragmentMembersInjector.injectMembers(serviceFragment);
  }

  @Override
public void inject(AuthFromMineAction authFromMineAction) {
	  authFromMineActionMembersInjector.injectMembers(authFromMineAction);
	  }

  /**
   * Fills a CarDetailPageCollector from the cached statistics controller.
   */
  @Override
public void inject(CarDetailPageCollector carDetailPageCollector) {
	  carDetailPageCollectorMembersInjector.injectMembers(carDetailPageCollector);
	  }

  /**
   * Fills an ErrorInfoAction from the cached error collect controller.
   */
  @Override
public void inject(ErrorInfoAction errorInfoAction) {
	  errorInfoActionMembersInjector.injectMembers(errorInfoAction);
	  }

  @Override
  public void inject(FaceShareAction faceShareAction) {
    faceShareActionMembersInjector.injectMembers(faceShareAction);
  }

  @Override public void inject(LoginAction loginAction) {
    loginActionMembersInjector.injectMembers(loginAction);
  }

  @Override
  public void inject(MakeMoneyAction makeMoneyAction) {
    makeMoneyActionMembersInjector.injectMembers(makeMoneyAction);
  }

  @Override
  public void inject(MyOrderAction myOrderAction) {
    myOrderActionMembersInjector.injectMembers(myOrderAction);
  }

  /**
   * Holds the module that the base DAO and context providers read. Nothing in this class assigns
   * beanModule except build.
   */
  public static final class Builder {
    /**
     * Read by initCoreBindings when it creates the BaseDAO and Context provider factories.
     */
    private BeanModule beanModule;

    private Builder() {
    }

    /**
     * Returns a new component on each call. A second build on the same Builder reuses the
     * BeanModule set by the first, because the null check fills it only once, but it creates new
     * DoubleCheck wrappers, so the two components share no cached instances.
     */
    public BeanComponent build() {
      if (beanModule == null) {
        this.beanModule = new BeanModule();
      }
      return new DaggerBeanComponent(this);
    }
  }
}
