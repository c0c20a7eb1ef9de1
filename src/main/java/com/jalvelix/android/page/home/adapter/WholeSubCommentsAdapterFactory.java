package com.jalvelix.android.page.home.adapter;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a WholeSubCommentsAdapter from the provided context, then runs member injection. Fields are
 * injected only after the constructor has set the colors.
 */
public final class WholeSubCommentsAdapterFactory implements Factory<WholeSubCommentsAdapter> {
    private final MembersInjector<WholeSubCommentsAdapter> membersInjector;
    private final Provider<Context> contextProvider;

    public WholeSubCommentsAdapterFactory(MembersInjector<WholeSubCommentsAdapter> membersInjector, Provider<Context> contextProvider) {
        // Checked only when assertions are enabled. Otherwise a null value is kept as is.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public WholeSubCommentsAdapter get() {
        return MembersInjectors.injectMembers(membersInjector, new WholeSubCommentsAdapter(contextProvider.get()));
    }

    public static Factory<WholeSubCommentsAdapter> create(MembersInjector<WholeSubCommentsAdapter> membersInjector, Provider<Context> contextProvider) {
        return new WholeSubCommentsAdapterFactory(membersInjector, contextProvider);
    }

}
