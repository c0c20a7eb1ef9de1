/*
 * Dagger factory that supplies AudioPlayingPresenter instances. Each get() reads an activity
 * LifecycleProvider and a SpeechService from their providers and passes them to the presenter's
 * constructor in that order, the reverse of the course factories. The members injector then fills
 * the presenter's injected members, and create builds the factory from the same three providers.
 */
package com.jalvelix.android.page.home.presenter;

import com.jalvelix.android.model.api.SpeechService;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SerialPresenterFactory implements Factory<AudioPlayingPresenter> {
  private final MembersInjector<AudioPlayingPresenter> membersInjector;

  private final Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider;

  private final Provider<SpeechService> modelProvider;

  public SerialPresenterFactory(
      MembersInjector<AudioPlayingPresenter> membersInjector,
      Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider,
      Provider<SpeechService> modelProvider) {
    // These null checks apply only with Java assertions enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert lifecycleProvider != null;
    this.lifecycleProvider = lifecycleProvider;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public AudioPlayingPresenter get() {
    // A new presenter is built on every call, and its members are injected after construction.
    return MembersInjectors.injectMembers(
        membersInjector,
        new AudioPlayingPresenter(lifecycleProvider.get(), modelProvider.get()));
  }

  public static Factory<AudioPlayingPresenter> create(
      MembersInjector<AudioPlayingPresenter> membersInjector,
      Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider,
      Provider<SpeechService> modelProvider) {
    return new SerialPresenterFactory(membersInjector, lifecycleProvider, modelProvider);
  }
}
