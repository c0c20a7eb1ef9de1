/*
 * Callbacks that push version-update and course-update information, recommendation info, a badge
 * count, state flags and a progress percentage to a view. It does not extend HomeBaseView, so no
 * initContentView comes with it.
 */
package com.jalvelix.android.page.home.view2;

import com.jalvelix.android.model.biz.home.VersionUpdate;
import com.jalvelix.android.model.trans.resp.data.course.CourseUpdate;
import com.jalvelix.android.model.trans.resp.data.home.HomeABRecInfo;

import java.util.List;

public interface HomeUpdateView {

    void showVersionUpdate(VersionUpdate versionUpdate);

    void showBadgeCount(int badgeCount);

    void showAbRecInfo(HomeABRecInfo recInfo);

    void showCourseUpdates(List<CourseUpdate> updates);

    void showUpdateState(int updateState, boolean isEmpty);

    void showFlags(boolean hasMore, boolean hasButton);

    void showProgress(int percent);

}
