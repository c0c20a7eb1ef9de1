package com.jalvelix.android.component.service;

import android.os.IBinder;

import com.jalvelix.android.model.biz.common.media.PlayConfig;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

/**
 * manage play items:
 * * #{#postPlaylistAt(List, boolean, int)}
 * * #{#postPlaylist(List, boolean)}
 * * #{#removeItem(String)}
 * * #{#release()}
 * <p>
 * manage play status:
 * * #{#prepare(PlayConfig)}
 * * #{#next()}
 * * #{#stop()}
 * <p>
 * manage play status callback:
 * * #{#registerCallback(MediaPlaybackCallback)}
 * * #{#unregisterCallback(MediaPlaybackCallback)}
 * <p>
 * manage external playback callback:
 * * #{#bindBufferingListener(MediaBufferingCallback)}
 */
public interface Playback extends IBinder {

    /**
     * obtain current play item
     */
    @Nullable
    PlayConfig obtainCurrentPlaying();

    /**
     * obtain current playlist
     */
    @Nullable
    List<PlayConfig> obtainPlaylist();

    /**
     * obtain play item by tag
     *
     * @param tag tag to identify play item
     */
    @Nullable
    PlayConfig obtainPlayItem(@Nullable String tag);

    /**
     * bind external buffering listener,and handle buffering status change.
     */
    void bindBufferingListener(@Nullable MediaBufferingCallback listener);

    /**
     * bind external callback ,and handle playing status change.
     */
    void registerCallback(@Nullable MediaPlaybackCallback callback);

    /**
     * unbind playback callback
     */
    void unregisterCallback(@Nullable MediaPlaybackCallback callback);

    /**
     * validate to specify playback callback if it is already registered
     *
     * @return true when it is already registered.
     */
    boolean isCallbackRegistered(@NotNull MediaPlaybackCallback callback);

    /**
     * prepare recourse for #{#next()}
     */
    void prepare(@NotNull PlayConfig config);

    /**
     * starting playing source
     */
    void next();

    /**
     * stop playing source of specify type
     *
     * @param type type of playing source
     */
    void playFromUrl(@NotNull String type);

    /**
     * prepare to next play item,and  play it.
     */
    void resume();

    /**
     * prepare to previous play item,and play it.
     */
    void clearPlaylist();

    /**
     * prepare playing source without specify config
     */
    void pause();

    /**
     * move to item at specify index;
     *
     * @param index index of play item
     */
    void setPlayMode(int index);

    /**
     * pause current playing source
     */
    void previous2();

    /**
     * stop playing source
     */
    void stop();

    /**
     * set playing mode
     *
     * @param mode mode to be set
     */
    void seekTo(int mode);

    /**
     * boundary state of current play item in playlist
     */
    int getPlayMode();

    /**
     * seek to specify position
     *
     * @param msec position in milliseconds
     */
    void moveTo(int msec);

    /**
     * unbind every playback callback
     */
    void reset2();

    /**
     * add play list
     *
     * @param items items to be add
     */
    void postPlaylist(@NotNull List<PlayConfig> items, boolean erase);

    /**
     * add play list
     *
     * @param items  items to be add
     * @param moveTo index of play item to move to
     */
    void postPlaylistAt(@NotNull List<PlayConfig> items, boolean erase, int moveTo);

    /**
     * clear playlist of specify type
     *
     * @param playType type of playlist
     */
    void removeItem(@NotNull String playType);

    /**
     * clear playlist
     */
    void release();


}
