/*
 * Fills the presenter, participantsAdapter and commentsAdapter fields of a RoundTableGuideActivity
 * from three providers given at construction. injectMembers rejects a null activity and then
 * assigns all three fields in that order. Each static inject method writes one field from a
 * caller-supplied provider. The provider named adapterProvider feeds participantsAdapter.
 */
package com.jalvelix.android.page.speech;

import com.jalvelix.android.page.speech.adapter.GuideCommentAdapter;
import com.jalvelix.android.page.speech.adapter.GuideMasterAdapter;
import com.jalvelix.android.page.speech.presenter.CollectPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RoundTableGuideActivity_MembersInjector
    implements MembersInjector<RoundTableGuideActivity> {
  private final Provider<CollectPresenter> presenterProvider;

  private final Provider<GuideMasterAdapter> adapterProvider;

  private final Provider<GuideCommentAdapter> commentsAdapterProvider;

  public RoundTableGuideActivity_MembersInjector(
      Provider<CollectPresenter> presenterProvider,
      Provider<GuideMasterAdapter> adapterProvider,
      Provider<GuideCommentAdapter> commentsAdapterProvider) {
    // These asserts check the providers only when assertions are enabled. With assertions off, a
    // null provider is kept and fails at its first get.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
    assert commentsAdapterProvider != null;
    this.commentsAdapterProvider = commentsAdapterProvider;
  }

  @Override
  public void injectMembers(RoundTableGuideActivity instance) {
    // Fails fast with a clear message rather than on the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    // The GuideMasterAdapter lands in participantsAdapter; the static injectAdapter writes the
    // same field.
    instance.participantsAdapter = adapterProvider.get();
    instance.commentsAdapter = commentsAdapterProvider.get();
  }

  public static MembersInjector<RoundTableGuideActivity> create(
      Provider<CollectPresenter> presenterProvider,
      Provider<GuideMasterAdapter> adapterProvider,
      Provider<GuideCommentAdapter> commentsAdapterProvider) {
    return new RoundTableGuideActivity_MembersInjector(
        presenterProvider, adapterProvider, commentsAdapterProvider);
  }

  public static void injectPresenter(
      RoundTableGuideActivity instance, Provider<CollectPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectAdapter(
      RoundTableGuideActivity instance, Provider<GuideMasterAdapter> adapterProvider) {
    instance.participantsAdapter = adapterProvider.get();
  }

  /**
   * Writes only commentsAdapter; called alone, it leaves presenter and participantsAdapter as they
   * were.
   */
  public static void injectCommentsAdapter(
      RoundTableGuideActivity instance,
      Provider<GuideCommentAdapter> commentsAdapterProvider) {
    instance.commentsAdapter = commentsAdapterProvider.get();
  }
}
