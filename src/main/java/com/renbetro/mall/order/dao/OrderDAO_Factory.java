/*
 * Supplies OrderDAO instances. Each get() creates a new OrderDAO with its no-argument constructor,
 * then runs the given MembersInjector on it, so callers receive an already-injected object.
 */
package com.renbetro.mall.order.dao;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class OrderDAO_Factory implements Factory<OrderDAO> {
  private final MembersInjector<OrderDAO> membersInjector;

  public OrderDAO_Factory(MembersInjector<OrderDAO> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public OrderDAO get() {
    // Injection happens on each new instance before it is returned, so its injected fields are set
    // by the time get() returns.
    return MembersInjectors.injectMembers(membersInjector, new OrderDAO());
  }

  public static Factory<OrderDAO> create(MembersInjector<OrderDAO> membersInjector) {
    return new OrderDAO_Factory(membersInjector);
  }
}
