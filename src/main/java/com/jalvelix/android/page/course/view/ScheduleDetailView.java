/*
 * Schedule detail view contract that receives one ScheduleBean to show.
 */
package com.jalvelix.android.page.course.view;

import com.jalvelix.android.model.trans.resp.data.course.ScheduleBean;
import com.jalvelix.android.page.home.view2.HomeBaseView;

public interface ScheduleDetailView extends HomeBaseView {

    void showScheduleDetail(ScheduleBean schedule);

}
