package com.jalvelix.android.event;

/**
 * Posted after a course was bought. Has no fields.
 */
public class PurchaseEvent {
}
