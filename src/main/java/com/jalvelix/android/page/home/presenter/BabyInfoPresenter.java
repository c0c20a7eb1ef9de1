/*
 * Creates a child profile through the user API and reports the outcome to the attached view.
 * uploadBabyInfo turns an optional local image path into a file and subscribes to createChild,
 * bound to the activity's DESTROY event. On success it logs four analytics events and then hands
 * the returned BabyInfo to the view. On failure it passes only the error message. Each view call
 * is skipped when no view is attached.
 */
package com.jalvelix.android.page.home.presenter;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.jalvelix.android.internal.base.BasePresenter;
import com.jalvelix.android.model.api.UserApi;
import com.jalvelix.android.model.trans.resp.BasicResp;
import com.jalvelix.android.model.trans.resp.data.BabyInfo;
import com.jalvelix.android.page.home.view2.BabyInfoView;
import com.jalvelix.android.utils.DateUtils;
import com.jalvelix.android.utils.rx.mapping.RespSubscriber;
import com.jalvelix.android.utils.statistics.PageEventHelper;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.io.File;

import javax.inject.Inject;

public class BabyInfoPresenter extends BasePresenter<BabyInfoView, BasePresenter.PresenterLifecycle> {

    private UserApi repository;
    private LifecycleProvider<ActivityEvent> lifecycleProvider;

    @Inject
    BabyInfoPresenter(UserApi repository, LifecycleProvider<ActivityEvent> lifecycleProvider) {
        this.repository = repository;
        this.lifecycleProvider = lifecycleProvider;
    }

    /**
     * A null or empty iconUrl sends no file and is logged as having no photo. A sex of 1 is logged
     * as male and any other value as female. The birthday millis are logged formatted as
     * yyyy-MM-dd.
     */
    public void uploadBabyInfo(final String iconUrl, final String name, final int sex, final long birthday) {
        File iconFile = !TextUtils.isEmpty(iconUrl) ? new File(iconUrl) : null;
        // Binding until DESTROY drops any result that arrives after the activity is destroyed, so
        // neither callback runs for a finished screen.
        repository.createChild(iconFile, name, sex, birthday)
                .compose(lifecycleProvider.<BabyInfo>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new RespSubscriber<BabyInfo>() {
                    @Override
                    protected void onData(@NonNull BabyInfo babyInfo) {
                        if (isViewAttached()) {
                            trackEvent("用户信息收集页面", "完成", "宝宝的性别", PageEventHelper.buildParams("sex", sex == 1 ? "男" : "女").build());
                            trackEvent("用户信息收集页面", "完成", "宝宝生日", PageEventHelper.buildParams("birthday", DateUtils.formatDateLocale("yyyy-MM-dd", birthday)).build());
                            trackEvent("用户信息收集页面", "完成", "宝宝小名", PageEventHelper.buildParams("name", name).build());
                            trackEvent("用户信息收集页面", "完成", "宝宝头像", PageEventHelper.buildParams("photo", TextUtils.isEmpty(iconUrl) ? "无" : "有").build());
                            view.showBabyInfo(true, "", babyInfo);
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, int errorCode, @NonNull String errorMsg) {
                        // The base handling runs first. The view then gets false, the message and
                        // a null BabyInfo, so it must tolerate null data on failure.
                        super.onFailure(e, errorCode, errorMsg);
                        if (isViewAttached()) {
                            view.showBabyInfo(false, errorMsg, null);
                        }
                    }
                });
    }
}
