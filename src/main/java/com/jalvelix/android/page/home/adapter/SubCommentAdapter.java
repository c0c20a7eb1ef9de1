package com.jalvelix.android.page.home.adapter;

import android.content.Context;

import com.jalvelix.android.di.ContextQualifier;

import javax.inject.Inject;

/**
 * The CommentAdapter2 that the dependency graph builds for the replies page.
 */
public class SubCommentAdapter extends CommentAdapter2 {

    @Inject
    public SubCommentAdapter(@ContextQualifier("Activity") Context context) {
        super(context);
    }
}
