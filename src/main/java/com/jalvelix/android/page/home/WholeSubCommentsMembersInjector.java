/*
 * Fills the presenter52 and adapter fields of a WholeSubCommentsActivity with a CommentsPresenter
 * and a SubCommentAdapter, following Dagger's MembersInjector contract. injectMembers rejects a
 * null activity, then sets presenter52 first and adapter second, calling get() on each provider
 * once per injection. The static injectPresenter and injectAdapter each set one field and skip the
 * null check.
 */
package com.jalvelix.android.page.home;

import com.jalvelix.android.page.home.adapter.SubCommentAdapter;
import com.jalvelix.android.page.home.presenter.CommentsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WholeSubCommentsMembersInjector implements MembersInjector<WholeSubCommentsActivity> {
    public WholeSubCommentsMembersInjector(Provider<CommentsPresenter> presenterProvider, Provider<SubCommentAdapter> adapterProvider) {
        // Both provider checks run only when JVM assertions are enabled, so a null provider
        // otherwise fails later, at injection.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert adapterProvider != null;
        this.adapterProvider = adapterProvider;
    }

    @Override
    public void injectMembers(WholeSubCommentsActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The presenter goes into the field named presenter52, not a field named presenter. Each
        // get() happens here at injection time, so whether the object is fresh or shared depends
        // on the provider passed in.
        instance.presenter52 = presenterProvider.get();
        instance.adapter = adapterProvider.get();
    }

    private final Provider<CommentsPresenter> presenterProvider;
    private final Provider<SubCommentAdapter> adapterProvider;

    public static MembersInjector<WholeSubCommentsActivity> create(Provider<CommentsPresenter> presenterProvider,
            Provider<SubCommentAdapter> adapterProvider) {
        return new WholeSubCommentsMembersInjector(presenterProvider, adapterProvider);
    }

    public static void injectPresenter(WholeSubCommentsActivity instance,
            Provider<CommentsPresenter> presenterProvider) {
        instance.presenter52 = presenterProvider.get();
    }

    public static void injectAdapter(WholeSubCommentsActivity instance,
            Provider<SubCommentAdapter> adapterProvider) {
        instance.adapter = adapterProvider.get();
    }
}
