/*
 * Holds a PrivateChatActivity and, when run, calls its hideKeyboard(). This lets the keyboard
 * dismissal be posted to a view or handler as a Runnable and executed later.
 */
package com.jalvelix.android.page.home;

final class PrivateChatKeyboardRunner implements Runnable {
    private final PrivateChatActivity activity;

    private PrivateChatKeyboardRunner(PrivateChatActivity privateChatActivity) {
        this.activity = privateChatActivity;
    }

    public static Runnable create(PrivateChatActivity privateChatActivity) {
        return new PrivateChatKeyboardRunner(privateChatActivity);
    }

    private static Runnable newInstance(PrivateChatActivity privateChatActivity) {
        return new PrivateChatKeyboardRunner(privateChatActivity);
    }

    @Override
    public void run() {
        this.activity.hideKeyboard();
    }
}
