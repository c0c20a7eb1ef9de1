/*
 * Carries a course-download notification whose integer type selects which payload is set: an
 * index, a downloading entry, checked items with their downloads, or a CourseInfo. Each
 * constructor fills only its own fields and leaves the rest null or 0, so readers must use the
 * getter that matches the type.
 */
package com.jalvelix.android.event;

import com.jalvelix.android.db.entity.DownloadingList;
import com.jalvelix.android.db.entity.Downloads;
import com.jalvelix.android.model.biz.course.CourseInfo;
import com.jalvelix.android.model.biz.course.DownloadChecked;

import java.util.List;

/**
 * 课程下载相关事件
 */

public class CourseDownloadEvent {

    /**
     * The values do not follow declaration order, e.g. TYPE_2 is 11 and TYPE_3 is 2. Compare
     * against the constants, not their position or name suffix.
     */
    public interface CourseDownloadEventType {

        int TYPE_NONE = -1;

        int TYPE_1 = 1;

        int TYPE_2 = 11;

        int TYPE_3 = 2;

        int TYPE_4 = 3;

        int TYPE_5 = 4;

        int TYPE_6 = 5;

        int TYPE_7 = 6;

        int TYPE_8 = 7;

        int TYPE_9 = 8;

        int TYPE_10 = 12;

        int TYPE_11 = 9;

        int TYPE_12 = 10;

        int TYPE_13 = 13;

    }
    private List<Downloads> downloads;
    private DownloadingList downloading;
    private List<DownloadChecked> checked;
    /**
     * Defaults to 0 when a constructor without an index is used, which cannot be told apart from a
     * real index of 0.
     */
    private int index;
    private int type;
    private CourseInfo course;

    public DownloadingList getDownloading() {
        return downloading;
    }

    public CourseDownloadEvent(int type) {
        this.type = type;
    }

    public CourseDownloadEvent(int type, int index) {
        this.type = type;
        this.index = index;
    }

    public CourseDownloadEvent(int type, int index, DownloadingList downloading) {
        this.type = type;
        this.index = index;
        this.downloading = downloading;
    }

    public int getIndex() {
        return index;
    }

    public List<DownloadChecked> getChecked() {
        return checked;
    }

    public CourseDownloadEvent(int type, List<DownloadChecked> checked, List<Downloads> downloads) {
        this.type = type;
        this.checked = checked;
        this.downloads = downloads;
    }

    public List<Downloads> getDownloads() {
        return downloads;
    }

    public CourseDownloadEvent(int type, CourseInfo course) {
        this.type = type;
        this.course = course;
    }

    public CourseInfo getCourse() {
        return course;
    }

    public int getType() {
        return type;
    }
}
