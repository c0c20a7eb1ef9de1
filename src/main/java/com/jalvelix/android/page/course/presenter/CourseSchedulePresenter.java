/*
 * Sends three kinds of requests through CourseService: the units of a course, the steps of one
 * unit, and a step status update. Each request returns early when its id is null or empty, is
 * bound to the activity lifecycle so it stops at DESTROY, and is subscribed with a RespSubscriber.
 * That subscriber's onData forwards results to the CourseScheduleView only while the view is
 * attached, and its onFailure hands the throwable to ErrorHandler with no callback. Both
 * dependencies are set once in the constructor and shared by every request.
 */
package com.jalvelix.android.page.course.presenter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.jalvelix.android.internal.base.BasePresenter;
import com.jalvelix.android.internal.error.ErrorHandler;
import com.jalvelix.android.model.api.CourseService;
import com.jalvelix.android.model.trans.resp.data.course.SubCourseContent;
import com.jalvelix.android.model.trans.resp.data.course.SubCourseData;
import com.jalvelix.android.model.trans.resp.data.course.SubCourseId;
import com.jalvelix.android.page.course.view.CourseScheduleView;
import com.jalvelix.android.utils.rx.mapping.RespSubscriber;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Loads the units of a course and the steps of one unit for the scene player, and reports a
 * step's status to the server.
 */
public class CourseSchedulePresenter extends BasePresenter<CourseScheduleView, BasePresenter.PresenterLifecycle> {

    /**
     * Status sent when a step starts.
     */
    private static final int STATUS_STARTED = 3;
    /**
     * Status sent when a step is finished.
     */
    private static final int STATUS_FINISHED = 2;

    /**
     * Supplies the DESTROY binding for every subscription, so responses arriving after the
     * activity is destroyed are not delivered.
     */
    private LifecycleProvider<ActivityEvent> lifecycleProvider;
    private CourseService courseModel;

    /**
     * Dagger calls this with the lifecycle provider first and the course service second, the order
     * CourseSchedulePresenter_Factory uses.
     */
    @Inject
    CourseSchedulePresenter(LifecycleProvider<ActivityEvent> lifecycleProvider, CourseService courseModel) {
        this.lifecycleProvider = lifecycleProvider;
        this.courseModel = courseModel;
    }

    /**
     * Units come only when the list is non-empty; an empty list or a failure leaves the page as it
     * is.
     */
    public void loadSubCourses(String courseId) {
        // TextUtils.isEmpty is true for null as well as an empty string, so neither sends a
        // request.
        if (TextUtils.isEmpty(courseId)) {
            return;
        }
        courseModel.getSubCourseId(courseId)
                .compose(lifecycleProvider.<SubCourseId>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new RespSubscriber<SubCourseId>() {
                    @Override
                    protected void onData(@NonNull SubCourseId data) {
                        if (isViewAttached() && data.getSubCourses() != null && data.getSubCourses().size() > 0) {
                            view.onSubCoursesLoaded(data.getSubCourses());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable throwable, int code, @NonNull String msg) {
                        // The base RespSubscriber handling runs before ErrorHandler, so both see
                        // every failure.
                        super.onFailure(throwable, code, msg);
                        ErrorHandler.handle(throwable, null);
                    }
                });
    }

    /**
     * Unlike loadSubCourses, an empty step list still reaches the view; only a missing sub-course
     * or a null content list is dropped.
     */
    public void loadSubCourseContents(String subCourseId) {
        if (TextUtils.isEmpty(subCourseId)) {
            return;
        }
        courseModel.getSubCourse(subCourseId)
                .compose(lifecycleProvider.<SubCourseData>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new RespSubscriber<SubCourseData>() {
                    @Override
                    protected void onData(@NonNull SubCourseData data) {
                        if (isViewAttached() && data.getSubCourse() != null
                                && data.getSubCourse().getCourseContents() != null) {
                            view.onLessonsLoaded(data.getSubCourse().getCourseContents());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable throwable, int code, @NonNull String msg) {
                        super.onFailure(throwable, code, msg);
                        ErrorHandler.handle(throwable, null);
                    }
                });
    }

    /**
     * Sends the status of one step. A started step (3) makes the page post its learn event; a
     * finished step (2) hands the page the route and type of the step after it, if there is one.
     */
    public void updateStepStatus(String subCourseId, final String contentId, final int status) {
        if (TextUtils.isEmpty(subCourseId) || TextUtils.isEmpty(contentId)) {
            return;
        }
        courseModel.getSubCourseByPosition(subCourseId, contentId, status)
                .compose(lifecycleProvider.<SubCourseData>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new RespSubscriber<SubCourseData>() {
                    @Override
                    protected void onData(@NonNull SubCourseData data) {
                        // Checked before the status branches, so a detached view gets neither the
                        // learn event nor a next action.
                        if (!isViewAttached()) {
                            return;
                        }
                        // A start report posts the learn event without reading the response; any
                        // status other than 3 or 2 leaves the view untouched.
                        if (status == STATUS_STARTED) {
                            view.postLearnEvent();
                        } else if (status == STATUS_FINISHED && data.getSubCourse() != null) {
                            List<SubCourseContent> contents = data.getSubCourse().getCourseContents();
                            if (contents != null) {
                                // indexOf gives -1 when no element equals the probe, making next
                                // 0, which the guard skips. With four steps, finishing the step at
                                // index 1 gives next 2 and forwards that step's action and type;
                                // finishing the one at index 3 gives next 4, which is not below
                                // the size, so nothing is sent.
                                int next = contents.indexOf(new SubCourseContent(contentId)) + 1;
                                if (next > 0 && next < contents.size()) {
                                    view.onActionReady(contents.get(next).getAction(), contents.get(next).geteType());
                                }
                            }
                        }
                    }

                    @Override
                    protected void onFailure(Throwable throwable, int code, @NonNull String msg) {
                        super.onFailure(throwable, code, msg);
                        ErrorHandler.handle(throwable, null);
                    }
                });
    }

    /**
     * Forwards straight to the base presenter's trackEvent; label and params may be null.
     */
    public void trackEventWithParams(@NonNull String name, @NonNull String action, @Nullable String label,
                                     @Nullable Map params) {
        trackEvent(name, action, label, params);
    }
}
