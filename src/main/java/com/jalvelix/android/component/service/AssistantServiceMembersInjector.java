/*
 * Dagger members injector that sets AssistantService's component field from a provider of
 * AssistantPresenter. It does this through an instance made by create or through the static
 * injectMembers helper, and each injection calls get afresh.
 */
package com.jalvelix.android.component.service;

import com.jalvelix.android.component.service.presenter.AssistantPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AssistantServiceMembersInjector implements MembersInjector<AssistantService> {
  private final Provider<AssistantPresenter> componentProvider;

  public AssistantServiceMembersInjector(Provider<AssistantPresenter> componentProvider) {
    assert componentProvider != null;
    this.componentProvider = componentProvider;
  }

  @Override
  public void injectMembers(AssistantService instance) {
    // A null target fails fast with a NullPointerException before the provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.component = componentProvider.get();
  }

  public static MembersInjector<AssistantService> create(
      Provider<AssistantPresenter> componentProvider) {
    return new AssistantServiceMembersInjector(componentProvider);
  }

  /**
   * No null check here; a null instance fails when the field is assigned.
   */
  public static void injectMembers(
      AssistantService instance, Provider<AssistantPresenter> componentProvider) {
    instance.component = componentProvider.get();
  }
}
