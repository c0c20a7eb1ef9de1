/*
 * Zip function for UserTaskPresenter.refreshTaskStat. It mutates the task bean in place and
 * returns that same instance rather than a new one.
 */
package com.jalvelix.android.page.dashboard.presenter;

import com.jalvelix.android.model.trans.resp.data.task.TaskBean;
import com.jalvelix.android.model.trans.resp.data.user.ProfileCollection;

import io.reactivex.functions.BiFunction;

// Copies the profile's user into the task bean.
final class TaskProfileMerger<T1, T2, R> implements BiFunction<TaskBean, ProfileCollection, TaskBean> {
   /**
    * Shared stateless instance, passed as a raw type to Observable.zip.
    */
   public static final TaskProfileMerger INSTANCE = new TaskProfileMerger<>();

   @Override
   public final TaskBean apply(TaskBean taskBean, ProfileCollection profile) {
      // getUserInfo must return a non-null object here, or this line throws NullPointerException.
      taskBean.getUserInfo().copyFrom(profile.getUser());
      return taskBean;
   }
}
