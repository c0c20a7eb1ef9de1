package com.jalvelix.android.utils.push;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.jalvelix.android.AppRun;
import com.jalvelix.android.model.biz.push.PushMessage;
import com.jalvelix.android.page.course.CourseDetailActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * J30: a push message that the push service hands to the app becomes a notification; tapping it
 * opens the message's route.
 */
@RunWith(RobolectricTestRunner.class)
public class PushNotificationTest {
    @Rule
    public final AppRun.Backend backend = new AppRun.Backend();
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void tappingThePushNotificationOpensItsRoute() throws Exception {
        PushMessageProcessor.INSTANCE.process(app, message("m-course", "weilaidao://ip.code/course?courseId=c5"));
        List<Notification> shown = notifications().getAllNotifications();
        assertEquals(1, shown.size());
        Notification notification = shown.get(0);
        assertEquals("New lesson", shadowOf(notification).getContentTitle().toString());
        assertEquals("Bath time fun is out", shadowOf(notification).getContentText().toString());

        notification.contentIntent.send();
        AppRun.settle(200);
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertNotNull("the tap opens the message's page", opened);
        assertEquals(CourseDetailActivity.class.getName(), AppRun.resolve(opened).getComponent().getClassName());
        assertEquals("c5", opened.getData().getQueryParameter("courseId"));
        assertEquals("推送", opened.getStringExtra("_extra_page_from"));
    }

    @Test
    public void aMessageDeliveredTwiceIsShownOnce() throws Exception {
        PushMessage message = message("m-twice", "weilaidao://ip.code/course?courseId=c5");
        PushMessageProcessor.INSTANCE.process(app, message);
        PushMessageProcessor.INSTANCE.process(app, message("m-twice", "weilaidao://ip.code/course?courseId=c5"));
        assertEquals(1, notifications().getAllNotifications().size());
    }

    private static PushMessage message(String id, String action) {
        Bundle extras = new Bundle();
        extras.putString("action", action);
        return new PushMessage(id, "notification", "New lesson", "Bath time fun is out", extras);
    }

    private org.robolectric.shadows.ShadowNotificationManager notifications() {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
    }
}
