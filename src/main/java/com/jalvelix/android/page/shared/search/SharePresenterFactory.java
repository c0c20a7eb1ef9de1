/*
 * Builds SharePresenter instances for dependency injection. The presenter's constructor takes no
 * arguments, so get() constructs it directly and hands it to the members injector.
 */
package com.jalvelix.android.page.shared.search;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class SharePresenterFactory implements Factory<SharePresenter> {
  private final MembersInjector<SharePresenter> membersInjector;
  
  public SharePresenterFactory(MembersInjector<SharePresenter> membersInjector) {  
    // This check only runs with assertions enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public SharePresenter get() {  
    // A new presenter is created on every call.
    return MembersInjectors.injectMembers(membersInjector, new SharePresenter());
  }

  public static Factory<SharePresenter> create(
      MembersInjector<SharePresenter> membersInjector) {  
    return new SharePresenterFactory(membersInjector);
  }
}
