/*
 * Schedule list view contract: it shows a ScheduleBean alone or with a ScheduleDayEvent, and has a
 * separate call for an empty schedule.
 */
package com.jalvelix.android.page.course.view;

import com.jalvelix.android.event.ScheduleDayEvent;
import com.jalvelix.android.model.trans.resp.data.course.ScheduleBean;
import com.jalvelix.android.page.home.view2.HomeBaseView;

public interface ScheduleListView extends HomeBaseView {

    void showScheduleItem(ScheduleBean scheduleBean);

    void showScheduleEvent(ScheduleBean scheduleBean, ScheduleDayEvent event);

    void showEmptySchedule();

}
