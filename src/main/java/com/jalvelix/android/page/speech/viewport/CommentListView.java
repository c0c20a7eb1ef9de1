/*
 * Declares the operations a comment list view supports: adding one entry, inserting one at a
 * position, replacing all, or appending a batch with a flag.
 */
package com.jalvelix.android.page.speech.viewport;

import com.jalvelix.android.model.biz.common.CommentEntry;

import java.util.List;

public interface CommentListView {
    void addComment(CommentEntry entry);
    void insertComment(CommentEntry entry, int position);
    void setComments(List<CommentEntry> list);
    void appendComments(List<CommentEntry> list, boolean empty);
}
