/*
 * Click listener that captures a reply, its list position and a text value when it is created. On
 * each click it hands them, together with the clicked view, to that CommentReplyRootView's
 * onReplyClick. The factory returns it typed as a plain View.OnClickListener.
 */
package com.jalvelix.android.page.speech;

import android.view.View;

import com.jalvelix.android.model.biz.speech.CommentReply;


final class CommentReplyClickListener implements View.OnClickListener {
  private final CommentReplyRootView view;

  private final CommentReply reply;

  private final int position;

  private final String text;

  private CommentReplyClickListener(CommentReplyRootView view, CommentReply reply, int position,
      String text) {
    this.view = view;
    this.reply = reply;
    this.position = position;
    this.text = text;
  }

  @Override
  public void onClick(View clickedView) {
    view.onReplyClick(reply, position, text, clickedView);
  }

  public static View.OnClickListener create(CommentReplyRootView view, CommentReply reply,
      int position, String text) {
    return new CommentReplyClickListener(view, reply, position, text);
  }
}
