package com.jalvelix.android.widget;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jalvelix.android.model.biz.course.RemindEvent;
import com.jalvelix.android.utils.ClickUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Bottom popup where the daily reminder time of a course schedule is picked (hour and minute),
 * and the helpers that write that reminder into the device calendar as a daily event from the
 * schedule's first day to its last.
 */
public class CourseRemindPickerPopupWindow extends PopupWindow {

    /**
     * Hears the picked reminder time.
     */
    public interface OnCourseRemindListener {

        /**
         * @param time  the time as shown, e.g. "19:30"
         * @param event a new reminder holding the picked hour and minute
         */
        void onSelectedDate(String time, RemindEvent event);
    }

    /**
     * How long each reminder event lasts in the calendar.
     */
    private static final String EVENT_DURATION = "PT30M";
    private static final String LOCAL_ACCOUNT = "jalvelix";

    private final NumberPicker hourPicker;
    private final NumberPicker minutePicker;
    @Nullable
    private OnCourseRemindListener onCourseRemindListener;

    /**
     * The pickers and the confirm button are added to contentView, which must be a ViewGroup.
     */
    public CourseRemindPickerPopupWindow(View contentView, int width, int height, boolean focusable) {
        super(contentView, width, height, focusable);
        Context context = contentView.getContext();
        hourPicker = createPicker(context, 23);
        minutePicker = createPicker(context, 59);
        RemindEvent defaults = new RemindEvent();
        hourPicker.setValue(Integer.parseInt(defaults.getHour()));
        minutePicker.setValue(Integer.parseInt(defaults.getMinute()));

        LinearLayout pickers = new LinearLayout(context);
        pickers.setOrientation(LinearLayout.HORIZONTAL);
        pickers.setGravity(Gravity.CENTER);
        pickers.addView(hourPicker);
        TextView colon = new TextView(context);
        colon.setText(":");
        int padding = ClickUtils.dpToPx(context, 12);
        colon.setPadding(padding, 0, padding, 0);
        pickers.addView(colon);
        pickers.addView(minutePicker);

        TextView confirm = new TextView(context);
        confirm.setText(android.R.string.ok);
        confirm.setGravity(Gravity.CENTER);
        confirm.setPadding(padding, padding, padding, padding);
        confirm.setOnClickListener(this::onConfirmClick);

        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.addView(confirm, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        panel.addView(pickers, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        ((ViewGroup) contentView).addView(panel, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        setOutsideTouchable(true);
    }

    private static NumberPicker createPicker(Context context, int max) {
        NumberPicker picker = new NumberPicker(context);
        picker.setMinValue(0);
        picker.setMaxValue(max);
        picker.setFormatter(value -> String.format(Locale.US, "%02d", value));
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        return picker;
    }

    private void onConfirmClick(View view) {
        if (onCourseRemindListener == null) {
            dismiss();
            return;
        }
        RemindEvent event = new RemindEvent();
        event.setHour(String.format(Locale.US, "%02d", hourPicker.getValue()));
        event.setMinute(String.format(Locale.US, "%02d", minutePicker.getValue()));
        onCourseRemindListener.onSelectedDate(event.assembleTimeText(), event);
    }

    public void setOnCourseRemindListener(@Nullable OnCourseRemindListener listener) {
        this.onCourseRemindListener = listener;
    }

    /**
     * Same as setOnDismissListener.
     */
    public void setOnCourseRemindDismissListener(@Nullable OnDismissListener listener) {
        setOnDismissListener(listener);
    }

    /**
     * Title of the calendar events of a schedule's reminder; the same title finds them again
     * for {@link #deleteCalendarEvent}.
     */
    public static String assembleRemindTitle(String scheduleTitle) {
        return String.format("%s·学习提醒", scheduleTitle);
    }

    /**
     * Adds to the device calendar a daily event titled by {@link #assembleRemindTitle}, with an
     * alert at its start, from begin (ms) to the day of end (ms) at the same time. Needs the
     * calendar permissions; without them nothing is written.
     */
    public static void addCalendarWakeUpEvent(Context context, String scheduleTitle, String description,
                                              long begin, long end) {
        try {
            long calendarId = obtainCalendarId(context);
            if (calendarId < 0) {
                return;
            }
            SimpleDateFormat until = new SimpleDateFormat("yyyyMMdd'T'HHmmss'Z'", Locale.US);
            until.setTimeZone(TimeZone.getTimeZone("UTC"));
            ContentValues event = new ContentValues();
            event.put(CalendarContract.Events.CALENDAR_ID, calendarId);
            event.put(CalendarContract.Events.TITLE, assembleRemindTitle(scheduleTitle));
            event.put(CalendarContract.Events.DESCRIPTION, description);
            event.put(CalendarContract.Events.DTSTART, begin);
            event.put(CalendarContract.Events.DURATION, EVENT_DURATION);
            event.put(CalendarContract.Events.RRULE, "FREQ=DAILY;UNTIL=" + until.format(new Date(end)));
            event.put(CalendarContract.Events.HAS_ALARM, 1);
            event.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
            ContentResolver resolver = context.getContentResolver();
            Uri eventUri = resolver.insert(CalendarContract.Events.CONTENT_URI, event);
            if (eventUri == null) {
                return;
            }
            ContentValues reminder = new ContentValues();
            reminder.put(CalendarContract.Reminders.EVENT_ID, Long.parseLong(eventUri.getLastPathSegment()));
            reminder.put(CalendarContract.Reminders.MINUTES, 0);
            reminder.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
            resolver.insert(CalendarContract.Reminders.CONTENT_URI, reminder);
        } catch (RuntimeException e) {
            // no calendar permission, or no calendar provider
        }
    }

    /**
     * Deletes every calendar event with that title. True when the calendar could be asked
     * (also when there was nothing to delete), false without permission or provider.
     */
    public static boolean deleteCalendarEvent(Context context, String title) {
        try {
            context.getContentResolver().delete(CalendarContract.Events.CONTENT_URI,
                    CalendarContract.Events.TITLE + " = ?", new String[]{title});
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }

    /**
     * The first calendar the app may write to, or a new local one; -1 when there is none.
     */
    private static long obtainCalendarId(Context context) {
        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = resolver.query(CalendarContract.Calendars.CONTENT_URI,
                new String[]{CalendarContract.Calendars._ID},
                CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL + " >= ?",
                new String[]{String.valueOf(CalendarContract.Calendars.CAL_ACCESS_CONTRIBUTOR)}, null);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    return cursor.getLong(0);
                }
            } finally {
                cursor.close();
            }
        }
        ContentValues calendar = new ContentValues();
        calendar.put(CalendarContract.Calendars.NAME, LOCAL_ACCOUNT);
        calendar.put(CalendarContract.Calendars.ACCOUNT_NAME, LOCAL_ACCOUNT);
        calendar.put(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL);
        calendar.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, LOCAL_ACCOUNT);
        calendar.put(CalendarContract.Calendars.VISIBLE, 1);
        calendar.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER);
        calendar.put(CalendarContract.Calendars.OWNER_ACCOUNT, LOCAL_ACCOUNT);
        calendar.put(CalendarContract.Calendars.SYNC_EVENTS, 1);
        calendar.put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, TimeZone.getDefault().getID());
        Uri asSyncAdapter = CalendarContract.Calendars.CONTENT_URI.buildUpon()
                .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, LOCAL_ACCOUNT)
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL)
                .build();
        Uri created = resolver.insert(asSyncAdapter, calendar);
        return created == null ? -1 : Long.parseLong(created.getLastPathSegment());
    }
}
