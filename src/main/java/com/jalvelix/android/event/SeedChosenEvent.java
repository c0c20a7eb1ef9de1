package com.jalvelix.android.event;

/**
 * 种子选择
 */
public class SeedChosenEvent {
}
