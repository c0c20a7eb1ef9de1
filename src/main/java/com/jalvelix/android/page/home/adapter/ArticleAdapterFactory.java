/*
 * Dagger factory for ArticleAdapter: create wraps the two providers, and each get call builds a
 * new adapter and runs member injection on it, with nothing cached.
 */
package com.jalvelix.android.page.home.adapter;

import android.content.Context;

import javax.inject.Provider;

/**
 * Creates a new ArticleAdapter on each call from contextProvider and returns it through injectMembers
 * together with membersInjector.
 */
public final class ArticleAdapterFactory implements dagger.internal.Factory {
private final dagger.MembersInjector<ArticleAdapter> membersInjector;
private final Provider<Context> contextProvider;

@Override
public Object get() {
return createInstance();
}

public ArticleAdapterFactory(dagger.MembersInjector<ArticleAdapter> membersInjector, Provider<Context> contextProvider) {
// These asserts only run when Java assertions are enabled; otherwise a null provider is stored and
// the failure appears on first use.
assert membersInjector != null;
this.membersInjector = membersInjector;
assert contextProvider != null;
this.contextProvider = contextProvider;
}

public ArticleAdapter createInstance() {
// The adapter is built first with the provider's current context, then passed through the members
// injector, which returns it.
return dagger.internal.MembersInjectors.injectMembers(
membersInjector,
new ArticleAdapter(contextProvider.get())
);
}

public static dagger.internal.Factory<ArticleAdapter> create(dagger.MembersInjector<ArticleAdapter> membersInjector, Provider<Context> contextProvider) {
return new ArticleAdapterFactory(membersInjector, contextProvider);
}
}
