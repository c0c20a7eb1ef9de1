/*
 * Drives a paged talent list. loadTalents fetches a page and shows either the list or an empty
 * state. Errors go to an ErrorHandler whose callback resets the view's content. Follow, unfollow,
 * profile and private-chat actions each log an analytics event whose label is built from the
 * category held in the ViewState that createLifecycle supplies, so setCategory should run before
 * them. Every request is bound to the fragment's DESTROY_VIEW event, and detachView releases the
 * repository before the base detach.
 */
package com.jalvelix.android.page.home.presenter;

import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Pair;

import com.jalvelix.android.config.AppStats;
import com.jalvelix.android.prefs.AppPrefs;
import com.jalvelix.android.internal.base.BasePresenter;
import com.jalvelix.android.internal.error.ErrorHandler;
import com.jalvelix.android.model.api.ContentRepository;
import com.jalvelix.android.model.trans.resp.BasicResp;
import com.jalvelix.android.page.home.PrivateChatActivity;
import com.jalvelix.android.page.home.view2.TalentView;
import com.jalvelix.android.page.portal.SignInActivity;
import com.jalvelix.android.utils.UriRouter;
import com.jalvelix.android.utils.rx.mapping.RespSubscriber;
import com.jalvelix.android.utils.statistics.PageEventHelper;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class TalentPresenter extends BasePresenter<TalentView, TalentPresenter.ViewState> {

    /**
     * Per-screen state. category stays null until setCategory runs, and String.format then renders
     * the labels with the text null in it.
     */
    static class ViewState extends EmptyPresenterLifecycle {
        String category;
    }

    private ContentRepository repository;
    private LifecycleProvider<FragmentEvent> lifecycleProvider;

    @Override
    public ViewState createLifecycle() {
        return createViewState();
    }

    @Inject
    TalentPresenter(ContentRepository repository, LifecycleProvider<FragmentEvent> lifecycleProvider) {
        this.repository = repository;
        this.lifecycleProvider = lifecycleProvider;
    }

    public ViewState createViewState() {
        return new ViewState();
    }

    @Override
    public void detachView() {
        // The null check lets detach run even when no repository was set. Releasing happens before
        // super.detachView, while the presenter still holds its references.
        if (null != repository) repository.release();
        super.detachView();
    }

    public void setCategory(String category) {
        // A null or empty argument is stored as the default category, so labels built afterwards
        // never contain null.
        lifecycle.category = TextUtils.isEmpty(category) ? "全部" : category;
    }

    /**
     * Results go to showTalents and failures to showError through method references. Neither runs
     * after DESTROY_VIEW.
     */
    public void loadTalents(int page, final int pageSize, final String category) {
        repository.getTalents2(page, pageSize, category)
                .compose(lifecycleProvider.<List>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(this::showTalents, this::showError);
    }

    private void showTalents(List talents) throws Exception {
        // A null or empty page passes a null list with the empty flag true. For example, an empty
        // list shows the empty state rather than an empty list.
        if (null == talents || talents.isEmpty()) {
            view.showTalentList((List) null, true);
        } else {
            view.showTalentList(talents, false);
        }
    }

    private void showError(Throwable e) throws Exception {
        // the handler retries by putting the view back into its loading state
        new ErrorHandler(e, new ErrorHandler.ErrorCallback() {
            @Override
            public void onError() {
                retryLoad();
            }
        });
    }

    final void retryLoad() {
        view.initContentView();
    }

    public void followTalent(String talentId, final String talentName) {
        // Only onData is overridden, so failures fall to RespSubscriber's own handling. The event
        // is logged even when the view has detached, and only the view update checks attachment.
        repository.getTalentBasic(talentId).compose(lifecycleProvider.<BasicResp>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new RespSubscriber<BasicResp>() {
                    @Override
                    protected void onData(@NonNull BasicResp data) {
                        trackEvent(String.format("达人_%s", lifecycle.category), "达人_关注",
                                talentName, PageEventHelper.buildParams("id", talentId).build());
                        if (isViewAttached()) {
                            view.showTalentMessage(talentId, true);
                        }
                    }
                });
    }

    public void unfollowTalent(String talentId, final String talentName) {
        // This mirrors followTalent, but it logs the unfollow event and reports false to
        // showTalentMessage.
        repository.getTalentFollow(talentId).compose(lifecycleProvider.<BasicResp>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new RespSubscriber<BasicResp>() {
                    @Override
                    protected void onData(@NonNull BasicResp data) {
                        trackEvent(String.format("达人_%s", lifecycle.category), "达人_取消关注",
                                talentName, PageEventHelper.buildParams("id", talentId).build());
                        if (isViewAttached()) {
                            view.showTalentMessage(talentId, false);
                        }
                    }
                });
    }

    public void openTalentProfile(String talentId, String talentName) {
        // Without a context or a talent id, the method returns before any tracking.
        if (null == context || TextUtils.isEmpty(talentId)) return;

        trackEvent(String.format("达人_%s", lifecycle.category), "查看达人详情",
                talentName, PageEventHelper.buildParams("id", talentId).build());

        List<Pair<String, String>> params = new ArrayList<>();
        params.add(new Pair<>("userId", talentId));
        // Builds a MASTER route URI carrying a single userId parameter and passes it with the
        // context to UriRouter.createIntent.
        Uri uri = UriRouter.buildRouteUri(UriRouter.RouteType.MASTER, params, null);
        UriRouter.createIntent(context, uri);
    }

    public void markTalentGuideShown() {
        if (null == context) return;

        AppPrefs appPrefs = AppPrefs.getInstance(context);
        // The key is written only while the flag reads false, so repeated calls cause one write.
        if (!appPrefs.getBooleanFlag("guide_talent_list")) {
            appPrefs.markKeyShown("guide_talent_list");
        }
    }

    public void openPrivateChat(String talentId, String talentName) {
        // The label is built before the context check and depends on the category set earlier.
        String waName = String.format("达人_%s", lifecycle.category);
        if (null == context) return;

        // A logged-in user gets PrivateChatActivity with the talent's id and name as extras.
        // Anyone else is sent to SignInActivity.
        if (AppStats.getInstance().isLoggedIn()) {
            trackEvent(waName, "达人私信_跳转登录");
            Intent intent = new Intent(context, PrivateChatActivity.class);
            intent.putExtra("userId", talentId);
            intent.putExtra("userName", talentName);
            context.startActivity(intent);
        } else {
            trackEvent(waName, "达人私信", talentName, PageEventHelper.buildParams("id", talentId).build());
            context.startActivity(new Intent(context, SignInActivity.class));
        }
    }
}
