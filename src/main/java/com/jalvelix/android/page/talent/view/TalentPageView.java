/*
 * Contract a talent page screen implements so its presenter can push the page, comment lists, a
 * single comment, error text and load states into it, on top of RefreshView's refresh hooks.
 */
package com.jalvelix.android.page.talent.view;

import com.jalvelix.android.model.biz.common.CommentEntry;
import com.jalvelix.android.model.biz.talent.TalentPage;
import com.jalvelix.android.page.RefreshView;

import java.util.List;

public interface TalentPageView extends RefreshView {

    void showTalentPage(TalentPage talentPage);

    void showComments(List<CommentEntry> comments);

    void showCommentsPage(List<CommentEntry> comments, boolean append);

    void showComment(CommentEntry output);

    void showError(String msg);

    void hideLoading();

    /**
     * The talk of the page failed to load.
     */
    void onSpeechError();

}
