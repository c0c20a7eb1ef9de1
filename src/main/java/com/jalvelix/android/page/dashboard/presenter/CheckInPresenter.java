/*
 * Loads the user's monthly check-in state, performs today's check-in, and exposes the latest
 * result through getters. Both network calls are bound to the activity until DESTROY. On success,
 * with a view attached, each call overwrites the shared task and checkInMonthly fields, which
 * getCheckInStatus, getSignedInDays and hasReward then read. Until one call has succeeded,
 * getCheckInStatus and getSignedInDays return -1 and hasReward returns false, so the view should
 * query them after showCheckInResult or showCheckIn. Failures go through ErrorHandler.
 */
package com.jalvelix.android.page.dashboard.presenter;

import android.support.annotation.Nullable;
import android.support.annotation.NonNull;

import com.jalvelix.android.JalvelixApplication;
import com.jalvelix.android.internal.base.BasePresenter;
import com.jalvelix.android.internal.error.ErrorHandler;
import com.jalvelix.android.model.api.UserApi;
import com.jalvelix.android.model.trans.resp.data.task.CheckInBean;
import com.jalvelix.android.model.trans.resp.data.task.CheckInMonthly;
import com.jalvelix.android.model.trans.resp.data.task.Task;
import com.jalvelix.android.page.dashboard.contract.CheckInView;
import com.jalvelix.android.prefs.AppPrefs;
import com.jalvelix.android.utils.rx.mapping.RespSubscriber;
import com.jalvelix.android.utils.statistics.PageEventHelper;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import javax.inject.Inject;

import me.jalvelix.android.R;

public class CheckInPresenter extends BasePresenter<CheckInView, BasePresenter.PresenterLifecycle> {


    private LifecycleProvider<ActivityEvent> lifecycleProvider;
    private UserApi repository;

    /**
     * Holds the last task and monthly data received from either loadCheckInData or signIn; stays
     * null until a response arrives while the view is attached.
     */
    Task task;
    CheckInMonthly checkInMonthly;

    private static final int STATUS_INCOMPLETE = 0;
    private static final int STATUS_READY = 1;
    private static final int STATUS_DONE = 2;

    /**
     * Twenty-seven drawables in three runs of nine, matching the nine and eighteen day boundaries
     * used by getCheckInStatus; the array itself is returned by the getter, so callers share it
     * and can modify it.
     */
    private Integer[] checkInIcons = new Integer[]{
            R.drawable.ic_checkin_whale_1, R.drawable.ic_checkin_whale_2, R.drawable.ic_checkin_whale_3,
            R.drawable.ic_checkin_whale_4, R.drawable.ic_checkin_whale_5, R.drawable.ic_checkin_whale_6,
            R.drawable.ic_checkin_whale_7, R.drawable.ic_checkin_whale_8, R.drawable.ic_checkin_whale_9,
            R.drawable.ic_checkin_bear_1, R.drawable.ic_checkin_bear_2, R.drawable.ic_checkin_bear_3,
            R.drawable.ic_checkin_bear_4, R.drawable.ic_checkin_bear_5, R.drawable.ic_checkin_bear_6,
            R.drawable.ic_checkin_bear_7, R.drawable.ic_checkin_bear_8, R.drawable.ic_checkin_bear_9,
            R.drawable.ic_checkin_crane_1, R.drawable.ic_checkin_crane_2, R.drawable.ic_checkin_crane_3,
            R.drawable.ic_checkin_crane_4, R.drawable.ic_checkin_crane_5, R.drawable.ic_checkin_crane_6,
            R.drawable.ic_checkin_crane_7, R.drawable.ic_checkin_crane_8, R.drawable.ic_checkin_crane_9
    };

    @Inject
    CheckInPresenter(UserApi repository, LifecycleProvider<ActivityEvent> lifecycleProvider) {
        this.lifecycleProvider = lifecycleProvider;
        this.repository = repository;
    }

