/*
 * Feeds push messages into the app through PushServer's JPush and MiPush senders and checks the
 * notifications posted, read through the shadow NotificationManager. A tap is made by sending a
 * notification's contentIntent, and the activity the application then started is resolved to check
 * the route. A course action leads to CourseDetailActivity with the course id and a push source
 * extra. A mail link leads to MainActivity with the unsupported-version toast. A message id
 * delivered by both services is shown once.
 */
package com.jalvelix.android.utils.push;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.jalvelix.android.AppRun;
import com.jalvelix.android.page.course.CourseDetailActivity;
import com.jalvelix.android.page.home.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jalvelix.android.R;

import stubs.push.PushServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * A push message that the push service hands to the app becomes a notification; tapping it
 * opens the message's route.
 */
@RunWith(RobolectricTestRunner.class)
public class PushNotificationTest {
    @Rule
    public final AppRun.Backend backend = new AppRun.Backend();
    /**
     * JSON payload whose action is the course route for c5. The first and third tests reuse it.
     */
    private static final String COURSE_C5 = "{\"action\": \"weilaidao://ip.code/course?courseId=c5\"}";
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void tappingThePushNotificationOpensItsRoute() throws Exception {
        PushServer.sendJPush(app, "m-course", "notification", "New lesson", "Bath time fun is out", COURSE_C5);
        // Fifty frames let the posting of the notification run before the notifications are read.
        AppRun.frames(50);
        List<Notification> shown = notifications().getAllNotifications();
        assertEquals(1, shown.size());
        Notification notification = shown.get(0);
        assertEquals("New lesson", shadowOf(notification).getContentTitle().toString());
        assertEquals("Bath time fun is out", shadowOf(notification).getContentText().toString());

        // Sending the PendingIntent runs what a tap would, and the start is recorded on the
        // application, not on an activity.
        notification.contentIntent.send();
        AppRun.settle(200);
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertNotNull("the tap opens the message's page", opened);
        // resolve maps the started intent, whose data is the action URI, to the component the
        // router picks.
        assertEquals(CourseDetailActivity.class.getName(), AppRun.resolve(opened).getComponent().getClassName());
        assertEquals("c5", opened.getData().getQueryParameter("courseId"));
        // The extra marks that the page was opened from a push.
        assertEquals("推送", opened.getStringExtra("_extra_page_from"));
    }

    @Test
    public void tappingAPushWithAMailLinkOpensTheMainScreen() throws Exception {
        // A mailto action is not a route the app opens, so the tap falls back to the main screen
        // and shows the unsupported prompt.
        PushServer.sendJPush(app, "m-mail", "notification", "Questions?", "Write to us",
                "{\"action\": \"mailto:help@app.example\"}");
        AppRun.frames(50);
        Notification notification = notifications().getAllNotifications().get(0);

        notification.contentIntent.send();
        AppRun.settle(200);
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertNotNull("the tap opens the app", opened);
        assertEquals(MainActivity.class.getName(), AppRun.resolve(opened).getComponent().getClassName());
        assertEquals(app.getString(R.string.prompt_version_no_support), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aMessageDeliveredByBothServicesIsShownOnce() throws Exception {
        Map<String, String> extra = new HashMap<>();
        extra.put("type", "notification");
        extra.put("action", "weilaidao://ip.code/course?courseId=c5");
        // Both sends use the message id m-twice. The MiPush delivery posts one notification, and
        // the JPush delivery with the same id must not add a second.
        PushServer.sendMiPush(app, "m-twice", "New lesson", "Bath time fun is out", extra);
        AppRun.frames(50);
        assertEquals(1, notifications().getAllNotifications().size());
        PushServer.sendJPush(app, "m-twice", "notification", "New lesson", "Bath time fun is out", COURSE_C5);
        AppRun.frames(50);
        assertEquals(1, notifications().getAllNotifications().size());
    }

    /**
     * The shadow exposes every notification posted so far, which the tests count and read.
     */
    private org.robolectric.shadows.ShadowNotificationManager notifications() {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
    }
}
