/*
 * Carries a single message string from the constructor; no setter changes it afterward.
 */
package com.jalvelix.android.event;

/**
 * EventBus: 消息通知页面：控制操作
 */

public class RewardItemClickEvent {
    private String message;

    public RewardItemClickEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
