/*
 * Dagger factory for TrainingAdapter: create wraps the two providers, and each get call constructs
 * a new adapter with the current context and returns it after member injection, with nothing
 * cached.
 */
package com.jalvelix.android.page.home.adapter;

import android.content.Context;

import javax.inject.Provider;

/**
 * Creates a new TrainingAdapter on each call from contextProvider and returns it through injectMembers
 * together with membersInjector.
 */
public final class TrainingAdapterFactory implements dagger.internal.Factory {
private final dagger.MembersInjector<TrainingAdapter> membersInjector;
private final Provider<Context> contextProvider;

@Override
public Object get() {
return createInstance();
}

public TrainingAdapterFactory(dagger.MembersInjector<TrainingAdapter> membersInjector, Provider<Context> contextProvider) {
// Only enforced when Java assertions are enabled; otherwise a null provider is accepted here and
// fails when first used.
assert membersInjector != null;
this.membersInjector = membersInjector;
assert contextProvider != null;
this.contextProvider = contextProvider;
}

public TrainingAdapter createInstance() {
// Construction comes before injection, so the injector works on an adapter that already holds its
// context.
return dagger.internal.MembersInjectors.injectMembers(
membersInjector,
new TrainingAdapter(contextProvider.get())
);
}

public static dagger.internal.Factory<TrainingAdapter> create(dagger.MembersInjector<TrainingAdapter> membersInjector, Provider<Context> contextProvider) {
return new TrainingAdapterFactory(membersInjector, contextProvider);
}
}
