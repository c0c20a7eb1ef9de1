package com.jalvelix.android.event;

/**
 * 退出直播事件
 */
public class LiveExitEvent {

}
