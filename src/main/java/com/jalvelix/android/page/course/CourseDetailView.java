/*
 * Display operations an implementer provides for course detail: progress, errors, dialogs, task
 * prompts, course and sub-course data, refresh and download state, and toasts.
 */
package com.jalvelix.android.page.course;

import com.jalvelix.android.model.biz.course.CourseInfo;
import com.jalvelix.android.model.trans.resp.data.course.SubCourse;

public interface CourseDetailView {

    /**
     * Fixed int codes shared by implementers and callers. The three values differ, so a single
     * code can tell them apart.
     */
    public static final int RATING_CODE = 740;
    public static final int REPORT_CODE = 720;
    public static final int SHARE_CODE = 821;

    void showProgress(int code, int progress, String msg, boolean check);

    void showError(int code, String msg);

    void showDialog(int code, String msg, String title);

    void showTaskDialog(int code, String msg, String title, boolean type);

    void showTask(int code, String title, boolean isOpen, boolean isTopic);

    void showCourse(CourseInfo.Course course);

    void showSubCourse(SubCourse subCourse);

    void setRefreshing(boolean state);

    void setDownloadable(boolean flag);

    void showToast(String content);
}
