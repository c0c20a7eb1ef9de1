package com.jalvelix.android.event.task.newbie;

import com.jalvelix.android.model.trans.resp.data.RecommendContent;

import java.util.List;

/**
 * Posted by the seven-day page when it opens the task history: whether the seven days are over
 * and all tasks by day. Subscribers of TaskDataEvent receive it.
 */
public class SevenDaysEvent extends TaskDataEvent {

    public SevenDaysEvent(boolean afterSevenDays, List<List<RecommendContent>> allTasks) {
        super(afterSevenDays, allTasks);
    }
}
