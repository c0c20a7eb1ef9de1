/*
 * Builds each AudioAlbumsPresenter from a speech service and a fragment lifecycle provider, passed
 * to the constructor in that order. It then runs member injection on the new presenter before
 * returning it. create is the static way to obtain the factory.
 */
package com.jalvelix.android.page.speech.presenter;

import com.jalvelix.android.model.api.SpeechService;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Dagger factory that creates a new AudioAlbumsPresenter on every get call.
 */
public final class AudioAlbumsPresenter_Factory implements Factory<AudioAlbumsPresenter> {
  /**
   * Applied to each new presenter after its constructor returns.
   */
  private final MembersInjector<AudioAlbumsPresenter> membersInjector;
  private final Provider<SpeechService> repoProvider;
  /**
   * Typed to FragmentEvent, so the presenter is tied to a fragment's lifecycle rather than an
   * activity's.
   */
  private final Provider<LifecycleProvider<FragmentEvent>> lifecycleProvider;

  public AudioAlbumsPresenter_Factory(MembersInjector<AudioAlbumsPresenter> membersInjector, Provider<SpeechService> repoProvider, Provider<LifecycleProvider<FragmentEvent>> lifecycleProvider) {
    // These asserts only run when the JVM is started with assertions enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert repoProvider != null;
    this.repoProvider = repoProvider;
    assert lifecycleProvider != null;
    this.lifecycleProvider = lifecycleProvider;
  }

  @Override
  public AudioAlbumsPresenter get() {
    // Both providers are asked again on each get(), so each presenter takes whatever service and
    // lifecycle they supply at that moment.
    return MembersInjectors.injectMembers(membersInjector, new AudioAlbumsPresenter(repoProvider.get(), lifecycleProvider.get()));
  }

  public static Factory<AudioAlbumsPresenter> create(MembersInjector<AudioAlbumsPresenter> membersInjector, Provider<SpeechService> repoProvider, Provider<LifecycleProvider<FragmentEvent>> lifecycleProvider) {
      return new AudioAlbumsPresenter_Factory(membersInjector, repoProvider, lifecycleProvider);
  }
}
