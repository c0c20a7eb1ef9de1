package com.jalvelix.android.event;

/**
 * 用户关注数的变化
 */
public class FollowCountChangedEvent {
}
