package com.renbetro.mall.order.activity;

import com.renbetro.mall.app.base.TaoqiMultiStatusActivity;
import com.renbetro.mall.order.OrderController;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Injects the {@code @Inject}-annotated members of {@link BillListActivity}.
 */
public final class BillListActivity$$InjectAdapter extends Binding<BillListActivity> implements MembersInjector<BillListActivity>, Provider<BillListActivity> {
  private Binding<OrderController> orderController;
  private Binding<TaoqiMultiStatusActivity> supertype;

  public BillListActivity$$InjectAdapter() {
    // The false argument marks this binding as not a singleton, so each get() returns a new
    // activity.
    super("com.renbetro.mall.order.activity.BillListActivity", "members/com.renbetro.mall.order.activity.BillListActivity", false, BillListActivity.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    orderController = (Binding<OrderController>) linker.requestBinding("com.renbetro.mall.order.OrderController", BillListActivity.class, getClass().getClassLoader());
    // The members-only key with mustHaveInjections false lets the base class have no injectable
    // fields of its own.
    supertype = (Binding<TaoqiMultiStatusActivity>) linker.requestBinding("members/com.renbetro.mall.app.base.TaoqiMultiStatusActivity", BillListActivity.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally to gather the dependencies of bindings/providers.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Both are members-injection dependencies. No constructor dependencies are listed.
    injectMembersBindings.add(orderController);
    injectMembersBindings.add(supertype);
  }

  /**
   * Injects any {@code &#064Inject} annotated fields in the given instance,
   * satisfying their dependencies.
   */
  @Override
  public void injectMembers(BillListActivity object) {
    // The own field is set first, then the base class's fields.
    object.orderController = orderController.get();
    supertype.injectMembers(object);
  }

  @Override
  public BillListActivity get() {
    BillListActivity result = new BillListActivity();
    injectMembers(result);
    return result;
  }

}
