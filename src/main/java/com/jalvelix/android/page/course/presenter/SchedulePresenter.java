/*
 * Fetches schedule data from CourseService for a SchedulePageView. One method loads a course's
 * schedule for a date and forwards its template and action; the other looks up a schedule by id
 * and reports the resulting id back. Both requests are bound to the activity lifecycle until
 * DESTROY, and the view is called only while attached.
 */
package com.jalvelix.android.page.course.presenter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.jalvelix.android.internal.base.BasePresenter;
import com.jalvelix.android.model.api.CourseService;
import com.jalvelix.android.model.trans.resp.data.course.Schedule;
import com.jalvelix.android.model.trans.resp.data.course.ScheduleBean;
import com.jalvelix.android.page.course.view.SchedulePageView;
import com.jalvelix.android.utils.ToastUtils;
import com.jalvelix.android.utils.rx.mapping.RespSubscriber;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.LifecycleProvider;

import javax.inject.Inject;

import com.jalvelix.android.di.ContextQualifier;

public class SchedulePresenter extends BasePresenter<SchedulePageView, BasePresenter.PresenterLifecycle>{

    // api接口
    private CourseService courseApi;

    // 生命周期 Provider
    private LifecycleProvider<ActivityEvent> lifecycleProvider;

    @Inject
    public SchedulePresenter(@ContextQualifier("Activity") Context ctx,
                             CourseService api,
                             LifecycleProvider<ActivityEvent> lifecycle) {
        context = ctx;
        courseApi = api;
        lifecycleProvider = lifecycle;
    }

    /*
     * 从服务端获取课程表
     * @param courseId 课程id
     * @param date 日期
     */
    public void loadSchedule(String courseId, String date, final boolean refresh) {
        // With no API supplied the call returns at once and nothing reaches the view.
        if (courseApi == null) return;
        courseApi.getScheduleByDate(courseId, date)
                .compose(lifecycleProvider.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new RespSubscriber<ScheduleBean>() {
                    @Override
                    protected void onData(@NonNull ScheduleBean bean) {
                        super.onData(bean);
                        // The refresh flag plays no part in the request; it is passed through to
                        // the view unchanged.
                        if (isViewAttached()) view.showSchedule(bean.getTemplate(), bean.getScheduleAction(), refresh);
                    }

                    @Override
                    protected void onFailure(@Nullable Throwable throwable, int code, @NonNull String message) {
                        // A failed date load shows no toast and makes no view call; only the base
                        // handling runs.
                        super.onFailure(throwable, code, message);
                    }
                });
    }

    /*
     * 设置scheduleId
     * @param courseId 课程id, scheduleId 课程表id
     */
    public void loadScheduleId(String courseId, final String scheduleId) {
        if (courseApi == null) return;
        courseApi.getSchedule(courseId, scheduleId)
                .compose(lifecycleProvider.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new RespSubscriber<Schedule>() {
                    @Override
                    protected void onData(@NonNull Schedule schedule) {
                        super.onData(schedule);
                        // On success the view gets the id from the response's nested schedule; if
                        // that is null, no view call is made at all.
                        if (schedule.getSchedule() != null && isViewAttached())
                            view.showScheduleError(schedule.getSchedule().getScheduleId());
                    }

                    @Override
                    protected void onFailure(@Nullable Throwable throwable, int code, @NonNull String message) {
                        super.onFailure(throwable, code, message);
                        // Failure reports a null id through the same view method as success, then
                        // toasts the server message even if the view is detached.
                        if (isViewAttached()) view.showScheduleError(null);
                        ToastUtils.showText(context, message);
                    }
                });
    }
}
