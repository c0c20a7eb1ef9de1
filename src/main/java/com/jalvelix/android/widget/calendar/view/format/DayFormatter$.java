/*
 * Empty class with no members or behaviour.
 */
package com.jalvelix.android.widget.calendar.view.format;

public class DayFormatter$ {

}
