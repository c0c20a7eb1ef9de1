/*
 * Talent page contract: it shows the details bundle, a follow result and stories, which are either
 * appended or replacing the list. Its constants are keys for user id and master id.
 */
package com.jalvelix.android.page.course.view;

import com.jalvelix.android.model.biz.talent.TalentStory;
import com.jalvelix.android.model.trans.resp.data.TalentDetailsBundle;
import com.jalvelix.android.page.home.view2.HomeBaseView;

import java.util.List;

public interface TalentView extends HomeBaseView {

    String KEY_USER_ID = "userId";
    String KEY_MASTER_ID = "masterId";

    void showTalentDetails(TalentDetailsBundle bundle);

    void showFollowResult(boolean result, String msg);

    void showTalentStories(List<TalentStory> data, boolean isAppend);

}
