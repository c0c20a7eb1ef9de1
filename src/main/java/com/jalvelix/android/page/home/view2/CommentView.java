/*
 * Callbacks a view implements to display comments as a whole list, as a page with a load-finished
 * flag, or as one new entry, and to switch commenting on or off.
 */
package com.jalvelix.android.page.home.view2;

import com.jalvelix.android.model.biz.common.CommentEntry;

import java.util.List;

public interface CommentView extends HomeBaseView {

    void showCommentList(List<CommentEntry> comments);

    void showNewComment(CommentEntry comment);

    void setCommentEnabled(boolean isEnabled);

    void showCommentPage(List<CommentEntry> comments, boolean isLoadFinish);

}
