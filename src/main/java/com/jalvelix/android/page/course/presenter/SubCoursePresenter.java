/*
 * Loads sub-course data through CourseService and sends it to an attached SubCourseView. It loads
 * the contents of one sub-course (with or without starting playback), the item after a given
 * content, and the sub-course list of a course. Every request except finishTask ends at activity
 * DESTROY. Each is handled by a RespSubscriber whose onData checks isViewAttached before calling
 * the view. finishTask reports a "learn" task for logged-in users. When the result is accepted, it
 * also shows a points toast, adds the points in AppPrefs and records a statistics event.
 */
package com.jalvelix.android.page.course.presenter;

import android.view.View;

import com.jalvelix.android.JalvelixApplication;
import com.jalvelix.android.config.AppStats;
import com.jalvelix.android.internal.base.BasePresenter;
import com.jalvelix.android.internal.error.ErrorHandler;
import com.jalvelix.android.model.api.CourseService;
import com.jalvelix.android.model.trans.resp.data.course.SubCourseContent;
import com.jalvelix.android.model.trans.resp.data.course.SubCourseData;
import com.jalvelix.android.model.trans.resp.data.course.SubCourseId;
import com.jalvelix.android.model.trans.resp.data.task.TaskFinish;
import com.jalvelix.android.page.course.view.SubCourseView;
import com.jalvelix.android.prefs.AppPrefs;
import com.jalvelix.android.utils.ToastUtils;
import com.jalvelix.android.utils.rx.mapping.RespSubscriber;
import com.jalvelix.android.utils.statistics.PageEventHelper;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.List;

import javax.inject.Inject;

import me.jalvelix.android.R;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * description: 子课装载类
 */
public class SubCoursePresenter extends BasePresenter<SubCourseView, BasePresenter.PresenterLifecycle> {

    private LifecycleProvider<ActivityEvent> lifecycle3;
    private CourseService courseModel;
    private String currentContentId;

    @Inject
    SubCoursePresenter(LifecycleProvider<ActivityEvent> lifecycle3, CourseService courseModel) {
        this.lifecycle3 = lifecycle3;
        this.courseModel = courseModel;
    }

    /**
     * 获取课装
     */
    public void loadCourseContents(String subCourseId) {
        // With no CourseService no request is made and the view gets no callback.
        if (courseModel != null) {
            courseModel.getSubCourse(subCourseId)
                    .compose(lifecycle3.bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new RespSubscriber<SubCourseData>() {
                        @Override
                        protected void onData(@NonNull SubCourseData subCourseData) {
                            // The view is updated only when it is still attached and both the
                            // sub-course and its content list are present; otherwise the response
                            // is dropped.
                            if (isViewAttached()) {
                                if (subCourseData.getSubCourse() != null && subCourseData.getSubCourse().getCourseContents() != null) {
                                    // false asks the view to show the list without starting
                                    // playback; loadCourseContentsAndPlay makes the same request
                                    // and passes true.
                                    view.showSubCourseContents(subCourseData.getSubCourse().getCourseContents(), false);
                                }
                            }
                        }

                        @Override
                        protected void onFailure(Throwable throwable, int retCode, @NonNull String response) {
                            // Failures get only RespSubscriber's default handling; the view is not
                            // told.
                            super.onFailure(throwable, retCode, response);
                        }
                    });
        }
    }

    /**
     * 获取课装并播放
     */
    public void loadCourseContentsAndPlay(String subCourseId) {
        if (courseModel != null) {
            courseModel.getSubCourse(subCourseId)
                    .compose(lifecycle3.bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new RespSubscriber<SubCourseData>() {
                        @Override
                        protected void onData(@NonNull SubCourseData subCourseData) {
                            if (isViewAttached()) {
                                if (subCourseData.getSubCourse() != null && subCourseData.getSubCourse().getCourseContents() != null) {
                                    view.showSubCourseContents(subCourseData.getSubCourse().getCourseContents(), true);
                                }
                            }
                        }

                        @Override
                        protected void onFailure(Throwable throwable, int retCode, @NonNull String response) {
                            super.onFailure(throwable, retCode, response);
                        }
                    });
        }
    }

