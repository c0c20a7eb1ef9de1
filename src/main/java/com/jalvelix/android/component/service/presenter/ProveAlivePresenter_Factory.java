/*
 * Creates ProveAlivePresenter objects for injection: each get fetches an AppApi from its provider,
 * constructs the presenter with it and runs the members injector on the result. The asserts reject
 * null arguments only when Java assertions are enabled.
 */
package com.jalvelix.android.component.service.presenter;

import com.jalvelix.android.model.api.AppApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ProveAlivePresenter_Factory implements Factory<ProveAlivePresenter> {
  private final MembersInjector<ProveAlivePresenter> membersInjector;

  private final Provider<AppApi> modelProvider;

  public ProveAlivePresenter_Factory(
      MembersInjector<ProveAlivePresenter> membersInjector,
      Provider<AppApi> modelProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public ProveAlivePresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector, new ProveAlivePresenter(modelProvider.get()));
  }

  /**
   * Static shortcut that does the same as the constructor.
   */
  public static Factory<ProveAlivePresenter> create(
      MembersInjector<ProveAlivePresenter> membersInjector,
      Provider<AppApi> modelProvider) {
    return new ProveAlivePresenter_Factory(membersInjector, modelProvider);
  }
}
