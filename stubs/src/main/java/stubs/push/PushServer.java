// Stand-in for the push services' servers (JPush, MiPush; outside services): sends a message to the
// app the way each service's SDK reaches it on a phone, as a broadcast to the receiver the app
// declares in its manifest for that SDK's action.
package stubs.push;

import android.content.Context;
import android.content.Intent;

import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.util.Map;

import cn.jpush.android.api.JPushInterface;

public final class PushServer {

    private PushServer() {
    }

    /** A JPush custom message; extrasJson is the message's extras as a JSON object. */
    public static void sendJPush(Context context, String msgId, String contentType, String title,
                                 String message, String extrasJson) {
        context.sendBroadcast(new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED)
                .addCategory(context.getPackageName())
                .setPackage(context.getPackageName())
                .putExtra(JPushInterface.EXTRA_MSG_ID, msgId)
                .putExtra(JPushInterface.EXTRA_CONTENT_TYPE, contentType)
                .putExtra(JPushInterface.EXTRA_TITLE, title)
                .putExtra(JPushInterface.EXTRA_MESSAGE, message)
                .putExtra(JPushInterface.EXTRA_EXTRA, extrasJson));
    }

    /** A MiPush pass-through message. */
    public static void sendMiPush(Context context, String messageId, String title, String description,
                                  Map<String, String> extra) {
        MiPushMessage message = new MiPushMessage();
        message.setMessageId(messageId);
        message.setTitle(title);
        message.setDescription(description);
        message.setExtra(extra);
        context.sendBroadcast(new Intent(PushMessageReceiver.ACTION_RECEIVE_MESSAGE)
                .setPackage(context.getPackageName())
                .putExtra(PushMessageReceiver.KEY_MESSAGE, message));
    }
}
