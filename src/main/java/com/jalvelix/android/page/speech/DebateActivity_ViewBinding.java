/*
 * Looks up DebateActivity's views by id, casts each to its field's type, and wires taps on the
 * play control to togglePlayingStatus. The binding keeps the activity and the play control view,
 * so that unbind can null every field and detach the listener. unbind may run only once.
 */
package com.jalvelix.android.page.speech;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.jalvelix.android.R;

/**
 * Binds DebateActivity: its views, and a tap on the play control to togglePlayingStatus.
 */
public class DebateActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null once unbind has run; unbind checks it to refuse a second call.
   */
  private DebateActivity target;

  /**
   * Kept only so that unbind can remove the click listener set on it.
   */
  private View viewButtonPlayControl;

  @UiThread
  public DebateActivity_ViewBinding(DebateActivity target) {
    // Searches the whole window from its decor view, so the activity's layout must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DebateActivity_ViewBinding(final DebateActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view has another type; the
    // message names the field.
    target.mMediaProcessIndicator = Utils.findRequiredViewAsType(source, R.id.text_media_process, "field 'mMediaProcessIndicator'", TextView.class);
    target.mMediaDurationIndicator = Utils.findRequiredViewAsType(source, R.id.text_media_duration, "field 'mMediaDurationIndicator'", TextView.class);
    target.mNestedScrollingContainer = Utils.findRequiredViewAsType(source, R.id.layout_nested_scrolling, "field 'mNestedScrollingContainer'", NestedScrollView.class);
    target.mRecommendList = Utils.findRequiredViewAsType(source, R.id.list_talents, "field 'mRecommendList'", RecyclerView.class);
    target.mPlayingProcessBar = Utils.findRequiredViewAsType(source, R.id.seek_play, "field 'mPlayingProcessBar'", SeekBar.class);
    view = Utils.findRequiredView(source, R.id.button_play_control, "field 'mPlayControlButton' and method 'togglePlayingStatus'");
    target.mPlayControlButton = Utils.castView(view, R.id.button_play_control, "field 'mPlayControlButton'", ImageButton.class);
    viewButtonPlayControl = view;
    // The debouncing listener ignores a tap that comes right after another, so a quick double tap
    // toggles playback once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.togglePlayingStatus();
      }
    });
    target.mParticipantsList = Utils.findRequiredViewAsType(source, R.id.list_participants, "field 'mParticipantsList'", RecyclerView.class);
    target.mTalentShowButton = Utils.findRequiredViewAsType(source, R.id.button_topic, "field 'mTalentShowButton'", Button.class);
    target.mSpeakingTalentCover = Utils.findRequiredViewAsType(source, R.id.image_speaker, "field 'mSpeakingTalentCover'", SimpleDraweeView.class);
    target.mSpeakingTalentTitle = Utils.findRequiredViewAsType(source, R.id.text_speaker, "field 'mSpeakingTalentTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DebateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // Removing the listener drops the view's hold on the anonymous listener, which references the
    // activity.
    viewButtonPlayControl.setOnClickListener(null);
    viewButtonPlayControl = null;
  }
}
