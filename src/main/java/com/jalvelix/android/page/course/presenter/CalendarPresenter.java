/*
 * Loads a course's schedule for a date range from CourseService and hands it to a
 * ScheduleListView, either alone or paired with a ScheduleDayEvent, and removes a course's
 * schedule on request. Each method first checks that an API was supplied, then binds its request
 * to the activity lifecycle so it stops at DESTROY, and reports back through a RespSubscriber.
 * View calls happen only while isViewAttached() is true, and failures in the two range loads are
 * shown as a toast of the server message.
 */
package com.jalvelix.android.page.course.presenter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.jalvelix.android.event.ScheduleDayEvent;
import com.jalvelix.android.internal.base.BasePresenter;
import com.jalvelix.android.model.api.CourseService;
import com.jalvelix.android.model.trans.resp.BasicResp;
import com.jalvelix.android.model.trans.resp.data.course.ScheduleBean;
import com.jalvelix.android.page.course.view.ScheduleListView;
import com.jalvelix.android.utils.ToastUtils;
import com.jalvelix.android.utils.rx.mapping.RespSubscriber;
import com.jalvelix.android.widget.ProgressBarHelper;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.LifecycleProvider;

import javax.inject.Inject;

import com.jalvelix.android.di.ContextQualifier;
import me.jalvelix.android.R;

public class CalendarPresenter extends BasePresenter<ScheduleListView, BasePresenter.PresenterLifecycle> {

    // api接口
    private CourseService courseApi;

    // 生命周期 Provider
    private LifecycleProvider<ActivityEvent> lifecycleProvider;

    /**
     * Dagger builds this with the activity-qualified Context, which is kept in the inherited
     * context field and later used for toasts and the progress dialog.
     */
    @Inject
    public CalendarPresenter(@ContextQualifier("Activity") Context ctx,
                             CourseService api,
                             LifecycleProvider<ActivityEvent> lifecycle) {
        context = ctx;
        courseApi = api;
        lifecycleProvider = lifecycle;
    }

    /*
     * 从服务端添加课程表
     * @param courseId 课程id
     * @param startDate 开始时间
     * @param endDate 结束时间
     */
    public void addSchedule(String courseId, String startDate, String endDate) {
        // Returns silently when no API was supplied, so no request is sent and the view is never
        // called.
        if (courseApi == null) return;
        // bindUntilEvent(DESTROY) ends the subscription when the activity is destroyed, so the
        // callbacks below stop running after that point.
        courseApi.getScheduleRange(courseId, startDate, endDate)
                .compose(lifecycleProvider.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new RespSubscriber<ScheduleBean>() {
                    @Override
                    protected void onData(@NonNull ScheduleBean bean) {
                        super.onData(bean);
                        // A response whose schedule is null is dropped without any view call or
                        // message, and nothing is shown if the view has detached.
                        if (bean.getSchedule() != null && isViewAttached())
                            view.showScheduleItem(bean);
                    }

                    @Override
                    protected void onFailure(@Nullable Throwable throwable, int code, @NonNull String message) {
                        super.onFailure(throwable, code, message);
                        // The toast does not depend on the view being attached; it uses the stored
                        // Context.
                        ToastUtils.showText(context, message);
                    }

                });
    }

    /*
     * 设置课表
     * @param courseId 课程id
     * @param startDate 开始时间
     * @param endDate 结束时间
     * @param event 事件event
     */
    public void addScheduleWithEvent(String courseId, String startDate, String endDate,
                                     final ScheduleDayEvent event) {
        if (courseApi == null) return;
        // Sends the same range request as addSchedule; only the view callback differs, handing the
        // caller's event back together with the result.
        courseApi.getScheduleRange(courseId, startDate, endDate)
                .compose(lifecycleProvider.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new RespSubscriber<ScheduleBean>() {
                    @Override
                    protected void onData(@NonNull ScheduleBean bean) {
                        super.onData(bean);
                        if (bean.getSchedule() != null && isViewAttached())
                            view.showScheduleEvent(bean, event);
                    }

                    @Override
                    protected void onFailure(@Nullable Throwable throwable, int code, @NonNull String message) {
                        super.onFailure(throwable, code, message);
                        ToastUtils.showText(context, message);
                    }
                });
    }

    /*
     * 退出课表
     * @param courseId 课程id
     */
    public void quitCalendar(String courseId) {
        if (courseApi == null) return;
        // The dialog opens before the request is sent; the onFinished override below is the only
        // place that dismisses it.
        ProgressBarHelper.getInstance(false).show(context, R.string.calendar_close_remind);
        courseApi.deleteSchedule(courseId)
                .compose(lifecycleProvider.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new RespSubscriber<BasicResp>() {
                    @Override
                    protected void onData(@NonNull BasicResp resp) {
                        super.onData(resp);
                        // On success the view is cleared, and a fixed success toast follows
                        // whether or not the view is still attached.
                        if (isViewAttached()) view.showEmptySchedule();
                        ToastUtils.showText(context, "退出课程表成功!");
                    }

                    @Override
                    protected void onFailure(@Nullable Throwable throwable, int code, @NonNull String message) {
                        // Unlike the range loads, a failed delete shows no toast here; only the
                        // base subscriber's handling runs.
                        super.onFailure(throwable, code, message);
                    }

                    @Override
                    protected void onFinished() {
                        super.onFinished();
                        // Closes the dialog opened before the request, reached through the same
                        // getInstance(false) accessor.
                        ProgressBarHelper.getInstance(false).dismiss();
                    }
                });
    }
}
