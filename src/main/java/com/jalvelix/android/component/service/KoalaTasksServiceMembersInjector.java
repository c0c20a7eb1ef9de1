/*
 * Dagger members injector that sets KoalaTasksService's taskRepository field from a HomeService
 * provider. It does this either through an instance made by create or through the static
 * injectMembers helper, and each injection calls the provider's get again.
 */
package com.jalvelix.android.component.service;

import com.jalvelix.android.model.api.HomeService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class KoalaTasksServiceMembersInjector implements MembersInjector<KoalaTasksService> {
  private final Provider<HomeService> taskRepositoryProvider;

  public KoalaTasksServiceMembersInjector(Provider<HomeService> taskRepositoryProvider) {
    assert taskRepositoryProvider != null;
    this.taskRepositoryProvider = taskRepositoryProvider;
  }

  @Override
  public void injectMembers(KoalaTasksService instance) {
    // Null targets are rejected with a NullPointerException before the provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.taskRepository = taskRepositoryProvider.get();
  }

  public static MembersInjector<KoalaTasksService> create(
      Provider<HomeService> taskRepositoryProvider) {
    return new KoalaTasksServiceMembersInjector(taskRepositoryProvider);
  }

  /**
   * Static form without the null check; a null instance fails when the field is written.
   */
  public static void injectMembers(
      KoalaTasksService instance, Provider<HomeService> taskRepositoryProvider) {
    instance.taskRepository = taskRepositoryProvider.get();
  }
}
