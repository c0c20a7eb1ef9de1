/*
 * Dagger factory for VoteAdapter: create wraps the providers, and each get call builds a new
 * adapter from the current context and returns it after member injection, with nothing cached.
 */
package com.jalvelix.android.page.home.adapter;

import android.content.Context;

import javax.inject.Provider;

/**
 * Creates a new VoteAdapter on each call from contextProvider and returns it through injectMembers
 * together with membersInjector.
 */
public final class VoteAdapterFactory implements dagger.internal.Factory {
private final dagger.MembersInjector<VoteAdapter> membersInjector;
private final Provider<Context> contextProvider;

@Override
public Object get() {
return createInstance();
}

public VoteAdapterFactory(dagger.MembersInjector<VoteAdapter> membersInjector, Provider<Context> contextProvider) {
// These asserts only run when Java assertions are enabled; otherwise a null provider surfaces
// later, when get is called.
assert membersInjector != null;
this.membersInjector = membersInjector;
assert contextProvider != null;
this.contextProvider = contextProvider;
}

public VoteAdapter createInstance() {
// The adapter is built first and then handed to the injector, which returns that same adapter.
return dagger.internal.MembersInjectors.injectMembers(
membersInjector,
new VoteAdapter(contextProvider.get())
);
}

public static dagger.internal.Factory<VoteAdapter> create(dagger.MembersInjector<VoteAdapter> membersInjector, Provider<Context> contextProvider) {
return new VoteAdapterFactory(membersInjector, contextProvider);
}
}
