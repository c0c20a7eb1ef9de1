// Stand-in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener: how
// GSYVideoManager tells the player view that owns playback what its MediaPlayer did.
package com.shuyu.gsyvideoplayer.listener;

public interface GSYMediaPlayerListener {

    void onPrepared();

    void onAutoCompletion();

    /** Playback was taken away (released or handed to another player). */
    void onCompletion();

    void onBufferingUpdate(int percent);

    void onSeekComplete();

    void onError(int what, int extra);

    void onInfo(int what, int extra);

    void onVideoSizeChanged();
}
