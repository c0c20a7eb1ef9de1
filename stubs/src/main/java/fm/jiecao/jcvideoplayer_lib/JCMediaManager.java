// Stand-in for JieCaoVideoPlayer's fm.jiecao.jcvideoplayer_lib.JCMediaManager, written from the
// app's use: the one android.media.MediaPlayer (the public mediaPlayer field, null while nothing
// is loaded) all JC player views share, and the view that owns it. Call it on the main thread.
package fm.jiecao.jcvideoplayer_lib;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.Surface;

public class JCMediaManager implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener, MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnInfoListener {

    private static JCMediaManager jcMediaManager;

    public MediaPlayer mediaPlayer;
    private boolean prepared;
    private int bufferPercent;
    private JCMediaPlayerListener listener;

    public static synchronized JCMediaManager instance() {
        if (jcMediaManager == null) {
            jcMediaManager = new JCMediaManager();
        }
        return jcMediaManager;
    }

    public JCMediaPlayerListener listener() {
        return listener;
    }

    public void setListener(JCMediaPlayerListener listener) {
        this.listener = listener;
    }

    public boolean isPrepared() {
        return mediaPlayer != null && prepared;
    }

    public int getBufferPercent() {
        return bufferPercent;
    }

    /** Releases the current player and starts loading the URL in a new one. */
    public void prepare(Context context, String url) {
        // Releasing, setDataSource and prepareAsync all run here on the calling thread. The
        // library instead posts its prepare and release work to its own background HandlerThread.
        releaseMediaPlayer();
        bufferPercent = 0;
        MediaPlayer player = new MediaPlayer();
        mediaPlayer = player;
        player.setOnPreparedListener(this);
        player.setOnCompletionListener(this);
        player.setOnErrorListener(this);
        player.setOnBufferingUpdateListener(this);
        player.setOnInfoListener(this);
        try {
            player.setDataSource(context.getApplicationContext(), Uri.parse(url));
            player.prepareAsync();
        } catch (Exception e) {
            onError(player, MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO);
        }
    }

    public void setDisplay(Surface surface) {
        if (mediaPlayer != null) {
            try {
                mediaPlayer.setSurface(surface);
            } catch (Exception ignored) {
                // A released player or surface: the picture is lost, playback goes on.
            }
        }
    }

    public void releaseMediaPlayer() {
        if (mediaPlayer != null) {
            MediaPlayer player = mediaPlayer;
            mediaPlayer = null;
            prepared = false;
            try {
                player.release();
            } catch (Exception ignored) {
                // Already released.
            }
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        if (mp != mediaPlayer) return;
        prepared = true;
        if (listener != null) listener.onPrepared();
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        if (mp != mediaPlayer) return;
        if (listener != null) listener.onAutoCompletion();
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        if (mp != mediaPlayer) return true;
        if (listener != null) listener.onError(what, extra);
        return true;
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        if (mp != mediaPlayer) return;
        bufferPercent = percent;
        if (listener != null) listener.onBufferingUpdate(percent);
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        if (mp != mediaPlayer) return false;
        if (listener != null) listener.onInfo(what, extra);
        return false;
    }
}
