/*
 * Turns a JPush broadcast into a PushMessage. The JSON string in the extra field is flattened into
 * a Bundle of strings. The id, content type, title and text are then read from the intent and
 * passed with that bundle to PushMessageProcessor.
 */
package com.jalvelix.android.component.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.jalvelix.android.model.biz.push.PushMessage;
import com.jalvelix.android.utils.push.PushMessageProcessor;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

import cn.jpush.android.api.JPushInterface;

/**
 * Takes the custom messages that JPush delivers and hands each to PushMessageProcessor: the
 * message's content type is its type, and its JSON extras (e.g. "action") become the extras.
 */
public class JPushReceiver extends BroadcastReceiver {

    private static final String TAG = "JPushReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle extras = new Bundle();
        String json = intent.getStringExtra(JPushInterface.EXTRA_EXTRA);
        // A missing or empty extras string skips parsing, so the message still goes on with an
        // empty Bundle.
        if (json != null && !json.isEmpty()) {
            try {
                JSONObject object = new JSONObject(json);
                for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    // optString stores every value as text, including numbers and nested objects.
                    // A nested object arrives as its JSON string.
                    extras.putString(key, object.optString(key));
                }
            } catch (JSONException e) {
                // Malformed JSON fails in the JSONObject constructor before any key is added. It
                // is only logged, and the message is still processed with an empty bundle.
                Log.w(TAG, "extras are not JSON: " + json, e);
            }
        }
        // getStringExtra yields null for any field the intent lacks, and those nulls go into the
        // PushMessage as they are.
        PushMessageProcessor.INSTANCE.process(context, new PushMessage(
                intent.getStringExtra(JPushInterface.EXTRA_MSG_ID),
                intent.getStringExtra(JPushInterface.EXTRA_CONTENT_TYPE),
                intent.getStringExtra(JPushInterface.EXTRA_TITLE),
                intent.getStringExtra(JPushInterface.EXTRA_MESSAGE), extras));
    }
}
