/*
 * Holds two task key constants, each a string equal to its own constant name, for code that
 * matches tasks by key.
 */
package com.jalvelix.android.page.dashboard.contract;

import org.jetbrains.annotations.NotNull;

public final class TaskKeys {

    @NotNull
    public static final String TASK_DISPOSABLE_SUPPLEMENT_PROFILE = "TASK_DISPOSABLE_SUPPLEMENT_PROFILE";
    @NotNull
    public static final String TASK_DAILY_STAY_IN_APP = "TASK_DAILY_STAY_IN_APP";

}
