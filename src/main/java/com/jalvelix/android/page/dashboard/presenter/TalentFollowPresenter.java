/*
 * Drives the followed-users list. loadTalents pages through followed users ten at a time,
 * unfollowTalent removes one user, and openTalentPage routes to a user's page. List results are
 * handled by TalentListSubscriber, which reads and rolls back this presenter's TalentState and
 * clears its loading flag. Network calls are bound to the fragment's DESTROY_VIEW event. Unfollow
 * actions and page opens are tracked as analytics events.
 */
package com.jalvelix.android.page.dashboard.presenter;

import android.net.Uri;
import android.support.annotation.NonNull;
import android.util.Pair;

import com.jalvelix.android.internal.base.BasePresenter;
import com.jalvelix.android.model.api.UserApi;
import com.jalvelix.android.model.trans.resp.BasicResp;
import com.jalvelix.android.page.dashboard.contract.TalentView;
import com.jalvelix.android.utils.UriRouter;
import com.jalvelix.android.utils.rx.mapping.RespSubscriber;
import com.jalvelix.android.utils.AnalyticsUtils.PageEventHelper;
import com.jalvelix.android.utils.text.CollectionUtilsHolder;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class TalentFollowPresenter extends BasePresenter<TalentView, TalentFollowPresenter.TalentState> {

    private UserApi apiService;
    private LifecycleProvider<FragmentEvent> lifecycleProvider;

    @Inject
    TalentFollowPresenter(UserApi apiService, LifecycleProvider<FragmentEvent> lifecycleProvider) {
        this.apiService = apiService;
        this.lifecycleProvider = lifecycleProvider;
    }

    public void loadTalents(final boolean isRefresh) {
        // A call while loading is ignored. TalentListSubscriber.onFinished clears the flag.
        if (!lifecycle.loading) {
            lifecycle.loading = true;
            if (isRefresh) {
                lifecycle.pageIndex = 0;
            }
            // Post-increment: after page 0 is requested, pageIndex is 1. TalentListSubscriber
            // decrements it again on an empty page or a failure.
            apiService.getFollowedUsers(lifecycle.pageIndex++, 10)
                    .compose(lifecycleProvider.bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                    .subscribe(new TalentListSubscriber(this, isRefresh));
        }
    }

    public void unfollowTalent(@NonNull final String talentId, @NonNull final String talent) {// 取消关注
        // Skips the call for an empty id. On success, the view receives the removed id, and the
        // event carries the display name plus the id.
        if (!CollectionUtilsHolder.isEmptyString(talentId)) {
            apiService.unfollowUser(talentId)
                    .compose(lifecycleProvider.bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                    .subscribe(new RespSubscriber<BasicResp>() {
                        @Override
                        protected void onData(@NonNull BasicResp data) {
                            if (isViewAttached()) {
                                view.showMessage(talentId);
                            }
                            trackEvent("我的关注", "达人_取消关注", talent, PageEventHelper.of("id", talentId).build());
                        }
                    });
        }
    }

    public void openTalentPage(String talentId, String name) {
        // Routing needs a context, but the click is tracked even when there is none.
        if (context != null) {
            List<Pair<String, String>> bundle = new ArrayList<>();
            bundle.add(new Pair<>("userId", talentId));
            // Builds a MASTER route URI whose only parameter pair is userId.
            Uri uri = UriRouter.buildRouteUri(UriRouter.RouteType.MASTER, bundle, null);
            UriRouter.createIntent(context, uri);
        }
        trackEvent("我的关注", "点击", "达人", PageEventHelper.of("Name", name).build());
    }

    @Override
    public TalentState createLifecycle() {
        return new TalentState();
    }

    /**
     * Shared with TalentListSubscriber, which changes pageIndex and loading directly.
     */
    static class TalentState extends EmptyPresenterLifecycle {
        int pageIndex = 0;
        boolean loading = false;
    }
}
