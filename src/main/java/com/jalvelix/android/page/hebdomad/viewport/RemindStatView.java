package com.jalvelix.android.page.hebdomad.viewport;

/**
 * Shows whether the daily reminder of the seven-day tasks is on.
 */
public interface RemindStatView {

    void setRemind(boolean isRemind);
}
