/*
 * Builds question presenters by constructor injection with a speech service from the provider,
 * then runs the members injector on the result. Every get call makes a new presenter and asks the
 * provider again.
 */
package com.jalvelix.android.page.speech.presenter;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import com.jalvelix.android.model.api.SpeechService;

public final class TakeQuestionPresenter_Factory implements Factory<TakeQuestionPresenter> {
  private final MembersInjector<TakeQuestionPresenter> membersInjector;
  private final Provider<SpeechService> modelProvider;

  public TakeQuestionPresenter_Factory(MembersInjector<TakeQuestionPresenter> membersInjector, Provider<SpeechService> modelProvider) {
    // These null checks only run when JVM assertions are enabled; without them a null argument
    // fails later, in get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public TakeQuestionPresenter get() {
    // The members injector runs after the constructor, so injected fields are unset while the
    // constructor is running.
    return MembersInjectors.injectMembers(membersInjector, new TakeQuestionPresenter(modelProvider.get()));
  }

  public static Factory<TakeQuestionPresenter> create(MembersInjector<TakeQuestionPresenter> membersInjector, Provider<SpeechService> modelProvider) {
    return new TakeQuestionPresenter_Factory(membersInjector, modelProvider);
  }
}
