package com.jalvelix.android.page.download;

/**
 * Adapts a consumer so each emitted value starts checkSpaceAndDownload on the activity.
 */
final class LongItemConsumer implements d.a.f.g_2 {
    private final DownloadListActivity activity;

    private LongItemConsumer(DownloadListActivity downloadListActivity) {
        this.activity = downloadListActivity;
    }

    public static d.a.f.g_2 of(DownloadListActivity downloadListActivity) {
        return new LongItemConsumer(downloadListActivity);
    }

    private static d.a.f.g_2 create(DownloadListActivity downloadListActivity) {
        return new LongItemConsumer(downloadListActivity);
    }

    @Override
    public void accept(Object obj) {
        // Any value that is not a Long throws ClassCastException here.
        this.activity.checkSpaceAndDownload((Long) obj);
    }
}
