/*
 * Robolectric tests of the study schedule flow against the test backend. The flow opens the
 * pickSchedule route, picks the "Two weeks of good sleep" template, customizes it and lands on the
 * progress page. openTemplate and customizedSchedule chain these steps, and tests carry on from
 * the page they return. The backend's store is queried to check the schedules table after
 * customizing or quitting. Menu entries, dialogs and the reminder time picker appear in their own
 * windows, so helpers read WindowManagerGlobal's list of window roots by reflection and search
 * their view trees. The calendar tests build a PhoneCalendar content provider under
 * CalendarContract.AUTHORITY and read back its events rows.
 */
package com.jalvelix.android.page.course;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.provider.CalendarContract;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import com.google.gson.JsonObject;
import com.jalvelix.android.AppRun;
import com.jalvelix.android.page.hebdomad.PhoneCalendar;
import com.jalvelix.android.page.portal.SignInActivity;
import com.jalvelix.android.prefs.AppPrefs;
import com.jalvelix.android.widget.WrapperControlsView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import me.jalvelix.android.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A study schedule picked from its route, customized, its progress page opened; its reminder, quitting it. */
@RunWith(RobolectricTestRunner.class)
public class ScheduleTest {
    @Rule
    public final AppRun.Backend backend = new AppRun.Backend().signOutAfter();

    @Test
    public void pickedScheduleIsCustomizedAndItsProgressOpens() throws Exception {
        // Signing in as u1 first makes customizing save a schedule, instead of leading to sign-in
        // as in the guest test.
        AppRun.signIn(backend, "u1");
        Activity details = openTemplate();
        assertTrue(AppRun.texts(details).contains("The science of sleep"));
        // The template's per-day value must read 10.
        assertEquals("minutes a day", "10", AppRun.text(details, R.id.tv_schedule_details_per_day));
        AppRun.tap(details.findViewById(R.id.tv_schedule_details_custom));
        Intent progress = AppRun.awaitStarted(details, 3000);
        assertEquals(CourseScheduleProgressActivity.class.getName(), progress.getComponent().getClassName());
        // Exactly one schedule row for u1, tied to template st1, shows that customizing saved it
        // once.
        List<JsonObject> kept = backend.store().where("schedules", "userId", "u1");
        assertEquals(1, kept.size());
        assertEquals("st1", kept.get(0).get("templateId").getAsString());

        Activity progressPage = AppRun.open(progress);
        AppRun.settle(1500);
        List<String> shown = AppRun.texts(progressPage);
        assertTrue(shown.toString(), shown.contains("Two weeks of good sleep"));
        assertTrue(shown.toString(), shown.contains("第1/14天"));
    }

    @Test
    public void homeScheduleCardOpensThePickerThenTheSchedule() throws Exception {
        AppRun.signIn(backend, "u1");
        // A new MainActivity is opened after signing in. Before any schedule exists, the home
        // card's made image leads to the showcase.
        Activity main = AppRun.open(new Intent(org.robolectric.RuntimeEnvironment.getApplication(), com.jalvelix.android.page.home.MainActivity.class));
        AppRun.settle(2500);
        AppRun.tap(main, R.id.image_course_schedule_made);
        assertEquals(CourseScheduleShowcaseActivity.class.getName(), AppRun.resolve(AppRun.awaitStarted(main, 3000)).getComponent().getClassName());

        // After customizing, MainActivity is opened again so the home card is built with the saved
        // schedule, and its bg image then leads to the progress page.
        customizedSchedule();
        main = AppRun.open(new Intent(org.robolectric.RuntimeEnvironment.getApplication(), com.jalvelix.android.page.home.MainActivity.class));
        AppRun.settle(2500);
        AppRun.tap(main, R.id.image_course_schedule_bg);
        Activity progressPage = AppRun.open(AppRun.resolve(AppRun.awaitStarted(main, 3000)));
        AppRun.settle(1500);
        assertTrue(AppRun.texts(progressPage).toString(), AppRun.texts(progressPage).contains("第1/14天"));
    }

