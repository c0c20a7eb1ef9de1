package com.jalvelix.android.page.course.presenter;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.jalvelix.android.internal.base.BasePresenter;
import com.jalvelix.android.model.api.CourseService;
import com.jalvelix.android.model.biz.course.CourseInfo;
import com.jalvelix.android.model.trans.resp.BasicResp;
import com.jalvelix.android.model.trans.resp.data.CourseDetails;
import com.jalvelix.android.model.trans.resp.data.course.ParticipantData;
import com.jalvelix.android.page.course.view.CoursePageView;
import com.jalvelix.android.utils.rx.mapping.RespSubscriber;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import javax.inject.Inject;

/**
 * 我的课程PrePresenter
 */
public class CoursePresenter extends BasePresenter<CoursePageView, BasePresenter.PresenterLifecycle> {

    private LifecycleProvider<ActivityEvent> lifecycleProvider;
    private CourseService courseService;


    private String courseId;
    private CourseInfo courseInfo;

    /**
     * Stores the lifecycle provider and course service. Only the course DetailsActivity calls the
     * course members below.
     */
    @Inject
    public CoursePresenter(LifecycleProvider<ActivityEvent> lifecycleProvider, CourseService courseService) {
        this.lifecycleProvider = lifecycleProvider;
        this.courseService = courseService;
    }

    /**
     * The loaded course, null until the first load has answered.
     */
    public CourseInfo getCourseInfo() {
        return courseInfo;
    }

    public void loadCourse(String courseId) {
        this.courseId = courseId;
        refresh();
    }

    /**
     * Takes the course id back from a saved state ("courseId") and loads it again.
     */
    public void restoreState(Bundle savedState) {
        loadCourse(savedState.getString("courseId"));
    }

    /**
     * Loads the course again; does nothing before a course id is known. The view is shown the
     * course once, on the first answer; later answers only replace the course kept here (its
     * registered and favored state).
     */
    public void refresh() {
        if (courseId == null) {
            return;
        }
        courseService.getCourseDetails(courseId, 0, 0)
                .compose(lifecycleProvider.<CourseDetails>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new RespSubscriber<CourseDetails>() {
                    @Override
                    protected void onData(@NonNull CourseDetails data) {
                        boolean first = courseInfo == null;
                        courseInfo = data.getCourseInfo();
                        if (first && isViewAttached()) {
                            view.showCourse(courseInfo);
                        }
                    }
                });
    }

    /**
     * Registers the user for the course; the server refuses a paid course that was not bought.
     */
    public void purchase() {
        courseService.getParticipants(courseId)
                .compose(lifecycleProvider.<ParticipantData>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new RespSubscriber<ParticipantData>() {
                    @Override
                    protected void onData(@NonNull ParticipantData data) {
                        if (isViewAttached()) {
                            view.onPurchaseResult(data.getParticipants(), "报名成功");
                        }
                    }

                    @Override
                    protected void onFailure(@Nullable Throwable throwable, int code, @NonNull String msg) {
                        super.onFailure(throwable, code, msg);
                        if (isViewAttached()) {
                            view.onPurchaseResult(-1, msg);
                        }
                    }
                });
    }

    /**
     * Adds the course to or removes it from the user's favourites; the course's flag changes when
     * the server has answered.
     */
    public void setFavored(final boolean favored) {
        if (courseInfo == null) {
            return;
        }
        (favored ? courseService.follow(courseId) : courseService.unfollow(courseId))
                .compose(lifecycleProvider.<BasicResp>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new RespSubscriber<BasicResp>() {
                    @Override
                    protected void onData(@NonNull BasicResp data) {
                        courseInfo.setFavoredStat(favored);
                        if (isViewAttached()) {
                            view.onFavorChanged();
                        }
                    }
                });
    }
}
