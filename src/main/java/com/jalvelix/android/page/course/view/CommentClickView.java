/*
 * Single-method callback that hands a CommentEntry to onCommentClick.
 */
package com.jalvelix.android.page.course.view;

import com.jalvelix.android.model.biz.common.CommentEntry;

public interface CommentClickView {

    void onCommentClick(CommentEntry data);

}
