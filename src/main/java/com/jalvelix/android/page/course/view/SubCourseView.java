/*
 * Sub-course screen contract: it shows the sub-course list, an empty state, typed messages, each
 * sub-course's contents and a task result with the sub-course's name.
 */
package com.jalvelix.android.page.course.view;

import com.jalvelix.android.model.trans.resp.data.course.SubCourse;
import com.jalvelix.android.model.trans.resp.data.course.SubCourseContent;
import com.jalvelix.android.model.trans.resp.data.task.TaskFinish;
import com.jalvelix.android.page.home.view2.HomeBaseView;

import java.util.List;

public interface SubCourseView extends HomeBaseView {

    void showSubCourseList(List<SubCourse> courseList);

    void showMessage(String type, String description);

    void showEmpty();

    /**
     * isPrivate arrives together with the contents, so the view can style the whole list from a
     * single call.
     */
    void showSubCourseContents(List<SubCourseContent> contentList, boolean isPrivate);

    void showTaskResult(TaskFinish data, String message, String subCourseName);

}
