package com.jalvelix.android.event;

/**
 * 累计签到天数变化
 */
public class DailyStatisticsEvent {
}
