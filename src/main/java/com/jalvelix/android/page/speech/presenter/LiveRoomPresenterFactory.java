package com.jalvelix.android.page.speech.presenter;

import javax.inject.Provider;

import com.jalvelix.android.model.api.SpeechService;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.a.a_2;

/**
 * Each get call creates a new ConferencePresenter from the lifecycle and model providers, passes
 * it with membersInjector to b.a.j.a, and returns the result.
 */
public final class LiveRoomPresenterFactory implements b.a.e_2 {

  private final b.g_2<ConferencePresenter> membersInjector;

  private final Provider<LifecycleProvider<a_2>> lifecycleProvider;

  private final Provider<SpeechService> modelProvider;

  @Override
  public Object b() {
    return get();
  }

  /**
   * These asserts only run when assertions are enabled; otherwise a null provider fails later, in
   * get.
   */
  public LiveRoomPresenterFactory(b.g_2<ConferencePresenter> membersInjector, Provider<LifecycleProvider<a_2>> lifecycleProvider, Provider<SpeechService> modelProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert lifecycleProvider != null;
    this.lifecycleProvider = lifecycleProvider;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  public ConferencePresenter get() {
    return b.a.j.a(
        membersInjector, new ConferencePresenter(lifecycleProvider.b(), modelProvider.b()));
  }

  public static b.a.e_2<ConferencePresenter> create(b.g_2<ConferencePresenter> membersInjector, Provider<LifecycleProvider<a_2>> lifecycleProvider, Provider<SpeechService> modelProvider) {
    return new LiveRoomPresenterFactory(membersInjector, lifecycleProvider, modelProvider);
  }
}
