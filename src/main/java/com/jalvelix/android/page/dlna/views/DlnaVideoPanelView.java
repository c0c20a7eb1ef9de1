/*
 * Custom frame view for the cast control panel, holding a seek bar, current and total time labels,
 * a play button, a loading wheel and a device title. User actions go out through ControlListener:
 * releasing the seek bar sends the position as a time string via onSeek, and tapping the button
 * flips its selected state and sends it via onPlayToggle. The host pushes state back with
 * updateTime, setPlaying, showLoading and setTouchTrack. The touchTracking flag links both
 * directions: once a seek is sent, updateTime stops moving the bar until the host clears the flag.
 */
package com.jalvelix.android.page.dlna.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalvelix.android.widget.BaseFrameView;
import com.jalvelix.android.widget.ProgressWheel;

import me.jalvelix.android.R;

import org.fourthline.cling.utils.Utils;

/**
 * <p> 投屏面板 </p>
 */
public class DlnaVideoPanelView extends BaseFrameView implements SeekBar.OnSeekBarChangeListener {

    @BindView(R.id.seek_dlna_progress) SeekBar seekProgressBar;
    @BindView(R.id.tv_dmc_time_total) TextView tvDmcTimeTotal;
    @BindView(R.id.progress_load) ProgressWheel progressWheel;
    @BindView(R.id.tv_dlna_device_title) TextView tvDlnaDeviceTitle;
    @BindView(R.id.iv_dmc_play) ImageView ivDmcPlay;
    @BindView(R.id.tv_dmc_time_progress) TextView tvDmcTimeProgress;

    private ControlListener listener;
    /**
     * Set to true when a seek is sent and cleared only by an outside setTouchTrack(false). While
     * it is true, updateTime leaves the seek bar alone so older renderer times do not overwrite
     * the chosen position.
     */
    private boolean touchTracking;

    public DlnaVideoPanelView(Context context) {
        super(context);
    }

    public DlnaVideoPanelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DlnaVideoPanelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.view_dlna_video_control;
    }

    @Override
    protected void initView(Context context) {
        seekProgressBar.setOnSeekBarChangeListener(this);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override public void onStopTrackingTouch(SeekBar seekBar) {
        // With no listener the release is ignored, and neither the tracking flag nor the loading
        // wheel changes.
        if (listener != null) {
            // Freezes the bar against updateTime, and the wheel replaces the play button until the
            // host calls showLoading(false).
            setTouchTrack(true);
            showLoading(true);
            String secToTime = Utils.secToTime(seekBar.getProgress());
            this.listener.onSeek(secToTime);
        }
    }

    @OnClick(R.id.iv_dmc_play)
    void onClicks(android.view.View view) {
        switch (view.getId()) {
            case R.id.iv_dmc_play:
                // The selected state doubles as the play flag: after the flip, true is passed to
                // onPlayToggle as a request to play and false as a request to pause.
                if (ivDmcPlay.isSelected()) {
                    ivDmcPlay.setSelected(false);
                } else {
                    ivDmcPlay.setSelected(true);
                }
                if (listener != null) {
                    listener.onPlayToggle(ivDmcPlay.isSelected());
                }
                break;
            default:
                break;
        }
    }

    public DlnaVideoPanelView setListener(ControlListener listener) {
        this.listener = listener;
        return this;
    }

    public void setPlayingDeviceTitle(String title) {
        tvDlnaDeviceTitle.setText(title);
    }

    public int getCurrProgress() {
        // Raw progress in the same units that updateTime derives through Utils.getRealTime.
        return seekProgressBar.getProgress();
    }

    /**
     * update playing time
     * @param currTime      current time
     * @param totalTime     total time
     */
    public void updateTime(String currTime, String totalTime) {
        // A null or empty string leaves the label's previous text in place.
        if (this.tvDmcTimeTotal != null && !TextUtils.isEmpty(totalTime)) {
            this.tvDmcTimeTotal.setText(totalTime);
        }
        if (this.tvDmcTimeProgress != null && !TextUtils.isEmpty(currTime)) {
            this.tvDmcTimeProgress.setText(currTime);
        }
        // Skipped while touchTracking is set, so a pending seek is not pulled back to the
        // renderer's older position.
        if (this.seekProgressBar != null && !touchTracking){
            int currPosition = Utils.getRealTime(currTime);
            int totalPosition = Utils.getRealTime(totalTime);
            // Max is set before progress because SeekBar clamps progress to the current max. In
            // the other order, an old max of 100 would clamp a new progress of 300 down to 100.
            this.seekProgressBar.setMax(totalPosition);
            this.seekProgressBar.setProgress(currPosition);
        }
    }

    public void setTouchTrack(boolean status) {
        this.touchTracking = status;
    }

    public void setPlaying(boolean isPlaying) {
        if (ivDmcPlay != null) {
            // Only changes the icon state and does not call the listener, so host updates do not
            // echo back as onPlayToggle.
            ivDmcPlay.setSelected(isPlaying);
        }
    }

    public void showLoading(boolean show) {
        // The wheel and the play button swap places, so the button cannot be tapped while loading
        // is shown.
        if (show) {
            progressWheel.spin();
            ivDmcPlay.setVisibility(GONE);
            progressWheel.setVisibility(VISIBLE);
        } else {
            progressWheel.stopSpinning();
            ivDmcPlay.setVisibility(VISIBLE);
            progressWheel.setVisibility(GONE);
        }

    }

    public interface ControlListener {

        void onSeek(String positionString);

        void onPlayToggle(boolean isToPlay);
    }
}
