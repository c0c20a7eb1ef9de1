/*
 * Fills the presenter and adapter fields of a WholeCommentsActivity with a CommentsPresenter and a
 * CommentAdapter, following Dagger's MembersInjector contract. injectMembers rejects a null
 * activity, then sets the presenter first and the adapter second, calling get() on each provider
 * once per injection. The static injectPresenter and injectAdapter each set one field and skip the
 * null check.
 */
package com.jalvelix.android.page.home;

import com.jalvelix.android.page.home.adapter.CommentAdapter;
import com.jalvelix.android.page.home.presenter.CommentsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WholeCommentsMembersInjector implements MembersInjector<WholeCommentsActivity> {
    public WholeCommentsMembersInjector(Provider<CommentsPresenter> presenterProvider, Provider<CommentAdapter> adapterProvider) {
        // Both provider checks run only when JVM assertions are enabled, so a null provider
        // otherwise fails later, at injection.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert adapterProvider != null;
        this.adapterProvider = adapterProvider;
    }

    @Override
    public void injectMembers(WholeCommentsActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each get() happens at injection time. Whether the activity receives a fresh object or a
        // shared one depends entirely on the provider passed in.
        instance.presenter = presenterProvider.get();
        instance.adapter = adapterProvider.get();
    }

    private final Provider<CommentsPresenter> presenterProvider;
    private final Provider<CommentAdapter> adapterProvider;

    public static MembersInjector<WholeCommentsActivity> create(Provider<CommentsPresenter> presenterProvider,
            Provider<CommentAdapter> adapterProvider) {
        return new WholeCommentsMembersInjector(presenterProvider, adapterProvider);
    }

    public static void injectPresenter(WholeCommentsActivity instance,
            Provider<CommentsPresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }

    public static void injectAdapter(WholeCommentsActivity instance, Provider<CommentAdapter> adapterProvider) {
        instance.adapter = adapterProvider.get();
    }
}
