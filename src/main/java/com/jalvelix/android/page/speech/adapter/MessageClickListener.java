/*
 * Click listener for image and audio rows in RoundTableMessageAdapter. It keeps the adapter, an
 * int named createWrapper and a LiveMsg. On click it passes them, with the view, to
 * dispatchMessageClick. bindMessage fills createWrapper with the adapter position at bind time.
 */
package com.jalvelix.android.page.speech.adapter;

import android.view.View;

import com.jalvelix.android.model.biz.speech.LiveMsg;

final class MessageClickListener implements View.OnClickListener {
    private final RoundTableMessageAdapter adapter;
    private final int     createWrapper;
    private final LiveMsg message;

    private MessageClickListener(RoundTableMessageAdapter adapter, int createWrapper, LiveMsg message) {
        this.adapter = adapter;
        this.createWrapper = createWrapper;
        this.message = message;
    }

    public static View.OnClickListener create(
            RoundTableMessageAdapter adapter, int createWrapper, LiveMsg message
    ) {
        return new MessageClickListener(adapter, createWrapper, message);
    }

    @Override public void onClick(View view) {
        // The int is passed as the position argument, so the listener reports the position from
        // the bind that created it.
        adapter.dispatchMessageClick(createWrapper, message, view);
    }
}
