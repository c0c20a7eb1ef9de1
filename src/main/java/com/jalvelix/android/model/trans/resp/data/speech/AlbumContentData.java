/*
 * Wraps the single nullable album that Gson reads from the JSON key "album".
 */
package com.jalvelix.android.model.trans.resp.data.speech;

import com.jalvelix.android.model.biz.speech.Album;
import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

public final class AlbumContentData {
    @Nullable
    @SerializedName("album")
    private Album album;

    @Nullable
    public final Album getAlbum() {
        return this.album;
    }

    public final void setAlbum(@Nullable Album album) {
        this.album = album;
    }
}
