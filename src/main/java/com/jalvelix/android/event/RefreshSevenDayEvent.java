package com.jalvelix.android.event;

/**
 * 刷新习惯的七天
 */
public class RefreshSevenDayEvent {

}
