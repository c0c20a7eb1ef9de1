package com.jalvelix.android.event;

/**
 * 评论条目点击事件
 */
public class CommentClickEvent {
}