    @Test
    public void aDailyReminderOfTheScheduleGoesIntoThePhoneCalendar() throws Exception {
        Activity progressPage = customizedSchedule();
        // The schedule's id is read from the backend so the reminder event stored in AppPrefs can
        // be looked up by it.
        String scheduleId = backend.store().where("schedules", "userId", "u1").get(0).get("_id").getAsString();
        menu(progressPage, "查看日历");
        // The menu entry starts the calendar page at once; the shadow hands back its intent
        // without waiting.
        Intent calendarIntent = shadowOf(progressPage).getNextStartedActivity();
        assertEquals(CourseScheduleCalendarActivity.class.getName(), calendarIntent.getComponent().getClassName());

        // The provider exists, already holding a "Dentist" event, before the calendar page opens.
        // This lets the test check that the reminder adds a row rather than replacing the phone's
        // events.
        PhoneCalendar phoneCalendar = Robolectric.buildContentProvider(PhoneCalendar.class).create(CalendarContract.AUTHORITY).get();
        android.content.ContentValues other = new android.content.ContentValues();
        other.put(CalendarContract.Events.TITLE, "Dentist");
        phoneCalendar.insert(CalendarContract.Events.CONTENT_URI, other);
        Activity calendar = AppRun.open(calendarIntent);
        AppRun.settle(500);
        // the reminder is on unless turned off; its time is picked from the time shown
        AppRun.tap(calendar.findViewById(R.id.tv_schedule_details_remind_time));
        AppRun.settle(500);
        // OK is tapped with the wheels untouched, so the time shown is accepted as it is.
        AppRun.tap(windowText("OK"));
        AppRun.settle(1000);

        assertNotNull(AppPrefs.getInstance(calendar).getRemindEvent(scheduleId));
        // Two rows: the existing event first, then the reminder.
        assertEquals(2, phoneCalendar.rows("events").size());
        assertEquals("the phone's other event stays", "Dentist", phoneCalendar.rows("events").get(0).getAsString(CalendarContract.Events.TITLE));
        // The reminder's title is the schedule's name followed by a fixed suffix.
        assertEquals("Two weeks of good sleep·学习提醒", phoneCalendar.rows("events").get(1).getAsString(CalendarContract.Events.TITLE));
    }

    @Test
    public void aReminderAtNoonStartsAtNoonInThePhoneCalendar() throws Exception {
        Activity progressPage = customizedSchedule();
        menu(progressPage, "查看日历");
        PhoneCalendar phoneCalendar = Robolectric.buildContentProvider(PhoneCalendar.class).create(CalendarContract.AUTHORITY).get();
        Activity calendar = AppRun.open(shadowOf(progressPage).getNextStartedActivity());
        AppRun.settle(500);
        AppRun.tap(calendar.findViewById(R.id.tv_schedule_details_remind_time));
        AppRun.settle(500);
        View ok = windowText("OK");
        // Only the first wheel of the picker window is turned, to 12, and the other is left as it
        // is. The time then reads 12:30, as asserted below.
        turnWheel(wheelsIn(ok.getRootView()).get(0), 12);
        AppRun.tap(ok);
        AppRun.settle(1000);

        assertEquals("12:30", AppRun.text(calendar, R.id.tv_schedule_details_remind_time));
        java.util.Calendar start = java.util.Calendar.getInstance();
        // The reminder is the only row here, since nothing else was inserted. DTSTART is in
        // milliseconds and is read back in the default time zone.
        start.setTimeInMillis(phoneCalendar.rows("events").get(0).getAsLong(CalendarContract.Events.DTSTART));
        assertEquals("the reminder's hour", 12, start.get(java.util.Calendar.HOUR_OF_DAY));
        assertEquals(30, start.get(java.util.Calendar.MINUTE));
    }

    @Test
    public void quittingTheScheduleRemovesIt() throws Exception {
        Activity progressPage = customizedSchedule();
        menu(progressPage, "退出课程表");
        // Quitting asks for confirmation in a MaterialDialog, and its positive button confirms.
        MaterialDialog confirm = (MaterialDialog) ShadowDialog.getLatestDialog();
        AppRun.tap(confirm.getActionButton(DialogAction.POSITIVE));
        AppRun.settle(1500);
        assertTrue(backend.store().where("schedules", "userId", "u1").isEmpty());
        assertEquals("退出课程表成功!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aGuestIsSentToSignInBeforeCustomizing() throws Exception {
        Activity details = openTemplate();
        AppRun.tap(details.findViewById(R.id.tv_schedule_details_custom));
        // With no sign-in, the tap starts SignInActivity directly.
        Intent next = shadowOf(details).getNextStartedActivity();
        assertEquals(SignInActivity.class.getName(), next.getComponent().getClassName());
        AppRun.settle(500);
        // Checks the whole table, not only one user's rows, since no user is signed in.
        assertTrue(backend.store().table("schedules").isEmpty());
    }

    /** A signed-in user customizes the template; the schedule's progress page that opens next. */
    private Activity customizedSchedule() throws Exception {
        AppRun.signIn(backend, "u1");
        Activity details = openTemplate();
        AppRun.tap(details.findViewById(R.id.tv_schedule_details_custom));
        // awaitStarted waits up to 3000 ms for the progress page's intent, which follows the save.
        Activity progressPage = AppRun.open(AppRun.awaitStarted(details, 3000));
        AppRun.settle(1500);
        return progressPage;
    }

    /** Opens the progress page's menu and picks the entry with the given text. */
    private static void menu(Activity progressPage, String entry) throws Exception {
        // The action_exchange item opens a popup list, and 100 frames give it time to show.
        shadowOf(progressPage).clickMenuItem(R.id.action_exchange);
        AppRun.frames(100);
        // Each window root is searched, and only the first ListView found in it is used.
        for (View root : windowViews()) {
            ListView list = listIn(root);
            if (list != null) {
                for (int i = 0; i < list.getAdapter().getCount(); i++) {
                    // String.valueOf compares the adapter item's string form with the entry text.
                    if (entry.equals(String.valueOf(list.getAdapter().getItem(i)))) {
                        // getChildAt(i) matches adapter position i only while the list is laid out
                        // from its top.
                        list.performItemClick(list.getChildAt(i), i, i);
                        AppRun.frames(100);
                        return;
                    }
                }
            }
        }
        // Reached when no window's list holds the entry.
        throw new AssertionError("no menu entry " + entry);
    }

    /** The number wheels in a window, in their order on the screen. */
    private static List<NumberPicker> wheelsIn(View view) {
        // Depth-first in child index order, so the first wheel found is the one laid out first.
        List<NumberPicker> wheels = new ArrayList<>();
        if (view instanceof NumberPicker) {
            wheels.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                wheels.addAll(wheelsIn(((ViewGroup) view).getChildAt(i)));
            }
        }
        return wheels;
    }

