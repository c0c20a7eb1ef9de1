/*
 * Dagger factory that builds LiveTagPresenter instances from a SpeechService provider and a
 * lifecycle provider, then runs member injection on each one.
 */
package com.jalvelix.android.page.speech.presenter;

import javax.inject.Provider;

import com.jalvelix.android.model.api.SpeechService;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

/**
 * Each get call creates a new LiveTagPresenter, passes it with membersInjector to injectMembers, and
 * returns the result.
 */
public final class LiveTagPresenterFactory implements dagger.internal.Factory {

  /**
   * Applied in get to every newly constructed presenter.
   */
  private final dagger.MembersInjector<LiveTagPresenter> membersInjector;

  private final Provider<SpeechService> modelProvider;

  private final Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider;

  /**
   * Takes the model before the lifecycle, matching the order of the LiveTagPresenter constructor;
   * the asserts run only when assertions are enabled.
   */
  public LiveTagPresenterFactory(dagger.MembersInjector<LiveTagPresenter> membersInjector, Provider<SpeechService> modelProvider, Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
    assert lifecycleProvider != null;
    this.lifecycleProvider = lifecycleProvider;
  }

  /**
   * Asks both providers for a value on every call, so each presenter gets values fetched at that
   * moment.
   */
  public LiveTagPresenter get() {
    return dagger.internal.MembersInjectors.injectMembers(
        membersInjector, new LiveTagPresenter(modelProvider.get(), lifecycleProvider.get()));
  }

  /**
   * Static entry point that does the same as the constructor but returns the result typed as
   * Factory<LiveTagPresenter>.
   */
  public static dagger.internal.Factory<LiveTagPresenter> create(dagger.MembersInjector<LiveTagPresenter> membersInjector, Provider<SpeechService> modelProvider, Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider) {
    return new LiveTagPresenterFactory(membersInjector, modelProvider, lifecycleProvider);
  }
}
