/*
 * Loads the default schedule from CourseService and shows it in a ScheduleDetailView; on failure
 * it asks the view to set up its content view instead. The request is bound to the activity
 * lifecycle and ends at DESTROY, and each view call is skipped once the view has detached.
 */
package com.jalvelix.android.page.course.presenter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.jalvelix.android.internal.base.BasePresenter;
import com.jalvelix.android.model.api.CourseService;
import com.jalvelix.android.model.trans.resp.data.course.ScheduleBean;
import com.jalvelix.android.page.course.view.ScheduleDetailView;
import com.jalvelix.android.utils.rx.mapping.RespSubscriber;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.LifecycleProvider;

import javax.inject.Inject;

import com.jalvelix.android.di.ContextQualifier;

public class ScheduleDetailPresenter extends BasePresenter<ScheduleDetailView, BasePresenter.PresenterLifecycle> {

    // api接口
    private CourseService courseApi;

    // 生命周期 Provider
    private LifecycleProvider<ActivityEvent> lifecycleProvider;

    /**
     * The activity-qualified Context is stored in the inherited context field; the code shown here
     * never reads it.
     */
    @Inject
    public ScheduleDetailPresenter(@ContextQualifier("Activity") Context ctx,
                                   CourseService api,
                                   LifecycleProvider<ActivityEvent> lifecycle) {
        context = ctx;
        courseApi = api;
        lifecycleProvider = lifecycle;
    }

    /*
     * 获取默认的课程表
     */
    public void loadDefaultSchedule() {
        // Without an API nothing is requested and neither view callback runs.
        if (courseApi == null) return;
        courseApi.getSchedules()
                .compose(lifecycleProvider.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new RespSubscriber<ScheduleBean>() {
                    @Override
                    protected void onData(@NonNull ScheduleBean bean) {
                        super.onData(bean);
                        // Unlike the calendar loads, the bean is passed on without checking its
                        // schedule for null.
                        if (isViewAttached()) view.showScheduleDetail(bean);
                    }

                    @Override
                    protected void onFailure(@Nullable Throwable throwable, int code, @NonNull String message) {
                        super.onFailure(throwable, code, message);
                        // A failure still gives the view its content area, and no message is shown
                        // to the user.
                        if (isViewAttached()) view.initContentView();
                    }
                });
    }
}
