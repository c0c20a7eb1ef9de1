/*
 * Contract for a screen that receives one page of ranked users with its type, label, level, course
 * title and a flag for more pages.
 */
package com.jalvelix.android.page.rank.view2;

import com.jalvelix.android.model.trans.resp.data.rank.RankUser;
import com.jalvelix.android.page.home.view2.HomeBaseView;

import java.util.List;

public interface RankView extends HomeBaseView {

    void showRank(int rankType, String label, int level, String courseTitle, List<RankUser> rankUserList, boolean hasMore);

}
