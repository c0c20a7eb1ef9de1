/*
 * Posts and cancels notifications built from custom RemoteViews layouts. showNotification has
 * buildNotification construct the notification, then posts it through NotificationManagerCompat
 * under an optional tag and an id. cancelNotification removes one tagged or untagged notification,
 * or all of them. The system keys each notification by its tag and id pair, so a notification is
 * cancelled only with the same tag and id it was posted under.
 */
package com.jalvelix.android.utils.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;
import android.text.TextUtils;
import android.widget.RemoteViews;

import me.jalvelix.android.R;

public class NotificationHelper {

    private final static int NOTIFICATION_ID = 584;
    private final static String APP_TAG = "Koala Console";

    public static void showMessage(@NonNull Context context, CharSequence title, CharSequence message) {
    }

    public static void cancelNotification(@NonNull Context context, @Nullable String tag, int notificationId) {
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // Support cancel all notifications if the id below 0.
        if (notificationId < 0) {
            nm.cancelAll();
        } else if (!TextUtils.isEmpty(tag)) {
            nm.cancel(tag, notificationId);
        } else {
            nm.cancel(notificationId);
        }
    }

    public static void showNotification(@NonNull Context context, @NonNull RemoteViews contentView,
                                        @Nullable RemoteViews bigContentView, @DrawableRes int smallIconResId,
                                        int notificationId, @Nullable String tag, boolean ongoing) {
        Notification notification = buildNotification(context, contentView,
                bigContentView, smallIconResId, ongoing);
        NotificationManagerCompat notificationManager =
                NotificationManagerCompat.from(context);
        // Empty tags become null, so the notification is keyed by its id alone.
        notificationManager.notify(TextUtils.isEmpty(tag) ? null : tag, notificationId, notification);
    }

    public static Notification buildNotification(@NonNull Context context, @NonNull RemoteViews contentView,
                                                 @Nullable RemoteViews bigContentView, @DrawableRes int smallIconResId, boolean ongoing) {
        // A zero or negative icon id falls back to the bundled logo. Auto-cancel dismisses the
        // notification when tapped, and VISIBILITY_SECRET hides it on a secure lock screen.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                .setSmallIcon(smallIconResId <= 0 ? R.drawable.ic_logo_pretty_tiny : smallIconResId)
                .setContent(contentView)
                .setAutoCancel(true)
                .setPriority(Notification.PRIORITY_DEFAULT)
                .setVisibility(Notification.VISIBILITY_SECRET);
        // The expanded layout is set only when one is given and the device runs API 16 or newer.
        if (bigContentView != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            builder.setCustomBigContentView(bigContentView);
        }
        // FLAG_NO_CLEAR is set on the built Notification's flags, not on the builder, so it has to
        // come after build().
        Notification notification = builder.build();
        if (ongoing) {
            // Keep the notification from being cleared by the user.
            notification.flags |= Notification.FLAG_NO_CLEAR;
        }
        return notification;
    }

}
