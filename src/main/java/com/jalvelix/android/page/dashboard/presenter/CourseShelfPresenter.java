/*
 * Pages through the user's shelved courses and deletes single courses for a ReadCoursesView. The
 * page counter and mode filter live in the State the base class keeps as lifecycle, and every
 * method casts lifecycle to State, so createLifecycle must supply it. loadShelf requests a page
 * and advances the counter; CourseShelfSubscriber binds the result, rolls the counter back on an
 * empty or failed page and clears the loading flag.
 */
package com.jalvelix.android.page.dashboard.presenter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.jalvelix.android.internal.base.BasePresenter;
import com.jalvelix.android.model.api.UserApi;
import com.jalvelix.android.model.biz.course.ReadCourse;
import com.jalvelix.android.model.trans.resp.BasicResp;
import com.jalvelix.android.model.trans.resp.data.user.ShelvedCourses;
import com.jalvelix.android.page.dashboard.contract.ReadCoursesView;
import com.jalvelix.android.utils.rx.mapping.RespSubscriber;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import javax.inject.Inject;

/**
 * presenter for shelved read courses
 */
public class CourseShelfPresenter
        extends BasePresenter {
    public static final String MODE_ALL = "mode_all";
    public static final String MODE_PRO = "mode_pro";
    public static final String MODE_FREE = "mode_free";

    /**
     * Blocks overlapping appends: set by loadShelf, cleared in CourseShelfSubscriber.onFinished.
     */
    boolean loading;
    private UserApi dataManager;
    private LifecycleProvider<ActivityEvent> lifecycleProvider;
    /**
     * The pending page subscriber, kept so a reset can dispose it.
     */
    RespSubscriber<ShelvedCourses> subscription;

    @Override
    public PresenterLifecycle createLifecycle() {
        return newState();
    }

    @Inject
    CourseShelfPresenter(UserApi dataManager, LifecycleProvider<ActivityEvent> lifecycleProvider) {
        this.dataManager = dataManager;
        this.lifecycleProvider = lifecycleProvider;
    }

    public State newState() {
        return new State();
    }

    public void removeCourse(String courseId, int position, final ReadCourse course) {
        if (dataManager != null)
            dataManager.deleteCourse(courseId)
                    .compose(lifecycleProvider.bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new RespSubscriber<BasicResp>() {
                        @Override
                        protected void onData(@NonNull BasicResp basicResp) {
                            super.onData(basicResp);
                            // Skipped once the view is gone; course and position go back unchanged
                            // to deletedCourses.
                            if (isViewAttached())
                                ((ReadCoursesView) view).deletedCourses(course, position);
                        }

                        @Override
                        protected void onFailure(@Nullable Throwable throwable, int code, @NonNull String errorMsg) {
                            super.onFailure(throwable, code, errorMsg);
                        }
                    });
    }

    public void loadShelf(boolean reset) {
        // A reset restarts at page 0 and cancels any pending load even while loading, so a stale
        // page cannot land after the refresh; a plain load is ignored while another runs.
        if (reset) {
            ((State) lifecycle).page = 0;
            if (subscription != null && !subscription.isDisposed()) {
                subscription.dispose();
            }
        }
        else if (loading) {
            return;
        }
        loading = true;
        // The call below sends the current page and then advances it, e.g. page 0 is requested and
        // the field becomes 1; its size of 8 matches the subscriber's full-page test.
        subscription = new CourseShelfSubscriber(this, reset);
        // mode 0 loads all courses, a negative mode only the free ones
        dataManager.getShelvedCourses(((State) lifecycle).mode == 0 ? null : (((State) lifecycle).mode < 0),
                ((State) lifecycle).page++, 8)
                .compose(lifecycleProvider.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(subscription);
    }

    public void setMode(String modeAll) {
        // An unknown string leaves mode as it was; a null argument throws NullPointerException
        // from the string switch.
        switch (modeAll) {
            case MODE_ALL:
                ((State) lifecycle).mode = 0;
                break;

            case MODE_PRO:
                ((State) lifecycle).mode = 1;
                break;

            case MODE_FREE:
                ((State) lifecycle).mode = -1;
                break;
        }
    }

    /**
     * page is the next page to request; mode is 0 for all, 1 for pro, -1 for free, as setMode sets
     * it.
     */
    static class State extends EmptyPresenterLifecycle {
        int page = 0;
        byte mode = 0;
    }
}
