/*
 * Contract for turning a CalendarDay into the text shown as a calendar title.
 */
package com.jalvelix.android.widget.calendar.view.format;

import com.jalvelix.android.widget.calendar.view.CalendarDay;

public interface TitleFormatter {
    CharSequence format(CalendarDay day);
}
