/*
 * Turns the stream-error broadcast into an EventBus MessageEvent carrying the name given to the
 * constructor; other actions post nothing.
 */
package com.jalvelix.android.component.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.jalvelix.android.event.MessageEvent;

import org.greenrobot.eventbus.EventBus;

public class UpnpErrorBroadcast extends BroadcastReceiver {
    /**
     * Set once by the constructor and copied into every event this instance posts.
     */
    private String currSimpleName;

    public UpnpErrorBroadcast(String currSimpleName) {
        this.currSimpleName = currSimpleName;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("me.jalvelix.android.stream.error")) {
            EventBus.getDefault().post(new MessageEvent(currSimpleName));
        }
    }
}
