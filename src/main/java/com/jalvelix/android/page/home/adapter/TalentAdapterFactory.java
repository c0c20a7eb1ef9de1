/*
 * Dagger factory for TalentIntroAdapter: create wraps the providers, and each get call constructs
 * a new adapter and returns it after member injection, with nothing cached.
 */
package com.jalvelix.android.page.home.adapter;

import android.content.Context;

import javax.inject.Provider;

/**
 * Builds a new TalentIntroAdapter from contextProvider on each call and returns it through injectMembers
 * together with adapterProvider.
 */
public final class TalentAdapterFactory implements dagger.internal.Factory {
private final dagger.MembersInjector<TalentIntroAdapter> adapterProvider;
private final Provider<Context> contextProvider;

@Override
public Object get() {
return createInstance();
}

public TalentAdapterFactory(dagger.MembersInjector<TalentIntroAdapter> adapterProvider, Provider<Context> contextProvider) {
// Checked only when Java assertions are enabled; with them off, a null provider is stored and
// fails when first used.
assert adapterProvider != null;
this.adapterProvider = adapterProvider;
assert contextProvider != null;
this.contextProvider = contextProvider;
}

public TalentIntroAdapter createInstance() {
// The adapter is built with the context current at this call, then passed through the injector,
// which returns it.
return dagger.internal.MembersInjectors.injectMembers(
adapterProvider,
new TalentIntroAdapter(contextProvider.get())
);
}

public static dagger.internal.Factory<TalentIntroAdapter> create(dagger.MembersInjector<TalentIntroAdapter> adapterProvider, Provider<Context> contextProvider) {
return new TalentAdapterFactory(adapterProvider, contextProvider);
}
}
