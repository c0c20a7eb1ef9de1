/*
 * Holds the string tags for the dashboard menu entries. Each tag is a distinct string, so each one
 * can identify a single entry. The class keeps no other state and exposes only these constants and
 * one shared instance.
 */
package com.jalvelix.android.page.home.view2;

/**
 * @Describe the menu in Dashboard.
 */

public final class DashboardMenu {

    public static final String coursesTag = "dashboard_menu_courses";

    public static final String followingTag = "dashboard_menu_following";

    public static final String questionsTag = "dashboard_menu_questions";

    public static final String messagesTag = "dashboard_menu_messages";

    public static final String shareAppTag = "dashboard_menu_share_app";

    public static final String avatarTag = "dashboard_menu_avatar";

    public static final String profileTag = "dashboard_menu_profile";

    public static final String taskTag = "dashboard_menu_task";

    public static final String transactionsTag = "dashboard_menu_transactions";

    public static final String couponTag = "dashboard_menu_coupon";

    public static final String settingsTag = "dashboard_menu_settings";

    /**
     * Created when the class loads; the private constructor stops other classes from creating
     * further instances.
     */
    public static DashboardMenu INSTANCE = new DashboardMenu();

    private DashboardMenu() {
    }

}
