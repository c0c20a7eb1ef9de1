/*
 * Hands the notification-opened broadcast to the push message processor, along with the context
 * and the intent it arrived with; any other action is only logged.
 */
package com.jalvelix.android.component.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.jalvelix.android.utils.push.PushMessageProcessor;
import com.jalvelix.android.utils.text.StringUtils;

public class NotificationOpenReceiver extends BroadcastReceiver {

    public static final String ACTION_OPEN_PUSH = "me.jalvelix.android.intent.NOTIFICATION_OPENED_PUSH";

    private static final String TAG = "NotificationOpenReceive";

    @Override
    public void onReceive(Context context, Intent intent) {
        // A null action becomes a non-null string first, because a switch on a null String throws
        // NullPointerException.
        String action = StringUtils.toNonNullString(intent.getAction());
        Log.d(TAG, "onReceive: " + action);
        switch (action) {
            case ACTION_OPEN_PUSH:
                PushMessageProcessor.INSTANCE.handlePushMsgOpened(context, intent);
                break;
        }
    }
}
