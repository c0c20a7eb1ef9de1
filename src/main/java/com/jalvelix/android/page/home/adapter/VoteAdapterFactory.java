package com.jalvelix.android.page.home.adapter;

import android.content.Context;

import javax.inject.Provider;

/**
 * Creates a new VoteAdapter on each call from contextProvider and returns it through b.a.j.a
 * together with membersInjector.
 */
public final class VoteAdapterFactory implements b.a.e_2 {
private final b.g_2<VoteAdapter> membersInjector;
private final Provider<Context> contextProvider;

@Override
public Object b() {
return createInstance();
}

public VoteAdapterFactory(b.g_2<VoteAdapter> membersInjector, Provider<Context> contextProvider) {
// These checks run only when assertions are enabled.
assert membersInjector != null;
this.membersInjector = membersInjector;
assert contextProvider != null;
this.contextProvider = contextProvider;
}

public VoteAdapter createInstance() {
return b.a.j.a(
membersInjector,
new VoteAdapter(contextProvider.b())
);
}

public static b.a.e_2<VoteAdapter> create(b.g_2<VoteAdapter> membersInjector, Provider<Context> contextProvider) {
return new VoteAdapterFactory(membersInjector, contextProvider);
}
}
