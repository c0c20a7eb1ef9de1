package com.jalvelix.android.page.home;

/**
 * Component of the older home tab: the host activity provides it (BaseFgm#getComponent) and it
 * injects the tab's presenter.
 */
public interface HomeComponent {

    void injectHome(HomeFgm fragment);

    void injectCourses(CoursesFgm fragment);

    void injectDashboard(DashboardFgm fragment);
}
