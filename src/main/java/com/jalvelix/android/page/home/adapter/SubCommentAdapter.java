package com.jalvelix.android.page.home.adapter;

import android.content.Context;

import com.jalvelix.android.di.ContextQualifier;

import javax.inject.Inject;

/**
 * The WholeSubCommentsAdapter that the dependency graph builds for the replies page.
 */
public class SubCommentAdapter extends WholeSubCommentsAdapter {

    @Inject
    public SubCommentAdapter(@ContextQualifier("Activity") Context context) {
        super(context);
    }
}
