/*
 * Connects a CourseAudioView to the views in its layout, and later disconnects it. The constructor
 * looks up thirteen views by resource ID in the given source view, casts each to its field type
 * and stores it on the target. Six of those views also get a debouncing click listener that calls
 * target.onClicks, and those six are kept in private fields so unbind can remove their listeners.
 * unbind nulls every target field, detaches the six listeners and drops the target, so a binding
 * can be unbound once only.
 */
package com.jalvelix.android.page.course.views;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvelix.android.widget.FocusTextView;
import com.jalvelix.android.widget.ProgressWheel;
import com.facebook.drawee.view.SimpleDraweeView;

import me.jalvelix.android.R;

public class CourseAudioView_ViewBinding<T extends CourseAudioView> implements Unbinder {
  /**
   * Becomes null after unbind, and unbind checks this to detect a second call.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the click listener; the other five View fields below serve the
   * same purpose for their views.
   */
  private View viewLecturerAvatar;

  private View viewLecturerName;

  private View viewLecturerTitle;

  private View viewAudioPlay;

  private View viewCommentCount;

  private View viewCommentExpandable;

  /**
   * ButterKnife's findRequiredView and findRequiredViewAsType throw instead of returning null when
   * an ID is absent from source, so the layout must contain all thirteen IDs. The quoted strings
   * name the field and method, and only appear in that failure message.
   */
  public CourseAudioView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvCourseAudioTimeProgress = Utils.findRequiredViewAsType(source, R.id.tv_course_audio_time_progress, "field 'tvCourseAudioTimeProgress'", TextView.class);
    // Views with a click handler are fetched untyped first, so one reference can be cast into the
    // target field and also kept for removing the listener.
    view = Utils.findRequiredView(source, R.id.img_course_lecturer_avatar, "field 'imgCourseLecturerAvatar' and method 'onClicks'");
    target.imgCourseLecturerAvatar = Utils.castView(view, R.id.img_course_lecturer_avatar, "field 'imgCourseLecturerAvatar'", SimpleDraweeView.class);
    viewLecturerAvatar = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous click's reset has
    // run. All six handlers pass the clicked View to the same onClicks, so any per-view behaviour
    // there depends on that argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicks(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_course_lecturer_name, "field 'textCourseLecturerName' and method 'onClicks'");
    target.textCourseLecturerName = Utils.castView(view, R.id.text_course_lecturer_name, "field 'textCourseLecturerName'", TextView.class);
    viewLecturerName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicks(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_course_lecturer_title, "field 'textCourseLecturerTitle' and method 'onClicks'");
    target.textCourseLecturerTitle = Utils.castView(view, R.id.text_course_lecturer_title, "field 'textCourseLecturerTitle'", TextView.class);
    viewLecturerTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicks(v);
      }
    });
    target.tvCourseAudioTimeTotal = Utils.findRequiredViewAsType(source, R.id.tv_course_audio_time_total, "field 'tvCourseAudioTimeTotal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_course_audio_play, "field 'ivCourseAudioPlay' and method 'onClicks'");
    target.ivCourseAudioPlay = Utils.castView(view, R.id.iv_course_audio_play, "field 'ivCourseAudioPlay'", ImageView.class);
    viewAudioPlay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicks(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_course_comment_count, "field 'tvCourseCommentCount' and method 'onClicks'");
    target.tvCourseCommentCount = Utils.castView(view, R.id.tv_course_comment_count, "field 'tvCourseCommentCount'", TextView.class);
    viewCommentCount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicks(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_comment_expandable, "field 'ivCommentExpandable' and method 'onClicks'");
    target.ivCommentExpandable = Utils.castView(view, R.id.iv_comment_expandable, "field 'ivCommentExpandable'", ImageView.class);
    viewCommentExpandable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicks(v);
      }
    });
    target.recyclerViewCourseAudio = Utils.findRequiredViewAsType(source, R.id.recycler_view_course_audio, "field 'recyclerViewCourseAudio'", RecyclerView.class);
    // tv_course_title and text_course_title are different IDs, bound to different fields and types
    // (FocusTextView here, TextView below).
    target.tvCourseAudioTitle = Utils.findRequiredViewAsType(source, R.id.tv_course_title, "field 'tvCourseAudioTitle'", FocusTextView.class);
    target.progressAudioLoading = Utils.findRequiredViewAsType(source, R.id.progress_audio_loading, "field 'progressAudioLoading'", ProgressWheel.class);
    target.textCourseTitle = Utils.findRequiredViewAsType(source, R.id.text_course_title, "field 'textCourseTitle'", TextView.class);
    target.seekBarAudio = Utils.findRequiredViewAsType(source, R.id.seek_bar_audio, "field 'seekBarAudio'", SeekBar.class);
  }

  @Override
  public void unbind() {
    // Reads target into a local once, so the null check and the clearing below work on the same
    // reference.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling these fields means the target no longer holds its views after unbind.
    target.tvCourseAudioTimeProgress = null;
    target.imgCourseLecturerAvatar = null;
    target.textCourseLecturerName = null;
    target.textCourseLecturerTitle = null;
    target.tvCourseAudioTimeTotal = null;
    target.ivCourseAudioPlay = null;
    target.tvCourseCommentCount = null;
    target.ivCommentExpandable = null;
    target.recyclerViewCourseAudio = null;
    target.tvCourseAudioTitle = null;
    target.progressAudioLoading = null;
    target.textCourseTitle = null;
    target.seekBarAudio = null;

    // Each listener's closure captures target, so removing it before dropping the reference stops
    // the view from keeping the target reachable.
    viewLecturerAvatar.setOnClickListener(null);
    viewLecturerAvatar = null;
    viewLecturerName.setOnClickListener(null);
    viewLecturerName = null;
    viewLecturerTitle.setOnClickListener(null);
    viewLecturerTitle = null;
    viewAudioPlay.setOnClickListener(null);
    viewAudioPlay = null;
    viewCommentCount.setOnClickListener(null);
    viewCommentCount = null;
    viewCommentExpandable.setOnClickListener(null);
    viewCommentExpandable = null;

    this.target = null;
  }
}
