/*
 * A single stateless BiFunction instance hands each zipped task bean and profile pair to
 * TaskPresenter.mergeProfile.
 */
package com.jalvelix.android.page.dashboard.presenter;

import com.jalvelix.android.model.trans.resp.data.task.TaskBean;
import com.jalvelix.android.model.trans.resp.data.user.ProfileCollection;

import io.reactivex.functions.BiFunction;

// Merges the profile into the task bean of the zipped requests.
final class TaskCombiner implements BiFunction {

    private static final TaskCombiner INSTANCE = new TaskCombiner();

    private TaskCombiner() {
    }

    public static BiFunction getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object taskBean, Object profileCollection) throws Exception {
        // Arguments are cast by position, so the task source must come first in the zip and the
        // profile second; any other types throw ClassCastException.
        return TaskPresenter.mergeProfile((TaskBean) taskBean, (ProfileCollection) profileCollection);
    }
}
