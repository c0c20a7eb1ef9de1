/*
 * Supplies a CommentPostActivity with its CommentPresenter. The constructor or create stores a
 * provider, and injectMembers takes one presenter from it on each call and writes it into the
 * activity's commentPresenter field. injectPresenter does the same write for a caller that holds
 * its own provider, but skips the null check.
 */
package com.jalvelix.android.page.course;

import javax.inject.Provider;

import com.jalvelix.android.page.course.presenter.CommentPresenter;

import dagger.MembersInjector;

public final class CommentPostActivityInjector implements MembersInjector<CommentPostActivity> {

    /**
     * Asked on every injectMembers call, so the provider alone decides whether activities share
     * one presenter or each get a new one.
     */
    private final Provider<CommentPresenter> presenterProvider;

    public CommentPostActivityInjector(
            Provider<CommentPresenter>
                    presenterProvider) {

        // The assert runs only when assertions are enabled; otherwise a null provider is stored
        // and fails later at get().
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<CommentPostActivity> create(
            Provider<CommentPresenter>
                    presenterProvider) {

        return new CommentPostActivityInjector(presenterProvider);
    }

    @Override
    public void injectMembers(CommentPostActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }

        instance.commentPresenter = presenterProvider.get();
    }

    public static void injectPresenter(
            CommentPostActivity instance,
            Provider<CommentPresenter> presenterProvider) {

        // No null check on the instance here, so a null activity fails with a plain
        // NullPointerException on the field write.
        instance.commentPresenter = presenterProvider.get();
    }
}
