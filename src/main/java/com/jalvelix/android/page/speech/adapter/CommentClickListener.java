/*
 * Click listener that captures an adapter, a RoundTableComments item and a row position. On click
 * it hands them, with the clicked view, to the adapter's onLoadMoreClicked. It is built only
 * through the static create, because the constructor is private. The stored position is the value
 * passed at creation and does not follow later moves of the row.
 */
package com.jalvelix.android.page.speech.adapter;

import android.view.View;

import com.jalvelix.android.model.biz.speech.RoundTableComments;

final class CommentClickListener implements View.OnClickListener {
    private final RoundTableCommentsAdapter adapter;
    private final RoundTableComments          comments;
    private final int                         position;

    private CommentClickListener(RoundTableCommentsAdapter adapter,
                                 RoundTableComments comments,
                                 int position) {
        this.adapter = adapter;
        this.comments = comments;
        this.position = position;
    }

    public static View.OnClickListener create(RoundTableCommentsAdapter adapter,
                                              RoundTableComments comments,
                                              int position) {
        return new CommentClickListener(adapter, comments, position);
    }

    @Override
    public void onClick(View view) {
        // Loading more is left to the adapter; this class holds no state besides the three
        // captured values.
        adapter.onLoadMoreClicked(comments, position, view);
    }
}
