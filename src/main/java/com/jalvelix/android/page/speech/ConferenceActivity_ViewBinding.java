/*
 * Butter Knife binding for ConferenceActivity: it finds the required views in the given root,
 * assigns them to the activity's fields, and sends clicks on the play button and the floating
 * button to onClicked through debouncing listeners. unbind clears those fields and listeners, and
 * it throws if called again.
 */
package com.jalvelix.android.page.speech;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.jalvelix.android.R;

public class ConferenceActivity_ViewBinding implements Unbinder {
  private ConferenceActivity target;

  private View playControllerView;

  private View fabConferenceView;

  @UiThread
  public ConferenceActivity_ViewBinding(ConferenceActivity target) {
    // With no root given, views are looked up in the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConferenceActivity_ViewBinding(final ConferenceActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the view is missing or of the wrong type, naming the field
    // in the message.
    target.mPlayingControlBar = Utils.findRequiredViewAsType(source, R.id.seek_bottom_playing_control, "field 'mPlayingControlBar'", SeekBar.class);
    target.mRadioList = Utils.findRequiredViewAsType(source, R.id.recycler_conference_list, "field 'mRadioList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_media_playing_controller, "field 'mPlayController' and method 'onClicked'");
    target.mPlayController = Utils.castView(view, R.id.btn_media_playing_controller, "field 'mPlayController'", ImageButton.class);
    // Kept so that unbind can detach the click listener.
    playControllerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClicked(clickedView);
      }
    });
    target.mPlayingProgress = Utils.findRequiredViewAsType(source, R.id.text_media_playing_progress, "field 'mPlayingProgress'", TextView.class);
    target.mMediaTitle = Utils.findRequiredViewAsType(source, R.id.text_media_playing_title, "field 'mMediaTitle'", TextView.class);
    target.mPlayControlIndicatorTail = Utils.findRequiredView(source, R.id.view_bottom_playing_progress_tail, "field 'mPlayControlIndicatorTail'");
    view = Utils.findRequiredView(source, R.id.fab_conference, "method 'onClicked'");
    fabConferenceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConferenceActivity target = this.target;
    // target is nulled on the first call, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPlayingControlBar = null;
    target.mRadioList = null;
    target.mPlayController = null;
    target.mPlayingProgress = null;
    target.mMediaTitle = null;
    target.mPlayControlIndicatorTail = null;

    playControllerView.setOnClickListener(null);
    playControllerView = null;
    fabConferenceView.setOnClickListener(null);
    fabConferenceView = null;
  }
}
