/*
 * Extends CourseVideoPlayer with a DLNA control: a second button and a DlnaVideoPanelView from its
 * own layout. Clicks on that button ask the callback to switch the connection to the opposite of
 * the button's selected state. The panel's play and seek events are forwarded to the callback only
 * when this view is the current media listener. Public methods let callers drive the panel:
 * startDlnaPlayback shows it with a device title and selects the button, showDeviceTitle shows it
 * without selecting the button, and resetDlnaState zeroes the times, unselects the button and
 * hides the panel.
 */
package com.jalvelix.android.page.course.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.jalvelix.android.page.dlna.views.DlnaVideoPanelView;

import me.jalvelix.android.R;

public class ScheduleGsyVideoView extends CourseVideoPlayer implements DlnaVideoPanelView.ControlListener {


    private ImageView playButton2;
    private DlnaVideoPanelView dlnaPanel;


    public ScheduleGsyVideoView(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public ScheduleGsyVideoView(Context context) {
        super(context);
    }

    public ScheduleGsyVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        // Replaces the parent's layout. Because CourseVideoPlayer.init looks up
        // iv_bottom_play_btn, this layout must contain that id as well as iv_tv_play and
        // dlna_control_view.
        return R.layout.view_gsy_schedule_layout;
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        playButton2 = findViewById(R.id.iv_tv_play);
        dlnaPanel = findViewById(R.id.dlna_control_view);
        // Routes this button to the onClick override below, which runs the base player's click
        // handling first.
        playButton2.setOnClickListener(this);
        dlnaPanel.setListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // startDlnaPlayback sets the button's selected state and resetDlnaState clears it, so the
        // callback is asked for the opposite: selected sends false, unselected sends true.
        if (v.getId() == R.id.iv_tv_play) {
            if (mStandardVideoAllCallBack != null && isCurrentMediaListener()) {
                mStandardVideoAllCallBack.onDLNAConnectionSwitch(!playButton2.isSelected());
            }
        }
    }

    @Override
    public void onPlayToggle(boolean playing) {
        if (mStandardVideoAllCallBack != null && isCurrentMediaListener()) {
            mStandardVideoAllCallBack.onPlayToggle(playing);
        }
    }

    @Override
    public void onSeek(String progress) {
        // The progress arrives from the panel as a String and is passed on unchanged.
        if (mStandardVideoAllCallBack != null && isCurrentMediaListener()) {
            mStandardVideoAllCallBack.onTrackingTouchProgress(progress);
        }
    }

    public int getCurrProgress() {
        return dlnaPanel.getCurrProgress();
    }

    public void startDlnaPlayback(String currTitle) {
        dlnaPanel.setPlayingDeviceTitle(currTitle);
        dlnaPanel.setVisibility(View.VISIBLE);
        // After this, the next press on the button sends false to onDLNAConnectionSwitch.
        playButton2.setSelected(true);
        setDlnaPlaying(true);
    }

    public void showDeviceTitle(String currTitle) {
        dlnaPanel.setPlayingDeviceTitle(currTitle);
        dlnaPanel.setVisibility(View.VISIBLE);
        // Unlike startDlnaPlayback, this leaves the button's selection untouched and marks the
        // panel as not playing.
        setDlnaPlaying(false);
    }

    public void setDlnaPlaying(boolean playing) {
        dlnaPanel.setPlaying(playing);
    }

    public void updateDlnaTime(String time, String duration) {
        dlnaPanel.updateTime(time, duration);
    }

    public void setDlnaBuffering(boolean buffering) {
        dlnaPanel.showLoading(buffering);
    }

    public void setTouchTrack(boolean isTouchTrack) {
        dlnaPanel.setTouchTrack(isTouchTrack);
    }

    public void resetDlnaState() {
        dlnaPanel.setPlaying(false);
        // Resets both the elapsed time and the duration text before the panel is hidden.
        dlnaPanel.updateTime("00:00:00", "00:00:00");
        playButton2.setSelected(false);
        dlnaPanel.setVisibility(GONE);
    }
}
