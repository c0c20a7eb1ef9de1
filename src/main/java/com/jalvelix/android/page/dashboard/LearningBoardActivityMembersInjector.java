/*
 * Fills presenter and adapter of a LearningBoardActivity from a FootprintPresenter provider and a
 * LearningTimelineAdapter provider. The injector is built through create and holds both providers.
 * injectMembers asks each provider once per call, presenter first, after refusing a null activity.
 */
package com.jalvelix.android.page.dashboard;

import com.jalvelix.android.page.dashboard.adapter.LearningTimelineAdapter;
import com.jalvelix.android.page.dashboard.presenter.FootprintPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LearningBoardActivityMembersInjector implements MembersInjector<LearningBoardActivity> {
  private final Provider<FootprintPresenter> presenterProvider;

  private final Provider<LearningTimelineAdapter> adapterProvider;

  public LearningBoardActivityMembersInjector(
      Provider<FootprintPresenter> presenterProvider,
      Provider<LearningTimelineAdapter> adapterProvider) {
    // The asserts take effect only with Java assertions enabled; a null provider otherwise
    // surfaces at the first get.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public void injectMembers(LearningBoardActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // If the presenter provider throws, adapter is left unassigned.
    instance.presenter = presenterProvider.get();
    instance.adapter = adapterProvider.get();
  }

  public static MembersInjector<LearningBoardActivity> create(
      Provider<FootprintPresenter> presenterProvider,
      Provider<LearningTimelineAdapter> adapterProvider) {
    return new LearningBoardActivityMembersInjector(presenterProvider, adapterProvider);
  }
}
