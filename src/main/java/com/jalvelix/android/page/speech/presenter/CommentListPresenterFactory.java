package com.jalvelix.android.page.speech.presenter;

import javax.inject.Provider;

import com.jalvelix.android.model.api.SpeechService;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.a.a_2;

/**
 * Each get call creates a new CommentListPresenter, passes it with membersInjector to b.a.j.a, and
 * returns the result.
 */
public final class CommentListPresenterFactory implements b.a.e_2 {

  private final b.g_2<CommentListPresenter> membersInjector;

  private final Provider<LifecycleProvider<a_2>> lifecycleProvider;

  private final Provider<SpeechService> modelProvider;

  @Override
  public Object b() {
    return get();
  }

  /**
   * These asserts only check when assertions are enabled; a null provider otherwise fails in get.
   */
  public CommentListPresenterFactory(b.g_2<CommentListPresenter> membersInjector, Provider<LifecycleProvider<a_2>> lifecycleProvider, Provider<SpeechService> modelProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert lifecycleProvider != null;
    this.lifecycleProvider = lifecycleProvider;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  public CommentListPresenter get() {
    return b.a.j.a(
        membersInjector, new CommentListPresenter(lifecycleProvider.b(), modelProvider.b()));
  }

  public static b.a.e_2<CommentListPresenter> create(b.g_2<CommentListPresenter> membersInjector, Provider<LifecycleProvider<a_2>> lifecycleProvider, Provider<SpeechService> modelProvider) {
    return new CommentListPresenterFactory(membersInjector, lifecycleProvider, modelProvider);
  }
}
