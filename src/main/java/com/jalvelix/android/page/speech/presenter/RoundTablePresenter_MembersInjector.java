/*
 * Fills the speech-service field of a round-table presenter from a provider, once for each
 * injection.
 */
package com.jalvelix.android.page.speech.presenter;

import javax.inject.Provider;

import dagger.MembersInjector;

import com.jalvelix.android.model.api.SpeechService;

public final class RoundTablePresenter_MembersInjector implements MembersInjector<RoundTablePresenter> {
  private final Provider<SpeechService> modelProvider;

  public RoundTablePresenter_MembersInjector(Provider<SpeechService> modelProvider) {  
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  public static MembersInjector<RoundTablePresenter> create(Provider<SpeechService> modelProvider) {  
      return new RoundTablePresenter_MembersInjector(modelProvider);
  }

  @Override
  public void injectMembers(RoundTablePresenter instance) {  
    // Rejects a null target with an explicit message, so the failure does not surface as an
    // unexplained NullPointerException on the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is queried on every injection, so whether presenters share one service depends
    // on that provider's scope.
    instance.speechRepository = modelProvider.get();
  }

  /**
   * This static variant skips the null check, so a null instance fails with a plain
   * NullPointerException.
   */
  public static void injectModel(RoundTablePresenter instance, Provider<SpeechService> modelProvider) {  
    instance.speechRepository = modelProvider.get();
  }
}
