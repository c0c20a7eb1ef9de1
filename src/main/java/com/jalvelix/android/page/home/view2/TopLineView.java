/*
 * Contract for the top-line page, extending PageView. It receives the page data, a list of
 * comments, a single comment, or an error message about comments.
 */
package com.jalvelix.android.page.home.view2;

import com.jalvelix.android.model.biz.common.CommentEntry;
import com.jalvelix.android.model.trans.resp.data.home.TopLineWebData;
import com.jalvelix.android.page.PageView;

import java.util.List;

public interface TopLineView extends PageView {

    /**
     * @描述 刷新数据
     * @param data 数据
     */
    void showTopLine(TopLineWebData data);

    void showComments(List<CommentEntry> comments);

    void showComment(CommentEntry comment);

    void showCommentError(String errorMessage);

}
