/*
 * Single callback through which a view shows whether reminders are on.
 */
package com.jalvelix.android.page.hebdomad.viewport;

public interface ISevenDaysTasksView {
    public void updateRemindStat(boolean remind);
}
