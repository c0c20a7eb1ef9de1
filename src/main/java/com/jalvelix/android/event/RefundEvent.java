package com.jalvelix.android.event;

/**
 * Posted after a refund was applied for, so the order details reload. Has no fields.
 */
public class RefundEvent {
}
