package com.renbetro.mall.msg;

import com.renbetro.mall.app.base.WebDetailActivity;
import com.renbetro.mall.login.LoginController;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Injects the {@code @Inject}-annotated members of {@link PaymentActivity}.
 */
public final class PaymentActivity$$InjectAdapter extends Binding<PaymentActivity> implements MembersInjector<PaymentActivity>, Provider<PaymentActivity> {
  private Binding<LoginController> loginController;
  private Binding<WebDetailActivity> supertype;

  /**
   * The false argument marks this binding as not a singleton, so each get() returns a new
   * activity.
   */
  public PaymentActivity$$InjectAdapter() {
    super("com.renbetro.mall.msg.PaymentActivity", "members/com.renbetro.mall.msg.PaymentActivity", false, PaymentActivity.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    loginController = (Binding<LoginController>) linker.requestBinding("com.renbetro.mall.login.LoginController", PaymentActivity.class, getClass().getClassLoader());
    // The members-only key with mustHaveInjections false lets the base class have no injectable
    // fields of its own.
    supertype = (Binding<WebDetailActivity>) linker.requestBinding("members/com.renbetro.mall.app.base.WebDetailActivity", PaymentActivity.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally to gather the dependencies of bindings/providers.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Both are members-injection dependencies. Nothing goes into getBindings, because the
    // constructor takes no arguments.
    injectMembersBindings.add(loginController);
    injectMembersBindings.add(supertype);
  }

  /**
   * Injects any {@code &#064Inject} annotated fields in the given instance,
   * satisfying their dependencies.
   */
  @Override
  public void injectMembers(PaymentActivity object) {
    // The own field is set first, then the base class's fields.
    object.loginController = loginController.get();
    supertype.injectMembers(object);
  }

  @Override
  public PaymentActivity get() {
    // Built with the no-argument constructor, then injected like any other instance.
    PaymentActivity result = new PaymentActivity();
    injectMembers(result);
    return result;
  }

}
