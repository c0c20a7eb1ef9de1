package com.jalvelix.android.event;

/**
 * Posted when a seed of the seven-day planting game was planted, so the homepage refreshes its entrance. Has no fields.
 */
public class SeedPlantingEvent {
}
