/*
 * Contract between the course detail screen and its presenter, which also takes in Refreshable and
 * the HomeBaseView base. Its string constants are keys for course id, name, web URL, curriculum
 * id, unit and seven-day data, plus the address of the DLNA and AirPlay instructions page. Its
 * methods push each loaded part of the page to the view: title, course info, details with
 * comments, bottom menu, questions, task completion, sub-courses, recommendations and paged
 * comments.
 */
package com.jalvelix.android.page.course.view;

import android.support.annotation.NonNull;

import com.jalvelix.android.model.biz.common.CommentEntry;
import com.jalvelix.android.model.biz.course.CourseInfo;
import com.jalvelix.android.model.trans.resp.data.course.CourseBottomMenu;
import com.jalvelix.android.model.trans.resp.data.course.CourseQuestionsData;
import com.jalvelix.android.model.trans.resp.data.course.CourseRecommended;
import com.jalvelix.android.model.trans.resp.data.course.SubCourse;
import com.jalvelix.android.model.trans.resp.data.task.TaskFinish;
import com.jalvelix.android.page.Refreshable;
import com.jalvelix.android.page.home.view2.HomeBaseView;

import java.util.List;

import org.fourthline.cling.android.service.AndroidUpnpService;

public interface CourseView
        extends Refreshable, HomeBaseView {

    String KEY_SEVEN_DAY_DATA = "_data_course_seven_day";
    String KEY_SEVEN_DAY_EXTRA = "_data_course_seven_day_extra";

    String KEY_CURRICULUM_ID = "_data_course_curriculum_id";
    String KEY_UNIT = "_data_course_unit";

    String DLNA_INSTRUCTIONS_URL = "https://app.example/dlna_airplay_instructions.html";

    String KEY_COURSE_ID = "_data_course_id";
    String KEY_COURSE_NAME = "_data_course_name";
    String KEY_COURSE_WEB_URL = "_data_course_web_url";

    void showNetworkError();

    void hideNetworkError();

    void showTitle(String title);

    void showCourseInfo(CourseInfo course);

    void showCourseDetail(@NonNull CourseInfo courseInfo, List<CommentEntry> comments);

    void showBottomMenu(CourseBottomMenu courseBottomMenu);

    void showQuestions(CourseQuestionsData questions, boolean isSlide);

    void showTaskFinish(TaskFinish taskFinish, String type, String message);

    void showSubCourses(List<SubCourse> data);

    void bindDlnaService(AndroidUpnpService upnpService);

    void showShareResult(boolean result, String message);

    /**
     * The isRefresh and hasMore flags let this one method serve both a first page of comments and
     * later pages.
     */
    void showComments(boolean isRefresh, List<CommentEntry> data, boolean hasMore);

    /**
     * Adds a single entry, unlike showComments, which takes a whole list.
     */
    void appendComment(CommentEntry commentEntry);

    void showRecommended(List<CourseRecommended> recommended);

    void notifyDataChanged();

}
