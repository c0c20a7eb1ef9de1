/*
 * Mutable holder of the text fields that describe one audio item being played, each starting as an
 * empty string. Callers fill it through setters, copy another instance with duplicate, or call
 * load to pull fields from a SermonInfo, SpeechLive or LiveMsg chosen by runtime type. load writes
 * only the fields its branch touches, so values from an earlier load or copy stay in the rest.
 */
package com.jalvelix.android.model.biz.common.media;

import com.jalvelix.android.model.biz.home.recommended.SermonInfo;
import com.jalvelix.android.model.biz.speech.LiveMsg;
import com.jalvelix.android.model.biz.speech.SpeechLive;
import com.jalvelix.android.model.biz.speech.SpeechMaster;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 播放信息
 */
public final class PlayInfo {

    /*主题名称*/
    @NotNull
    private String subject = "";
    /*主题ID*/
    @NotNull
    private String subjectId = "";
    /*源地址*/
    @NotNull
    private String subjectSrc = "";
    /*音轨名称*/
    @NotNull
    private String trackName = "";
    /*专辑ID*/
    @NotNull
    private String albumId = "";
    /*专辑主名称*/
    @NotNull
    private String albumName = "";
    /*演讲者*/
    @NotNull
    private String artist = "";
    /*封面图*/
    @NotNull
    private String coverImage = "";

    @NotNull
    public final String getSubject() {
        return subject;
    }

    public final void setSubject(@NotNull String subject) {
        this.subject = subject;
    }

    @NotNull
    public final String getSubjectId() {
        return subjectId;
    }

    public final void setSubjectId(@NotNull String subjectId) {
        this.subjectId = subjectId;
    }

    @NotNull
    public final String getSubjectSrc() {
        return subjectSrc;
    }

    public final void setSubjectSrc(@NotNull String subjectSrc) {
        this.subjectSrc = subjectSrc;
    }

    @NotNull
    public final String getTrackName() {
        return trackName;
    }

    public final void setTrackName(@NotNull String trackName) {
        this.trackName = trackName;
    }

    @NotNull
    public final String getAlbumId() {
        return albumId;
    }

    public final void setAlbumId(@NotNull String albumId) {
        this.albumId = albumId;
    }

    @NotNull
    public final String getAlbumName() {
        return albumName;
    }

    public final void setAlbumName(@NotNull String albumName) {
        this.albumName = albumName;
    }

    @NotNull
    public final String getArtist() {
        return artist;
    }

    public final void setArtist(@NotNull String artist) {
        this.artist = artist;
    }

    @NotNull
    public final String getCoverImage() {
        return coverImage;
    }

    public final void setCoverImage(@NotNull String coverImage) {
        this.coverImage = coverImage;
    }

    /**
     * 数据拷贝
     *
     * @param info 若info == null，则不执行任何操作
     */
    public final void duplicate(@Nullable PlayInfo info) {
        // Copies the eight field references; because Strings are immutable, the two objects share
        // no changeable state afterwards.
        if (info != null) {
            this.subject = info.subject;
            this.subjectId = info.subjectId;
            this.subjectSrc = info.subjectSrc;
            this.trackName = info.trackName;
            this.albumId = info.albumId;
            this.albumName = info.albumName;
            this.artist = info.artist;
            this.coverImage = info.coverImage;
        }
    }

    /**
     * 加载播放的音频内容数据
     */
    public final void load(@NotNull Object data) {
        // The branch is picked by runtime type; any other object leaves every field unchanged.
        if (data instanceof SermonInfo) {
            this.subject = ((SermonInfo) data).getName();
            this.subjectId = ((SermonInfo) data).getId();
            this.subjectSrc = ((SermonInfo) data).getAudioSrc();
            // A null track name becomes an empty string.
            this.trackName = ((SermonInfo) data).getTrackName() == null ? "" : ((SermonInfo) data).getTrackName();

            // Each name is appended with a leading comma, and that first comma is cut off below,
            // e.g. masters A and B give ",A,B" and then "A,B".
            StringBuilder artistBuilder = new StringBuilder();
            List<SermonInfo.Master> master = ((SermonInfo) data).getMasters();
            if (master != null) {
                for (SermonInfo.Master m : master) {
                    artistBuilder.append("," + m.getName());
                    // Only the first avatar fills the cover, and only while coverImage is still
                    // empty, so a cover left from an earlier load is kept.
                    if (this.coverImage.length() == 0) {
                        this.coverImage = m.getAvatarUri();
                    }
                }
            }
            // A null or empty master list leaves the artist as an empty string.
            this.artist = artistBuilder.length() == 0 ? "" : artistBuilder.substring(1);
        } else if (data instanceof SpeechLive) {
            this.subject = ((SpeechLive) data).getTopic();
            this.subjectId = ((SpeechLive) data).getId();
            this.subjectSrc = ((SpeechLive) data).getAudioSrcUri();

            StringBuilder artistBuilder = new StringBuilder();
            List<SpeechMaster> master = ((SpeechLive) data).getParticipants();
            if (master != null)
                for (SpeechMaster m : master)
                    artistBuilder.append("," + m.getName());
            this.artist = artistBuilder.length() == 0 ? "" : artistBuilder.substring(1);

            // Unlike the sermon branch, the cover is always overwritten here, with a null intro
            // picture becoming an empty string.
            this.coverImage = ((SpeechLive) data).getIntroPicUri() == null ? "" : ((SpeechLive) data).getIntroPicUri();
        } else if (data instanceof LiveMsg) {
            // Only messages whose type is 2 are loaded; any other type leaves the object
            // unchanged. The live id is stored as albumId and the message id as subjectId.
            if (((LiveMsg) data).getTypeInt() == 2) {
                this.albumId = ((LiveMsg) data).getLiveId();
                this.subjectId = ((LiveMsg) data).getId();
                LiveMsg.Audio audio = ((LiveMsg) data).getAudio();
                // A missing audio part or media URI yields an empty source rather than null.
                String mediaUri = audio == null ? null : audio.getMediaUri();
                this.subjectSrc = mediaUri == null ? "" : mediaUri;
            }
        }
    }
}
