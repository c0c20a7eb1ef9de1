/*
 * Dagger factory that creates a new TalentStoryAdapter on each get(). It passes the context from
 * the provider to the constructor, where the pixel paddings are computed, and then runs member
 * injection on the result.
 */
package com.jalvelix.android.page.talent.story;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TalentStoryAdapterFactory implements Factory<TalentStoryAdapter> {
  private final MembersInjector<TalentStoryAdapter> adapterLazy;
  private final Provider<Context> contextProvider;

  public TalentStoryAdapterFactory(
      MembersInjector<TalentStoryAdapter> adapterLazy, Provider<Context> contextProvider) {
    // These null checks only fire when Java assertions are enabled.
    assert adapterLazy != null;
    this.adapterLazy = adapterLazy;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public TalentStoryAdapter get() {
    // Member injection runs after the constructor has already used the context.
    return MembersInjectors.injectMembers(
        adapterLazy, new TalentStoryAdapter(contextProvider.get()));
  }

  /**
   * Static entry point that just wraps the constructor.
   */
  public static Factory<TalentStoryAdapter> create(
      MembersInjector<TalentStoryAdapter> adapterLazy, Provider<Context> contextProvider) {
    return new TalentStoryAdapterFactory(adapterLazy, contextProvider);
  }
}
