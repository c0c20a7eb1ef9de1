/*
 * Fills RoundTablesActivity's injected presenter and adapter fields from two providers, with one
 * get() per field per injection. create builds the injector. injectMembers sets both fields and
 * rejects a null activity, while the static helpers each set a single field.
 */
package com.jalvelix.android.page.thematic;

import dagger.MembersInjector;

import com.jalvelix.android.page.thematic.adapter.ThematicRoundTableAdapter;
import com.jalvelix.android.page.thematic.presenter.RoundTablesPresenter;

import javax.inject.Provider;

public final class RoundTablesActivity_MembersInjector implements MembersInjector<RoundTablesActivity> {
  private final Provider<RoundTablesPresenter> presenterProvider;
  private final Provider<ThematicRoundTableAdapter> adapterProvider;

  public RoundTablesActivity_MembersInjector(Provider<RoundTablesPresenter> presenterProvider, Provider<ThematicRoundTableAdapter> adapterProvider) {
    // These checks run only when the JVM has assertions enabled; otherwise a null provider fails
    // later, at get().
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<RoundTablesActivity> create(Provider<RoundTablesPresenter> presenterProvider, Provider<ThematicRoundTableAdapter> adapterProvider) {
      return new RoundTablesActivity_MembersInjector(presenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(RoundTablesActivity instance) {
    // A null target fails at once with a clear message, before either provider is asked for an
    // instance.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.adapter = adapterProvider.get();
  }

  public static void injectPresenter(RoundTablesActivity instance, Provider<RoundTablesPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectAdapter(RoundTablesActivity instance, Provider<ThematicRoundTableAdapter> adapterProvider) {
    instance.adapter = adapterProvider.get();
  }
}
