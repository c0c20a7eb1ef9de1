/*
 * Loads pages of growth-value log entries for a GrowthValueView. Each call asks for up to 30
 * entries from the given cursor in the requested order. The subscription ends when the activity
 * reaches DESTROY. Results reach the view only while it is attached, together with a flag telling
 * it whether more pages remain.
 */
package com.jalvelix.android.page.membership.presenter;

import android.support.annotation.NonNull;

import com.jalvelix.android.internal.base.BasePresenter;
import com.jalvelix.android.model.api.UserApi;
import com.jalvelix.android.model.trans.resp.data.user.Growth;
import com.jalvelix.android.model.trans.resp.data.user.GrowthValue;
import com.jalvelix.android.page.membership.view.GrowthValueView;
import com.jalvelix.android.utils.collection.CollectionUtils;
import com.jalvelix.android.utils.rx.mapping.RespSubscriber;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.List;

import javax.inject.Inject;

public class GrowthPresenter extends BasePresenter<GrowthValueView, BasePresenter.BasePresenterLifecycle> {

    /**
     * Status literals. GrowthValueAdapter compares its filter status against the same text as
     * GROWTH_STATUS_2 to choose the amount's sign.
     */
    public static final String GROWTH_STATUS_1 = "已过期";
    public static final String GROWTH_STATUS_2 = "已发放";
    private UserApi userService;
    private LifecycleProvider<ActivityEvent> lifecycleProvider;

    @Inject
    GrowthPresenter(UserApi userService, LifecycleProvider<ActivityEvent> lifecycleProvider) {
        this.userService = userService;
        this.lifecycleProvider = lifecycleProvider;
    }

    /**
     * Does nothing if no UserApi was injected. Only onData is overridden, so failures go to
     * RespSubscriber's default handling.
     */
    public void loadGrowthValues(boolean isDesc, int cursor) {
        if (userService == null) {
            return;
        }
        userService.getGrowthLog(isDesc, cursor, 30)
                .compose(lifecycleProvider.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new RespSubscriber<Growth>() {
                    @Override
                    protected void onData(@NonNull Growth item) {
                        if (isViewAttached()) {
                            List<GrowthValue> datas = item.getGrowthValues();
                            // a page shorter than the requested 30 items is the last one
                            boolean noMore = CollectionUtils.isEmpty(datas)
                                    || datas.size() < 30;
                            // For example, a page of 30 entries gives noMore false so another page
                            // may be requested, while 29 entries or an empty result gives true.
                            view.onGrowthValuesLoaded(datas, noMore);
                        }
                    }
                });
    }
}
