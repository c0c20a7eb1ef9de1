/*
 * Dagger factory that builds ConferencePresenter instances from a lifecycle provider and a
 * SpeechService provider, then runs member injection on each one.
 */
package com.jalvelix.android.page.speech.presenter;

import javax.inject.Provider;

import com.jalvelix.android.model.api.SpeechService;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

/**
 * Each get call creates a new ConferencePresenter from the lifecycle and model providers, passes
 * it with membersInjector to injectMembers, and returns the result.
 */
public final class LiveRoomPresenterFactory implements dagger.internal.Factory {

  /**
   * Applied in get to every newly constructed presenter.
   */
  private final dagger.MembersInjector<ConferencePresenter> membersInjector;

  private final Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider;

  private final Provider<SpeechService> modelProvider;

  /**
   * The assert checks run only when assertions are enabled; otherwise a null lifecycle or model
   * provider is stored and throws NullPointerException once get calls it.
   */
  public LiveRoomPresenterFactory(dagger.MembersInjector<ConferencePresenter> membersInjector, Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider, Provider<SpeechService> modelProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert lifecycleProvider != null;
    this.lifecycleProvider = lifecycleProvider;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  /**
   * Asks both providers for a value on every call, in the order the ConferencePresenter
   * constructor expects: the lifecycle first, then the model.
   */
  public ConferencePresenter get() {
    return dagger.internal.MembersInjectors.injectMembers(
        membersInjector, new ConferencePresenter(lifecycleProvider.get(), modelProvider.get()));
  }

  /**
   * Static entry point that does the same as the constructor but returns the result typed as
   * Factory<ConferencePresenter>.
   */
  public static dagger.internal.Factory<ConferencePresenter> create(dagger.MembersInjector<ConferencePresenter> membersInjector, Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider, Provider<SpeechService> modelProvider) {
    return new LiveRoomPresenterFactory(membersInjector, lifecycleProvider, modelProvider);
  }
}
