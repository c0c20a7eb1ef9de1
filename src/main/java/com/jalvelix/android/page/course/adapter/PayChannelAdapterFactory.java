package com.jalvelix.android.page.course.adapter;

import android.content.Context;

import javax.inject.Provider;

/**
 * Each get() builds a new PayChannelAdapter from the current context and returns what b.a.j.a
 * gives for it with membersInjector.
 */
public final class PayChannelAdapterFactory implements b.a.e_2<PayChannelAdapter> {
  private final b.g_2<PayChannelAdapter> membersInjector;
  private final Provider<Context> contextProvider;
  
  public PayChannelAdapterFactory(b.g_2<PayChannelAdapter> membersInjector, Provider<Context> contextProvider) {
    // Java asserts, checked only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public PayChannelAdapter get() {
    return b.a.j.a(
        membersInjector, 
        new PayChannelAdapter(contextProvider.get())
    );
  }

  public static b.a.e_2<PayChannelAdapter> create(b.g_2<PayChannelAdapter> membersInjector, Provider<Context> contextProvider) {
    return new PayChannelAdapterFactory(membersInjector, contextProvider);
  }
}
