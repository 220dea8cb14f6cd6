/*
 * A Dagger adapter that creates and injects a PaySelectActivity. attach asks the linker for the
 * OrderController binding and for the members binding of TaoqiActivity. getDependencies reports
 * both of these to the graph. injectMembers sets orderController and then runs TaoqiActivity's
 * member injection on the same object. attach must run before get or injectMembers, because both
 * binding fields are null until then.
 */
package com.renbetro.mall.order.activity;

import com.renbetro.mall.app.base.TaoqiActivity;
import com.renbetro.mall.order.OrderController;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A Dagger field adapter for {@link PaySelectActivity}.
 */
public final class PaySelectActivity$$InjectAdapter extends Binding<PaySelectActivity> implements MembersInjector<PaySelectActivity>, Provider<PaySelectActivity> {
  private Binding<OrderController> orderControllerBinding;
  private Binding<TaoqiActivity> taoqiActivityBinding;

  public PaySelectActivity$$InjectAdapter() {
    // The provide key and the members key both name PaySelectActivity, and the false flag marks
    // the binding as not a singleton.
    super("com.renbetro.mall.order.activity.PaySelectActivity", "members/com.renbetro.mall.order.activity.PaySelectActivity", false, PaySelectActivity.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    orderControllerBinding = (Binding<OrderController>) linker.requestBinding("com.renbetro.mall.order.OrderController", PaySelectActivity.class, getClass().getClassLoader());
    // This is a members-only key for the superclass, so its injectMembers fills TaoqiActivity's
    // fields on the same instance.
    taoqiActivityBinding = (Binding<TaoqiActivity>) linker.requestBinding("members/com.renbetro.mall.app.base.TaoqiActivity", PaySelectActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Both bindings are listed only as members-injection dependencies, because get simply
    // constructs the activity and then delegates to injectMembers.
    injectMembersBindings.add(orderControllerBinding);
    injectMembersBindings.add(taoqiActivityBinding);
  }

  @Override
  public PaySelectActivity get() {
    PaySelectActivity result = new PaySelectActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(PaySelectActivity object) {
    object.orderController = orderControllerBinding.get();
    taoqiActivityBinding.injectMembers(object);
  }

}
