package com.jalvelix.android.component.broadcast;

import android.content.Context;
import android.os.Bundle;

import com.jalvelix.android.model.biz.push.PushMessage;
import com.jalvelix.android.utils.push.PushMessageProcessor;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.util.Map;

/**
 * Takes the pass-through messages that MiPush delivers and hands each to PushMessageProcessor: the
 * extra "type" is the message's type, and every extra (e.g. "action") goes into its extras.
 */
public class MiPushReceiver extends PushMessageReceiver {

    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
        Bundle extras = new Bundle();
        for (Map.Entry<String, String> extra : message.getExtra().entrySet()) {
            extras.putString(extra.getKey(), extra.getValue());
        }
        PushMessageProcessor.INSTANCE.process(context, new PushMessage(message.getMessageId(),
                extras.getString("type"), message.getTitle(), message.getDescription(), extras));
    }
}
