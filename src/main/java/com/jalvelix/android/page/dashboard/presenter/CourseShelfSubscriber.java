/*
 * Receives one shelf page for CourseShelfPresenter and updates the presenter's state and view
 * directly. A page that comes back empty or fails moves the page counter back by one, undoing
 * loadShelf's advance, so the same page is requested next time. onFinished clears the loading flag
 * and ends the view's refresh.
 */
package com.jalvelix.android.page.dashboard.presenter;

import android.support.annotation.NonNull;

import com.jalvelix.android.internal.error.ErrorHandler;
import com.jalvelix.android.model.biz.course.ReadCourse;
import com.jalvelix.android.model.trans.resp.data.user.ShelvedCourses;
import com.jalvelix.android.page.dashboard.contract.ReadCoursesView;
import com.jalvelix.android.utils.collection.CollectionUtils;
import com.jalvelix.android.utils.rx.mapping.RespSubscriber;

import java.util.List;

class CourseShelfSubscriber extends RespSubscriber<ShelvedCourses> {
    final CourseShelfPresenter presenter;
    final boolean reload;

    CourseShelfSubscriber(CourseShelfPresenter presenter, boolean reload) {
        super();
        this.presenter = presenter;
        this.reload = reload;
    }

    @Override
    protected void onData(@NonNull ShelvedCourses shelvedCourses) {
        List<ReadCourse> courses = shelvedCourses.getCourses();
        boolean notEmpty = CollectionUtils.isNotEmpty(courses);
        // Example: page 0 was requested, leaving the counter at 1; an empty result sets it back to
        // 0.
        if (!notEmpty) {
            ((CourseShelfPresenter.State) presenter.lifecycle).page--;
        }
        // a full page of 8 means more courses may follow
        boolean push = notEmpty && courses.size() == 8;
        // push is true only for exactly 8 courses: 8 gives true, 5 or none gives false. The empty
        // prompt shows only on a reload that returned nothing.
        if (presenter.isViewAttached()) {
            ((ReadCoursesView) presenter.view).bindReadCourses(courses, this.reload, push);
            if (reload && !notEmpty) {
                ((ReadCoursesView) presenter.view).showEmptyPrompt();
            }
        }
    }

    @Override
    protected void onFailure(Throwable e, int errCode, @NonNull String errorMsg) {
        super.onFailure(e, errCode, errorMsg);
        ((CourseShelfPresenter.State) presenter.lifecycle).page--;
        // After the rollback the view gets a null list with no more pages, then ErrorHandler
        // reports through ShelfPageCallback, which carries errCode back to onPageLoaded.
        if (presenter.isViewAttached()) {
            ((ReadCoursesView) presenter.view).bindReadCourses(null, reload, false);
            ErrorHandler.handle(e, errorMsg, ShelfPageCallback.create(this, errCode));
        }
    }

    /**
     * errCode 0 reinitialises the content view; any other code shows the empty prompt only when
     * the counter is back at 0, meaning the first page failed.
     */
    final void onPageLoaded(int errCode, String msg) {
        if (errCode == 0) {
            ((ReadCoursesView) presenter.view).initContentView();
        }
        else if (((CourseShelfPresenter.State) presenter.lifecycle).page == 0) {
            ((ReadCoursesView) presenter.view).showEmptyPrompt();
        }
    }

    @Override
    protected void onFinished() {
        // Clearing loading lets the next plain loadShelf run.
        presenter.loading = false;
        if (presenter.isViewAttached()) {
            ((ReadCoursesView) presenter.view).finishRefresh();
        }
        presenter.subscription.dispose();
    }
}
