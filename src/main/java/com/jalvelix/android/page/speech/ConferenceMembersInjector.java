/*
 * Fills a ConferenceActivity's presenter and adapter fields from two Dagger providers.
 * injectMembers rejects a null activity and then sets both fields, each from its own get() call.
 * The static injectPresenter and injectAdapter set one field each and skip the null check, so a
 * null activity there fails only at the field write.
 */
package com.jalvelix.android.page.speech;

import com.jalvelix.android.page.speech.adapter.ConferenceAdapter;
import com.jalvelix.android.page.speech.presenter.ConferencePresenter;

import javax.inject.Provider;

public final class ConferenceMembersInjector implements dagger.MembersInjector<ConferenceActivity> {
  private final Provider<ConferencePresenter> presenterProvider;

  private final Provider<ConferenceAdapter> adapterProvider;

  public ConferenceMembersInjector(
      Provider<ConferencePresenter> presenterProvider,
      Provider<ConferenceAdapter> adapterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
  }

  public static dagger.MembersInjector<ConferenceActivity> create(
      Provider<ConferencePresenter> presenterProvider,
      Provider<ConferenceAdapter> adapterProvider) {
    return new ConferenceMembersInjector(presenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(ConferenceActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.adapter = adapterProvider.get();
  }

  /**
   * Sets only the presenter and leaves the adapter field as it was; a new get() is made on every
   * call.
   */
  public static void injectPresenter(ConferenceActivity instance,
      Provider<ConferencePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectAdapter(ConferenceActivity instance,
      Provider<ConferenceAdapter> adapterProvider) {
    instance.adapter = adapterProvider.get();
  }
}
