/*
 * Click listener that holds a DetailComments value and a list position. On each click it passes
 * both, with the clicked view, to the static CommentReplyRootView.postCommentEvent.
 */
package com.jalvelix.android.page.speech;

import android.view.View;

import com.jalvelix.android.model.biz.speech.DetailComments;


final class DetailCommentClickListener implements View.OnClickListener {
  private final DetailComments comments;

  private final int position;

  private DetailCommentClickListener(DetailComments comments, int position) {
    this.comments = comments;
    this.position = position;
  }

  @Override
  public void onClick(View clickedView) {
    CommentReplyRootView.postCommentEvent(comments, position, clickedView);
  }

  public static View.OnClickListener create(DetailComments comments, int position) {
    return new DetailCommentClickListener(comments, position);
  }
}
