/*
 * Reports the progress of one FileDownloader task, identified by an int id, as the fraction soFar
 * over total.
 */
package com.jalvelix.android.event;

/**
 * 下载进度变化
 */

public class DownloadProgressEvent {

    private com.liulishuo.filedownloader.BaseDownloadTask task;

    private float progress;

    public com.liulishuo.filedownloader.BaseDownloadTask getTask() {
        return task;
    }

    public float getProgress() {
        return progress;
    }

    public int getId() {
        return id;
    }

    private int id;

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setId(int id) {
        this.id = id;
    }

    public DownloadProgressEvent(int id,  com.liulishuo.filedownloader.BaseDownloadTask task) {
        this.id = id;
        this.task = task;
    }

    public DownloadProgressEvent(int id, com.liulishuo.filedownloader.BaseDownloadTask task, int soFar, int total) {
        this.id = id;
        // The float cast makes the division fractional, so 50 of 200 gives 0.25 instead of integer
        // 0. A total of 0 gives NaN or Infinity, not an exception.
        this.progress = ((float)soFar / total);
        this.task = task;
    }
}
