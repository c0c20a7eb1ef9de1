/*
 * Adapts the standard JC video player for course videos. It uses its own layout, adds a separate
 * play button and reports player states, clicks and progress to the rest of the app as
 * EventMessage codes on the default EventBus. init binds rootLayout and playButton, which setUp,
 * onClick and setUiWitStateAndScreen all use. setUp runs the base setup first, then adjusts
 * controls and background for the current screen value. Every UI state except 6 is posted from
 * setUiWitStateAndScreen; state 6 is posted from onAutoCompletion 500 ms after the base completion
 * handling.
 */
package com.jalvelix.android.page.course;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.jalvelix.android.event.EventMessage;

import org.greenrobot.eventbus.EventBus;

import fm.jiecao.jcvideoplayer_lib.JCMediaManager;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;
import me.jalvelix.android.R;

public class CourseVideoView extends JCVideoPlayerStandard {

    /**
     * Extra play control from the custom layout; setUiWitStateAndScreen shows it only in state 5,
     * and a click that finds a media player hides it.
     */
    public ImageView playButton;
    public RelativeLayout rootLayout;
    /**
     * Within this class these flags are written only in setUp: screen 2 sets isFullscreen false
     * and isCoverShown true, and screens 0 and 1 set isCoverShown false.
     */
    public boolean isFullscreen;
    public boolean isCoverShown;

    public CourseVideoView(Context context) {
        this(context, null);
    }

    public CourseVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_course_jc_video_layout;
    }

    @Override
    public void init(Context context) {
        super.init(context);
        rootLayout = findViewById(R.id.rl_root);
        playButton = findViewById(R.id.iv_course_view_play);
        // Registering this view as listener sends play button clicks to onClick below, next to the
        // base controls.
        playButton.setOnClickListener(this);
    }

    @Override
    public void setUp(String url, int screen, Object... objects) {
        super.setUp(url, screen, objects);
        // The title and the per-screen adjustments only run when extra objects are passed; the
        // first object becomes the title through toString.
        if (objects.length != 0) {
            titleTextView.setText(objects[0].toString());
            if (this.currentScreen == 2) {
                backButton.setVisibility(View.GONE);
                tinyBackImageView.setVisibility(View.INVISIBLE);
                fullscreenButton.setImageResource(R.drawable.icon_fullscreen);
                ViewCompat.setBackground(rootLayout, new ColorDrawable(Color.BLACK));
                isFullscreen = false;
                isCoverShown = true;
            } else if (this.currentScreen == 0 || this.currentScreen == 1) {
                isCoverShown = false;
                rootLayout.setBackgroundResource(R.color.transparent);
                fullscreenButton.setImageResource(R.drawable.icon_fullscreen);
                backButton.setVisibility(View.GONE);
                tinyBackImageView.setVisibility(INVISIBLE);
            } else if (this.currentScreen == 3) {
                tinyBackImageView.setVisibility(View.VISIBLE);
                // Screen 3 hides the seven controls passed here, so tinyBackImageView is the only
                // control shown.
                setAllControlsVisible(INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.iv_course_view_play) {
            // The button only acts when the shared JCMediaManager already holds a media player;
            // otherwise the click does nothing beyond super.onClick.
            if(JCMediaManager.instance().mediaPlayer != null) {
                playButton.setVisibility(GONE);
                // Forcing state 2 goes through the override below, so it also hides playButton
                // again and posts EventMessage(2).
                setUiWitStateAndScreen(2);
                AudioManager am = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
                // Transient audio focus on the music stream, using the base class's focus
                // listener.
                am.requestAudioFocus(onAudioFocusChangeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
                EventBus.getDefault().post(new EventMessage(1001));
            }
        } else if (v.getId() == R.id.start) {
            AudioManager am = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
            am.requestAudioFocus(onAudioFocusChangeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
            EventBus.getDefault().post(new EventMessage(1004));
        }
    }

    /**
     * Empty override, so the base Wi-Fi dialog is never shown from this view.
     */
    @Override
    public void showWifiDialog() {

    }

    @Override
    public void updateStartImage() {
        // Icon by state: 2 shows the suspend icon, 7 makes the button visible with the warning
        // icon, any other state shows the play icon.
        if (this.currentState == 2) {
            this.startButton.setImageResource(R.drawable.icon_suspend);
        } else if (this.currentState == 7) {
            this.startButton.setVisibility(VISIBLE);
            this.startButton.setImageResource(R.drawable.icon_task_warning);
        } else {
            this.startButton.setImageResource(R.drawable.icon_course_video_play);
        }
    }

    @Override
    public void setUiWitStateAndScreen(int state) {
        super.setUiWitStateAndScreen(state);
        playButton.setVisibility(state == 5 ? VISIBLE : GONE);
        // State 6 is skipped here because onAutoCompletion posts it separately after a delay.
        if(state != 6) EventBus.getDefault().post(new EventMessage(state));
    }

    @Override
    public void onAutoCompletion() {
        super.onAutoCompletion();
        // Posting through playButton's handler runs the post on the UI thread 500 ms after the
        // base completion handling.
        playButton.postDelayed(() -> EventBus.getDefault().post(new EventMessage(6)), 500);
    }

    @Override
    public void setTextAndProgress(int curProgress) {
        // super is not called, so the base time text and progress are not updated here; while in
        // state 2, each progress value is posted as EventMessage 1010 with type 1.
        if(currentState == 2) {
            EventBus.getDefault().post(new EventMessage(1010, curProgress).setType(1));
        }
    }
}
