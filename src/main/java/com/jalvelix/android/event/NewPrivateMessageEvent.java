package com.jalvelix.android.event;

/**
 * 新的私信
 */
public class NewPrivateMessageEvent {
}
