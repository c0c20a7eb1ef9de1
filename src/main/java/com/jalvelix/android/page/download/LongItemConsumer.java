/*
 * An RxJava Consumer that passes a free-space value to DownloadListActivity.checkSpaceAndDownload.
 * Each instance holds the activity it was built with, and of and create build identical instances.
 */
package com.jalvelix.android.page.download;

final class LongItemConsumer implements io.reactivex.functions.Consumer {
    private final DownloadListActivity activity;

    private LongItemConsumer(DownloadListActivity downloadListActivity) {
        this.activity = downloadListActivity;
    }

    public static io.reactivex.functions.Consumer of(DownloadListActivity downloadListActivity) {
        return new LongItemConsumer(downloadListActivity);
    }

    private static io.reactivex.functions.Consumer create(DownloadListActivity downloadListActivity) {
        return new LongItemConsumer(downloadListActivity);
    }

    @Override
    public void accept(Object freeSpace) throws Exception {
        this.activity.checkSpaceAndDownload((Long) freeSpace);
    }
}
