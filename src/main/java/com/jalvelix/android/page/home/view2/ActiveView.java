/*
 * Callback through which a view receives a list of activity data together with a load-finished
 * flag.
 */
package com.jalvelix.android.page.home.view2;

import com.jalvelix.android.model.trans.resp.data.home.ActiveData;

import java.util.List;

public interface ActiveView extends HomeBaseView {

    void showActiveData(List<ActiveData> activeDatas, boolean isLoadFinish);

}
