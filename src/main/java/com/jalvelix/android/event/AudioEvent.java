/*
 * Describes an audio playback event: which screen tag sent it, what happened, and a queue of
 * PlayConfig items to play, with a start index and album details. Callers construct it with a tag,
 * then chain the add methods, which fill the same fields as the plain setters but return the
 * event. addAssemblePlayList turns SermonInfo items into sermon PlayConfig entries and appends
 * them to the queue.
 */
package com.jalvelix.android.event;

import com.jalvelix.android.model.biz.common.media.PlayConfig;
import com.jalvelix.android.model.biz.home.recommended.SermonInfo;
import com.jalvelix.android.utils.NullSafeKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 音频播放事件，携带播放资源队列
 */
public final class AudioEvent {
    public static final int EVENT_NONE = -1;
    public static final int AUDIO_PLAY = 1;
    public static final int AUDIO_PAUSE = 2;
    public static final int AUDIO_COMPLETE = 3;
    public static final int AUDIO_TAG_HOMEPAGE = 1;
    public static final int AUDIO_TAG_DISCOVERY = 2;
    public static final int AUDIO_TAG_SYNC = 3;
    /**
     * A single instance of the nested holder class; no other code can create one because its
     * constructor is private.
     */
    public static final AudioEvent.AudioEventConstants constants = new AudioEvent.AudioEventConstants();
    /**
     * The constants declared for it are EVENT_NONE, AUDIO_PLAY, AUDIO_PAUSE and AUDIO_COMPLETE (-1
     * to 3). The one-argument constructor leaves it at 0, which matches none of them.
     */
    private int audioEvent;
    private int audioIndex;
    private int audioTag;
    private boolean changeAlum;
    @Nullable
    private String albumsId;
    @Nullable
    private String albumsName;
    @NotNull
    private List<PlayConfig> audioList;

    public final void setAudioEvent(int audioEvent) {
        this.audioEvent = audioEvent;
    }

    public final void setAudioIndex(int audioIndex) {
        this.audioIndex = audioIndex;
    }

    public final int getAudioEvent() {
        return this.audioEvent;
    }

    public final int getAudioIndex() {
        return this.audioIndex;
    }

    public final int getAudioTag() {
        return this.audioTag;
    }

    public final void setAudioTag(int audioTag) {
        this.audioTag = audioTag;
    }

    public final void setAlbumsId(@Nullable String albumsId) {
        this.albumsId = albumsId;
    }

    @Nullable
    public final String getAlbumsId() {
        return this.albumsId;
    }

    public final void setAlbumsName(@Nullable String albumsName) {
        this.albumsName = albumsName;
    }

    @Nullable
    public final String getAlbumsName() {
        return this.albumsName;
    }

    public final void setChangeAlum(boolean changeAlum) {
        this.changeAlum = changeAlum;
    }

    public final boolean getChangeAlum() {
        return this.changeAlum;
    }

    public final void setAudioList(@NotNull List<PlayConfig> audioList) {
        this.audioList = audioList;
    }

    @NotNull
    public final List<PlayConfig> getAudioList() {
        return this.audioList;
    }

    public AudioEvent(int audioTag) {
        this(audioTag, 0);
    }

    @NotNull
    public final AudioEvent addAssemblePlayList(@Nullable String albumId, @Nullable List<SermonInfo> audios) {
        String album = NullSafeKt.nullToEmpty(albumId);
        if (audios != null) {
            Iterator<SermonInfo> iterator = audios.iterator();

            while (iterator.hasNext()) {
                SermonInfo info = iterator.next();
                this.audioList.add((new PlayConfig.Builder(PlayConfig.PLAY_TYPE_SERMON)).src(info.getAudioSrc()).extra(info).album(album).build());
            }
        }

        return this;
    }

    @NotNull
    public final AudioEvent addChangeAlum(boolean change) {
        this.changeAlum = change;
        return this;
    }

    /**
     * Index into audioList of the item to start with; it is not checked against the list size.
     */
    @NotNull
    public final AudioEvent addAssignmentIndex(int index) {
        this.audioIndex = index;
        return this;
    }

    @NotNull
    public final AudioEvent addAlbumsId(@Nullable String albumsId) {
        this.albumsId = albumsId;
        return this;
    }

    @NotNull
    public final AudioEvent addAlbumsName(@Nullable String albumsName) {
        this.albumsName = albumsName;
        return this;
    }

    public AudioEvent(int audioTag, int audioEvent) {
        this.audioTag = audioTag;
        this.audioEvent = audioEvent;
        this.audioList = new ArrayList<>();
    }

    public static final class AudioEventConstants {
        private AudioEventConstants() {
        }
    }
}
