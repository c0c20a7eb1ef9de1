package com.jalvelix.android.page.home.adapter;

import android.content.Context;

import javax.inject.Provider;

/**
 * Creates a new ArticleAdapter on each call from contextProvider and returns it through b.a.j.a
 * together with membersInjector.
 */
public final class ArticleAdapterFactory implements b.a.e_2 {
private final b.g_2<ArticleAdapter> membersInjector;
private final Provider<Context> contextProvider;

@Override
public Object b() {
return createInstance();
}

public ArticleAdapterFactory(b.g_2<ArticleAdapter> membersInjector, Provider<Context> contextProvider) {
// These checks run only when assertions are enabled.
assert membersInjector != null;
this.membersInjector = membersInjector;
assert contextProvider != null;
this.contextProvider = contextProvider;
}

public ArticleAdapter createInstance() {
return b.a.j.a(
membersInjector,
new ArticleAdapter(contextProvider.b())
);
}

public static b.a.e_2<ArticleAdapter> create(b.g_2<ArticleAdapter> membersInjector, Provider<Context> contextProvider) {
return new ArticleAdapterFactory(membersInjector, contextProvider);
}
}
