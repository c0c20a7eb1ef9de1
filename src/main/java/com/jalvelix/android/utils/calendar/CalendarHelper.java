/*
 * Writes events with a five-minute alert reminder into the system calendar provider, and finds or
 * deletes events by exact title. Callers take the shared helper from getInstance(), fill a
 * CalendarEvent through newEventBuilder() and build2(), then pass it to insertEvent. insertEvent
 * first calls resolveCalendarId, which takes the first calendar row from queryCalendarId. Only
 * when no calendar exists does it insert one from the event's account fields through
 * insertCalendar and query again. The event row must be inserted before its reminder, because the
 * reminder is linked by the id parsed from the new event's uri.
 */
package com.jalvelix.android.utils.calendar;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.jalvelix.android.utils.text.StringUtils;

import java.util.TimeZone;

public class CalendarHelper {

    /**
     * These base URIs are parsed again on each provider call; single event rows are addressed by
     * appending a row id to EVENTS_URI.
     */
    public static final String CALENDARS_URI = "content://com.android.calendar/calendars";

    public static final String EVENTS_URI = "content://com.android.calendar/events";

    public static final String REMINDERS_URI = "content://com.android.calendar/reminders";

    /**
     * Fallback account name that build2() uses when no account name was set or the name set is
     * empty.
     */
    private static final String DEFAULT_ACCOUNT_NAME = "\u793a\u4f8b\u65e5\u5386";

    /**
     * Returns the one instance created when InstanceHolder is first loaded, so creation is lazy
     * and needs no locking.
     */
    public static CalendarHelper getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Each call returns a new builder, so callers never share a partly filled builder.
     */
    public static CalendarEvent.EventBuilder newEventBuilder() {
        return new CalendarEvent.EventBuilder();
    }

    private CalendarHelper() {
        // making constructor private
    }

    /**
     * 插入事件
     *
     * @param context 上下文
     * @param event   事件描述
     * @return 添加成功返回事件提醒的 uri
     */
    public Uri insertEvent(@NonNull Context context, @NonNull CalendarEvent event) {
        // Stays null unless both the event insert and the reminder insert return a uri.
        Uri result = null;
        // This may insert a new calendar as a side effect when the device has none.
        int calendarId = resolveCalendarId(context, event);
        // Both -1 and 0 are treated as "no calendar", so no event row is written for them. No
        // event row is written without a start time either.
        if (calendarId > 0 && event.startTime > 0) {
            ContentValues values = new ContentValues();

            values.put(CalendarContract.Events.TITLE, event.title);
            values.put(CalendarContract.Events.DESCRIPTION, event.description);
            values.put(CalendarContract.Events.CALENDAR_ID, calendarId);
            // startTime > 0 here, as checked above, so the event has an alarm and its times.
            values.put(CalendarContract.Events.HAS_ALARM, 1);
            values.put(CalendarContract.Events.DTSTART, event.startTime);
            // DTEND is start plus duration in milliseconds; start 1000 with duration 3600000 gives
            // end 3601000, and the builder's default duration of 0 makes the event end when it
            // starts.
            values.put(CalendarContract.Events.DTEND, event.startTime + event.duration);
            // The event zone is this fixed id, independent of the device default zone that
            // insertCalendar writes for the calendar.
            values.put(CalendarContract.Events.EVENT_TIMEZONE, "Asia/Shanghai");

            // insert returns the new row's uri, or null when the provider did not add the row.
            Uri newEvent = context.getContentResolver().insert(Uri.parse(EVENTS_URI), values);

            // 添加事件提醒，在事件前5分钟提醒
            if (newEvent != null) {
                ContentValues reminders = new ContentValues();
                // parseId reads the trailing numeric segment of the event uri, which ties the
                // reminder to that event row.
                reminders.put(CalendarContract.Reminders.EVENT_ID, ContentUris.parseId(newEvent));
                reminders.put(CalendarContract.Reminders.MINUTES, 5);
                reminders.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
                // The value returned is the reminder's uri, not the event's; when this insert
                // returns null, null is returned although the event row was already written.
                result = context.getContentResolver().insert(Uri.parse(REMINDERS_URI), reminders);
            }
        }

        return result;
    }

