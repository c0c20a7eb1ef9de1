/*
 * Loads the user's point tasks and reports completion of a daily in-app duration task.
 * refreshTaskStat zips the task data with the user's profile through TaskProfileMerger and sends
 * the merged bean, or an error state, to the view if one is attached. postDurationReached posts
 * the duration completion and, when the server accepts it, marks the task finished in the view and
 * saves the login date. Both requests are disposed at the activity's DESTROY event.
 */
package com.jalvelix.android.page.dashboard.presenter;

import com.jalvelix.android.prefs.UserPrefs;
import com.jalvelix.android.internal.base.BasePresenter;
import com.jalvelix.android.internal.error.ErrorHandler;
import com.jalvelix.android.model.api.UserApi;
import com.jalvelix.android.model.trans.resp.data.task.TaskBean;
import com.jalvelix.android.model.trans.resp.data.task.TaskFinish;
import com.jalvelix.android.page.dashboard.contract.UserPointTasksView;
import com.jalvelix.android.utils.rx.mapping.RespSubscriber;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import javax.inject.Inject;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public final class UserTaskPresenter extends BasePresenter<UserPointTasksView, BasePresenter.EmptyPresenterLifecycle> {
   @NotNull
   private final UserApi repository;
   @NotNull
   private final LifecycleProvider<ActivityEvent> lifecycleProvider;
   /**
    * True from the moment refreshTaskStat's request is subscribed until its subscriber's
    * onFinished runs; only refreshTaskStat reads it.
    */
   private boolean loading;

   @NotNull
   public final UserApi getRepository() {
      return this.repository;
   }

   @NotNull
   public final LifecycleProvider<ActivityEvent> getLifecycleProvider() {
      return this.lifecycleProvider;
   }

   @Inject
   public UserTaskPresenter(@NotNull UserApi repository, @NotNull LifecycleProvider<ActivityEvent> lifecycleProvider) {
      super();
      this.repository = repository;
      this.lifecycleProvider = lifecycleProvider;
   }

   public final void refreshTaskStat() {
      // A call made while an earlier refresh is still in flight is dropped without any callback.
      if(!this.loading) {
         // task status merged with the user's profile
         io.reactivex.Observable taskStat = io.reactivex.Observable.zip(this.repository.getTaskV2(), this.repository.getMyInfo(), TaskProfileMerger.INSTANCE).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable it) {
               // Set on subscription rather than before the zip, so the flag reflects a request
               // that has actually started.
               UserTaskPresenter.this.loading = true;
            }
         });
         // The zip emits only after both getTaskV2 and getMyInfo have emitted, and binding to
         // DESTROY disposes the pair when the activity is destroyed.
         com.trello.rxlifecycle2.kotlin.RxlifecycleKt.bindUntilEvent(taskStat, this.lifecycleProvider, ActivityEvent.DESTROY).subscribe(new RespSubscriber<TaskBean>() {
            @Override
            protected void onData(@NotNull TaskBean resp) {
               UserPointTasksView tasksView = UserTaskPresenter.this.view;
               // The view is null while detached, so every callback checks it before use.
               if(tasksView != null) {
                  tasksView.refreshTasksState(resp);
               }

            }

            @Override
            protected void onFailure(@Nullable Throwable e, final int code, @NotNull final String msg) {
               super.onFailure(e, code, msg);
               // Two callbacks are handed over: the first receives a default message from
               // ErrorHandler, and the second takes no argument.
               ErrorHandler.handle(e, new ErrorHandler.ErrorCallback2() {
                  @Override
                  public final void onError(String defaultToast) {
                     UserPointTasksView tasksView = UserTaskPresenter.this.view;
                     if(tasksView != null) {
                        // A positive code shows the server's message, and zero or a negative code
                        // shows ErrorHandler's default text; for example, code 401 shows msg and
                        // code 0 shows defaultToast.
                        tasksView.showEmptyPrompt(code > 0?msg:defaultToast);
                     }

                  }
               }, new ErrorHandler.ErrorCallback() {
                  @Override
                  public final void onError() {
                     UserPointTasksView tasksView = UserTaskPresenter.this.view;
                     if(tasksView != null) {
                        tasksView.showEmptyView();
                     }

                  }
               });
            }

            @Override
            protected void onFinished() {
               // Resetting the flag re-enables refreshTaskStat.
               UserTaskPresenter.this.loading = false;
            }
         });
      }

   }

   public final void postDurationReached() {
      // Unlike refreshTaskStat this has no loading guard, so each call sends another completion
      // request.
      com.trello.rxlifecycle2.kotlin.RxlifecycleKt.bindUntilEvent(this.repository.completeTask("duration", "duration"), this.lifecycleProvider, ActivityEvent.DESTROY).subscribe(new RespSubscriber<TaskFinish>() {
         @Override
         protected void onData(@NotNull TaskFinish resp) {
            // Only an accepted completion updates the view and prefs, and failures fall to
            // RespSubscriber's own onFailure because it is not overridden.
            if(resp.isAcp()) {
               UserPointTasksView tasksView = UserTaskPresenter.this.view;
               if(tasksView != null) {
                  tasksView.applyTaskFinished("TASK_DAILY_STAY_IN_APP", true);
               }

               // The login date is saved even when no view is attached, using the presenter's
               // context.
               UserPrefs.getInstance(UserTaskPresenter.this.context).saveLoginDate();
            }

         }
      });
   }
}
