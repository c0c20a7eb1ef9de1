/*
 * Declares callbacks that deliver one CommentEntry or an error message, plus an attachedId key
 * constant.
 */
package com.jalvelix.android.page.speech.viewport;

import com.jalvelix.android.model.biz.common.CommentEntry;

public interface CommentCallback {
    String ATTACHED_ID = "attachedId";

    void showComment(CommentEntry entry);

    void showCommentError(String msg);
}
