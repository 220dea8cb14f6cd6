/*
 * Provides LoginController instances: get builds a controller with the no-argument constructor and
 * runs the members injector on it, so both manager fields are set before the instance is returned.
 */
package com.renbetro.mall.login;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class LoginController_Factory implements Factory<LoginController> {
  private final MembersInjector<LoginController> membersInjector;

  public LoginController_Factory(MembersInjector<LoginController> membersInjector) {  
    // This check runs only when the JVM has assertions enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public LoginController get() {  
    return MembersInjectors.injectMembers(membersInjector, new LoginController());
  }

  public static Factory<LoginController> create(MembersInjector<LoginController> membersInjector) {  
    return new LoginController_Factory(membersInjector);
  }
}
