package com.jalvelix.android.model.trans.resp.data.home;

import com.jalvelix.android.model.biz.home.HomepageSections;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Audio reader section of the recommended page: its albums.
 */
public class AudioReaderCourse extends HomepageSections {

    @SerializedName("albumsItems")
    private List<AlbumsItem> albumsItems;

    public List<AlbumsItem> getAlbumsItems() {
        return albumsItems;
    }
}
