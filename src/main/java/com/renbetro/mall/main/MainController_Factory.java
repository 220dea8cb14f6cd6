/*
 * Produces MainController instances by calling the no-argument constructor and then running the
 * stored members injector, so homeManager and accountManager are set before the object is
 * returned.
 */
package com.renbetro.mall.main;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class MainController_Factory implements Factory<MainController> {
  private final MembersInjector<MainController> membersInjector;

  public MainController_Factory(MembersInjector<MainController> membersInjector) {  
    // This null check takes effect only with JVM assertions enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public MainController get() {
    return MembersInjectors.injectMembers(membersInjector, new MainController());
  }

  public static Factory<MainController> create(MembersInjector<MainController> membersInjector) {
    return new MainController_Factory(membersInjector);
  }
}
