/*
 * Supplies DebatePresenter instances to the injection graph. An instance holds one members
 * injector and two providers, and comes from create or the public constructor.
 */
package com.jalvelix.android.page.speech.presenter;

import com.jalvelix.android.model.api.SpeechService;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Dagger factory of DebatePresenter: each get() builds a new presenter from the speech model and
 * the lifecycle provider, in its constructor's order, and runs member injection on it.
 */
public final class DebatePresenter_Factory implements Factory<DebatePresenter> {
  private final MembersInjector<DebatePresenter> membersInjector;

  /**
   * Supplies the SpeechService that loadDebate uses to fetch the debate's bundle.
   */
  private final Provider<SpeechService> speechServiceProvider;

  /**
   * Its ActivityEvent lifecycle ends the presenter's requests when the activity is destroyed,
   * since loadDebate binds to ActivityEvent.DESTROY.
   */
  private final Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider;

  public DebatePresenter_Factory(
      MembersInjector<DebatePresenter> membersInjector,
      Provider<SpeechService> speechServiceProvider,
      Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider) {
    // These checks run only when assertions are enabled; without them, a null argument fails at
    // the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert speechServiceProvider != null;
    this.speechServiceProvider = speechServiceProvider;
    assert lifecycleProvider != null;
    this.lifecycleProvider = lifecycleProvider;
  }

  @Override
  public DebatePresenter get() {
    // Member injection runs after the constructor, so nothing injected through members is visible
    // while DebatePresenter's constructor runs.
    return MembersInjectors.injectMembers(
        membersInjector, new DebatePresenter(speechServiceProvider.get(), lifecycleProvider.get()));
  }

  public static Factory<DebatePresenter> create(
      MembersInjector<DebatePresenter> membersInjector,
      Provider<SpeechService> speechServiceProvider,
      Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider) {
    return new DebatePresenter_Factory(membersInjector, speechServiceProvider, lifecycleProvider);
  }
}
