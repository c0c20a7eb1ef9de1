package com.jalvelix.android.page.home.adapter;

import android.content.Context;

import javax.inject.Provider;

/**
 * Creates a new TrainingAdapter on each call from contextProvider and returns it through b.a.j.a
 * together with membersInjector.
 */
public final class TrainingAdapterFactory implements b.a.e_2 {
private final b.g_2<TrainingAdapter> membersInjector;
private final Provider<Context> contextProvider;

@Override
public Object b() {
return createInstance();
}

public TrainingAdapterFactory(b.g_2<TrainingAdapter> membersInjector, Provider<Context> contextProvider) {
// These checks run only when assertions are enabled.
assert membersInjector != null;
this.membersInjector = membersInjector;
assert contextProvider != null;
this.contextProvider = contextProvider;
}

public TrainingAdapter createInstance() {
return b.a.j.a(
membersInjector,
new TrainingAdapter(contextProvider.b())
);
}

public static b.a.e_2<TrainingAdapter> create(b.g_2<TrainingAdapter> membersInjector, Provider<Context> contextProvider) {
return new TrainingAdapterFactory(membersInjector, contextProvider);
}
}
