/*
 * Single-method callback that receives the CommentEntry passed to onCommentSelected.
 */
package com.jalvelix.android.page.course.view;

import com.jalvelix.android.model.biz.common.CommentEntry;

public interface CommentSelectCallback {

    void onCommentSelected(CommentEntry comment);

}
