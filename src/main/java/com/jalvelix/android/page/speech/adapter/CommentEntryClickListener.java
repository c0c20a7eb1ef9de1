/*
 * Ties a comment entry to its GuideCommentAdapter, so a view click calls the adapter's
 * onEntryClick with that entry and the clicked view. Instances come from create, because the
 * constructor is private.
 */
package com.jalvelix.android.page.speech.adapter;

import android.view.View;

import com.jalvelix.android.model.biz.common.CommentEntry;

final class CommentEntryClickListener implements View.OnClickListener {
    private final GuideCommentAdapter adapter;
    private final CommentEntry entry;

    private CommentEntryClickListener(GuideCommentAdapter guideCommentAdapter, CommentEntry commentEntry) {
        this.adapter = guideCommentAdapter;
        this.entry = commentEntry;
    }

    public static View.OnClickListener create(GuideCommentAdapter guideCommentAdapter, CommentEntry commentEntry) {
        return new CommentEntryClickListener(guideCommentAdapter, commentEntry);
    }

    @Override
    public void onClick(View view) {
        this.adapter.onEntryClick(this.entry, view);
    }
}
