/*
 * Dagger factory that builds CollectPresenter instances from a lifecycle provider and a
 * SpeechService provider, then runs member injection on each one.
 */
package com.jalvelix.android.page.speech.presenter;

import javax.inject.Provider;

import com.jalvelix.android.model.api.SpeechService;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

/**
 * Each get call creates a new CollectPresenter, passes it with membersInjector to injectMembers, and
 * returns the result.
 */
public final class CollectPresenterFactory implements dagger.internal.Factory {

  /**
   * Applied in get to every newly constructed presenter.
   */
  private final dagger.MembersInjector<CollectPresenter> membersInjector;

  private final Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider;

  private final Provider<SpeechService> modelProvider;

  /**
   * The assert checks run only when assertions are enabled; otherwise a null lifecycle or model
   * provider is stored and throws NullPointerException once get calls it.
   */
  public CollectPresenterFactory(dagger.MembersInjector<CollectPresenter> membersInjector, Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider, Provider<SpeechService> modelProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert lifecycleProvider != null;
    this.lifecycleProvider = lifecycleProvider;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  /**
   * Asks each Provider for a value on every call, so whether presenters share a SpeechService
   * depends on how that provider is scoped.
   */
  public CollectPresenter get() {
    return dagger.internal.MembersInjectors.injectMembers(
        membersInjector, new CollectPresenter(lifecycleProvider.get(), modelProvider.get()));
  }

  /**
   * Static entry point that does the same as the constructor but returns the result typed as
   * Factory<CollectPresenter>.
   */
  public static dagger.internal.Factory<CollectPresenter> create(dagger.MembersInjector<CollectPresenter> membersInjector, Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider, Provider<SpeechService> modelProvider) {
    return new CollectPresenterFactory(membersInjector, lifecycleProvider, modelProvider);
  }
}
