/*
 * Runs the three course-import requests of the sync-import screen and reports each outcome to
 * SyncImportView. syncCourse fetches the import data and shows it; importCourse and importByCode
 * each send one request and show either a fixed success text or a failure message. Failure
 * messages come from ErrorHandler.getErrorMessage when it yields text, and otherwise from the
 * message the subscriber received. All requests end at the activity's DESTROY event, and none is
 * sent while courseService is null.
 */
package com.jalvelix.android.page.course.presenter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.jalvelix.android.internal.base.BasePresenter;
import com.jalvelix.android.internal.error.ErrorHandler;
import com.jalvelix.android.model.api.CourseService;
import com.jalvelix.android.model.trans.resp.BasicResp;
import com.jalvelix.android.model.trans.resp.data.course.CourseSyncImport;
import com.jalvelix.android.page.course.view.SyncImportView;
import com.jalvelix.android.utils.rx.mapping.RespSubscriber;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import javax.inject.Inject;

/**
 * 课程导入 PrePresenter.
 */
public class CourseImportPresenter extends BasePresenter<SyncImportView, BasePresenter.PresenterLifecycle> {

    /**
     * May be null; each public method then does nothing.
     */
    private CourseService courseService;
    private LifecycleProvider<ActivityEvent> lifecycleProvider;

    @Inject
    CourseImportPresenter(CourseService courseService,
                          LifecycleProvider<ActivityEvent> lifecycleProvider) {
        this.courseService = courseService;
        this.lifecycleProvider = lifecycleProvider;
    }

    /**
     * 获取同步数据信息
     */
    public void syncCourse() {
        if (courseService != null) {
            // The fetched CourseSyncImport is handed to the view as is; failures go through the
            // same message choice as the other two methods.
            courseService.getCourseSyncImport()
                    .compose(lifecycleProvider.<CourseSyncImport>bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new RespSubscriber<CourseSyncImport>() {
                        @Override
                        protected void onData(@NonNull CourseSyncImport courseSyncImport) {
                            super.onData(courseSyncImport);
                            if (isViewAttached()) {
                                view.showSyncImport(courseSyncImport);
                            }
                        }

                        @Override
                        protected void onFailure(@Nullable Throwable e, int code, @NonNull String msg) {
                            super.onFailure(e, code, msg);
                            if (isViewAttached()) {
                                // Prefers the error handler's text for the throwable; when that
                                // text is null or empty, msg is shown, so an empty handler result
                                // with msg "timeout" shows "timeout".
                                String errorMsg = ErrorHandler.getErrorMessage(e);
                                view.showSyncResult(false, !TextUtils.isEmpty(errorMsg) ? errorMsg : msg);
                            }
                        }
                    });
        }
    }

    /**
     * 从导入的我学数据导入过来我的课程里面去
     */
    public void importCourse() {
        if (courseService != null) {
            // Importing is done through markAllCoursesRead; success shows the fixed import-success
            // text.
            courseService.markAllCoursesRead()
                    .compose(lifecycleProvider.<BasicResp>bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new RespSubscriber<BasicResp>() {
                        @Override
                        protected void onData(@NonNull BasicResp basicResp) {
                            super.onData(basicResp);
                            if (isViewAttached()) {
                                view.showSyncResult(true, "导入成功");
                            }
                        }

                        @Override
                        protected void onFailure(@Nullable Throwable e, int code, @NonNull String msg) {
                            super.onFailure(e, code, msg);
                            if (isViewAttached()) {
                                String errorMsg = ErrorHandler.getErrorMessage(e);
                                view.showSyncResult(false, !TextUtils.isEmpty(errorMsg) ? errorMsg : msg);
                            }
                        }
                    });
        }
    }

    /**
     * 通过激活码导入课程
     *
     * @param code 激活码
     */
    public void importByCode(String code) {
        if (courseService != null) {
            // The same sendCourseFeedback call VerificationPresenter uses, here with empty mobile
            // and verification code and only the activation code filled in.
            courseService.sendCourseFeedback("", "", code)
                    .compose(lifecycleProvider.<BasicResp>bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new RespSubscriber<BasicResp>() {
                        @Override
                        protected void onData(@NonNull BasicResp basicResp) {
                            super.onData(basicResp);
                            if (isViewAttached()) {
                                view.showSyncResult(true, "导入成功");
                            }
                        }

                        @Override
                        protected void onFailure(@Nullable Throwable e, int code, @NonNull String msg) {
                            super.onFailure(e, code, msg);
                            if (isViewAttached()) {
                                String errorMsg = ErrorHandler.getErrorMessage(e);
                                // Same fallback as in syncCourse: the handler's text when
                                // non-empty, else msg.
                                view.showSyncResult(false, !TextUtils.isEmpty(errorMsg) ? errorMsg : msg);
                            }
                        }
                    });
        }
    }
}
