package com.jalvelix.android.page.hebdomad.viewport;

import com.jalvelix.android.model.biz.task.SevenDaysTree;
import com.jalvelix.android.model.trans.resp.data.UserInfoBean;

/**
 * Seven-day portal: the tree's header and progress, the status of each day after day seven, the
 * reward prompt and the user for the delivery address.
 */
public interface SevenDaysPortalView {

    /**
     * The tree request ended, with or without data.
     */
    void onRequestFinished();

    void onRequestFailed();

    void showHeader(boolean afterSevenDays, boolean allCompleted, int day, String proverb);

    /**
     * One status per day, shown once day seven is past.
     */
    void showDayStatus(Boolean[] dayStatus);

    /**
     * Progress of the current day before day seven is past.
     */
    void showProgress(int day, int completedCount, int taskCount, SevenDaysTree tree);

    /**
     * prompt and action are never null.
     */
    void showRewardPrompt(String prompt, String action);

    void showUser(UserInfoBean user);
}
