/*
 * Presenter for the home view that loads a "display tree" state and a daily notice from
 * HomeService and opens the display tree's action. loadDisplayTree stores the action in a field
 * that openAction later reads, so openAction does nothing until a display tree has arrived with a
 * context present. Both loads end with the fragment's DESTROY_VIEW event. AppPrefs persists a
 * one-time guide flag and the id of the last notice shown, so each guide and notice is presented
 * at most once across launches.
 */
package com.jalvelix.android.page.home.presenter;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.jalvelix.android.config.AppStats;
import com.jalvelix.android.prefs.AppPrefs;
import com.jalvelix.android.internal.base.BasePresenter;
import com.jalvelix.android.model.api.HomeService;
import com.jalvelix.android.model.biz.home.recommended.Notice;
import com.jalvelix.android.model.biz.home.recommended.NoticeBean;
import com.jalvelix.android.model.trans.resp.data.DisplayTree;
import com.jalvelix.android.page.home.view2.HomeView;
import com.jalvelix.android.utils.UriRouter;
import com.jalvelix.android.utils.rx.mapping.RespSubscriber;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;

import javax.inject.Inject;

public class HomeNoticePresenter extends BasePresenter<HomeView, BasePresenter.EmptyPresenterLifecycle> {

    /**
     * action stays null until loadDisplayTree's onData runs; model is the service both loads use.
     */
    private String action; private HomeService model;
    private LifecycleProvider<FragmentEvent> lifecycleProvider;

    @Inject HomeNoticePresenter(HomeService model, LifecycleProvider<FragmentEvent> lifecycleProvider) {
        this.model = model;
        this.lifecycleProvider = lifecycleProvider;
    }

    public void loadDisplayTree() {
        // The request is keyed by the device auid from AppStats.
        model.getDisplayTree(AppStats.getInstance().getDeviceAuid())
            .compose(lifecycleProvider.bindUntilEvent(FragmentEvent.DESTROY_VIEW))
            .subscribe(new RespSubscriber<DisplayTree>() {
                @Override
                protected void onData(@NonNull DisplayTree displayTree) {
                    // With no context the whole callback is skipped, including storing action.
                    if (context != null) {
                        action = displayTree.getAction();
                        AppPrefs appPrefs = AppPrefs.getInstance(context);

                        // The flag is read first and marked only after the guide is actually
                        // shown. For example, display true and flag false with the view attached
                        // shows the guide and sets the flag, so the next load skips it; if the
                        // view was detached, the guide is still pending.
                        boolean firstShown = appPrefs.getBooleanFlag("guide_newbie_task_seven_day");
                        boolean display = displayTree.isDisplay();

                        if (isViewAttached()) {
                            view.showDisplayTree(display, displayTree.isPlanted(), displayTree.getDay());
                            if (display && !firstShown) {
                                view.showNewbieGuide();
                                appPrefs.markKeyShown("guide_newbie_task_seven_day");
                            }
                        }
                    }
                }
            });
    }

    public void loadNotice() {
        model.getNotice()
            .compose(lifecycleProvider.bindUntilEvent(FragmentEvent.DESTROY_VIEW))
            .subscribe(new RespSubscriber<Notice>() {
                @Override
                protected void onData(@NonNull Notice notice) {
                    // A response without a notice, or a missing context, produces nothing.
                    NoticeBean noticeBean = notice.getNotice(); if (context != null && noticeBean != null) {
                        int noticeBeanId = noticeBean.getNoticeId();
                        AppPrefs appPrefs = AppPrefs.getInstance(context);
                        // The notice shows only when it is displayable and its id differs from the
                        // stored one. For example, stored 5 and incoming 7 stores 7 and shows it,
                        // and a later 7 is skipped. The id is stored before the view check, so a
                        // detached view still marks it as seen.
                        if (noticeBean.isDisplay() && appPrefs.getRecommendDailyNoticeId() != noticeBeanId) {
                            appPrefs.setRecommendDailyNoticeId(noticeBeanId);
                            if (isViewAttached()) {
                                // The exposure event, labelled with the notice id as a string, is
                                // tracked before the notice is shown.
                                trackEvent("进入APP", "弹框_曝光", String.valueOf(noticeBeanId));
                                view.showNotice(noticeBean);
                            }
                        }
                    }
                }
            });
    }

    /**
     * Needs a context and a non-empty action from an earlier loadDisplayTree. The action is
     * normalized and given to UriRouter.createIntent with ACTION_VIEW.
     */
    public void openAction() {
        if (HomeNoticePresenter.this.context != null && !TextUtils.isEmpty(action)) {
            // no route-specific handling; every action goes through the URI router
            if (action.contains("/pickASeed") || !action.contains("/myLittleTree")) {}
            UriRouter.createIntent(HomeNoticePresenter.this.context, Intent.ACTION_VIEW, UriRouter.normalizeUri(action));
        }
    }
}
