/*
 * Contract for a screen that lists read courses in pages of eight. Each loaded batch is bound with
 * flags for refresh and clearing, an empty prompt is shown when there is nothing to list, and a
 * deleted course is removed at its list position.
 */
package com.jalvelix.android.page.dashboard.contract;

import com.jalvelix.android.model.biz.course.ReadCourse;
import com.jalvelix.android.page.RefreshView;
import com.jalvelix.android.page.home.view2.HomeBaseView;

import org.jetbrains.annotations.Nullable;

import java.util.List;

public interface ReadCoursesView extends RefreshView, HomeBaseView {

    int PAGE_SIZE = 8;

    /**
     * Companion holds its own PAGE_SIZE, also 8; it is a separate constant from the interface's
     * PAGE_SIZE, so the two can drift apart if only one is changed.
     */
    Companion Companion = new Companion();

    void bindReadCourses(@Nullable List<ReadCourse> readCourses, boolean isRefresh, boolean clearable);

    void showEmptyPrompt();

    void deletedCourses(@Nullable ReadCourse deleted, int position);

    final class Companion {

        public static final int PAGE_SIZE = 8;

        private Companion() {}
    }
}
