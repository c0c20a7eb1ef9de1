package com.jalvelix.android.page.course.adapter;

import android.content.Context;

import javax.inject.Provider;

/**
 * Each get() builds a new HomepageAdapter from the current context and returns what b.a.j.a gives
 * for it with membersInjector.
 */
public final class HomepageAdapterFactory implements b.a.e_2<HomepageAdapter> {
  private final b.g_2<HomepageAdapter> membersInjector;
  private final Provider<Context> contextProvider;
  
  public HomepageAdapterFactory(b.g_2<HomepageAdapter> membersInjector, Provider<Context> contextProvider) {
    // Java asserts, checked only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public HomepageAdapter get() {
    return b.a.j.a(
        membersInjector, 
        new HomepageAdapter(contextProvider.get())
    );
  }

  public static b.a.e_2<HomepageAdapter> create(b.g_2<HomepageAdapter> membersInjector, Provider<Context> contextProvider) {
    return new HomepageAdapterFactory(membersInjector, contextProvider);
  }
}
