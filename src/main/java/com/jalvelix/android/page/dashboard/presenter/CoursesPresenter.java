package com.jalvelix.android.page.dashboard.presenter;

import android.support.annotation.NonNull;

import com.jalvelix.android.model.api.UserApi;
import com.jalvelix.android.model.biz.user.CourseItem;
import com.jalvelix.android.model.trans.resp.data.user.CoursesData;
import com.jalvelix.android.utils.rx.mapping.RespSubscriber;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Pages through the courses the user has joined for CoursesActivity.
 */
public class CoursesPresenter extends ShowListPresenter<CourseItem> {

    private static final int PAGE_SIZE = 10;

    private UserApi apiService;
    private int pageIndex = 0;

    @Inject
    CoursesPresenter(UserApi apiService) {
        this.apiService = apiService;
    }

    @Override
    public void load(final boolean refresh) {
        if (refresh) {
            pageIndex = 0;
        }
        apiService.getUserCourses(pageIndex, PAGE_SIZE)
                .subscribe(new RespSubscriber<CoursesData>() {
                    @Override
                    protected void onData(@NonNull CoursesData data) {
                        List<CourseItem> items = data.getCourseList();
                        // The next page is requested only after a non-empty one.
                        if (items != null && !items.isEmpty()) {
                            pageIndex++;
                        }
                        if (isViewAttached()) {
                            // An appended page must not be null.
                            view.onDataLoaded(refresh, items != null ? items : new ArrayList<CourseItem>());
                        }
                    }

                    @Override
                    protected void onFinished() {
                        if (isViewAttached()) {
                            view.stopRefreshing();
                        }
                    }
                });
    }
}
