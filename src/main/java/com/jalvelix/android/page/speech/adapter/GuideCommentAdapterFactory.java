/*
 * Holds a members injector and a context provider for building GuideCommentAdapter. create is the
 * static way to get this factory as a typed Factory.
 */
package com.jalvelix.android.page.speech.adapter;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Dagger factory. Each get() builds a new GuideCommentAdapter from the provider's current Context,
 * then runs member injection on it before returning it.
 */
public final class GuideCommentAdapterFactory implements Factory {
    private final MembersInjector<GuideCommentAdapter> lazyAdapter;
    private final Provider<Context> contextProvider;

    public GuideCommentAdapterFactory(MembersInjector<GuideCommentAdapter> lazyAdapter, Provider<Context> contextProvider) {
        // Both checks run only when assertions are enabled; without them, a null argument surfaces
        // at the first get().
        assert lazyAdapter != null;
        this.lazyAdapter = lazyAdapter;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public GuideCommentAdapter get() {
        // Injection runs after construction, so the adapter's constructor never sees injected
        // members.
        return MembersInjectors.injectMembers(this.lazyAdapter, new GuideCommentAdapter(this.contextProvider.get()));
    }

    public static Factory<GuideCommentAdapter> create(MembersInjector<GuideCommentAdapter> lazyAdapter, Provider<Context> contextProvider) {
        return new GuideCommentAdapterFactory(lazyAdapter, contextProvider);
    }
}
