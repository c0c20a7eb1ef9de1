/*
 * Row click listener used in selection mode. It stores the adapter, row position, entry and view
 * holder given to create. On each click it passes them, with the clicked view, to
 * DownloadListAdapter.handleToggleClick, which flips the row's selection without looking at
 * download status or files.
 */
package com.jalvelix.android.page.download.adapter;

import android.view.View;

import com.jalvelix.android.db.entity.Downloads;
import com.jalvelix.android.internal.base.adapter.ViewFinder;

final class DownloadListToggleClickListener implements View.OnClickListener {
    private final DownloadListAdapter adapter;
    private final int position;
    private final Downloads downloads;
    private final ViewFinder viewHolder;

    private DownloadListToggleClickListener(DownloadListAdapter adapter, int position, Downloads downloads, ViewFinder viewHolder) {
        this.adapter = adapter;
        this.position = position;
        this.downloads = downloads;
        this.viewHolder = viewHolder;
    }

    @Override public void onClick(View view) {
        adapter.handleToggleClick(position, downloads, viewHolder, view);
    }

    public static View.OnClickListener create(DownloadListAdapter adapter, int position, Downloads downloads, ViewFinder viewHolder) {
        return new DownloadListToggleClickListener(adapter, position, downloads, viewHolder);
    }
}
