package com.jalvelix.android.model.biz.speech;

import android.text.TextUtils;

/**
 * An album in the album list with its list state: whether its content is expanded, whether it is
 * the album playing and which item of its content plays (-1: none). Equal when the albums' ids
 * are, so a wrapper can be found from its album.
 */
public class AlbumWrapper {

    private Album album;
    private boolean expand;
    private boolean playing;
    private int playingItem = -1;

    public AlbumWrapper(Album album) {
        this.album = album;
    }

    public Album getAlbum() {
        return album;
    }

    public boolean getExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }

    public boolean getPlaying() {
        return playing;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }

    public int getPlayingItem() {
        return playingItem;
    }

    public void setPlayingItem(int playingItem) {
        this.playingItem = playingItem;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AlbumWrapper)) return false;
        Album other = ((AlbumWrapper) o).album;
        if (album == null || other == null) return album == other;
        return TextUtils.equals(album.getId(), other.getId());
    }

    @Override
    public int hashCode() {
        return album == null || album.getId() == null ? 0 : album.getId().hashCode();
    }
}
