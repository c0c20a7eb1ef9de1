/*
 * Implements every callback of the video player's StandardVideoAllCallBack with an empty body, so
 * a subclass or anonymous instance can override only the events it needs and ignore the rest.
 * Every method here does nothing and returns nothing, so passing a plain instance is the same as
 * not reacting to any player event.
 */
package com.jalvelix.android.page.course.views;

import com.shuyu.gsyvideoplayer.listener.StandardVideoAllCallBack;

public class VideoCallbackAdapter implements StandardVideoAllCallBack {

    /**
     * The url-and-varargs callbacks receive the url passed with the event and any extra objects
     * the player supplies; none of them are read here.
     */
    @Override
    public void onPrepared(String url, Object... objects) {

    }

    @Override
    public void onClickStartIcon(String url, Object... objects) {

    }

    @Override
    public void onClickStartError(String url, Object... objects) {

    }

    @Override
    public void onClickStartThumb(String url, Object... objects) {

    }

    @Override
    public void onClickStop(String url, Object... objects) {

    }

    @Override
    public void onClickStopFullscreen(String url, Object... objects) {

    }

    @Override
    public void onClickResume(String url, Object... objects) {

    }

    @Override
    public void onClickResumeFullscreen(String url, Object... objects) {

    }

    @Override
    public void onClickSeekbar(String url, Object... objects) {

    }

    @Override
    public void onClickSeekbarFullscreen(String url, Object... objects) {

    }

    @Override
    public void onAutoComplete(String url, Object... objects) {

    }

    @Override
    public void onEnterFullscreen(String url, Object... objects) {

    }

    @Override
    public void onQuitFullscreen(String url, Object... objects) {

    }

    @Override
    public void onQuitSmallWidget(String url, Object... objects) {

    }

    @Override
    public void onEnterSmallWidget(String url, Object... objects) {

    }

    @Override
    public void onTouchScreenSeekVolume(String url, Object... objects) {

    }

    @Override
    public void onTouchScreenSeekPosition(String url, Object... objects) {

    }

    @Override
    public void onTouchScreenSeekLight(String url, Object... objects) {

    }

    @Override
    public void onPlayError(String url, Object... objects) {

    }

    @Override
    public void onClickBlank(String url, Object... objects) {

    }

    @Override
    public void onClickBlankFullscreen(String url, Object... objects) {

    }

    /**
     * The callbacks from here on take plain values instead of a url and varargs; all are ignored,
     * so overriding one changes behaviour only for that event.
     */
    @Override
    public void onVideoPlayStatus(int playStatus) {

    }

    @Override
    public void onVideoFocusChange(int focusChange) {

    }

    @Override
    public void onDLNAConnectionSwitch(boolean isDLNA) {

    }

    @Override
    public void onPlayToggle(boolean isPlay) {

    }

    @Override
    public void onTrackingTouchProgress(String progress) {

    }

    /**
     * Receives the from and to values of a change and, like every other method here, does nothing
     * with them.
     */
    @Override
    public void onVideoChanged(String from, String to) {

    }
}
