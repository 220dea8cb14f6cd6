package com.renbetro.mall.mine.activity;

import com.renbetro.mall.app.base.TaoqiActivity;
import com.renbetro.mall.login.LoginController;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Dagger binding that creates VerifyResultActivity and injects its members.
 */
public final class VerifyResultActivity$$InjectAdapter extends Binding<VerifyResultActivity>
    implements Provider<VerifyResultActivity>, MembersInjector<VerifyResultActivity> {
  private Binding<LoginController> loginController;
  private Binding<TaoqiActivity> supertype;

  public VerifyResultActivity$$InjectAdapter() {
    // The plain key provides new instances and the "members/" key injects fields into an existing
    // one. NOT_SINGLETON means every get() builds a fresh activity.
    super("com.renbetro.mall.mine.activity.VerifyResultActivity", "members/com.renbetro.mall.mine.activity.VerifyResultActivity", NOT_SINGLETON, VerifyResultActivity.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    loginController = (Binding<LoginController>) linker.requestBinding("com.renbetro.mall.login.LoginController", VerifyResultActivity.class, getClass().getClassLoader());
    // Requested by its members key so that fields declared in TaoqiActivity are injected as well.
    supertype = (Binding<TaoqiActivity>) linker.requestBinding("members/com.renbetro.mall.app.base.TaoqiActivity", VerifyResultActivity.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally to collect dependencies of member-injected classes
   * back into the linker
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Both are member-injection dependencies, since the activity takes no constructor arguments.
    injectMembersBindings.add(loginController);
    injectMembersBindings.add(supertype);
  }

  /**
   * Invoked by dagger at run time whenever it needs to create an
   * instance of the indicated class.
   */
  @Override
  public VerifyResultActivity get() {
    VerifyResultActivity result = new VerifyResultActivity();
    injectMembers(result);
    return result;
  }

  /**
   * Invoked by dagger at run time whenever it needs to inject
   * dependencies into its argument.
   */
  @Override
  public void injectMembers(VerifyResultActivity object) {
    object.loginController = loginController.get();
    // This class's field is set first, then the superclass members are filled.
    supertype.injectMembers(object);
  }
}
