/*
 * Builds a new ShareController on each get call and runs the stored members injector over it, so
 * shareManager is filled in before the controller is handed out.
 */
package com.renbetro.mall.main;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ShareController_Factory implements Factory<ShareController> {
  private final MembersInjector<ShareController> membersInjector;

  public ShareController_Factory(MembersInjector<ShareController> membersInjector) {  
    // Null is rejected here only with assertions enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public ShareController get() {
    return MembersInjectors.injectMembers(membersInjector, new ShareController());
  }

  public static Factory<ShareController> create(MembersInjector<ShareController> membersInjector) {
    return new ShareController_Factory(membersInjector);
  }
}
