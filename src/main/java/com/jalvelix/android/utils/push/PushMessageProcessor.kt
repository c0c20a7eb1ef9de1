/*
 * Takes push messages from arrival to the user's tap. process skips message ids it has already
 * seen, posts a system notification for messages of type "notification", and posts an event when
 * the action contains "/msg". Tapping a notification that has an action sends a broadcast carrying
 * the message extras. The two open handlers then route that action through UriRouter and open the
 * main screen if the router returns no intent. The only shared state is one in-memory id set, used
 * under the object's lock.
 */
package com.jalvelix.android.utils.push

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.support.v4.app.NotificationCompat
import android.util.Log
import android.widget.Toast
import com.jalvelix.android.config.AppStats
import com.jalvelix.android.component.broadcast.NotificationOpenReceiver
import com.jalvelix.android.event.EmptyEvent
import com.jalvelix.android.internal.base.BaseActivity
import com.jalvelix.android.model.biz.push.PushMessage
import com.jalvelix.android.page.home.RudimentsActivity
import com.jalvelix.android.utils.UriRouter
import com.jalvelix.android.utils.nullToEmpty
import com.jalvelix.android.utils.text.StringUtils
import com.jalvelix.android.widget.toast
import me.jalvelix.android.R
import org.greenrobot.eventbus.EventBus

object PushMessageProcessor {

    const val TAG = "PushMessageProcessor"
    /**
     * Holds the ids of handled messages in memory only, so a repeat that arrives after a process
     * restart is handled again. The 10 is an initial capacity, not a limit.
     */
    private val msgIdSetProcessed = HashSet<String>(10)

    // ignore push message after handled
    @Synchronized fun checkIfMsgProcessed(msgId: String?): Boolean {
        // A null or empty id never counts as processed, so messages without an id are handled
        // every time.
        return !msgId.isNullOrEmpty() && PushMessageProcessor.msgIdSetProcessed.contains(msgId)
    }

    @Synchronized fun process(context: Context, message: PushMessage) {
        // The check and the add run under the same lock, so two deliveries of one id at the same
        // moment are handled once.
        if (PushMessageProcessor.checkIfMsgProcessed(message.id)) {
            return
        } else if (!message.id.isEmpty()) {
            PushMessageProcessor.msgIdSetProcessed.add(message.id)
        }
        Log.d(TAG, "process message $message")

        if (message.type == "notification") {
            PushMessageProcessor.sendPushNotification(context, message)
        }

        val action = nullToEmpty(message.extras?.getString("action"))
        if (!action.isEmpty() && action.contains("/msg")) {
            EventBus.getDefault().post(EmptyEvent())
        }
    }

    public fun handlePushMsgOpened(context: Context?,
                                   intent: Intent?) {
        if (context == null || intent == null) {
            return
        }
        val bundle = intent.extras
        if (bundle == null || bundle.isEmpty) {
            return
        }

        // Reads the same "action" key that sendPushNotification copies into the broadcast extras.
        val url = bundle.getString("action")

        if (AppStats.isRelease) {
            toast(context, "Push action:\n $url", Toast.LENGTH_LONG)
        }

        // If RudimentsActivity reports that it is on top, no navigation happens.
        if (RudimentsActivity.isVisibleOnTheTop) {
            return
        }

        val newBundle = Bundle()
        newBundle.putString(BaseActivity.EXTRA_PAGE_FROM, "推送")
        // The new-task flag is passed because the context may not be an activity. The main-screen
        // fallback runs only when createIntent returns null.
        if (UriRouter.createIntent(context, UriRouter.normalizeUri(url), Intent.FLAG_ACTIVITY_NEW_TASK, newBundle) == null) {
            context.startActivity(Intent("me.jalvelix.android.action.MAIN_SCREEN").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }

    }

    /**
     * Follows the same flow as handlePushMsgOpened, but takes the action string directly. A null
     * or empty action returns early.
     */
    public fun handleJPushMsgOpened(context: Context?, action: String?) {
        if (context == null || action.isNullOrEmpty()) {
            return
        }

        if (AppStats.isRelease) {
            toast(context, "Push action:\n $action", Toast.LENGTH_LONG)
        }

        if (RudimentsActivity.isVisibleOnTheTop) {
            return
        }

        val newBundle = Bundle()
        newBundle.putString(BaseActivity.EXTRA_PAGE_FROM, "推送")
        if (UriRouter.createIntent(context, UriRouter.normalizeUri(action), Intent.FLAG_ACTIVITY_NEW_TASK, newBundle) == null) {
            context.startActivity(Intent("me.jalvelix.android.action.MAIN_SCREEN").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }

    private fun sendPushNotification(context: Context, message: PushMessage) {
        val builder = NotificationCompat.Builder(context)
        builder.setContentTitle(StringUtils.orDefault(message.title, "星辰学堂"))
                .setContentText(message.content)
                .setSmallIcon(R.drawable.ic_logo_pretty_tiny)
                .setLargeIcon(BitmapFactory.decodeResource(context.resources, R.drawable.icon_notification))
                .setAutoCancel(true)
                .setDefaults(Notification.DEFAULT_ALL)
        val url = message.extras?.getString("action")
        if (!nullToEmpty(url).isEmpty()) {
            val intent = Intent(NotificationOpenReceiver.ACTION_OPEN_PUSH)
                    .addCategory("me.jalvelix.android")
                    .putExtras(message.extras)

            // The request code comes from the clock, so each notification gets its own
            // PendingIntent. With a shared code, FLAG_UPDATE_CURRENT would overwrite an earlier
            // notification's extras.
            builder.setContentIntent(PendingIntent.getBroadcast(
                    context,
                    System.currentTimeMillis().toInt(),
                    intent, PendingIntent.FLAG_UPDATE_CURRENT))
        } else {
            // Without an action, every notification reuses request code 0 and opens the main
            // screen.
            builder.setContentIntent(PendingIntent.getActivity(
                    context, 0,
                    Intent("me.jalvelix.android.action.MAIN_SCREEN"),
                    PendingIntent.FLAG_UPDATE_CURRENT))
        }

        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE)
                as NotificationManager
        // A message with an id gets its hashCode as the notification id, so messages with equal
        // hashes replace each other. A message without an id gets a timestamp id and shows as a
        // new notification.
        notificationManager.notify(if (!message.id.isEmpty())
            message.hashCode() else System.currentTimeMillis().toInt(),
                builder.build())
    }
}
