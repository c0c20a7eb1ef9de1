/*
 * Click listener that carries what DownloadListAdapter.handleItemClick needs for one row: the
 * adapter, the entry, the download status read at bind time, the row position and its view holder.
 * All of these are captured by create, so a click uses the status from binding, not a fresh
 * lookup.
 */
package com.jalvelix.android.page.download.adapter;

import android.view.View;

import com.jalvelix.android.db.entity.Downloads;
import com.jalvelix.android.internal.base.adapter.ViewFinder;

final class DownloadListItemClickListener implements View.OnClickListener {
    private final DownloadListAdapter adapter;
    private final Downloads downloads;
    private final int status;
    private final int position;
    private final ViewFinder viewHolder;

    private DownloadListItemClickListener(DownloadListAdapter adapter, Downloads downloads, int status, int position, ViewFinder viewHolder) {
        this.adapter = adapter;
        this.downloads = downloads;
        this.status = status;
        this.position = position;
        this.viewHolder = viewHolder;
    }

    @Override public void onClick(View view) {
        adapter.handleItemClick(downloads, status, position, viewHolder, view);
    }

    public static View.OnClickListener create(DownloadListAdapter adapter, Downloads downloads, int status, int position, ViewFinder viewHolder) {
        return new DownloadListItemClickListener(adapter, downloads, status, position, viewHolder);
    }
}
