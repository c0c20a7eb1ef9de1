/*
 * Maps between list positions, up to getCount, and calendar days.
 */
package com.jalvelix.android.widget.calendar.view;

interface DateRangeIndex {

  int getCount();

  CalendarDay getItem(int position);

  int indexOf(CalendarDay day);

}
