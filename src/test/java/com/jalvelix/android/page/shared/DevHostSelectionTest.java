/*
 * Exercises the developer notification that AssistantService posts, using Robolectric. Each test
 * starts the service with a dev-options intent and renders the posted notification's RemoteViews
 * into a throwaway activity. It then taps a control and feeds the recorded service intent back
 * into the same ServiceController with the next start id. The host test signs in, captures the
 * dev-options intent the main screen sent, and closes that screen. It then picks a host from the
 * chooser dialog and checks the interceptor, the stored preference, the sign-out and that the
 * chooser closes. The other two tests check that the tracking toggle flips and persists, and that
 * the info dialog names the backend's base URL.
 */
package com.jalvelix.android.page.shared;

import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.jalvelix.android.AppRun;
import com.jalvelix.android.app.dialog.AppInfoDialog;
import com.jalvelix.android.component.service.AssistantService;
import com.jalvelix.android.config.AppStats;
import com.jalvelix.android.page.home.MainActivity;
import com.jalvelix.android.prefs.DevOptionsHelper;
import com.jalvelix.android.utils.http.HostSelectionInterceptor;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

import me.jalvelix.android.R;

import static com.jalvelix.android.AppRun.startedService;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The dev shade that the main screen raises shows the host in use and switches it. */
@RunWith(RobolectricTestRunner.class)
public class DevHostSelectionTest {
    /**
     * The backend rule for the test; its baseUrl() is the host the app-info dialog is expected to
     * name.
     */
    @Rule
    public final AppRun.Backend backend = new AppRun.Backend();
    /**
     * The Robolectric application whose shadow records the activities that get started.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void devShadeSwitchesTheBackendHost() throws Exception {
        // Signing in first gives the host switch a user to sign out, which the isLoggedIn check at
        // the end relies on.
        AppRun.signIn(backend, "u1");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class,
                new Intent(app, MainActivity.class)).setup();
        AppRun.settle(300);
        // Robolectric does not run a service on startService, so the recorded intent is replayed
        // by hand into the controller built below.
        Intent devOptions = startedService(AssistantService.ACTION_DEV_OPTS);
        assertNotNull("the main screen raises the dev shade", devOptions);
        // the pick below clears the user; the main screen is closed first so nothing it holds
        // asks the picked host
        main.pause().stop().destroy();

        // The first command uses start id 1, and each later command sent to this controller uses
        // 2.
        ServiceController<AssistantService> service = Robolectric.buildService(AssistantService.class, devOptions)
                .create().startCommand(0, 1);
        AppRun.settle(300);
        View shade = shade();
        // The text comes from the RemoteViews the service bound, so it shows the host the service
        // put into the notification.
        TextView host = shade.findViewById(R.id.text_custom_noti_debug_host_used);
        assertEquals("127.0.0.1", host.getText().toString());

        // The tap fires the view's PendingIntent; the service start it records is read back on the
        // next line.
        AppRun.tap(host);
        Intent selectHost = startedService(AssistantService.ACTION_DEV_SELECT_HOST);
        assertNotNull("tapping the host asks the service to choose another", selectHost);
        // withIntent reuses the existing service instance, so state from the first command carries
        // over into this one.
        service.withIntent(selectHost).startCommand(0, 2);
        Intent choose = shadowOf(app).getNextStartedActivity();
        assertEquals(DevEntryActivity.ACTION_CHOOSE_HOST, choose.getAction());

        DevEntryActivity entry = AppRun.open(AppRun.resolve(choose));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof AlertDialog && dialog.isShowing());
        ListView hosts = ((AlertDialog) dialog).getListView();
        // The adapter item check that follows pins which host position 2 holds, so a reordered
        // list fails there instead of silently picking another host.
        int other = 2;
        assertEquals("https://local.host.example", hosts.getAdapter().getItem(other));
        // Position and id are both passed as 2, and a fresh row view is built for the click.
        hosts.performItemClick(hosts.getAdapter().getView(other, null, hosts), other, other);
        AppRun.settle(200);

        // The picked address is stored with the https default port 443 appended, both in the
        // interceptor and in the preference checked next.
        assertEquals("https://local.host.example:443", HostSelectionInterceptor.INSTANCE.getCurrHostInUse());
        assertEquals("the host is kept for the next start", "https://local.host.example:443",
                DevOptionsHelper.INSTANCE.loadServerHost());
        assertFalse("the user of the other host is signed out", AppStats.getInstance().isLoggedIn());
        assertFalse(dialog.isShowing());
        // Choosing a host also finishes the entry activity that hosted the dialog.
        assertTrue(entry.isFinishing());
    }

    @Test
    public void trackingSwitchOfTheShadeIsKept() throws Exception {
        ServiceController<AssistantService> service = Robolectric.buildService(AssistantService.class,
                new Intent(AssistantService.ACTION_DEV_OPTS)).create().startCommand(0, 1);
        AppRun.settle(300);
        // the service applied the kept choice when it started
        boolean before = AppStats.getInstance().isEnabled();
        AppRun.tap(shade().findViewById(R.id.btn_custom_noti_debug_tracking_switch));
        Intent toggle = startedService(AssistantService.ACTION_DEV_TOGGLE_TRACKING);
        assertNotNull("the switch asks the service to toggle tracking", toggle);
        service.withIntent(toggle).startCommand(0, 2);
        // The result is compared with the negation of the captured value, so the test holds
        // whichever choice was stored when the service started.
        assertEquals(!before, AppStats.getInstance().isEnabled());
        assertEquals("the choice is kept for the next start", !before, DevOptionsHelper.INSTANCE.isTrackEnable());
    }

    @Test
    public void appInfoOfTheShadeNamesTheHostInUse() throws Exception {
        ServiceController<AssistantService> service = Robolectric.buildService(AssistantService.class,
                new Intent(AssistantService.ACTION_DEV_OPTS)).create().startCommand(0, 1);
        AppRun.settle(300);
        AppRun.tap(shade().findViewById(R.id.btn_custom_noti_debug_app_info));
        service.withIntent(startedService(AssistantService.ACTION_DEV_INFO)).startCommand(0, 2);
        Intent info = shadowOf(app).getNextStartedActivity();
        assertEquals(DevEntryActivity.ACTION_SHOW_INFO, info.getAction());

        DevEntryActivity entry = AppRun.open(AppRun.resolve(info));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof AppInfoDialog && dialog.isShowing());
        // The text is read from android.R.id.message, the message view that AlertDialog inflates.
        String shown = ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
        // Using the shown text as the assertion message prints the whole dialog text when it
        // fails.
        assertTrue(shown, shown.contains("Host: " + backend.baseUrl()));
        AppRun.tap(((AlertDialog) dialog).getButton(Dialog.BUTTON_POSITIVE));
        AppRun.settle(200);
        assertTrue(entry.isFinishing());
    }

    /** The shade's view as the status bar draws it. */
    private View shade() {
        // getNotification matches both the tag and the id the service posted under; any other pair
        // gives null and fails the check below.
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getNotification("dev_operation_notification", 781);
        assertNotNull("the dev shade is shown", notification);
        // the status bar shows it in a window of the phone's width
        android.app.Activity bar = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        FrameLayout panel = new FrameLayout(bar);
        bar.setContentView(panel);
        // apply inflates the RemoteViews with the activity's context and the panel as parent;
        // adding the view to the panel puts it into a window, so taps and findViewById work on it.
        View view = notification.contentView.apply(bar, panel);
        panel.addView(view);
        return view;
    }
}
