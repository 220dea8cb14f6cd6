/*
 * Dagger binding that creates and injects OrderListFragment. attach looks up the bindings for
 * OrderController and for the members of the TaoqiLazyFragment superclass, and getDependencies
 * reports both as members-injection dependencies. injectMembers sets orderController, then lets
 * the superclass binding inject the inherited fields. get builds a fragment with the no-argument
 * constructor and injects it.
 */
package com.renbetro.mall.order.fragment;

import com.renbetro.mall.app.base.TaoqiLazyFragment;
import com.renbetro.mall.order.OrderController;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class OrderListFragment$$InjectAdapter extends Binding<OrderListFragment> implements MembersInjector<OrderListFragment>, Provider<OrderListFragment> {
  private Binding<OrderController> orderControllerBinding;
  private Binding<TaoqiLazyFragment> lazyFragmentBinding;

  public OrderListFragment$$InjectAdapter() {
      // The first key is used for providing instances and the second for members injection; false
      // marks the binding as not a singleton.
      super("com.renbetro.mall.order.fragment.OrderListFragment", "members/com.renbetro.mall.order.fragment.OrderListFragment", false, OrderListFragment.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    orderControllerBinding = (Binding<OrderController>) linker.requestBinding("com.renbetro.mall.order.OrderController", OrderListFragment.class, getClass().getClassLoader());
    lazyFragmentBinding = (Binding<TaoqiLazyFragment>) linker.requestBinding("members/com.renbetro.mall.app.base.TaoqiLazyFragment", OrderListFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(orderControllerBinding);
    injectMembersBindings.add(lazyFragmentBinding);
  }

  @Override
  public OrderListFragment get() {
    OrderListFragment result = new OrderListFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(OrderListFragment object) {
    // The fragment's own field is set first, and the inherited fields are filled by the superclass
    // binding afterwards.
    object.orderController = orderControllerBinding.get();
    lazyFragmentBinding.injectMembers(object);
  }

}
