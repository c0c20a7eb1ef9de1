/*
 * One page of albums, read by Gson from the "albums" key. The list is null when the key is
 * missing.
 */
package com.jalvelix.android.model.trans.resp.data.speech;

import com.jalvelix.android.model.biz.speech.Album;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of audio albums.
 */
public class AlbumsData {

    @SerializedName("albums")
    private List<Album> albums;

    public List<Album> getAlbums() {
        return albums;
    }
}
