package com.jalvelix.android.page.speech;

import android.app.Activity;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import com.facebook.drawee.view.SimpleDraweeView;
import me.jalvelix.android.R;

/**
 * View bindings of DebateActivity, made by DebateActivity_ViewBinder.
 */
public class DebateActivityUnbinder<T extends DebateActivity> implements Unbinder {
  protected T target;

  private View viewbuttonplaycontrol;

  public DebateActivityUnbinder(final T target, Finder finder, Object source) {
    this(target, rootOf(source));
  }

  private DebateActivityUnbinder(final T target, View source) {
    this.target = target;

    View view;
    target.mMediaProcessIndicator = Utils.findRequiredViewAsType(source, R.id.text_media_process, "field 'mMediaProcessIndicator'", TextView.class);
    target.mMediaDurationIndicator = Utils.findRequiredViewAsType(source, R.id.text_media_duration, "field 'mMediaDurationIndicator'", TextView.class);
    target.mNestedScrollingContainer = Utils.findRequiredViewAsType(source, R.id.layout_nested_scrolling, "field 'mNestedScrollingContainer'", NestedScrollView.class);
    target.mRecommendList = Utils.findRequiredViewAsType(source, R.id.list_talents, "field 'mRecommendList'", RecyclerView.class);
    target.mPlayingProcessBar = Utils.findRequiredViewAsType(source, R.id.seek_play, "field 'mPlayingProcessBar'", SeekBar.class);
    target.mPlayControlButton = Utils.findRequiredViewAsType(source, R.id.button_play_control, "field 'mPlayControlButton'", ImageButton.class);
    target.mParticipantsList = Utils.findRequiredViewAsType(source, R.id.list_participants, "field 'mParticipantsList'", RecyclerView.class);
    target.mTalentShowButton = Utils.findRequiredViewAsType(source, R.id.button_topic, "field 'mTalentShowButton'", Button.class);
    target.mSpeakingTalentCover = Utils.findRequiredViewAsType(source, R.id.image_speaker, "field 'mSpeakingTalentCover'", SimpleDraweeView.class);
    target.mSpeakingTalentTitle = Utils.findRequiredViewAsType(source, R.id.text_speaker, "field 'mSpeakingTalentTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.button_play_control, "method 'togglePlayingStatus'");
    viewbuttonplaycontrol = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.togglePlayingStatus();
      }
    });
  }

  /**
   * Activities are bound from their window's decor view, fragments and views from the view itself.
   */
  private static View rootOf(Object source) {
    if (source instanceof Activity) {
      return ((Activity) source).getWindow().getDecorView();
    }
    return (View) source;
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mMediaProcessIndicator = null;
    target.mMediaDurationIndicator = null;
    target.mNestedScrollingContainer = null;
    target.mRecommendList = null;
    target.mPlayingProcessBar = null;
    target.mPlayControlButton = null;
    target.mParticipantsList = null;
    target.mTalentShowButton = null;
    target.mSpeakingTalentCover = null;
    target.mSpeakingTalentTitle = null;

    viewbuttonplaycontrol.setOnClickListener(null);
    viewbuttonplaycontrol = null;

    this.target = null;
  }
}
