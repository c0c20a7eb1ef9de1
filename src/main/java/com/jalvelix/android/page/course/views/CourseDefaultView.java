/*
 * Holds one course content view at a time, chosen by content type: types 1 and 2 get a media view,
 * and every other type gets a master view. Each showCourseContent call clears the previous child,
 * inflates the new one, hooks it to the CourseDetailView and fills it from the CourseInfo.
 * getCurriculumView therefore returns the current child, or null before the first call.
 */
package com.jalvelix.android.page.course.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.jalvelix.android.model.biz.course.CourseInfo;
import com.jalvelix.android.page.course.CourseDetailView;

import me.jalvelix.android.R;

public class CourseDefaultView extends FrameLayout {

    public CourseDefaultView(Context context) {
        this(context, null);
    }

    public CourseDefaultView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CourseDefaultView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void showCourseContent(int courseContentType, CourseInfo info, CourseDetailView courseDetailView, int index) {
        removeAllViews();
        switch (courseContentType) {
            case 1:
            case 2:
                CourseMediaView mediaView = (CourseMediaView) View.inflate(getContext(), R.layout.view_course_video, null);
                mediaView.setOnCourseContentInteractListener(courseDetailView);
                // The last argument is true only when sub-courses exist and the list is not empty.
                mediaView.bindCourse(info, courseContentType, index, info.getSubCourses() != null && info.getSubCourses().size() > 0);
                addView(mediaView);
                break;
            default:
                CourseMasterView masterView = (CourseMasterView) View.inflate(getContext(), R.layout.view_course_master, null);
                masterView.setOnCourseContentInteractListener(courseDetailView);
                masterView.setCourseMasterData(info);
                addView(masterView);
                break;
        }
    }

    public View getCurriculumView(){
        return getChildCount() == 0 ? null : getChildAt(0);
    }

}
