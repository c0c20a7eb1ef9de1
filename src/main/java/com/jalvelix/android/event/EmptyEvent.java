package com.jalvelix.android.event;

/**
 * 空事件，通知不传递任何数据
 */

public class EmptyEvent {
}
