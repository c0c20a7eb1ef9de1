/*
 * Text-click listener for CommentReplyView rows. It keeps the CommentReplyAdapter and the
 * CommentReply bound to that row, stored in createWrapper. When the reply text is tapped it calls
 * the adapter's onReplyClick with them. It is created only through create, because the constructor
 * is private.
 */
package com.jalvelix.android.page.speech.adapter;

import android.view.View;

import com.jalvelix.android.model.biz.speech.CommentReply;
import com.jalvelix.android.page.speech.CommentReplyView;

final class ReplyTextClickListener implements CommentReplyView.OnTextClickListener {
    private final CommentReplyAdapter commentAdapter;
    private final CommentReply        createWrapper;

    private ReplyTextClickListener(
            CommentReplyAdapter commentAdapter, CommentReply createWrapper
    ) {
        this.commentAdapter = commentAdapter;
        this.createWrapper = createWrapper;
    }

    public static CommentReplyView.OnTextClickListener create(
            CommentReplyAdapter commentAdapter, CommentReply createWrapper
    ) {
        return new ReplyTextClickListener(commentAdapter, createWrapper);
    }

    @Override public void onTextClick(View view) {
        // The reply stored at bind time is the one used, even if the row's view has since been
        // rebound, until a new listener replaces this one.
        commentAdapter.onReplyClick(createWrapper, view);
    }
}
