/*
 * Schedule page contract that receives the schedule data with keywords and a banner flag, or an
 * error message.
 */
package com.jalvelix.android.page.course.view;

import com.jalvelix.android.model.trans.resp.data.course.Schedule;
import com.jalvelix.android.page.home.view2.HomeBaseView;

public interface SchedulePageView extends HomeBaseView {

    void showSchedule(Schedule data, String keywords,boolean isShowBanner);

    void showScheduleError(String msg);

}
