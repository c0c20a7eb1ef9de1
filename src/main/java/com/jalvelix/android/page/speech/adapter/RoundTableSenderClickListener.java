/*
 * Ties one avatar view to one message sender and to the adapter that handles sender taps.
 */
package com.jalvelix.android.page.speech.adapter;

import android.view.View;

import com.jalvelix.android.model.biz.speech.LiveMsg;

/**
 * Forwards an avatar tap to dispatchSenderClick; createWrapper holds the sender captured when the
 * row was bound.
 */
final class RoundTableSenderClickListener implements View.OnClickListener {
    private final RoundTableMessageAdapter adapter;
    private final LiveMsg.Sender          createWrapper;

    private RoundTableSenderClickListener(
            RoundTableMessageAdapter adapter, LiveMsg.Sender createWrapper
    ) {
        this.adapter = adapter;
        this.createWrapper = createWrapper;
    }

    /**
     * The constructor is private; this method gives the listener as a plain View.OnClickListener.
     */
    public static View.OnClickListener create(
            RoundTableMessageAdapter adapter, LiveMsg.Sender createWrapper
    ) {
        return new RoundTableSenderClickListener(adapter, createWrapper);
    }

    @Override public void onClick(View view) {
        // The tapped view goes along with the sender, so the adapter can act on the exact view
        // that was tapped.
        adapter.dispatchSenderClick(createWrapper, view);
    }
}
