// Stand-in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.listener.StandardVideoAllCallBack (the
// old callback API), written from the app's implementations: the player events it reports. The
// player calls the URL callbacks with its URL and the objects given to setUp; the status ones come
// from the app's own player subclasses.
package com.shuyu.gsyvideoplayer.listener;

public interface StandardVideoAllCallBack {

    void onPrepared(String url, Object... objects);

    void onClickStartIcon(String url, Object... objects);

    void onClickStartError(String url, Object... objects);

    void onClickStartThumb(String url, Object... objects);

    void onClickStop(String url, Object... objects);

    void onClickStopFullscreen(String url, Object... objects);

    void onClickResume(String url, Object... objects);

    void onClickResumeFullscreen(String url, Object... objects);

    void onClickSeekbar(String url, Object... objects);

    void onClickSeekbarFullscreen(String url, Object... objects);

    void onAutoComplete(String url, Object... objects);

    void onEnterFullscreen(String url, Object... objects);

    void onQuitFullscreen(String url, Object... objects);

    void onQuitSmallWidget(String url, Object... objects);

    void onEnterSmallWidget(String url, Object... objects);

    void onTouchScreenSeekVolume(String url, Object... objects);

    void onTouchScreenSeekPosition(String url, Object... objects);

    void onTouchScreenSeekLight(String url, Object... objects);

    void onPlayError(String url, Object... objects);

    void onClickBlank(String url, Object... objects);

    void onClickBlankFullscreen(String url, Object... objects);

    void onVideoPlayStatus(int playStatus);

    void onVideoFocusChange(int focusChange);

    void onDLNAConnectionSwitch(boolean isDLNA);

    void onPlayToggle(boolean isPlay);

    void onTrackingTouchProgress(String progress);

    void onVideoChanged(String from, String to);
}
