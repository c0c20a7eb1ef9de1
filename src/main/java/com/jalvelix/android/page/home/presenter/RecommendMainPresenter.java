/*
 * Loads three independent parts of the home tab through HomeService, each bound to the fragment
 * until DESTROY_VIEW: the homepage, the seven-day entrance and the daily notice. The homepage's
 * climbing koala and the display tree's action are cached in fields for the screen to read through
 * the getters. Both stay null until the first successful response and keep their last value after
 * a failure. AppPrefs records the installed version, whether the entrance guide was shown, and the
 * last notice popped.
 */
package com.jalvelix.android.page.home.presenter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.jalvelix.android.config.AppStats;
import com.jalvelix.android.internal.base.BasePresenter;
import com.jalvelix.android.model.api.HomeService;
import com.jalvelix.android.model.biz.home.HomepageBean;
import com.jalvelix.android.model.biz.home.recommended.ClimbingKoala;
import com.jalvelix.android.model.biz.home.recommended.Notice;
import com.jalvelix.android.model.biz.home.recommended.NoticeBean;
import com.jalvelix.android.model.trans.resp.data.DisplayTree;
import com.jalvelix.android.page.home.viewport.IRecommendMainView;
import com.jalvelix.android.prefs.AppPrefs;
import com.jalvelix.android.utils.rx.mapping.RespSubscriber;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;

import javax.inject.Inject;

/**
 * Home tab: the homepage content, the seven-day entrance with its one-time guide, and the daily
 * notice. The climbing koala of the last homepage decides where a bottom over-scroll leads.
 */
public class RecommendMainPresenter extends BasePresenter<IRecommendMainView, BasePresenter.PresenterLifecycle> {

    private HomeService model;
    private LifecycleProvider<FragmentEvent> lifecycleProvider;

    @Nullable private ClimbingKoala climbingKoala;
    @Nullable private String newbieAction;

    @Inject
    RecommendMainPresenter(HomeService model, LifecycleProvider<FragmentEvent> lifecycleProvider) {
        this.model = model;
        this.lifecycleProvider = lifecycleProvider;
    }

    @Nullable
    public ClimbingKoala getClimbingKoala() {
        return climbingKoala;
    }

    /**
     * The route the seven-day entrance opens, as the last display tree named it.
     */
    @Nullable
    public String getNewbieAction() {
        return newbieAction;
    }

    public void refreshHomepage() {
        model.getHomepageBean(true)
                .compose(lifecycleProvider.bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new RespSubscriber<HomepageBean>() {
                    @Override
                    protected void onData(@NonNull HomepageBean data) {
                        // The koala is cached before the attachment check, so it updates even when
                        // the view is detached; a null koala in the response replaces the previous
                        // one.
                        climbingKoala = data.getClimbingKoala();
                        if (isViewAttached()) {
                            // isAppUpgraded is evaluated only when the view is attached, so a
                            // response that arrives while detached does not touch the stored
                            // version.
                            view.bindNewHomepageData(data, isAppUpgraded());
                        }
                    }

                    @Override
                    protected void onFailure(@Nullable Throwable throwable, int code, @NonNull String msg) {
                        super.onFailure(throwable, code, msg);
                        if (isViewAttached()) {
                            view.onNetworkError();
                        }
                    }
                });
    }

    /**
     * True once, on the first homepage after the app was upgraded; a fresh install does not count.
     */
    private boolean isAppUpgraded() {
        if (context == null) {
            return false;
        }
        AppPrefs appPrefs = AppPrefs.getInstance(context);
        // The stored code is read before updateAppVersionIfChanged runs; a stored 0 means no
        // earlier version was recorded, so installed is false on a fresh install.
        boolean installed = appPrefs.getAppVersionCode() != 0;
        // The update call is the left operand, so it runs even when installed is false; reversing
        // the operands would skip it on a fresh install, because && stops at false.
        return appPrefs.updateAppVersionIfChanged() && installed;
    }

    /**
     * The seven-day entrance. Its guide shows once, the first time the entrance is displayed.
     */
    public void refreshNewbieEntry() {
        model.getDisplayTree(AppStats.getInstance().getDeviceAuid())
                .compose(lifecycleProvider.bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new RespSubscriber<DisplayTree>() {
                    @Override
                    protected void onData(@NonNull DisplayTree displayTree) {
                        // The action is saved before the context and view checks, so
                        // getNewbieAction reflects the latest tree even when nothing is shown.
                        newbieAction = displayTree.getAction();
                        if (context == null || !isViewAttached()) {
                            return;
                        }
                        AppPrefs appPrefs = AppPrefs.getInstance(context);
                        boolean guideShown = appPrefs.getBooleanFlag("guide_newbie_task_seven_day");
                        boolean display = displayTree.isDisplay();
                        view.showNewbieEntry(display, displayTree.isPlanted(), displayTree.getDay());
                        // The flag is marked only when the entrance is displayed, so a hidden
                        // entrance leaves the guide pending for a later response where display is
                        // true.
                        if (display && !guideShown) {
                            view.showNewbieGuideMask();
                            appPrefs.markKeyShown("guide_newbie_task_seven_day");
                        }
                    }
                });
    }

    /**
     * A notice pops up only once per notice id.
     */
    public void requestDailyNotice() {
        model.getNotice()
                .compose(lifecycleProvider.bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new RespSubscriber<Notice>() {
                    @Override
                    protected void onData(@NonNull Notice notice) {
                        NoticeBean noticeBean = notice.getNotice();
                        if (context == null || noticeBean == null) {
                            return;
                        }
                        AppPrefs appPrefs = AppPrefs.getInstance(context);
                        int noticeId = noticeBean.getNoticeId();
                        // For example, with 12 stored, notice 12 is skipped, while a displayed
                        // notice 13 stores 13 and pops; a notice with display false stores
                        // nothing.
                        if (noticeBean.isDisplay() && appPrefs.getRecommendDailyNoticeId() != noticeId) {
                            // The id is stored before the attachment check, so a notice that
                            // arrives while the view is detached counts as seen and is not popped
                            // later.
                            appPrefs.setRecommendDailyNoticeId(noticeId);
                            if (isViewAttached()) {
                                // The exposure event is recorded only when the popup is shown,
                                // tagged with the notice id.
                                trackEvent("进入APP", "弹框_曝光", String.valueOf(noticeId));
                                view.popupNoticeDaily(noticeBean);
                            }
                        }
                    }
                });
    }
}
