package com.jalvelix.android.event;

/**
 * 开始编辑习惯
 */
public class HabitEditStartEvent {
}
