/*
 * Provides CommentPreviewAdapter instances for dependency injection. Each get call asks the
 * context provider for a Context, builds a new adapter with it, then runs the members injector on
 * the adapter before returning it. create is a static shortcut for the constructor.
 */
package com.jalvelix.android.page.course.adapter;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CommentPreviewAdapterFactory implements Factory<CommentPreviewAdapter> {

    private final MembersInjector<CommentPreviewAdapter> commentPreviewAdapterMembersInjector;
    private final Provider<Context> contextProvider;

    public CommentPreviewAdapterFactory(
            MembersInjector<CommentPreviewAdapter> commentPreviewAdapterMembersInjector,
            Provider<Context> contextProvider) {
        assert commentPreviewAdapterMembersInjector != null;
        this.commentPreviewAdapterMembersInjector = commentPreviewAdapterMembersInjector;
        // The checks are asserts, so they run only when assertions are enabled; otherwise a null
        // contextProvider is accepted here and fails only when get dereferences it.
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public CommentPreviewAdapter get() {
        return MembersInjectors.injectMembers(
                commentPreviewAdapterMembersInjector, new CommentPreviewAdapter(contextProvider.get()));
    }

    public static Factory<CommentPreviewAdapter> create(
            MembersInjector<CommentPreviewAdapter> commentPreviewAdapterMembersInjector,
            Provider<Context> contextProvider) {
        return new CommentPreviewAdapterFactory(commentPreviewAdapterMembersInjector, contextProvider);
    }
}
