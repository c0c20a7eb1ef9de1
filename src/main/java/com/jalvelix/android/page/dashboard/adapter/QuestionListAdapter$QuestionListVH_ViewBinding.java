/*
 * ButterKnife binding for QuestionListAdapter.QuestionListVH. The constructor finds the avatar,
 * the question text, the waiting label and the nested expert RecyclerView in the row and stores
 * them on the holder; unbind() clears the same four fields.
 */
package com.jalvelix.android.page.dashboard.adapter;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import me.jalvelix.android.R;

public class QuestionListAdapter$QuestionListVH_ViewBinding implements Unbinder {
  private QuestionListAdapter.QuestionListVH target;

  @UiThread
  public QuestionListAdapter$QuestionListVH_ViewBinding(QuestionListAdapter.QuestionListVH target,
      View source) {
    this.target = target;

    // Each required lookup throws, naming the quoted field, if the id is absent from the row or
    // the view has a different type.
    target.imgUserQuestionPostAvatar1 = Utils.findRequiredViewAsType(source, R.id.img_user_question_post_avatar1, "field 'imgUserQuestionPostAvatar1'", SimpleDraweeView.class);
    target.textUserQuestionPostText1 = Utils.findRequiredViewAsType(source, R.id.text_user_question_post_text1, "field 'textUserQuestionPostText1'", TextView.class);
    target.textUserQuestionWait = Utils.findRequiredViewAsType(source, R.id.text_user_question_wait, "field 'textUserQuestionWait'", TextView.class);
    target.recyclerViewExpert = Utils.findRequiredViewAsType(source, R.id.recycler_view_expert, "field 'recyclerViewExpert'", RecyclerView.class);
  }

  @Override
  @android.support.annotation.CallSuper
  public void unbind() {
    QuestionListAdapter.QuestionListVH target = this.target;
    // Unbinding twice throws, because the first call set target to null before clearing the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.imgUserQuestionPostAvatar1 = null;
    target.textUserQuestionPostText1 = null;
    target.textUserQuestionWait = null;
    target.recyclerViewExpert = null;
  }
}
