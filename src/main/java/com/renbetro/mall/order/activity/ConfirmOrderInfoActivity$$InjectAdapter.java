package com.renbetro.mall.order.activity;

import com.renbetro.mall.app.base.TaoqiMultiStatusActivity;
import com.renbetro.mall.order.OrderController;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Injects ConfirmOrderInfoActivity's orderController and then the fields of
 * TaoqiMultiStatusActivity.
 */
public final class ConfirmOrderInfoActivity$$InjectAdapter extends Binding<ConfirmOrderInfoActivity> implements MembersInjector<ConfirmOrderInfoActivity>, Provider<ConfirmOrderInfoActivity> {
  private Binding<OrderController> orderController;
  private Binding<TaoqiMultiStatusActivity> supertype;

  public ConfirmOrderInfoActivity$$InjectAdapter() {
      // The false flag means no singleton, so each get() builds a new activity.
      super("com.renbetro.mall.order.activity.ConfirmOrderInfoActivity", "members/com.renbetro.mall.order.activity.ConfirmOrderInfoActivity", false, ConfirmOrderInfoActivity.class);
    }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    orderController = (Binding<OrderController>)linker.requestBinding("com.renbetro.mall.order.OrderController", ConfirmOrderInfoActivity.class, getClass().getClassLoader());
    // Requests the superclass members binding so the superclass's injections also run.
    supertype = (Binding<TaoqiMultiStatusActivity>)linker.requestBinding("members/com.renbetro.mall.app.base.TaoqiMultiStatusActivity", ConfirmOrderInfoActivity.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Returns the fully-injected instance of the ConfirmOrderInfoActivity class
   */
  @Override
  public ConfirmOrderInfoActivity get() {
    ConfirmOrderInfoActivity result = new ConfirmOrderInfoActivity();
    injectFields(result);
    return result;
  }

  /**
   * Injects the dependencies of @Inject-annotated fields
   * declared in the ConfirmOrderInfoActivity class 
   */
  public void injectFields(ConfirmOrderInfoActivity object) {
    // This class's field is set before the superclass members are injected.
    object.orderController = orderController.get();
    supertype.injectMembers(object);
  }

  /**
   * Collects the bindings that need to be injected into the ConfirmOrderInfoActivity class 
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Both are members-injection dependencies only; the no-argument constructor needs no provider
    // bindings.
    injectMembersBindings.add(orderController);
    injectMembersBindings.add(supertype);
  }
  @Override
  public void injectMembers(ConfirmOrderInfoActivity object) {
    injectFields(object);
  }
}