    /**
     * 得到下一个视频的信息
     */
    public void loadNextContent(String subCourseId, final String contentId, final int position) {
        // Unlike the other loads this returns early, but the effect on a missing CourseService is
        // the same: no request.
        if (courseModel == null) return;

        // Stored in the field as the latest requested id. onData reads the contentId parameter, so
        // a newer call landing before this response does not change this lookup.
        currentContentId = contentId;

        // retry(3) resubscribes after an error up to three times, so one call can send up to four
        // requests before onFailure runs.
        courseModel.getSubCourseByPosition(subCourseId, currentContentId, position)
                .compose(lifecycle3.bindUntilEvent(ActivityEvent.DESTROY))
                .retry(3L)
                .subscribe(new RespSubscriber<SubCourseData>() {
                    @Override
                    protected void onData(@NonNull SubCourseData subCourseData) {
                        if (isViewAttached()) {

                            // Only position 2 is handled here; responses for any other position
                            // leave the view untouched.
                            if (position == 2 && subCourseData.getSubCourse() != null && subCourseData.getSubCourse().getCourseContents() != null) {
                                // indexOf relies on SubCourseContent.equals to match a new object
                                // built from contentId.
                                int contentIndex = subCourseData.getSubCourse().getCourseContents().indexOf(new SubCourseContent(contentId));
                                int showIndex = contentIndex + 1;
                                List<SubCourseContent> subCourseContents = subCourseData.getSubCourse().getCourseContents();
                                // Example with three contents: contentId at index 1 gives
                                // showIndex 2 < 3, so item 2's action and type are shown. At index
                                // 2, showIndex 3 and size 3 <= 3 gives showEmpty. If contentId is
                                // missing, showIndex is 0, so only an empty list reaches
                                // showEmpty.
                                if (contentIndex != -1 && subCourseContents != null && subCourseContents.size() > showIndex) {

                                    view.showMessage(subCourseContents.get(showIndex).getAction(), subCourseContents.get(showIndex).geteType());
                                } else if (subCourseContents != null && subCourseContents.size() <= showIndex) {

                                    view.showEmpty();
                                }

                            }
                        }
                    }

                    @Override
                    protected void onFailure(Throwable throwable, int retCode, @NonNull String response) {
                        super.onFailure(throwable, retCode, response);
                        // After the default handling the error also goes to ErrorHandler, with no
                        // callback.
                        ErrorHandler.handle(throwable, response, (ErrorHandler.ErrorCallback) null);
                    }
                });
    }

    /**
     * 获取课程目录
     */
    public void loadSubCourses(String courseId) {
        if (courseModel != null) {
            courseModel.getSubCourseId(courseId)
                    .compose(lifecycle3.bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new RespSubscriber<SubCourseId>() {
                        @Override
                        protected void onData(@NonNull SubCourseId subCourseId) {
                            // The base onData runs before the view check, so it runs even when the
                            // view is detached.
                            super.onData(subCourseId);
                            // An empty or missing sub-course list leaves the view unchanged.
                            if (isViewAttached() && subCourseId.getSubCourses() != null && subCourseId.getSubCourses().size() > 0) {
                                view.showSubCourseList(subCourseId.getSubCourses());
                            }
                        }

                        @Override
                        protected void onFailure(Throwable throwable, int retCode, @NonNull String response) {
                            super.onFailure(throwable, retCode, response);
                        }
                    });
        }
    }

    /**
     * Checks login first. Logged-out users only get a toast asking them to log in, and no request
     * is sent.
     */
    public void finishTask(final String name, final String taskId) {

        if (!AppStats.getInstance().isLoggedIn()) {
            ToastUtils.showTextView(context, View.inflate(context, R.layout.view_task_toast, null), context.getString(R.string.text_task_finish_login));
        } else {
            // This request has no lifecycle binding, and courseModel is not null-checked here as
            // in the loads.
            courseModel.finishTask("learn", taskId)
                    .subscribe(new RespSubscriber<TaskFinish>() {
                        @Override
                        protected void onData(@NonNull TaskFinish taskFinish) {
                            if (isViewAttached())
                                view.showTaskResult(taskFinish, taskId, name);

                            // Only an accepted result shows the points toast, adds the points to
                            // the stored exit-app total and tracks the event. Other results still
                            // reach the view above when it is attached.
                            if (taskFinish.isAcp()) {
                                ToastUtils.showTextView(context, View.inflate(context, R.layout.view_task_toast, null), context.getString(R.string.prompt_task_finish_tips, "每日博学", taskFinish.getPoints()));
                                AppPrefs.getInstance(JalvelixApplication.getInstance()).addExitAppPoints(taskFinish.getPoints());
                                trackEvent("我的积分", "每日博学", "完成", PageEventHelper.buildParams("askName", name, "taskId", taskId).build());
                            }

                        }

                        @Override
                        protected void onFailure(@Nullable Throwable throwable, int retCode, @NonNull String response) {
                            super.onFailure(throwable, retCode, response);
                        }
                    });
        }
    }

}
