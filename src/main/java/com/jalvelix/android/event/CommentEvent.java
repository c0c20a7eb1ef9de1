/*
 * Carries one CommentEntry to re-edit; the no-argument constructor leaves it null, so getComment()
 * callers must handle null.
 */
package com.jalvelix.android.event;

import com.jalvelix.android.model.biz.common.CommentEntry;

/**
 * 用于点击列表中重新编辑
 */
public class CommentEvent {

    private CommentEntry comment;

    public CommentEvent() {
    }

    public CommentEvent(CommentEntry comment) {
        this.comment = comment;
    }

    public CommentEntry getComment() {
        return comment;
    }

}
