/*
 * Receives a loaded list of growth-value records plus a flag saying whether more records remain to
 * load.
 */
package com.jalvelix.android.page.membership.view;

import com.jalvelix.android.model.trans.resp.data.user.GrowthValue;

import java.util.List;

/**
 * 成长值视图．
 */
public interface GrowthValueView {

    void onGrowthValuesLoaded(List<GrowthValue> valueList, boolean hasNext);
}
