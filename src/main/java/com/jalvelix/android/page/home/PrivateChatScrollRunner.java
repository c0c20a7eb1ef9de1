/*
 * Holds a PrivateChatActivity and, when run, calls its scrollToBottom(). This lets the scroll be
 * posted to a view or handler as a Runnable and executed later instead of immediately.
 */
package com.jalvelix.android.page.home;

final class PrivateChatScrollRunner implements Runnable {
    private final PrivateChatActivity activity;

    private PrivateChatScrollRunner(PrivateChatActivity privateChatActivity) {
        this.activity = privateChatActivity;
    }

    public static Runnable create(PrivateChatActivity privateChatActivity) {
        return new PrivateChatScrollRunner(privateChatActivity);
    }

    private static Runnable newInstance(PrivateChatActivity privateChatActivity) {
        return new PrivateChatScrollRunner(privateChatActivity);
    }

    @Override
    public void run() {
        this.activity.scrollToBottom();
    }
}
