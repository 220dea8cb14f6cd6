/*
 * Supplies OrderController instances: get builds one with the empty constructor and runs the
 * stored members injector on it, so the instance comes back with both managers already set.
 */
package com.renbetro.mall.order;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class OrderController_Factory implements Factory<OrderController> {
  private final MembersInjector<OrderController> membersInjector;

  public OrderController_Factory(MembersInjector<OrderController> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public OrderController get() {
    // Each get call creates a new instance; any sharing depends on the component that holds this
    // factory.
    return MembersInjectors.injectMembers(membersInjector, new OrderController());
  }

  public static Factory<OrderController> create(MembersInjector<OrderController> membersInjector) {
    return new OrderController_Factory(membersInjector);
  }
}
