/*
 * Click listener that binds a comment sender, the DetailComments it belongs to and a list
 * position. On each click it forwards them, with the clicked view, to the static
 * CommentReplyRootView.postReplyToSenderEvent. No view instance is held, and every captured value
 * is fixed when create is called.
 */
package com.jalvelix.android.page.speech;

import android.view.View;

import com.jalvelix.android.model.biz.speech.CommentSender;
import com.jalvelix.android.model.biz.speech.DetailComments;


final class CommentSenderClickListener implements View.OnClickListener {
  private final CommentSender sender;

  private final DetailComments comments;

  private final int position;

  private CommentSenderClickListener(CommentSender sender, DetailComments comments, int position) {
    this.sender = sender;
    this.comments = comments;
    this.position = position;
  }

  @Override
  public void onClick(View clickedView) {
    CommentReplyRootView.postReplyToSenderEvent(sender, comments, position, clickedView);
  }

  public static View.OnClickListener create(CommentSender sender, DetailComments comments,
      int position) {
    return new CommentSenderClickListener(sender, comments, position);
  }
}
