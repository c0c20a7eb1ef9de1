/*
 * Content-view callbacks for a talent list: one delivers talents with a load-more flag, another
 * also says whether more remain, and one passes a message.
 */
package com.jalvelix.android.page.dashboard.contract;

import com.jalvelix.android.model.biz.talent.TalentInfo;
import com.jalvelix.android.page.ContentView;
import com.jalvelix.android.page.home.view2.HomeBaseView;

import java.util.List;

public interface TalentView extends ContentView {

    void showTalents(List<TalentInfo> talentInfoList, boolean isLoadMore);

    void showTalentsPaged(List<TalentInfo> talentInfoList, boolean isLoadMore, boolean hasMore);

    void showMessage(String msg);

}
