/*
 * Pairs a payment channel key with a selection flag. The setters return this for chaining, and the
 * display title is looked up on every call through TransactionConfig.
 */
package com.jalvelix.android.model.biz.course;

import com.jalvelix.android.model.biz.shared.TransactionConfig;

public class PayChannel {

    private String channel;
    private boolean selected;

    public PayChannel() {
    }

    public PayChannel(String channel) {
        setChannel(channel);
    }

    /**
     * Passes the current channel, even if null, to the shared TransactionConfig instance; nothing
     * is cached here.
     */
    public String getPayTitle() {
        return TransactionConfig.INSTANCE.mapPayInTitle(channel);
    }

    public PayChannel setChannel(String channel) {
        this.channel = channel;
        return this;
    }

    public String getChannel() {
        return channel;
    }

    public boolean isSelected() {
        return selected;
    }

    public PayChannel setSelected(boolean selected) {
        this.selected = selected;
        return this;
    }
}
