/*
 * Carries a download notification. The integer state picks the case, and each constructor sets
 * just one payload (a list of downloading entries, one group, a count or one downloading entry),
 * leaving the others null or 0. The group list is added separately through setGroups, which
 * returns the event so it can follow any constructor in a chain.
 */
package com.jalvelix.android.event;

import com.jalvelix.android.db.entity.DownloadingList;
import com.jalvelix.android.db.entity.DownloadsGroup;

import java.util.List;

/**
 * 下载事件
 */

public class DownloadEvent {

    /**
     * Constants for the state field, numbered 1 to 10 in declaration order.
     */
    public interface DownloadEventType {

        int DOWNLOAD_TYPE_1 = 1;

        int DOWNLOAD_TYPE_2 = 2;

        int DOWNLOAD_TYPE_3 = 3;

        int DOWNLOAD_TYPE_4 = 4;

        int DOWNLOAD_TYPE_5 = 5;

        int DOWNLOAD_TYPE_6 = 6;

        int DOWNLOAD_TYPE_7 = 7;

        int DOWNLOAD_TYPE_8 = 8;

        int DOWNLOAD_TYPE_9 = 9;

        int DOWNLOAD_TYPE_10 = 10;
    }

    private int state;

    /**
     * Set only by the (int, int) constructor; every other constructor leaves it 0.
     */
    private int count;
    /**
     * 下载中
     */
    private List<DownloadingList> downloadingList;
    /**
     * Filled only through setGroups; it stays null when that is never called.
     */
    private List<DownloadsGroup> groups;
    private DownloadsGroup group;
    private DownloadingList downloading;

    public DownloadEvent(int state, List<DownloadingList> downloadingList) {
        this.state = state;
        this.downloadingList = downloadingList;
    }

    public DownloadEvent(int state, DownloadsGroup group) {
        this.state = state;
        this.group = group;
    }

    public DownloadEvent(int state, int count) {
        this.state = state;
        this.count = count;
    }

    public DownloadEvent(int state, DownloadingList downloading) {
        this.state = state;
        this.downloading = downloading;
    }

    public DownloadEvent(int state) {
        this.state = state;
    }

    public List<DownloadsGroup> getGroups() {
        return groups;
    }

    public DownloadEvent setGroups(List<DownloadsGroup> groups) {
        this.groups = groups;
        return this;
    }

    public DownloadsGroup getGroup() {
        return group;
    }

    public int getCount() {
        return count;
    }

    public int getState() {
        return state;
    }

    public List<DownloadingList> getDownloadingList() {
        return downloadingList;
    }

    public DownloadingList getDownloading() {
        return downloading;
    }
}
