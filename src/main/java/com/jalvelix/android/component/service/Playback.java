package com.jalvelix.android.component.service;

import android.os.IBinder;

import com.jalvelix.android.model.biz.common.media.PlayConfig;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

/**
 * manage play items:
 * * #{#postPlaylist(List, boolean, int)}
 * * #{#postPlaylist(List, boolean)}
 * * #{#clearPlaylist(String)}
 * * #{#clearPlaylist()}
 * <p>
 * manage play status:
 * * #{#prepare(PlayConfig)}
 * * #{#play()}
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
    List<PlayConfig> playlist();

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
     * prepare recourse for #{#play()}
     */
    void prepare(@NotNull PlayConfig config);

    /**
     * starting playing source
     */
    void play();

    /**
     * stop playing source of specify type
     *
     * @param type type of playing source
     */
    void stop(@NotNull String type);

    /**
     * prepare to next play item,and  play it.
     */
    void next();

    /**
     * prepare to previous play item,and play it.
     */
    void previous();

    /**
     * prepare playing source without specify config
     */
    void prepare();

    /**
     * move to item at specify index;
     *
     * @param index index of play item
     */
    void offsetIndex(int index);

    /**
     * pause current playing source
     */
    void pause();

    /**
     * stop playing source
     */
    void stop();

    /**
     * set playing mode
     *
     * @param mode mode to be set
     */
    void setPlayMode(int mode);

    /**
     * boundary state of current play item in playlist
     */
    int isCurrBoundary();

    /**
     * seek to specify position
     *
     * @param msec position in milliseconds
     */
    void seekTo(int msec);

    /**
     * unbind every playback callback
     */
    void unregisterCallback();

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
    void postPlaylist(@NotNull List<PlayConfig> items, boolean erase, int moveTo);

    /**
     * clear playlist of specify type
     *
     * @param playType type of playlist
     */
    void clearPlaylist(@NotNull String playType);

    /**
     * clear playlist
     */
    void clearPlaylist();


}
