/*
 * Drives a talent detail screen by turning user actions into repository requests and pushing the
 * results into the attached view. Each request is ended automatically when the activity reaches
 * DESTROY. Even so, every callback still checks isViewAttached() before touching the view, so a
 * response that arrives after the view detaches changes nothing on screen. Follow and unfollow
 * record a tracking event on success and then report the new state to the view. shareWork sends no
 * request: it only tracks the click and routes the URL through UriRouter.
 */
package com.jalvelix.android.page.talent.presenter;

import android.support.annotation.NonNull;

import com.jalvelix.android.internal.base.BasePresenter;
import com.jalvelix.android.model.api.ContentRepository;
import com.jalvelix.android.model.biz.talent.TalentPage;
import com.jalvelix.android.model.trans.resp.BasicResp;
import com.jalvelix.android.model.trans.resp.data.TalentDetailsBundle;
import com.jalvelix.android.page.course.view.TalentView;
import com.jalvelix.android.utils.UriRouter;
import com.jalvelix.android.utils.rx.mapping.RespSubscriber;
import com.jalvelix.android.utils.statistics.PageEventHelper;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import javax.inject.Inject;

public class TalentPresenter extends BasePresenter<TalentView, BasePresenter.PresenterLifecycle> {

    /**
     * Source of every network call here; assigned once in the constructor.
     */
    private ContentRepository api;
    /**
     * Supplies the transformer that ends each subscription at ActivityEvent.DESTROY, so no
     * callback runs after the screen is torn down.
     */
    private LifecycleProvider<ActivityEvent> lifecycleProvider;

    /**
     * Built by TalentPresenterFactory, which also runs member injection on the new instance.
     */
    @Inject
    TalentPresenter(ContentRepository api, LifecycleProvider<ActivityEvent> lifecycleProvider) {
        this.api = api;
        this.lifecycleProvider = lifecycleProvider;
    }

    /**
     * On success the bundle goes to the view. On failure the view receives null and is then asked
     * to initContentView, so showTalentDetails must accept null.
     */
    public void loadDetails(String id) {
        api.getTalentDetails(id)
                .compose(lifecycleProvider.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new RespSubscriber<TalentDetailsBundle>() {
                    @Override
                    protected void onData(@NonNull TalentDetailsBundle data) {
                        if (isViewAttached()) {
                            view.showTalentDetails(data);
                        }
                    }

                    @Override
                    protected void onFailure(Throwable exception, int errCode, @NonNull String errMsg) {
                        // The inherited failure handling runs first, before the view is reset.
                        super.onFailure(exception, errCode, errMsg);
                        if (isViewAttached()) {
                            view.showTalentDetails(null);
                            view.initContentView();
                        }
                    }
                });
    }

    /**
     * page and size are passed to the repository unchanged. Whether the list has ended is decided
     * by the fixed threshold of 10 below, not by size.
     */
    public void loadAbouts(String id, int page, int size) {
        api.getTalentPages(id, page, size)
                .compose(lifecycleProvider.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new RespSubscriber<TalentPage>() {
                    @Override
                    protected void onData(@NonNull TalentPage data) {
                        if (isViewAttached()) {
                            // A null or empty list sends null with the flag true.
                            if (data.getAbouts() == null || data.getAbouts().isEmpty()) {
                                view.showTalentStories(null, true);
                            } else {
                                // For example, 7 items give true, while 10 or 12 items give false.
                                if (data.getAbouts().size() < 10) {
                                    view.showTalentStories(data.getAbouts(), true);
                                } else {
                                    view.showTalentStories(data.getAbouts(), false);
                                }
                            }
                        }
                    }
                });

    }

    /**
     * Calls getTalentBasic for the id and, on success, reports followed=true.
     */
    public void follow(final String id, final String position) {
        api.getTalentBasic(id)
                .compose(lifecycleProvider.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new RespSubscriber<BasicResp>() {
                    @Override
                    protected void onData(@NonNull BasicResp data) {
                        // Tracking sits outside the attach check, so it is logged even when no
                        // view is attached.
                        trackEvent("达人详情", "达人_关注", position,
                                PageEventHelper.buildParams("id", id).build());
                        if (isViewAttached()) {
                            view.showFollowResult(true, id);
                        }
                    }
                });
    }

    /**
     * Mirrors follow, but through getTalentFollow, with a different event label, and reporting
     * followed=false.
     */
    public void unfollow(final String id, final String position) {
        api.getTalentFollow(id)
                .compose(lifecycleProvider.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new RespSubscriber<BasicResp>() {
                    @Override
                    protected void onData(@NonNull BasicResp data) {
                        trackEvent("达人详情", "达人_取消关注", position,
                                PageEventHelper.buildParams("id", id).build());
                        if (isViewAttached()) {
                            view.showFollowResult(false, id);
                        }
                    }
                });
    }

    /**
     * With a null context nothing happens, not even tracking.
     */
    public void shareWork(String url, String title) {
        if (context != null) {
            // The event label is derived from the URL by getTypeClickTitle; the title goes in as a
            // parameter.
            trackEvent("达人详情", "达人相关作品", PageEventHelper.getTypeClickTitle(url),
                    PageEventHelper.buildParams("title", title).build());
            UriRouter.createIntent(context, UriRouter.normalizeUri(url));
        }
    }
}
