package com.jalvelix.android.event.task.newbie;

import com.jalvelix.android.model.trans.resp.data.RecommendContent;

import java.util.List;

/**
 * The tasks of the seven-day game, one group per day, for the task history page (posted sticky).
 * ignoreTask is set once the seven days are over, when tasks can no longer be done.
 */
public class TaskDataEvent {

    private final boolean ignoreTask;
    private final List<List<RecommendContent>> taskGroups;

    public TaskDataEvent(boolean ignoreTask, List<List<RecommendContent>> taskGroups) {
        this.ignoreTask = ignoreTask;
        this.taskGroups = taskGroups;
    }

    public boolean isIgnoreTask() {
        return ignoreTask;
    }

    public List<List<RecommendContent>> getTaskGroups() {
        return taskGroups;
    }
}
