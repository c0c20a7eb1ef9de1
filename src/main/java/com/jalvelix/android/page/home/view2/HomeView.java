package com.jalvelix.android.page.home.view2;

import android.support.annotation.NonNull;

import com.jalvelix.android.model.biz.home.recommended.NoticeBean;

/**
 * The home page as HomeNoticePresenter sees it: the seven-day entrance, its one-time guide and the
 * daily notice. The presenter's showDisplayTree and showNotice arrive as showSevenDayEntrance and
 * showDailyNotice.
 */
public interface HomeView {

    /**
     * @param days the day of the seven-day task; 0 or less hides the day text
     */
    void showSevenDayEntrance(boolean show, boolean loggedIn, int days);

    void showNewbieGuide();

    void showDailyNotice(@NonNull NoticeBean noticeBean);

    /**
     * planted goes where the entrance takes its second flag.
     */
    default void showDisplayTree(boolean display, boolean planted, int day) {
        showSevenDayEntrance(display, planted, day);
    }

    default void showNotice(@NonNull NoticeBean noticeBean) {
        showDailyNotice(noticeBean);
    }
}
