/*
 * Supplies RecommendSubjectAdapter instances to Dagger: each get() takes a Context from the
 * provider, constructs a new adapter, runs the members injector on it and returns it. create()
 * just wraps the two providers, and the constructor asserts that both are non-null when assertions
 * are enabled.
 */
package com.jalvelix.android.page.home.adapter;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RecommendSubjectAdapterFactory implements Factory<RecommendSubjectAdapter> {
  private final MembersInjector<RecommendSubjectAdapter> membersInjector;
  private final Provider<Context> contextProvider;

  public RecommendSubjectAdapterFactory(MembersInjector<RecommendSubjectAdapter> membersInjector, Provider<Context> contextProvider) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;  
    assert contextProvider != null;
    this.contextProvider = contextProvider;  
  }

  @Override
  public RecommendSubjectAdapter get() {  
    // No instance is cached, so every call yields a distinct adapter.
    return MembersInjectors.injectMembers(membersInjector, new RecommendSubjectAdapter(contextProvider.get()));  
  }

  public static Factory<RecommendSubjectAdapter> create(MembersInjector<RecommendSubjectAdapter> membersInjector, Provider<Context> contextProvider) {    
    return new RecommendSubjectAdapterFactory(membersInjector, contextProvider);
  }
}
