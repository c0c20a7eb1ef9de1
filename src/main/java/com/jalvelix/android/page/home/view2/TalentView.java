/*
 * Callbacks for a talent screen, one for a message with a show-title flag and one for a list with
 * a load-finished flag.
 */
package com.jalvelix.android.page.home.view2;

import com.jalvelix.android.model.biz.talent.TalentInfo;

import java.util.List;

public interface TalentView extends HomeBaseView {

    void showTalentMessage(String message, boolean showTitle);

    void showTalentList(List<TalentInfo> talents, boolean isLoadFinish);

}
