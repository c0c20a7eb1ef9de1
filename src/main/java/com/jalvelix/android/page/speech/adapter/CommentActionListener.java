/*
 * Click listener that captures an adapter, a RoundTableComments item and a row position. On click
 * it forwards all three, plus the clicked view, to the adapter's onReplyClicked. The constructor
 * is private, so instances come only from create. The position is fixed when the listener is
 * built, so it is the row index at bind time rather than at click time.
 */
package com.jalvelix.android.page.speech.adapter;

import android.view.View;

import com.jalvelix.android.model.biz.speech.RoundTableComments;

final class CommentActionListener implements View.OnClickListener {
    private final RoundTableCommentsAdapter adapter;
    private final RoundTableComments          comments;
    private final int                         position;

    private CommentActionListener(RoundTableCommentsAdapter adapter,
                                  RoundTableComments comments,
                                  int position) {
        this.adapter = adapter;
        this.comments = comments;
        this.position = position;
    }

    public static View.OnClickListener create(RoundTableCommentsAdapter adapter,
                                              RoundTableComments comments,
                                              int position) {
        return new CommentActionListener(adapter, comments, position);
    }

    @Override
    public void onClick(View view) {
        // The adapter decides what a reply click does; this listener only carries the captured
        // values there.
        adapter.onReplyClicked(comments, position, view);
    }
}
