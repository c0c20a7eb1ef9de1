/*
 * Builds round-table presenters in two steps: it calls the no-argument constructor, then passes
 * the new instance to the members injector so that its fields get filled in.
 */
package com.jalvelix.android.page.speech.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class RoundTablePresenter_Factory implements Factory<RoundTablePresenter> {
  private final MembersInjector<RoundTablePresenter> membersInjector;

  public RoundTablePresenter_Factory(MembersInjector<RoundTablePresenter> membersInjector) {
    // The assert is only checked when JVM assertions are enabled, so a null injector can otherwise
    // fail later, in get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public RoundTablePresenter get() {
    // Every call builds a new presenter.
    return MembersInjectors.injectMembers(membersInjector, new RoundTablePresenter());
  }

  public static Factory<RoundTablePresenter> create(
      MembersInjector<RoundTablePresenter> membersInjector) {
    return new RoundTablePresenter_Factory(membersInjector);
  }
}
