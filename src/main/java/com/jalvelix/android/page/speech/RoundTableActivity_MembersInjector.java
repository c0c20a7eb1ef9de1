/*
 * Fills the presenter, masterAdapter and messageAdapter fields of a RoundTableActivity from three
 * providers fixed at construction. injectMembers calls get on each provider in that order. Each
 * static inject method sets one field from a provider the caller passes in and leaves the other
 * two fields untouched.
 */
package com.jalvelix.android.page.speech;

import com.jalvelix.android.page.speech.adapter.RoundTableMessageAdapter;
import com.jalvelix.android.page.speech.adapter.RoundtableMasterAdapter;
import com.jalvelix.android.page.speech.presenter.RoundTablePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RoundTableActivity_MembersInjector
    implements MembersInjector<RoundTableActivity> {
  private final Provider<RoundTablePresenter> presenterProvider;

  private final Provider<RoundtableMasterAdapter> adapterProvider;

  private final Provider<RoundTableMessageAdapter> commentsAdapterProvider;

  public RoundTableActivity_MembersInjector(
      Provider<RoundTablePresenter> presenterProvider,
      Provider<RoundtableMasterAdapter> adapterProvider,
      Provider<RoundTableMessageAdapter> commentsAdapterProvider) {
    // These asserts only run when Java assertions are enabled. With assertions off, a null
    // provider is stored anyway and fails later with a NullPointerException when injectMembers
    // calls get on it.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
    assert commentsAdapterProvider != null;
    this.commentsAdapterProvider = commentsAdapterProvider;
  }

  @Override
  public void injectMembers(RoundTableActivity instance) {
    // A null target is rejected with an explicit message before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.masterAdapter = adapterProvider.get();
    instance.messageAdapter = commentsAdapterProvider.get();
  }

  public static MembersInjector<RoundTableActivity> create(
      Provider<RoundTablePresenter> presenterProvider,
      Provider<RoundtableMasterAdapter> adapterProvider,
      Provider<RoundTableMessageAdapter> commentsAdapterProvider) {
    return new RoundTableActivity_MembersInjector(
        presenterProvider, adapterProvider, commentsAdapterProvider);
  }

  /**
   * The static setters skip the null check that injectMembers does. A null instance therefore
   * surfaces as a NullPointerException from the field assignment itself.
   */
  public static void injectPresenter(
      RoundTableActivity instance, Provider<RoundTablePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectAdapter(
      RoundTableActivity instance, Provider<RoundtableMasterAdapter> adapterProvider) {
    instance.masterAdapter = adapterProvider.get();
  }

  public static void injectCommentsAdapter(
      RoundTableActivity instance, Provider<RoundTableMessageAdapter> commentsAdapterProvider) {
    instance.messageAdapter = commentsAdapterProvider.get();
  }
}
