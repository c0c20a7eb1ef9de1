package com.jalvelix.android.event;

/**
 * 主评论被点击
 */
public class MainCommentClickEvent {

}
