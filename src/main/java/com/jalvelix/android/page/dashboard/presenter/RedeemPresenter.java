/*
 * Drives a reward detail screen: it claims or exchanges a reward by id, loads the user profile,
 * and tracks events labelled with the reward title. Title and subtitle are held in the lifecycle
 * field as a RedeemState, which createLifecycle supplies. setRewardInfo must run before
 * claimReward for the tracking label to be set. Each request is bound to the activity until
 * DESTROY, and view calls are guarded by isViewAttached.
 */
package com.jalvelix.android.page.dashboard.presenter;

import android.support.annotation.NonNull;

import com.jalvelix.android.internal.base.BasePresenter;
import com.jalvelix.android.model.api.HomeService;
import com.jalvelix.android.model.trans.resp.data.task.RewardBean;
import com.jalvelix.android.model.trans.resp.data.user.ProfileCollection;
import com.jalvelix.android.page.dashboard.contract.RewardView;
import com.jalvelix.android.utils.ToastUtils;
import com.jalvelix.android.utils.rx.mapping.RespSubscriber;
import com.jalvelix.android.utils.text.StringUtils;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import javax.inject.Inject;

public class RedeemPresenter extends BasePresenter<RewardView, RedeemPresenter.RedeemState> {

    private HomeService rewardRepository;
    private LifecycleProvider<ActivityEvent> lifecycleProvider;

    @Override
    public RedeemState createLifecycle() {
        return newState();
    }

    @Inject
    RedeemPresenter(LifecycleProvider<ActivityEvent> lifecycleProvider
            , HomeService rewardRepository) {

        this.rewardRepository = rewardRepository;
        this.lifecycleProvider = lifecycleProvider;
    }

    public RedeemState newState() {
        return new RedeemState();
    }

    public void setRewardInfo(String title, String subtitle) {
        // Writes into the current lifecycle state; claimReward later reads title for its tracking
        // labels.
        lifecycle.title = title;
        lifecycle.subtitle = subtitle;
    }

    public void claimReward(String id) {
        // Calls the repository's getReward; the success tracking event in onData is sent whether
        // or not a view is attached.
        rewardRepository.getReward(id)
                .compose(lifecycleProvider.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new RespSubscriber<RewardBean>() {
                    @Override
                    protected void onData(@NonNull RewardBean rewardBean) {
                        if (isViewAttached()) {
                            view.showRewardFailure(rewardBean);
                        }
                        trackEvent("福利详情", "领取福利成功", StringUtils.toNonNullString(lifecycle.title));
                    }

                    @Override
                    protected void onFailure(Throwable first, int code, @NonNull String second) {
                        super.onFailure(first, code, second);
                        // Failures show the server message as a toast through the presenter's
                        // context instead of through the view.
                        ToastUtils.showText(context, second);
                    }
                });

        // Sent right after subscribing, before any response arrives, so it records the attempt; a
        // null title becomes a non-null string for the label.
        trackEvent("福利详情", "领取福利", StringUtils.toNonNullString(lifecycle.title));
    }

    public void loadProfile() {
        // There is no onFailure override, so errors fall to RespSubscriber's own handling; a
        // profile without a user is ignored.
        rewardRepository.getProfileCollection()
                .compose(lifecycleProvider.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new RespSubscriber<ProfileCollection>() {
                    @Override
                    protected void onData(@NonNull ProfileCollection profileCollection) {
                        if (isViewAttached() && profileCollection.getUser() != null) {
                            view.updateUserInfo(profileCollection.getUser());
                        }
                    }
                });
    }

    public void exchangeReward(String id) {
        // Calls the repository's claimReward, a different endpoint from the getReward call used by
        // this class's claimReward, and passes the result to showReward.
        rewardRepository.claimReward(id)
                .compose(lifecycleProvider.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new RespSubscriber<RewardBean>() {
                    @Override
                    protected void onData(@NonNull RewardBean rewardBean) {
                        if (isViewAttached()) {
                            view.showReward(rewardBean);
                        }
                    }
                });
    }


    /**
     * Per-presenter state for the reward's title and subtitle, both null until setRewardInfo runs.
     */
    static class RedeemState extends EmptyPresenterLifecycle {
        String title;
        String subtitle;
    }
}