    public void loadCheckInData() {
        // The null check on the injected repository turns the call into a silent no-op when
        // nothing was injected.
        if (repository != null) {
            repository.getSignInStatus()
                    .compose(lifecycleProvider.bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new RespSubscriber<CheckInBean>() {
                        @Override
                        protected void onData(@NonNull CheckInBean data) {
                            super.onData(data);
                            // Fields are only updated while a view is attached, so a response
                            // arriving after detach leaves the previous state in place.
                            if (isViewAttached()) {
                                task = data.getTask();
                                checkInMonthly = data.getCheckInMonthly();
                                view.showCheckInResult(data);
                            }

                        }

                        @Override
                        protected void onFailure(@Nullable Throwable t, int code, @NonNull String message) {
                            super.onFailure(t, code, message);
                            // ErrorHandler receives the throwable and a callback; the callback
                            // rechecks attachment before showing the load error.
                            ErrorHandler.handle(t, () ->{
                                if (isViewAttached()) {
                                    view.showLoadError();
                                }
                            });
                        }
                    });
        }
    }

    public void signIn() {
        if (repository != null) {
            repository.signInToday()
                    .compose(lifecycleProvider.bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new RespSubscriber<CheckInBean>() {
                        @Override
                        protected void onData(@NonNull CheckInBean data) {
                            if (isViewAttached()) {
                                task = data.getTask();
                                checkInMonthly = data.getCheckInMonthly();
                                view.showCheckIn(data);
                                // After a successful check-in, the new point total from the task
                                // just assigned is stored in AppPrefs, obtained with the
                                // application instance.
                                AppPrefs prefs = AppPrefs.getInstance(JalvelixApplication.getInstance());
                                prefs.saveExitAppPoints(task.getTotalPoints());

                                // Tracks success with getComboDays() of the returned task as a
                                // parameter.
                                trackEvent("我的积分", "签到","签到成功",
                                        PageEventHelper.buildParams("签到天数", String.valueOf(data.getTask().getComboDays())).build());
                            }
                        }

                        @Override
                        protected void onFailure(@Nullable Throwable t, int code, @NonNull String message) {
                            super.onFailure(t, code, message);
                            // Failure is tracked with the server message before ErrorHandler runs,
                            // whatever the error type.
                            trackEvent("我的积分", "签到",
                                    "签到失败",
                                    PageEventHelper.buildParams("FailMessage", message).build());
                            // ErrorHandler gets an empty first callback and a second one that
                            // calls showCheckIn with null, so the view's showCheckIn must accept
                            // null.
                            ErrorHandler.handle(t, message, () ->{}, () ->{
                                view.showCheckIn(null);
                            });
                        }
                    });
        }
    }


    // -1 while no monthly data has been loaded
    public int getCheckInStatus() {
        // Maps the monthly signed-in count to one of three stages: up to 8 days is INCOMPLETE, 10
        // to 17 is READY, and 19 or more is DONE. At exactly 9 or 18 the result also depends on
        // today: 9 with today signed stays INCOMPLETE, and 9 without it gives READY. 18 with today
        // signed gives READY, and 18 without it gives DONE. These boundary cases read getTask(),
        // so task must be loaded along with the monthly data.
        if (checkInMonthly == null) {
            return -1;
        }
        int signedInDays = checkInMonthly.getMonthlySignedInDays();
        if (signedInDays <= 9) {
            if (signedInDays == 9) {
                boolean signedInToday = getTask().isSignedInToday();
                return signedInToday ? STATUS_INCOMPLETE : STATUS_READY;
            }
            return STATUS_INCOMPLETE;
        } else if (signedInDays > 9 && signedInDays <= 18) {
            if (signedInDays == 18) {
                boolean signedInToday = getTask().isSignedInToday();
                return signedInToday ? STATUS_READY : STATUS_DONE;
            }
            return STATUS_READY;
        } else {
            return STATUS_DONE;
        }
    }

    public Task getTask() {
        return task;
    }

    public Integer[] getCheckInIcons() {
        return checkInIcons;
    }

    public CheckInMonthly getCheckInMonthly() {
        return checkInMonthly;
    }

    public int getSignedInDays() {
        // Returns -1 rather than 0 when no monthly data is loaded, so callers can tell "not
        // loaded" from "zero days".
        return checkInMonthly == null ? -1 : checkInMonthly.getMonthlySignedInDays();
    }

    /**
     * With three rewards, dayIndex 0 to 2 gives true and 3 gives false; null monthly data or a
     * null reward list gives false.
     */
    public boolean hasReward(int dayIndex) {
        return checkInMonthly != null && checkInMonthly.getRewards() != null
                && checkInMonthly.getRewards().size() > dayIndex;
    }

}
