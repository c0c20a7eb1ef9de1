/*
 * Fills a DebateActivity's presenter and both list adapters from three providers. Each
 * injectMembers call asks every provider once, in field order: presenter, recommend adapter,
 * participants adapter.
 */
package com.jalvelix.android.page.speech;

import com.jalvelix.android.page.speech.adapter.ParticipantAdapter;
import com.jalvelix.android.page.speech.presenter.DebatePresenter;
import com.jalvelix.android.page.talent.adapter.TalentAdapter;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Sets the presenter and the two list adapters of a DebateActivity from their providers.
 */
public final class DebateActivity_MembersInjector implements MembersInjector<DebateActivity> {
  private final Provider<DebatePresenter> presenterProvider;

  private final Provider<TalentAdapter> recommendAdapterProvider;

  private final Provider<ParticipantAdapter> participantsAdapterProvider;

  public DebateActivity_MembersInjector(
      Provider<DebatePresenter> presenterProvider,
      Provider<TalentAdapter> recommendAdapterProvider,
      Provider<ParticipantAdapter> participantsAdapterProvider) {
    // These null checks run only when assertions are enabled; without them, a null provider fails
    // later, at the first injectMembers.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert recommendAdapterProvider != null;
    this.recommendAdapterProvider = recommendAdapterProvider;
    assert participantsAdapterProvider != null;
    this.participantsAdapterProvider = participantsAdapterProvider;
  }

  public static MembersInjector<DebateActivity> create(
      Provider<DebatePresenter> presenterProvider,
      Provider<TalentAdapter> recommendAdapterProvider,
      Provider<ParticipantAdapter> participantsAdapterProvider) {
    return new DebateActivity_MembersInjector(
        presenterProvider, recommendAdapterProvider, participantsAdapterProvider);
  }

  @Override
  public void injectMembers(DebateActivity instance) {
    // The null check comes before any provider runs, so a null activity costs no provider calls.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each field takes a fresh get() from its provider. Whether that is a new object or a shared
    // one depends on how the provider is scoped.
    instance.presenter = presenterProvider.get();
    instance.recommendAdapter = recommendAdapterProvider.get();
    instance.participantsAdapter = participantsAdapterProvider.get();
  }
}
