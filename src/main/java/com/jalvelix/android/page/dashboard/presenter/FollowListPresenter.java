/*
 * Drives the followed-talents list for FollowListView. refresh and loadMore both go through
 * loadPage, which fetches PAGE_SIZE talents for the given page and routes the result by its
 * refresh flag. Success and failure both reach the view, if it is still attached. toggleFollow
 * only ever unfollows and reports the new state through onFollowStatusChanged. openConversation
 * starts PrivateChatActivity. Both record a tracking event.
 */
package com.jalvelix.android.page.dashboard.presenter;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.jalvelix.android.internal.base.BasePresenter;
import com.jalvelix.android.internal.error.ErrorHandler;
import com.jalvelix.android.model.api.UserApi;
import com.jalvelix.android.model.biz.talent.TalentInfo;
import com.jalvelix.android.model.trans.resp.BasicResp;
import com.jalvelix.android.model.trans.resp.data.TalentListData;
import com.jalvelix.android.page.dashboard.view.FollowListView;
import com.jalvelix.android.page.home.PrivateChatActivity;
import com.jalvelix.android.utils.rx.mapping.RespSubscriber;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.List;

import javax.inject.Inject;

/**
 * Followed talents of FollowListActivity: pages, unfollow and opening a private chat. The page
 * index comes from the screen's list wrapper.
 */
public class FollowListPresenter extends BasePresenter<FollowListView, BasePresenter.PresenterLifecycle> {

    /**
     * Items per request, and also the threshold that marks the last page.
     */
    private static final int PAGE_SIZE = 10;

    private UserApi apiService;
    private LifecycleProvider<ActivityEvent> lifecycleProvider;

    @Inject
    FollowListPresenter(UserApi apiService, LifecycleProvider<ActivityEvent> lifecycleProvider) {
        this.apiService = apiService;
        this.lifecycleProvider = lifecycleProvider;
    }

    public void refresh(int page) {
        // The result goes to onRefreshFinished.
        loadPage(page, true);
    }

    public void loadMore(int page) {
        // The result goes to onLoadMoreFinished.
        loadPage(page, false);
    }

    private void loadPage(int page, final boolean refresh) {
        apiService.getFollowedUsers(page, PAGE_SIZE)
                .compose(lifecycleProvider.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new RespSubscriber<TalentListData>() {
                    @Override
                    protected void onData(@NonNull TalentListData data) {
                        List<TalentInfo> items = data.getTalents();
                        // A page shorter than PAGE_SIZE is the last one.
                        boolean isFinish = items == null || items.size() < PAGE_SIZE;
                        // With 10 items the list can load more; with 7 items, or a null list, it
                        // is finished.
                        deliver(items, isFinish, refresh);
                    }

                    @Override
                    protected void onFailure(@Nullable Throwable err, int errCode, @NonNull String errMsg) {
                        super.onFailure(err, errCode, errMsg);
                        ErrorHandler.handle(err, errMsg, (ErrorHandler.ErrorCallback) null);
                        // A failure still answers the view, as a finished page with null items, so
                        // the refresh or load-more call always gets a reply.
                        deliver(null, true, refresh);
                    }
                });
    }

    private void deliver(@Nullable List<TalentInfo> items, boolean isFinish, boolean refresh) {
        // With no view attached, the result is dropped.
        if (isViewAttached()) {
            if (refresh) {
                view.onRefreshFinished(items, isFinish);
            } else {
                view.onLoadMoreFinished(items, isFinish);
            }
        }
    }

    /**
     * Every row of this list is followed, so a click unfollows. An empty id sends nothing.
     */
    public void toggleFollow(final String talentId, final String name) {
        if (TextUtils.isEmpty(talentId)) {
            return;
        }
        // No failure handler is overridden here, so a failed unfollow never reaches the view.
        apiService.unfollowUser(talentId)
                .compose(lifecycleProvider.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new RespSubscriber<BasicResp>() {
                    @Override
                    protected void onData(@NonNull BasicResp data) {
                        if (isViewAttached()) {
                            view.onFollowStatusChanged(talentId, false);
                        }
                        // The event is recorded even when the view is gone.
                        trackEvent("我的关注", "达人_取消关注", name);
                    }
                });
    }

    /**
     * Opens the private chat with the talent, with the same extras as the talent pages.
     */
    public void openConversation(String conversationId, String talentName) {
        // context comes from BasePresenter; without it, or without a conversation id, no chat is
        // opened.
        if (context == null || TextUtils.isEmpty(conversationId)) {
            return;
        }
        Intent intent = new Intent(context, PrivateChatActivity.class);
        // The extra keys are "userId" and "userName".
        intent.putExtra("userId", conversationId);
        intent.putExtra("userName", talentName);
        context.startActivity(intent);
        trackEvent("我的关注", "私信", talentName);
    }
}
