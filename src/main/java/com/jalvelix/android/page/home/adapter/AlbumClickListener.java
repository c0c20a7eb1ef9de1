/*
 * Click handler for one album row. It keeps the adapter, the album and the action label that was
 * already formatted when the row was bound. On click it passes all three, with the clicked view,
 * to the adapter's trackAlbumClick.
 */
package com.jalvelix.android.page.home.adapter;

import android.view.View;

import com.jalvelix.android.model.trans.resp.data.home.Albums;

final class AlbumClickListener implements View.OnClickListener {

    private final DiscoverUpdatedAdapter adapter;
    private final Albums album;
    private final String action;

    private AlbumClickListener(DiscoverUpdatedAdapter adapter, Albums albums, String action) {
        this.adapter = adapter;
        this.album = albums;
        this.action = action;
    }

    /**
     * Each call returns a new listener. The adapter sets a fresh one on every bind, so the label
     * reported on click is the one shown when the row was last bound.
     */
    public static View.OnClickListener create(DiscoverUpdatedAdapter adapter, Albums albums, String action) {
        return new AlbumClickListener(adapter, albums, action);
    }

    private static View.OnClickListener newListener(DiscoverUpdatedAdapter adapter, Albums albums, String action) {
        return new AlbumClickListener(adapter, albums, action);
    }

    @Override
    public void onClick(View v) {
        adapter.trackAlbumClick(album, action, v);
    }
}
