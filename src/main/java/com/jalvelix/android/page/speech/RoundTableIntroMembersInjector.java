/*
 * Fills the masterAdapter field of a RoundTableIntroFragment with a SpeechMasterAdapter from a
 * Dagger provider. injectMembers refuses a null fragment with a NullPointerException. The static
 * injectAdapter writes the same field without that check, and both ask the provider for a fresh
 * get() on each call.
 */
package com.jalvelix.android.page.speech;

import com.jalvelix.android.page.speech.adapter.SpeechMasterAdapter;

import javax.inject.Provider;

public final class RoundTableIntroMembersInjector implements dagger.MembersInjector<RoundTableIntroFragment> {
  private final Provider<SpeechMasterAdapter> adapterProvider;

  public RoundTableIntroMembersInjector(Provider<SpeechMasterAdapter> adapterProvider) {
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
  }

  public static dagger.MembersInjector<RoundTableIntroFragment> create(Provider<SpeechMasterAdapter> adapterProvider) {
    return new RoundTableIntroMembersInjector(adapterProvider);
  }

  @Override
  public void injectMembers(RoundTableIntroFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.masterAdapter = adapterProvider.get();
  }

  public static void injectAdapter(RoundTableIntroFragment instance, Provider<SpeechMasterAdapter> adapterProvider) {
    instance.masterAdapter = adapterProvider.get();
  }
}
