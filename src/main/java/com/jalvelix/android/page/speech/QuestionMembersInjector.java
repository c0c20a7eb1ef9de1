/*
 * Fills a QuestionActivity's presenter field with a TakeQuestionPresenter from a Dagger provider,
 * calling get() once per injection. injectMembers throws on a null activity before touching the
 * provider. The static injectPresenter makes the same single assignment without that guard.
 */
package com.jalvelix.android.page.speech;

import com.jalvelix.android.page.speech.presenter.TakeQuestionPresenter;

import javax.inject.Provider;

public final class QuestionMembersInjector implements dagger.MembersInjector<QuestionActivity> {
  private final Provider<TakeQuestionPresenter> presenterProvider;

  /**
   * The null assert applies only when assertions are enabled.
   */
  public QuestionMembersInjector(Provider<TakeQuestionPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static dagger.MembersInjector<QuestionActivity> create(
      Provider<TakeQuestionPresenter> presenterProvider) {
    return new QuestionMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(QuestionActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(QuestionActivity instance,
      Provider<TakeQuestionPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
