/*
 * Serves the paging base ShowListPresenter, which calls requestPage with a page index and size.
 * This class maps the getUserCourses response to its course list.
 */
package com.jalvelix.android.page.dashboard.presenter;

import com.jalvelix.android.model.api.UserApi;
import com.jalvelix.android.model.biz.user.CourseItem;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import io.reactivex.Observable;

/**
 * Pages through the courses the user has joined for CoursesActivity.
 */
public class CoursesPresenter extends ShowListPresenter<CourseItem> {

    private UserApi apiService;

    /**
     * Built by CoursesPresenter_Factory with the injected UserApi.
     */
    @Inject
    CoursesPresenter(UserApi apiService) {
        this.apiService = apiService;
    }

    @Override
    protected Observable<List<CourseItem>> requestPage(int pageIndex, int pageSize) {
        return apiService.getUserCourses(pageIndex, pageSize)
                .map(data -> {
                    List<CourseItem> items = data.getCourseList();
                    // RxJava 2 does not allow map to emit null, so a missing list becomes an empty
                    // page.
                    if (items == null) {
                        return new ArrayList<CourseItem>();
                    }
                    return items;
                });
    }
}
