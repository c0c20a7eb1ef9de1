package com.jalvelix.android.page.course.adapter;

import android.content.Context;

import javax.inject.Provider;

/**
 * Each get() builds a new DeviceAdapter from the current context and returns what b.a.j.a gives
 * for it with membersInjector.
 */
public final class DeviceAdapterFactory implements b.a.e_2<DeviceAdapter> {
  private final b.g_2<DeviceAdapter> membersInjector;
  private final Provider<Context> contextProvider;
  
  public DeviceAdapterFactory(b.g_2<DeviceAdapter> membersInjector, Provider<Context> contextProvider) {
    // Java asserts, checked only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public DeviceAdapter get() {
    return b.a.j.a(
        membersInjector, 
        new DeviceAdapter(contextProvider.get())
    );
  }

  public static b.a.e_2<DeviceAdapter> create(b.g_2<DeviceAdapter> membersInjector, Provider<Context> contextProvider) {
    return new DeviceAdapterFactory(membersInjector, contextProvider);
  }
}
