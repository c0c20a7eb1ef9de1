package com.jalvelix.android.page.speech.presenter;

import javax.inject.Provider;

import com.jalvelix.android.model.api.SpeechService;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.a.a_2;

/**
 * Each get call creates a new LiveTagPresenter, passes it with membersInjector to b.a.j.a, and
 * returns the result.
 */
public final class LiveTagPresenterFactory implements b.a.e_2 {

  private final b.g_2<LiveTagPresenter> membersInjector;

  private final Provider<SpeechService> modelProvider;

  private final Provider<LifecycleProvider<a_2>> lifecycleProvider;

  @Override
  public Object b() {
    return get();
  }

  /**
   * These asserts only check when assertions are enabled.
   */
  public LiveTagPresenterFactory(b.g_2<LiveTagPresenter> membersInjector, Provider<SpeechService> modelProvider, Provider<LifecycleProvider<a_2>> lifecycleProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
    assert lifecycleProvider != null;
    this.lifecycleProvider = lifecycleProvider;
  }

  /**
   * Model comes first, then lifecycle provider, matching this presenter's constructor order.
   */
  public LiveTagPresenter get() {
    return b.a.j.a(
        membersInjector, new LiveTagPresenter(modelProvider.b(), lifecycleProvider.b()));
  }

  public static b.a.e_2<LiveTagPresenter> create(b.g_2<LiveTagPresenter> membersInjector, Provider<SpeechService> modelProvider, Provider<LifecycleProvider<a_2>> lifecycleProvider) {
    return new LiveTagPresenterFactory(membersInjector, modelProvider, lifecycleProvider);
  }
}
