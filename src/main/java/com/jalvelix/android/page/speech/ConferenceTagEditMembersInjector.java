/*
 * Fills the presenter field of a ConferenceTagEditActivity with a LiveTagPresenter taken from a
 * Dagger provider. injectMembers checks for a null activity first; the static injectPresenter does
 * the same assignment without that check.
 */
package com.jalvelix.android.page.speech;

import com.jalvelix.android.page.speech.presenter.LiveTagPresenter;

import javax.inject.Provider;

public final class ConferenceTagEditMembersInjector implements dagger.MembersInjector<ConferenceTagEditActivity> {
  private final Provider<LiveTagPresenter> presenterProvider;

  /**
   * The assert runs only when assertions are enabled, so otherwise a null provider is stored and
   * fails later at get().
   */
  public ConferenceTagEditMembersInjector(Provider<LiveTagPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static dagger.MembersInjector<ConferenceTagEditActivity> create(
      Provider<LiveTagPresenter> presenterProvider) {
    return new ConferenceTagEditMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ConferenceTagEditActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(ConferenceTagEditActivity instance,
      Provider<LiveTagPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
