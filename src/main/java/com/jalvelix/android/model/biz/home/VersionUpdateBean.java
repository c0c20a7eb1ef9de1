/*
 * Wraps the upgrade data found under the upgradeInfo key; getUpgradeInfo returns null when that
 * key is missing.
 */
package com.jalvelix.android.model.biz.home;

import com.google.gson.annotations.SerializedName;

public class VersionUpdateBean {

    @SerializedName("upgradeInfo")
    private VersionUpdate upgradeInfo;

    public VersionUpdate getUpgradeInfo() {
        return upgradeInfo;
    }
}
