/*
 * View contract that receives a list of comment entries to show.
 */
package com.jalvelix.android.page.course.view;

import com.jalvelix.android.model.biz.common.CommentEntry;

import java.util.List;

public interface CommentsView {

    void showComments(List<CommentEntry> data);

}
