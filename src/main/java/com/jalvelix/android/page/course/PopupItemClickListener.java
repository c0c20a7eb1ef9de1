/*
 * Item click listener for a list popup. It forwards each click to the activity's onPopupItemClick
 * together with the ListPopupWindow captured by create. The AdapterView callback does not carry
 * the popup itself, so the activity gets it from here.
 */
package com.jalvelix.android.page.course;

import android.support.v7.widget.ListPopupWindow;
import android.view.View;
import android.widget.AdapterView;

final class PopupItemClickListener implements AdapterView.OnItemClickListener {

    private final CourseScheduleProgressActivity activity;
    private final ListPopupWindow popupWindow;

    private PopupItemClickListener(CourseScheduleProgressActivity activity, ListPopupWindow popupWindow) {
        this.activity = activity;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        activity.onPopupItemClick(popupWindow, parent, view, position, id);
    }

    public static AdapterView.OnItemClickListener create(CourseScheduleProgressActivity activity, ListPopupWindow popupWindow) {
        return new PopupItemClickListener(activity, popupWindow);
    }
}
