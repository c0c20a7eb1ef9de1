/*
 * Builds AssistantPresenter instances for injection. get takes an AppApi from the provider, passes
 * it to the constructor, then hands the new object to the members injector before returning it.
 * Each get call asks the provider again, so whether the AppApi is shared depends on that provider.
 */
package com.jalvelix.android.component.service.presenter;

import com.jalvelix.android.model.api.AppApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AssistantPresenter_Factory implements Factory<AssistantPresenter> {
  private final MembersInjector<AssistantPresenter> membersInjector;

  private final Provider<AppApi> modelProvider;

  public AssistantPresenter_Factory(
      MembersInjector<AssistantPresenter> membersInjector,
      Provider<AppApi> modelProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public AssistantPresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector, new AssistantPresenter(modelProvider.get()));
  }

  /**
   * Static entry point that does the same as the constructor.
   */
  public static Factory<AssistantPresenter> create(
      MembersInjector<AssistantPresenter> membersInjector,
      Provider<AppApi> modelProvider) {
    return new AssistantPresenter_Factory(membersInjector, modelProvider);
  }
}
