/*
 * Callback that receives a version update plus two flags, isCommand and isForceUpdate, for showing
 * it.
 */
package com.jalvelix.android.page.dashboard.views;

import com.jalvelix.android.model.biz.home.VersionUpdate;

public interface VersionUpdateCallback {

    void showVersionUpdate(VersionUpdate update, boolean isCommand, boolean isForceUpdate);

}
