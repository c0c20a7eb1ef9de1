/*
 * Callback contract with three methods: one sets up content, two receive lists of Downloads added
 * or removed.
 */
package com.jalvelix.android.page.download.view;

import com.jalvelix.android.db.entity.Downloads;

import java.util.List;

public interface DownloadsListener {

    void initContentView();

    void onDownloadsAdded(List<Downloads> totalList);

    void onDownloadsRemoved(List<Downloads> downloadsList);

}
