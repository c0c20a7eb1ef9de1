/*
 * Connects RatingCommentActivity's views and handlers. The constructor looks up each required view
 * by id into the activity's fields. It adds a text watcher that calls onCommentTextChange on every
 * edit, and a debounced click that calls postComment. unbind undoes all of this by nulling the
 * fields and removing both listeners, and it may run only once.
 */
package com.jalvelix.android.page.course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvelix.android.page.course.views.CourseRatingView;

import me.jalvelix.android.R;

public class RatingCommentActivity_ViewBinding implements Unbinder {
  private RatingCommentActivity target;

  /**
   * Kept here so unbind can detach the watcher and the click listener from the same views after
   * the activity's fields are nulled.
   */
  private View commentEditView;
  private TextWatcher commentTextWatcher;
  private View postView;

  @UiThread
  public RatingCommentActivity_ViewBinding(RatingCommentActivity target) {
    // Searches from the window's decor view, so the activity's content must be set before this
    // runs or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RatingCommentActivity_ViewBinding(final RatingCommentActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted text names the field in that error.
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'ratingBar'", CourseRatingView.class);
    target.tvCourseTitle = Utils.findRequiredViewAsType(source, R.id.text_course_appraisal_label, "field 'tvCourseTitle'", TextView.class);
    // The view is looked up once and reused: it is cast for the field next and kept in
    // commentEditView so the watcher can be removed later.
    commentEditView = view = Utils.findRequiredView(source, R.id.edt_course_comment_content, "field 'edtCourseCommentContent' and method 'onCommentTextChange'");
    target.edtCourseCommentContent = Utils.castView(view, R.id.edt_course_comment_content, "field 'edtCourseCommentContent'", EditText.class);
    // Only onTextChanged reacts, so the activity is told once per edit while the text is still
    // changing; the other two callbacks do nothing.
    commentTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onCommentTextChange();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(commentTextWatcher);
    postView = view = Utils.findRequiredView(source, R.id.tv_course_comment_post, "field 'tvCourseCommentPost' and method 'postComment'");
    target.tvCourseCommentPost = Utils.castView(view, R.id.tv_course_comment_post, "field 'tvCourseCommentPost'", TextView.class);
    // The debouncing listener drops a click that arrives in quick succession after another, which
    // limits duplicate postComment calls.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.postComment();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RatingCommentActivity target = this.target;
    // Because target is cleared first, a second unbind fails here instead of touching views that
    // were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ratingBar = null;
    target.tvCourseTitle = null;
    target.edtCourseCommentContent = null;
    target.tvCourseCommentPost = null;

    ((TextView) commentEditView).removeTextChangedListener(commentTextWatcher);
    commentTextWatcher = null;
    commentEditView = null;

    // Clears the click listener so the view no longer holds the activity after unbinding.
    postView.setOnClickListener(null);
    postView = null;
  }
}
