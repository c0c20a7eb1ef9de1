/*
 * A Runnable that calls autoPauseAll on the fragment given to create each time it runs. It holds
 * that fragment for as long as it is kept.
 */
package com.jalvelix.android.page.download;

final class DownloadingRunnable implements Runnable {
    private final DownloadingFragment fragment;

    private DownloadingRunnable(DownloadingFragment fragment) {
        this.fragment = fragment;
    }

    @Override public void run() {
        fragment.autoPauseAll();
    }

    public static Runnable create(DownloadingFragment fragment) {
        return new DownloadingRunnable(fragment);
    }
}
