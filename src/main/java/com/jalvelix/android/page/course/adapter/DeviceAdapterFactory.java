/*
 * Supplies DeviceAdapter instances to the dependency graph, with create as the static entry point.
 * Every get() asks contextProvider for a Context at call time, so each adapter gets whichever
 * Context the provider yields at that moment. The constructor's non-null checks run only when Java
 * assertions are enabled.
 */
package com.jalvelix.android.page.course.adapter;

import android.content.Context;

import javax.inject.Provider;

/**
 * Each get() builds a new DeviceAdapter from the current context and returns what injectMembers gives
 * for it with membersInjector.
 */
public final class DeviceAdapterFactory implements dagger.internal.Factory<DeviceAdapter> {
  private final dagger.MembersInjector<DeviceAdapter> membersInjector;
  private final Provider<Context> contextProvider;
  
  public DeviceAdapterFactory(dagger.MembersInjector<DeviceAdapter> membersInjector, Provider<Context> contextProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public DeviceAdapter get() {
    // The adapter is constructed before member injection runs, so its constructor cannot depend on
    // any injected members.
    return dagger.internal.MembersInjectors.injectMembers(
        membersInjector, 
        new DeviceAdapter(contextProvider.get())
    );
  }

  public static dagger.internal.Factory<DeviceAdapter> create(dagger.MembersInjector<DeviceAdapter> membersInjector, Provider<Context> contextProvider) {
    return new DeviceAdapterFactory(membersInjector, contextProvider);
  }
}
