/*
 * Links one downloaded entry to its row. When the row is clicked, the entry and the clicked view
 * go to DownloadedAdapter.onItemClicked, which opens that entry's course. The entry is fixed when
 * create is called during binding.
 */
package com.jalvelix.android.page.download.adapter;

import android.view.View;

import com.jalvelix.android.db.entity.Downloads;

final class DownloadedItemClickListener implements View.OnClickListener {
    private final DownloadedAdapter adapter;
    private final Downloads downloads;

    private DownloadedItemClickListener(DownloadedAdapter adapter, Downloads downloads) {
        this.adapter = adapter;
        this.downloads = downloads;
    }

    @Override public void onClick(View view) {
        adapter.onItemClicked(downloads, view);
    }

    public static View.OnClickListener create(DownloadedAdapter adapter, Downloads downloads) {
        return new DownloadedItemClickListener(adapter, downloads);
    }
}
