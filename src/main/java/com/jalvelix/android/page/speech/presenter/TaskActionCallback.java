/*
 * Error callback that, when ErrorHandler reports an error, runs the round-table task it was
 * created with.
 */
package com.jalvelix.android.page.speech.presenter;

import com.jalvelix.android.internal.error.ErrorHandler;

final class TaskActionCallback implements ErrorHandler.ErrorCallback {

    private final RoundTableTask task;

    public static ErrorHandler.ErrorCallback create(RoundTableTask task) {
        return new TaskActionCallback(task);
    }

    private TaskActionCallback(RoundTableTask task) {
        this.task = task;
    }

    @Override
    public void onError() {
        // The task is executed again on every error callback, with no limit on repeats.
        task.execute();
    }
}
