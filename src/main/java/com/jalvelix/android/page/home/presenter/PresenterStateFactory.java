/*
 * Creates SermonPlayingPresenter instances for dependency injection: each get() calls the
 * no-argument constructor and then applies member injection to the result.
 */
package com.jalvelix.android.page.home.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class PresenterStateFactory implements Factory<SermonPlayingPresenter> {
  private final MembersInjector<SermonPlayingPresenter> membersInjector;

  public PresenterStateFactory(MembersInjector<SermonPlayingPresenter> membersInjector) {
    // Checked only when the JVM has assertions enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public SermonPlayingPresenter get() {
    return MembersInjectors.injectMembers(
    membersInjector, 
    new SermonPlayingPresenter());
  }

  public static Factory<SermonPlayingPresenter> create(MembersInjector<SermonPlayingPresenter> membersInjector) {
    return new PresenterStateFactory(membersInjector);
  }
}