    /**
     * 删除事件
     *
     * @param context 上下文
     * @param title   事件的 title
     * @return 删除成功返回 true
     */
    public boolean deleteEvent(@NonNull Context context, String title) {
        // Scans the event rows in provider order and deletes only the first whose title equals the
        // given one exactly; later rows with the same title stay.
        boolean result = false;
        // A null or empty title returns false without querying the provider.
        if (!TextUtils.isEmpty(title)) {
            // Null projection, selection and sort order return every column of every event row.
            Cursor cursor = context.getContentResolver().query(Uri.parse(EVENTS_URI), null, null, null, null);
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    while (!cursor.isAfterLast()) {
                        String eventTitle = cursor.getString(cursor.getColumnIndex(CalendarContract.Events.TITLE));
                        if (!TextUtils.isEmpty(title) && title.equals(eventTitle)) {
                            int id = cursor.getInt(cursor.getColumnIndex(CalendarContract.Events._ID));
                            Uri deleteUri = ContentUris.withAppendedId(Uri.parse(EVENTS_URI), id);
                            int rows = context.getContentResolver().delete(deleteUri, null, null);
                            // True only when the provider reports at least one deleted row; the
                            // loop stops after this first match either way.
                            result = rows > 0;
                            break;
                        }
                        cursor.moveToNext();
                    }
                }
                // Closing after the loop covers both the early break on a match and the full scan
                // with no match.
                cursor.close();
            }
        }
        return result;
    }

    /**
     * 查询事件
     *
     * @param context 上下文
     * @param title   事件的 title
     * @return 找到事件返回事件 uri
     */
    public Uri findEventUri(@NonNull Context context, String title) {
        // Same scan as deleteEvent but nothing is changed; null comes back when the title is
        // empty, the query returns null or no row matches.
        Uri result = null;
        if (!TextUtils.isEmpty(title)) {
            Cursor cursor = context.getContentResolver().query(Uri.parse(EVENTS_URI), null, null, null, null);
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    while (!cursor.isAfterLast()) {
                        String eventTitle = cursor.getString(cursor.getColumnIndex(CalendarContract.Events.TITLE));
                        if (!TextUtils.isEmpty(title) && title.equals(eventTitle)) {
                            int id = cursor.getInt(cursor.getColumnIndex(CalendarContract.Events._ID));
                            result = ContentUris.withAppendedId(Uri.parse(EVENTS_URI), id);
                            break;
                        }
                        cursor.moveToNext();
                    }
                }
                cursor.close();
            }
        }
        return result;
    }

    /**
     *
     * 解决日历id
     *
     * @param context 上下文
     * @param event   事件描述
     * @return 解决后的日历id，-1代表查询添加失败
     */
    public int resolveCalendarId(@NonNull Context context, @NonNull CalendarEvent event) {
        // On a device with no calendars, this first query gives -1, insertCalendar adds one, and
        // the second query returns the id of the first calendar row.
        int calId = queryCalendarId(context);
        if (calId < 0) {
            // 添加一个日历
            if (insertCalendar(context, event) >= 0) {
                calId = queryCalendarId(context);
            } else {
                calId = -1;
            }
        }
        return calId;
    }

    /**
     * 添加一个日历
     *
     * @param context 上下文
     * @param event   事件描述
     * @return 返回日历id，添加失败返回 -1
     */
    public long insertCalendar(@NonNull Context context, @NonNull CalendarEvent event) {
        // The calendar's zone follows the device default at the time of this call.
        TimeZone timeZone = TimeZone.getDefault();

        ContentValues value = new ContentValues();
        value.put(CalendarContract.Calendars.NAME, event.name);
        value.put(CalendarContract.Calendars.ACCOUNT_NAME, event.accountName);
        value.put(CalendarContract.Calendars.ACCOUNT_TYPE, event.accountType);
        value.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, event.displayName);
        value.put(CalendarContract.Calendars.CALENDAR_COLOR, event.color);
        // Owner access level is written for the new calendar.
        value.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER);
        value.put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, timeZone.getID());
        value.put(CalendarContract.Calendars.OWNER_ACCOUNT, event.accountName);
        // The three flags are stored as 1 or 0.
        value.put(CalendarContract.Calendars.CAN_ORGANIZER_RESPOND, event.canOrganizerRespond ? 1 : 0);
        value.put(CalendarContract.Calendars.SYNC_EVENTS, event.syncEvents ? 1 : 0);
        value.put(CalendarContract.Calendars.VISIBLE, event.visible ? 1 : 0);

        Uri uri = Uri.parse(CALENDARS_URI);
        // The calendar is inserted as a sync-adapter call, with the account name and type given as
        // query parameters and also written into the row.
        uri = uri.buildUpon()
                .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, event.accountName)
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, event.accountType).build();
        uri = context.getContentResolver().insert(uri, value);
        // parseId takes the new row id from the end of the returned uri; -1 signals that nothing
        // was inserted.
        return uri == null ? -1 : ContentUris.parseId(uri);
    }

    /**
     * 监测是否有日历账户，返回其id
     *
     * @param context 上下文
     * @return 如果查询日历不存在，返回 -1
     */
    public int queryCalendarId(@NonNull Context context) {
        // Stays -1 when the query returns null or no rows.
        int id = -1;
        // query all calendar account, and get the first one's calendar id
        String[] projection = new String[]{CalendarContract.Calendars._ID};
        // All calendars are queried without a filter, so the id comes from whichever row the
        // provider returns first, which can belong to any account.
        Cursor calendarCursor = context.getContentResolver()
                .query(Uri.parse(CALENDARS_URI), null, null,
                        null, null);
        if (calendarCursor != null) {
            if (calendarCursor.getCount() > 0) { // 存在日历账户
                calendarCursor.moveToFirst();
                // The _ID column is looked up by name in the full column set the query returned.
                int calIdCol = calendarCursor.getColumnIndex(projection[0]);
                id = calendarCursor.getInt(calIdCol);
            }
            calendarCursor.close();
        }
        return id;
    }

    /**
     * Carries one calendar's settings and one event's data. It has no setters, so its fields are
     * set only in build2() and read directly by CalendarHelper through nested-class access.
     */
    public static class CalendarEvent {
        private String name; // 日历名称
        private String title; // 事件主题
        private String description; // 事件描述
        private String displayName; // 日历显示名称
        private String accountName; // 日历账户名称
        private String accountType;// 日历账户类型
        private @ColorInt
        int color; // 日历颜色
        private boolean visible; // 是否可见
        private boolean syncEvents; // 是否同步
        private boolean canOrganizerRespond;  // 日历组织者是否可回应
        private long startTime; // 事件的开始时间，使用毫秒
        private long duration; // 事件的时长，使用毫秒

        /**
         * The private constructor leaves EventBuilder.build2() as the only way to create an event.
         */
        private CalendarEvent() {
            // making constructor private
        }

        /**
         * CalendarEventBuilder
         */
        public static final class EventBuilder {
            private String name; // 日历名称
            private String title; // 事件主题
            private String description; // 事件描述
            private String displayName; // 日历显示名称
            private String accountName; // 日历账户名称
            private String accountType;// 日历账户类型
            private @ColorInt
            int color; // 日历颜色
            /**
             * visible, syncEvents and canOrganizerRespond default to true, while startTime and
             * duration default to 0; insertEvent writes no event while startTime is 0.
             */
            private boolean visible = true; // 是否可见
            private boolean syncEvents = true; // 是否同步
            private boolean canOrganizerRespond = true;  // 日历组织者是否可回应
            private long startTime; // 事件的开始时间，使用毫秒
            private long duration; // 事件的时长，使用毫秒

            public EventBuilder name(String name) {
                // Null becomes an empty string, as it does in displayName, accountName and
                // accountType; title and description are stored as given and may be null.
                this.name = StringUtils.toNonNullString(name);
                return this;
            }

            public EventBuilder displayName(String displayName) {
                this.displayName = StringUtils.toNonNullString(displayName);
                return this;
            }

            public EventBuilder title(String title) {
                this.title = title;
                return this;
            }

            public EventBuilder description(String description) {
                this.description = description;
                return this;
            }

            public EventBuilder color(@ColorInt int color) {
                this.color = color;
                return this;
            }

            public EventBuilder accountName(String accountName) {
                this.accountName = StringUtils.toNonNullString(accountName);
                return this;
            }

            public EventBuilder accountType(String accountType) {
                this.accountType = StringUtils.toNonNullString(accountType);
                return this;
            }

            public EventBuilder visible(boolean visible) {
                this.visible = visible;
                return this;
            }

            public EventBuilder syncEvents(boolean syncEvents) {
                this.syncEvents = syncEvents;
                return this;
            }

            public EventBuilder canOrganizerRespond(boolean canOrganizerRespond) {
                this.canOrganizerRespond = canOrganizerRespond;
                return this;
            }

            /**
             * Start time in milliseconds, written as DTSTART by insertEvent.
             */
            public EventBuilder startTime(long startTime) {
                this.startTime = startTime;
                return this;
            }

            public EventBuilder duration(long duration) {
                this.duration = duration;
                return this;
            }

            /**
             * Copies every builder field into a new event, so the builder can be changed or reused
             * later without affecting events already built.
             */
            public CalendarEvent build2() {
                CalendarEvent event = new CalendarEvent();
                // accountName set through the builder is never null but may be empty; empty or
                // unset falls back to DEFAULT_ACCOUNT_NAME.
                event.accountName = StringUtils.orDefault(accountName, DEFAULT_ACCOUNT_NAME);
                // If accountType was never set or is empty, the local account type is used.
                event.accountType = StringUtils.orDefault(accountType, CalendarContract.ACCOUNT_TYPE_LOCAL);
                event.color = color;
                event.name = name;
                event.title = title;
                event.description = description;
                event.displayName = displayName;
                event.syncEvents = syncEvents;
                event.visible = visible;
                event.canOrganizerRespond = canOrganizerRespond;
                event.startTime = startTime;
                event.duration = duration;
                return event;
            }
        }
    }

    /**
     * Loaded on the first getInstance() call, which creates the single helper.
     */
    private static final class InstanceHolder {
        private static CalendarHelper instance = new CalendarHelper();
    }

}
