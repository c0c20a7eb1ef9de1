package com.jalvelix.android.page.home.adapter;

import android.content.Context;

import javax.inject.Provider;

/**
 * Builds a new TalentIntroAdapter from contextProvider on each call and returns it through b.a.j.a
 * together with adapterProvider.
 */
public final class TalentAdapterFactory implements b.a.e_2 {
private final b.g_2<TalentIntroAdapter> adapterProvider;
private final Provider<Context> contextProvider;

@Override
public Object b() {
return createInstance();
}

public TalentAdapterFactory(b.g_2<TalentIntroAdapter> adapterProvider, Provider<Context> contextProvider) {
// These null checks run only when assertions are enabled.
assert adapterProvider != null;
this.adapterProvider = adapterProvider;
assert contextProvider != null;
this.contextProvider = contextProvider;
}

public TalentIntroAdapter createInstance() {
return b.a.j.a(
adapterProvider,
new TalentIntroAdapter(contextProvider.b())
);
}

public static b.a.e_2<TalentIntroAdapter> create(b.g_2<TalentIntroAdapter> adapterProvider, Provider<Context> contextProvider) {
return new TalentAdapterFactory(adapterProvider, contextProvider);
}
}
