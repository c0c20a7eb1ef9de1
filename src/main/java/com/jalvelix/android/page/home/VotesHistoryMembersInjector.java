/*
 * Fills the presenter and adapter fields of a VotesHistoryActivity from two Providers, following
 * Dagger's MembersInjector contract. injectMembers rejects a null activity, then sets the
 * presenter first and the adapter second. It calls get() on each provider once per injection. The
 * static injectPresenter and injectAdapter each set one field and skip the null check on the
 * activity.
 */
package com.jalvelix.android.page.home;

import com.jalvelix.android.page.home.adapter.VoteAdapter;
import com.jalvelix.android.page.home.presenter.VoteHistoryPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VotesHistoryMembersInjector implements MembersInjector<VotesHistoryActivity> {
    public VotesHistoryMembersInjector(Provider<VoteHistoryPresenter> presenterProvider, Provider<VoteAdapter> adapterProvider) {
        // Both provider checks run only when JVM assertions are enabled, so a null provider
        // otherwise fails later, at injection.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert adapterProvider != null;
        this.adapterProvider = adapterProvider;
    }

    @Override
    public void injectMembers(VotesHistoryActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each get() happens at injection time. Whether the activity receives a fresh object or a
        // shared one depends entirely on the provider passed in.
        instance.presenter = presenterProvider.get();
        instance.adapter = adapterProvider.get();
    }

    private final Provider<VoteHistoryPresenter> presenterProvider;
    private final Provider<VoteAdapter> adapterProvider;

    public static MembersInjector<VotesHistoryActivity> create(Provider<VoteHistoryPresenter> presenterProvider,
            Provider<VoteAdapter> adapterProvider) {
        return new VotesHistoryMembersInjector(presenterProvider, adapterProvider);
    }

    public static void injectPresenter(VotesHistoryActivity instance,
            Provider<VoteHistoryPresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }

    public static void injectAdapter(VotesHistoryActivity instance, Provider<VoteAdapter> adapterProvider) {
        instance.adapter = adapterProvider.get();
    }
}
