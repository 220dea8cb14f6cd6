/*
 * Dagger factory for FindController: each get() builds a new object with the no-argument
 * constructor and then fills its injected fields through the supplied MembersInjector before
 * returning it.
 */
package com.renbetro.mall.car;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class FindController_Factory implements Factory<FindController> {
  private final MembersInjector<FindController> membersInjector;

  public FindController_Factory(MembersInjector<FindController> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public FindController get() {
    // injectMembers sets findManager and accountManager on the new object, which is then returned.
    return MembersInjectors.injectMembers(membersInjector, new FindController());
  }

  public static Factory<FindController> create(MembersInjector<FindController> membersInjector) {
    return new FindController_Factory(membersInjector);
  }
}