    /**
     * Turns a number wheel to the value as a person does: a touch on the row above steps back,
     * below steps on. The wheel rolls as the screen draws it, so each touch is followed by frames
     * drawn of its window.
     */
    private static void turnWheel(NumberPicker wheel, int value) {
        // The wheel's window is drawn onto an offscreen canvas the size of the window, since the
        // wheel only moves its value as it is drawn.
        View window = wheel.getRootView();
        android.graphics.Canvas screen = new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(
                window.getWidth(), window.getHeight(), android.graphics.Bitmap.Config.ARGB_8888));
        // At most 60 taps, stopping as soon as the value is reached.
        for (int i = 0; i < 60 && wheel.getValue() != value; i++) {
            // A touch a sixth of the way down steps back, and one five sixths down steps forward.
            // For example, going from 9 to 12 takes three taps below, each followed by three
            // rounds of 100 frames and a draw.
            float y = wheel.getValue() > value ? wheel.getHeight() / 6f : wheel.getHeight() * 5 / 6f;
            long now = android.os.SystemClock.uptimeMillis();
            // DOWN and UP share one time and point, so the wheel sees a tap, not a fling.
            wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, wheel.getWidth() / 2f, y, 0));
            wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, wheel.getWidth() / 2f, y, 0));
            for (int frame = 0; frame < 3; frame++) {
                AppRun.frames(100);
                window.draw(screen);
            }
        }
        // Fails when 60 taps did not reach the value, for example a value outside the wheel's
        // range.
        assertEquals(value, wheel.getValue());
    }

    private static ListView listIn(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = listIn(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A view showing the given text in any window of the app (a popup's too). */
    private static View windowText(String text) throws Exception {
        // Roots are searched from the last added, so a popup on top wins over an older window
        // showing the same text.
        List<View> roots = windowViews();
        for (int r = roots.size() - 1; r >= 0; r--) {
            List<String> texts = new ArrayList<>();
            AppRun.visibleTexts(roots.get(r), texts);
            if (texts.contains(text)) {
                return withText(roots.get(r), text);
            }
        }
        throw new AssertionError("no window shows " + text);
    }

    private static View withText(View view, String text) {
        // Only an exact match of the whole text counts.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static List<View> windowViews() throws Exception {
        // WindowManagerGlobal is not public API, so both the class and its mViews field are
        // reached by reflection.
        Class<?> global = Class.forName("android.view.WindowManagerGlobal");
        java.lang.reflect.Field views = global.getDeclaredField("mViews");
        views.setAccessible(true);
        // Copied into a new list so windows opening or closing later do not change the list a
        // caller is looping over.
        return new ArrayList<>((List<View>) views.get(global.getMethod("getInstance").invoke(null)));
    }

    /** The schedules route, then the template picked from its list. */
    private static Activity openTemplate() throws Exception {
        // The route is built through CourseDetailTest.route and resolved to the showcase activity.
        Activity showcase = AppRun.open(AppRun.resolve(CourseDetailTest.route("weilaidao://ip.code/pickSchedule")));
        AppRun.settle(1500);

        RecyclerView list = ((WrapperControlsView) showcase.findViewById(R.id.wrapper_control)).getRecyclerView();
        View template = null;
        // Only rows on screen are searched, without scrolling, and the last matching row wins.
        for (int i = 0; i < list.getChildCount(); i++) {
            List<String> texts = new ArrayList<>();
            AppRun.visibleTexts(list.getChildAt(i), texts);
            if (texts.contains("Two weeks of good sleep")) {
                template = list.getChildAt(i);
            }
        }
        assertNotNull(template);
        AppRun.tap(template);
        // Tapping the template starts the details activity at once, so its intent is taken from
        // the shadow.
        Intent detailsIntent = shadowOf(showcase).getNextStartedActivity();
        assertEquals(CourseScheduleDetailsActivity.class.getName(), detailsIntent.getComponent().getClassName());

        Activity details = AppRun.open(detailsIntent);
        AppRun.settle(1500);
        return details;
    }
}
