/*
 * Registers BeanModule with Dagger 1's runtime. The constructor hands the framework the classes
 * that may receive member injection, along with the module's flags. getBindings then adds one
 * provider binding for each @Provides method. Each nested adapter keeps the module instance it was
 * built with and answers get() by calling the matching module method, so the Context and BaseDAO
 * values come from BeanModule itself. Beyond these static arrays and the captured module, the
 * adapter holds no state.
 */
package com.renbetro.mall.app;

import android.content.Context;

import com.tortebex.framework.persistence.database.BaseDAO;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class BeanModule$$ModuleAdapter extends ModuleAdapter<BeanModule> {
  /**
   * Injection entry points, one for each class in BeanModule's injects list and in the same order.
   * The members/ prefix marks each entry as a members-injection key rather than a provided type.
   */
  private static final String[] memberKeys = {
      "members/com.renbetro.mall.login.LoginActivity",
      "members/com.renbetro.mall.login.AccountLoginActivity",
      "members/com.renbetro.mall.login.PlatformLoginFragment",
      "members/com.renbetro.mall.login.RegisterActivity",
      "members/com.renbetro.mall.login.PhoneBindActivity",
      "members/com.renbetro.mall.login.ForgetPasswordActivity",
      "members/com.renbetro.mall.login.ModifyPasswordActivity",
      "members/com.renbetro.mall.login.AgreementActivity",
      "members/com.renbetro.mall.main.activity.SplashActivity",
      "members/com.renbetro.mall.main.activity.GuideActivity",
      "members/com.renbetro.mall.main.activity.MainActivity",
      "members/com.renbetro.mall.main.activity.ImageBrowserActivity",
      "members/com.renbetro.mall.main.activity.SearchActivity",
      "members/com.renbetro.mall.main.activity.SearchResultActivity",
      "members/com.renbetro.mall.main.fragment.HotSearchFragment",
      "members/com.renbetro.mall.main.fragment.HistorySearchFragment",
      "members/com.renbetro.mall.main.activity.SchemeWebActivity",
      "members/com.renbetro.mall.main.fragment.HomeFragment",
      "members/com.renbetro.mall.msg.MsgFragment",
      "members/com.renbetro.mall.service.ServiceFragment",
      "members/com.renbetro.mall.main.fragment.BrandMenuFragment",
      "members/com.renbetro.mall.main.fragment.PaymentMenuFragment",
      "members/com.renbetro.mall.main.fragment.CarStyleMenuFragment",
      "members/com.renbetro.mall.main.fragment.PriceMenuFragment",
      "members/com.renbetro.mall.main.fragment.SearchResultFragment",
      "members/com.renbetro.mall.find.FindFragment",
      "members/com.renbetro.mall.mine.fragment.MineFragment",
      "members/com.renbetro.mall.mine.fragment.MineToAddCarFragment",
      "members/com.renbetro.mall.mine.fragment.MineWithoutCarFragment",
      "members/com.renbetro.mall.mine.fragment.MyCarFragment",
      "members/com.renbetro.mall.mine.fragment.MyCarInfoFragment",
      "members/com.renbetro.mall.order.activity.MyOrderActivity",
      "members/com.renbetro.mall.mine.activity.RedPacketActivity",
      "members/com.renbetro.mall.order.activity.BillListActivity",
      "members/com.renbetro.mall.order.activity.BillDetailActivity",
      "members/com.renbetro.mall.order.activity.OrderDetailActivity",
      "members/com.renbetro.mall.order.activity.ConfirmOrderActivity",
      "members/com.renbetro.mall.mine.activity.IdentifyUserActivity",
      "members/com.renbetro.mall.mine.activity.VerifyUserActivity",
      "members/com.renbetro.mall.mine.activity.VerifyResultActivity",
      "members/com.renbetro.mall.order.activity.PaySelectActivity",
      "members/com.renbetro.mall.order.activity.PayResultActivity",
      "members/com.renbetro.mall.order.fragment.OrderListFragment",
      "members/com.renbetro.mall.main.fragment.ConfigFragment",
      "members/com.renbetro.mall.order.fragment.CarPickAddressFragment",
      "members/com.renbetro.mall.app.base.WebDetailActivity",
      "members/com.renbetro.mall.main.activity.CarDetailActivity",
      "members/com.renbetro.mall.msg.PaymentActivity",
      "members/com.renbetro.mall.mine.activity.SettingActivity",
      "members/com.renbetro.mall.mine.activity.AccountManagerActivity",
      "members/com.renbetro.mall.mine.activity.CommonIssueActivity",
      "members/com.renbetro.mall.mine.activity.FeedBackActivity",
      "members/com.renbetro.mall.mine.activity.AboutUsActivity",
      "members/com.renbetro.mall.msg.SystemMsgActivity",
      "members/com.renbetro.mall.app.PushExtraReceiver",
      "members/com.renbetro.mall.mine.activity.MyAttentionCarActivity",
      "members/com.renbetro.mall.mine.activity.CarAddActivity",
      "members/com.renbetro.mall.msg.CustomServiceActivity",
      "members/com.renbetro.mall.order.fragment.ConfirmDialogFragment",
  };

  /**
   * Both arrays are empty, so the module requests no static injection and includes no other
   * modules.
   */
  private static final Class<?>[] staticInjectionTypes = { };
  private static final Class<?>[] includedModules = { };

  public BeanModule$$ModuleAdapter() {
    // In the order ModuleAdapter's constructor takes them, the three booleans mark the module as
    // not overriding other bindings, as complete, and as not a library module.
    super(BeanModule.class, memberKeys, staticInjectionTypes, false, includedModules, true, false);
  }

  @Override public void getBindings(BindingsGroup map, BeanModule module) {
    // addBindings takes the same arguments, so both entry points register the same two bindings.
    addBindings(map, module);
  }

  public void addBindings(BindingsGroup map, BeanModule module) {
    // Keys are fully qualified type names, and an injection point that asks for Context or BaseDAO
    // is matched to these providers by that exact string.
    map.contributeProvidesBinding("android.content.Context", new ProvideContextProvidesAdapter(module));
    map.contributeProvidesBinding("com.tortebex.framework.persistence.database.BaseDAO", new ProvideBaseDAOProvidesAdapter(module));
  }

  /**
   * A {@link ProvidesBinding @Provides} method for
   * {@link com.renbetro.mall.app.BeanModule#provideContext()}.
   */
  public static final class ProvideContextProvidesAdapter extends ProvidesBinding<Context>
      implements Provider<Context> {
    private final BeanModule module;

    public ProvideContextProvidesAdapter(BeanModule module) {
      // The true argument marks the binding as singleton, matching @Singleton on provideContext.
      // The last two strings identify the module class and method this binding stands for.
      super("android.content.Context", true, "com.renbetro.mall.app.BeanModule", "provideContext");
      this.module = module;
      setLibrary(false);
    }

    @Override public Context get() {
      // get() calls into the module on every invocation; any sharing of one instance comes from
      // the singleton flag passed to super, not from this class.
      return getContext();
    }

    public Context getContext() {
      // Returns the Context that BeanModule stored at construction, unchanged.
      return module.provideContext();
    }
  }

  /**
   * A {@link ProvidesBinding @Provides} method for
   * {@link com.renbetro.mall.app.BeanModule#provideBaseDAO()}.
   */
  public static final class ProvideBaseDAOProvidesAdapter extends ProvidesBinding<BaseDAO>
      implements Provider<BaseDAO> {
    private final BeanModule module;

    public ProvideBaseDAOProvidesAdapter(BeanModule module) {
      // Same pattern as the Context binding: keyed by BaseDAO's type name, with the singleton flag
      // set to match @Singleton on provideBaseDAO.
      super("com.tortebex.framework.persistence.database.BaseDAO", true, "com.renbetro.mall.app.BeanModule", "provideBaseDAO");
      this.module = module;
      setLibrary(false);
    }

    @Override public BaseDAO get() {
      return getDao();
    }

    public BaseDAO getDao() {
      // Each call goes through BeanModule.provideBaseDAO, which asks DaoFactory for a DAO built
      // from the module's stored Context.
      return module.provideBaseDAO();
    }
  }
}
