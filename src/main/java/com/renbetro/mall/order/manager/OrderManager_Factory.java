/*
 * Builds OrderManager objects for Dagger: each get() call creates a new instance with the
 * no-argument constructor and passes it through the members injector before returning it.
 */
package com.renbetro.mall.order.manager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class OrderManager_Factory implements Factory<OrderManager> {
  private final MembersInjector<OrderManager> membersInjector;

  public OrderManager_Factory(MembersInjector<OrderManager> membersInjector) {
    // Java assert statements only run when assertions are enabled, so otherwise a null injector is
    // stored here and fails only inside get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public OrderManager get() {
    return MembersInjectors.injectMembers(membersInjector, new OrderManager());
  }

  public static Factory<OrderManager> create(MembersInjector<OrderManager> membersInjector) {
    return new OrderManager_Factory(membersInjector);
  }
}
