/*
 * A Dagger Factory for ErrorInfoCollectController. Each get() creates a new instance through the
 * no-arg constructor and then fills its fields with the supplied MembersInjector.
 */
package com.renbetro.mall.statistics;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ErrorInfoCollectController_Factory implements Factory<ErrorInfoCollectController> {

public ErrorInfoCollectController_Factory(MembersInjector<ErrorInfoCollectController> membersInjector) {
assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public ErrorInfoCollectController get() {
    return createInstance();
  }
  
  public ErrorInfoCollectController createInstance() {
    // MembersInjectors.injectMembers applies the injector to the new instance and returns it.
    return MembersInjectors.injectMembers(membersInjector, new ErrorInfoCollectController());
  }
  
  public static Factory<ErrorInfoCollectController> create(MembersInjector<ErrorInfoCollectController> membersInjector) {
    return new ErrorInfoCollectController_Factory(membersInjector);
  }
  
  private final MembersInjector<ErrorInfoCollectController> membersInjector;

}
