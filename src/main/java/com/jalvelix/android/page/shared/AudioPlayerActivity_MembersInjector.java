/*
 * Fills the presenter and pager adapter fields of an AudioPlayerActivity from the two providers
 * given at construction; the static create method is the factory for it.
 */
package com.jalvelix.android.page.shared;

import com.jalvelix.android.page.home.presenter.AudioPlayingPresenter;
import com.jalvelix.android.page.shared.adapter.AudioPlayerPagerAdapter;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class AudioPlayerActivity_MembersInjector implements MembersInjector<AudioPlayerActivity> {
  private final Provider<AudioPlayingPresenter> presenterProvider;
  private final Provider<AudioPlayerPagerAdapter> adapterProvider;

  public AudioPlayerActivity_MembersInjector(Provider<AudioPlayingPresenter> presenterProvider, Provider<AudioPlayerPagerAdapter> adapterProvider) {  
    // These asserts only run when the JVM has assertions enabled, so a null provider is otherwise
    // caught only when injectMembers calls it.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<AudioPlayerActivity> create(Provider<AudioPlayingPresenter> presenterProvider, Provider<AudioPlayerPagerAdapter> adapterProvider) {  
      return new AudioPlayerActivity_MembersInjector(presenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(AudioPlayerActivity instance) {  
    // A null activity fails at once with a NullPointerException rather than at the first field
    // write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again, so whether the activity shares an instance depends on the
    // provider's scope.
    instance.presenter = presenterProvider.get();
    instance.pagerAdapter = adapterProvider.get();
  }
}
