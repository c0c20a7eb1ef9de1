// Stand-in for JieCaoVideoPlayer's fm.jiecao.jcvideoplayer_lib.JCMediaPlayerListener: how
// JCMediaManager tells the player view that owns playback what its MediaPlayer did.
package fm.jiecao.jcvideoplayer_lib;

public interface JCMediaPlayerListener {

    void onPrepared();

    void onAutoCompletion();

    /** Playback was taken away (released or handed to another player). */
    void onCompletion();

    void onBufferingUpdate(int percent);

    void onError(int what, int extra);

    void onInfo(int what, int extra);
}
