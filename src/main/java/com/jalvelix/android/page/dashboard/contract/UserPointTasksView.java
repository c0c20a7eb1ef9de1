package com.jalvelix.android.page.dashboard.contract;

import com.jalvelix.android.model.trans.resp.data.task.TaskBean;
import com.jalvelix.android.page.home.view2.LoadableView;

import org.jetbrains.annotations.NotNull;

/**
 * Task list view; tasks are identified by string tags such as the TaskKeys values.
 */
public interface UserPointTasksView extends LoadableView {

    void refreshTasksState(@NotNull TaskBean task);

    void applyTaskFinished(@NotNull String taskTag, boolean isFinished);

    /**
     * A failed refresh with a message to show.
     */
    void showEmptyPrompt(@NotNull String prompt);

    /**
     * A failed refresh with nothing to show, such as a network error.
     */
    void showEmptyView();

}
