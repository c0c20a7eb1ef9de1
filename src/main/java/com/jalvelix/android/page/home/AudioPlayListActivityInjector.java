/*
 * Implements Dagger's MembersInjector for AudioPlayListActivity. It keeps one Provider of
 * SermonPlayingPresenter, and each injection stores a value taken from that provider in the
 * activity's presenter field.
 */
package com.jalvelix.android.page.home;

import com.jalvelix.android.page.home.presenter.SermonPlayingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AudioPlayListActivityInjector implements MembersInjector<AudioPlayListActivity> {
  private final Provider<SermonPlayingPresenter> presenterProvider;

  /**
   * The assert only runs when Java assertions are enabled, so a null provider may otherwise be
   * stored and fail later at get().
   */
  public AudioPlayListActivityInjector(Provider<SermonPlayingPresenter> presenterProvider) {  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AudioPlayListActivity> create(Provider<SermonPlayingPresenter> presenterProvider) {  
      return new AudioPlayListActivityInjector(presenterProvider);
  }

  /**
   * A null activity throws before the provider is touched. Each call invokes get() once.
   */
  @Override
  public void injectMembers(AudioPlayListActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static variant that takes the provider as an argument and skips the null check on the
   * activity.
   */
  public static void injectPresenter33(AudioPlayListActivity instance, Provider<SermonPlayingPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
