/*
 * Carries one text string set at construction; there is no setter.
 */
package com.jalvelix.android.event;

/**
 * 文字类事件
 */
public class TextEvent {

    private String text;

    public TextEvent(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
