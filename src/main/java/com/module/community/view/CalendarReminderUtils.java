/*
 * Writes one event with one alert reminder into the system calendar through the CalendarContract
 * providers. addCalendarEvent gets a calendar id from checkAndAddCalendarAccount, which takes the
 * first calendar the provider returns or, if there is none, inserts a local one with
 * addCalendarAccount. It then inserts the event and uses the new event's id, taken from the
 * returned URI, to insert the reminder. Any exception along the way, such as a missing permission
 * or a time that is not a number, ends in false rather than a throw.
 */
package com.module.community.view;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;
import android.text.TextUtils;

import com.module.community.model.bean.CalendarReminderData;

import java.util.TimeZone;

/**
 * 往系统日历写活动提醒：没有可写的日历账户时先建一个本地账户，再插入事件和提前提醒。
 * 时间是毫秒时间戳字符串，提前量是分钟。
 */
public class CalendarReminderUtils {

    /**
     * Used as the calendar name, the account name and the owner account when a local calendar is
     * created.
     */
    private static final String ACCOUNT_NAME = "nordarel";
    private static final String ACCOUNT_DISPLAY_NAME = "活动提醒";

    /**
     * @return 写入成功返回 true；没有日历权限、账户建不出来或写入失败返回 false
     */
    public static boolean addCalendarEvent(Context context, CalendarReminderData data) {
        if (context == null || data == null) {
            return false;
        }
        try {
            // A negative id means the local calendar could not be inserted.
            long calendarId = checkAndAddCalendarAccount(context);
            if (calendarId < 0) {
                return false;
            }
            long start = Long.parseLong(data.getStartTime());
            // An empty end time gives a zero-length event that ends at its start.
            long end = TextUtils.isEmpty(data.getEndTime()) ? start : Long.parseLong(data.getEndTime());

            ContentValues event = new ContentValues();
            event.put(CalendarContract.Events.TITLE, data.getTitle());
            event.put(CalendarContract.Events.CALENDAR_ID, calendarId);
            event.put(CalendarContract.Events.DTSTART, start);
            event.put(CalendarContract.Events.DTEND, end);
            event.put(CalendarContract.Events.HAS_ALARM, 1);
            // Events need a time zone on insert, and the device default is used.
            event.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
            Uri eventUri = context.getContentResolver().insert(CalendarContract.Events.CONTENT_URI, event);
            if (eventUri == null) {
                return false;
            }

            ContentValues reminder = new ContentValues();
            // The inserted event's URI ends with its row id. For example, a URI ending in /42
            // gives EVENT_ID 42.
            reminder.put(CalendarContract.Reminders.EVENT_ID, Long.parseLong(eventUri.getLastPathSegment()));
            // An empty advance time alerts at the start itself (0 minutes), while "30" alerts 30
            // minutes before.
            reminder.put(CalendarContract.Reminders.MINUTES, TextUtils.isEmpty(data.getAdvanceTime()) ? 0 : Integer.parseInt(data.getAdvanceTime()));
            reminder.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
            // Returns true only when the event and its reminder were both inserted.
            return context.getContentResolver().insert(CalendarContract.Reminders.CONTENT_URI, reminder) != null;
        } catch (Exception e) {
            // 没有权限（SecurityException）或数据不是数字
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 返回第一个日历账户的 id，没有就新建本地账户
     */
    private static long checkAndAddCalendarAccount(Context context) {
        // Reads only the _ID column with no selection, so the first row of any account is taken.
        Cursor cursor = context.getContentResolver().query(CalendarContract.Calendars.CONTENT_URI,
                new String[]{CalendarContract.Calendars._ID}, null, null, null);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    return cursor.getLong(0);
                }
            } finally {
                // Closing in finally releases the cursor on the early return too. A null cursor
                // falls through to creating a calendar.
                cursor.close();
            }
        }
        return addCalendarAccount(context);
    }

    private static long addCalendarAccount(Context context) {
        ContentValues value = new ContentValues();
        value.put(CalendarContract.Calendars.NAME, ACCOUNT_NAME);
        value.put(CalendarContract.Calendars.ACCOUNT_NAME, ACCOUNT_NAME);
        value.put(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL);
        value.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, ACCOUNT_DISPLAY_NAME);
        value.put(CalendarContract.Calendars.VISIBLE, 1);
        value.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER);
        value.put(CalendarContract.Calendars.SYNC_EVENTS, 1);
        value.put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, TimeZone.getDefault().getID());
        value.put(CalendarContract.Calendars.OWNER_ACCOUNT, ACCOUNT_NAME);
        // 本地账户要以同步适配器的身份写入
        Uri uri = CalendarContract.Calendars.CONTENT_URI.buildUpon()
                .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, ACCOUNT_NAME)
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL)
                .build();
        Uri result = context.getContentResolver().insert(uri, value);
        // The new calendar's id is the last segment of the returned URI. A null URI gives -1,
        // which addCalendarEvent treats as failure.
        return result == null ? -1 : Long.parseLong(result.getLastPathSegment());
    }
}
