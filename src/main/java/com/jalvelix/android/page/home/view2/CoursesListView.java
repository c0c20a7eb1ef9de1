package com.jalvelix.android.page.home.view2;

import android.support.annotation.Nullable;

import com.jalvelix.android.model.biz.home.course.Catalog;
import com.jalvelix.android.model.biz.home.course.RecCourses;
import com.jalvelix.android.model.biz.home.course.SerialList;

import java.util.List;

/**
 * What CoursesListPresenter reports to the course list. initContentView follows a failed page
 * load; the other callbacks get null after a failure.
 */
public interface CoursesListView extends HomeBaseView {

    /**
     * @param isLoadFinish true when no further page follows
     */
    void showCatalogPage(@Nullable List<Catalog> catalogs, boolean isLoadFinish);

    void showRecCourses(@Nullable RecCourses recCourses);

    void showSerialList(@Nullable SerialList serialList);
}
