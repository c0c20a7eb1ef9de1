package com.jalvelix.android.page.home.adapter;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a CommentAdapter2 from the provided context, then runs member injection. Fields are
 * injected only after the constructor has set the colors.
 */
public final class CommentAdapterFactory implements Factory<CommentAdapter2> {
    private final MembersInjector<CommentAdapter2> membersInjector;
    private final Provider<Context> contextProvider;

    public CommentAdapterFactory(MembersInjector<CommentAdapter2> membersInjector, Provider<Context> contextProvider) {
        // Checked only when assertions are enabled. Otherwise a null value is kept as is.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public CommentAdapter2 get() {
        return MembersInjectors.injectMembers(membersInjector, new CommentAdapter2(contextProvider.get()));
    }

    public static Factory<CommentAdapter2> create(MembersInjector<CommentAdapter2> membersInjector, Provider<Context> contextProvider) {
        return new CommentAdapterFactory(membersInjector, contextProvider);
    }

}
