package com.jalvelix.android.page.home.viewport;

import android.support.annotation.Nullable;

import com.jalvelix.android.model.biz.home.HomepageBean;
import com.jalvelix.android.model.biz.home.recommended.NoticeBean;
import com.jalvelix.android.model.trans.resp.data.home.HomepageData;

/**
 * The home tab as RecommendMainPresenter sees it: the homepage content, the seven-day entrance and
 * its guide, the daily notice, and a failed load.
 */
public interface IRecommendMainView {

    void onNetworkError();

    /**
     * @param updatedAppVersion true on the first start after the app was upgraded
     */
    void bindNewHomepageData(@Nullable HomepageBean homepageData, boolean updatedAppVersion);

    void bindHomepageData(@Nullable HomepageData homepageData);

    /**
     * @param grandTotal the day of the seven-day task; 0 or less hides the day text
     */
    void showNewbieEntry(boolean show, boolean planted, int grandTotal);

    void showNewbieGuideMask();

    void popupNoticeDaily(@Nullable NoticeBean noticeBean);
}
