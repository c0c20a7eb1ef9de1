/*
 * Callbacks that feed the homepage its data in two forms, a notice, and its load state. The state
 * is reported in one call through completion, empty-hint and error-code arguments, and a separate
 * call reports that a refresh is done.
 */
package com.jalvelix.android.page.home.view2;

import com.jalvelix.android.model.biz.home.HomepageBean;
import com.jalvelix.android.model.biz.home.recommended.NoticeBean;
import com.jalvelix.android.model.trans.resp.data.home.HomepageData;

public interface HomepageView extends HomeBaseView {

    void showHomepageData(HomepageData data);

    void showHomepageBean(HomepageBean data, boolean isEmpty);

    void showNotice(NoticeBean noticeBean);

    void showHomepageState(boolean loadingComplete, boolean emptyHint, int errorCode);

    void showRefreshDone();

}
