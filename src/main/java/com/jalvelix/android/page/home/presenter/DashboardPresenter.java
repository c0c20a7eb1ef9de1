/*
 * Presenter for the "my" dashboard screen: it loads the user profile into its State, deletes a
 * child entry, maps menu tags to screen launches with event tracking, and shares the app using a
 * stored share pattern. Network calls go through the repository and are bound to the fragment's
 * DESTROY_VIEW event, so their results stop arriving once the fragment view is gone. Results reach
 * the view only while one is attached, and the State keeps the last loaded profile for later menu
 * actions such as settings. detachView releases the repository, so it is not used again after
 * detaching.
 */
package com.jalvelix.android.page.home.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.jalvelix.android.config.AppStat;
import com.jalvelix.android.internal.base.BasePresenter;
import com.jalvelix.android.model.repo.UserCentralRepository;
import com.jalvelix.android.model.trans.resp.BasicResp;
import com.jalvelix.android.model.trans.resp.data.UserInfoBean;
import com.jalvelix.android.model.trans.resp.data.user.ProfileCollection;
import com.jalvelix.android.page.dashboard.FollowingContentActivity;
import com.jalvelix.android.page.dashboard.LetterBoxActivity;
import com.jalvelix.android.page.dashboard.PersonalDetailsActivity;
import com.jalvelix.android.page.dashboard.QuestionListActivity;
import com.jalvelix.android.page.dashboard.ReadCoursesActivity;
import com.jalvelix.android.page.dashboard.TransactionsActivity;
import com.jalvelix.android.page.home.view2.DashboardView;
import com.jalvelix.android.page.membership.MembershipDetailsActivity;
import com.jalvelix.android.page.shared.SettingsActivity;
import com.jalvelix.android.persistence.prefs.SharedPrefsHelper;
import com.jalvelix.android.utils.rx.mapping.RespSubscriber;
import com.jalvelix.android.utils.share.ShareConfig;
import com.jalvelix.android.utils.share.ShareHelper;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.trello.rxlifecycle2.kotlin.RxlifecycleKt;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public final class DashboardPresenter extends BasePresenter<DashboardView, DashboardPresenter.State> {

    /**
     * Source of the profile and child-removal requests; released in detachView.
     */
    @NonNull
    private final UserCentralRepository repository;
    /**
     * Fragment lifecycle used to dispose each request when the fragment view is destroyed.
     */
    @NonNull
    private final LifecycleProvider<FragmentEvent> lifecycleProvider;

    @Inject
    public DashboardPresenter(@NonNull UserCentralRepository repository,
                              @NonNull LifecycleProvider<FragmentEvent> lifecycleProvider) {
        this.repository = repository;
        this.lifecycleProvider = lifecycleProvider;
    }

    @NonNull
    public final UserCentralRepository getRepository() {
        return repository;
    }

    @NonNull
    public final LifecycleProvider<FragmentEvent> getLifecycleProvider() {
        return lifecycleProvider;
    }

    /**
     * Each presenter starts with an empty State: no profile, not loading, and both talent flags
     * false.
     */
    @NonNull
    @Override
    public State createLifecycle() {
        return new State();
    }


    /**
     * The repository is released before the base class detaches the view.
     */
    @Override
    public void detachView() {
        repository.release();
        super.detachView();
    }

    /**
     * Loads the profile, stores it, and derives the talent flags; a call made while a load is
     * still running does nothing.
     */
    public final void refreshUserInfo() {
        // The loading flag is cleared only in onFinished, so repeated taps start at most one
        // request at a time.
        if (!lifecycle.getProfileLoading()) {
            lifecycle.setProfileLoading(true);
            RxlifecycleKt.bindUntilEvent(repository.getUserProfile(), lifecycleProvider, FragmentEvent.DESTROY_VIEW)
                    .subscribe(new RespSubscriber<ProfileCollection>() {
                        @Override
                        protected void onData(@NonNull ProfileCollection resp) {
                            lifecycle.setUserInfo(resp.getUser());
                            // user type 2: legalized talent, 1: verified talent
                            int identityType = resp.getUser().getUserType();
                            lifecycle.setTalentLegalized(identityType == 2);
                            lifecycle.setTalentVerified(identityType == 1);
                            // The view is read when the data arrives, because it may have been
                            // detached since the request began.
                            DashboardView view = DashboardPresenter.this.view;
                            if (view != null) view.updateUserInfo(resp.getUser());
                        }

                        @Override
                        protected void onFinished() {
                            lifecycle.setProfileLoading(false);
                        }
                    });
        }
    }

    /**
     * Deletes a child record on the server and, only after a successful response, asks the view to
     * drop the same id.
     */
    public final void removeMyChild(@NonNull final String kidId) {
        // An empty id returns before any tracking or request is made.
        if (TextUtils.isEmpty(kidId)) return;
        trackEvent("我的", "删除宝宝");
        RxlifecycleKt.bindUntilEvent(repository.removeMyChild(kidId), lifecycleProvider, FragmentEvent.DESTROY_VIEW)
                .subscribe(new RespSubscriber<BasicResp>() {
                    @Override
                    protected void onData(@NonNull BasicResp resp) {
                        DashboardView view = DashboardPresenter.this.view;
                        if (view != null) view.removeChildInfo(kidId);
                    }
                });
    }

    /**
     * Turns a menu tag into a screen launch, passing a distinct tracking label for each tag.
     */
    public final void handleMenuSelected(@NonNull String menuTag) {
        switch (menuTag) {
            case "dashboard_menu_courses": {
                openFuncPage("我的课程", ReadCoursesActivity.class);
                break;
            }
            case "dashboard_menu_messages": {
                openFuncPage("我的消息", LetterBoxActivity.class);
                break;
            }
            case "dashboard_menu_questions": {
                openFuncPage("我的问题", QuestionListActivity.class);
                break;
            }
            case "dashboard_menu_following": {
                openFuncPage("我的关注", FollowingContentActivity.class);
                break;
            }
            case "dashboard_menu_transactions": {
                openFuncPage("我的购买", TransactionsActivity.class);
                break;
            }
            case "dashboard_menu_task": {
                openFuncPage("我的会员", MembershipDetailsActivity.class);
                break;
            }
            // Settings gets account data from the cached profile, so its extras depend on whether
            // refreshUserInfo has succeeded.
            case "dashboard_menu_settings": {
                Bundle extras = new Bundle();
                String phoneNumber = lifecycle.getUserInfo() == null ? null : lifecycle.getUserInfo().getPhoneNumber();
                // A missing phone number is sent as an empty string, never as null.
                extras.putString("extra_account_phone_no", phoneNumber == null ? "" : phoneNumber);
                // Password reset is enabled when no profile is loaded or the user is not a WeChat
                // user.
                extras.putBoolean("extra_reset_password_enable", lifecycle.getUserInfo() == null || !lifecycle.getUserInfo().isWechatUser());
                if (lifecycle.getUserInfo() != null) extras.putParcelable("extra_user_profile", (Parcelable) lifecycle.getUserInfo());
                openFuncPage("设置", SettingsActivity.class, extras);
                break;
            }
            case "dashboard_menu_share_app": {
                shareApp();
                break;
            }
            case "dashboard_menu_profile": {
                openFuncPage("个人资料", PersonalDetailsActivity.class);
                break;
            }
            // The avatar opens the same page as the profile entry, but under its own event label.
            case "dashboard_menu_avatar": {
                openFuncPage("点击头像", PersonalDetailsActivity.class);
                break;
            }
            // Unknown tags are only printed; nothing is opened or tracked.
            default: {
                System.out.println(menuTag);
            }
        }
    }

    /**
     * Null-safe read of the cached profile that also covers the case where no State exists.
     */
    @Nullable
    public final UserInfoBean getUserInfo() {
        State state = lifecycle;
        return state != null ? state.getUserInfo() : null;
    }

    private void openFuncPage(@NonNull String eventAction, @NonNull Class<? extends Activity> pageCls) {
        openFuncPage(eventAction, pageCls, null);
    }

    /**
     * Builds the intent extras, starts the page if a context is present, and always records the
     * event, even when nothing was started.
     */
    private void openFuncPage(@NonNull String eventAction, @NonNull Class<? extends Activity> pageCls, @Nullable Bundle extras) {
        Bundle bundle = new Bundle();
        bundle.putString("_extra_page_from", "我的");
        // caller supplied extras are applied after the page source
        if (extras != null) bundle.putAll(extras);
        Context context = this.context;
        if (context != null) {
            Intent myLettersIntent = new Intent(context, pageCls);
            myLettersIntent.putExtras(bundle);
            context.startActivity(myLettersIntent);
        }
        trackEvent("我的", eventAction);
    }

    /**
     * Reads the stored "app" share pattern on an IO thread, fills in the user id, and opens the
     * share flow on the main thread.
     */
    private void shareApp() {
        trackEvent("我的", "分享APP");
        // Without a context nothing is shared, although the event has already been tracked.
        if (context != null) {
            Observable.just(SharedPrefsHelper.getInstance(context))
                    .subscribeOn(Schedulers.io())
                    .map(p -> p.getSharingPattern("app"))
                    .filter(p -> p != null)
                    .map(p -> {
                        String desc = p.desc();
                        String title = p.title();
                        String link = p.link();
                        String imgUrl = p.imgUrl();
                        // the share link carries a placeholder for the current user's id
                        return new ShareConfig("app", desc, title, link.replace("{{userId}}", AppStat.getInstance().getUserStatus().uid), imgUrl);
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(shareConfig -> {
                        Bundle extras = new Bundle();
                        extras.putString("_extra_page_from", "我的");
                        extras.putString("extra_share_track_label", "分享APP");
                        ShareHelper.shareWithExtras(context, shareConfig, extras);
                    }, Throwable::printStackTrace);
        }
    }

    /**
     * Per-presenter state: the cached profile, the in-flight flag for refreshUserInfo, and the two
     * talent flags taken from the user type.
     */
    public static final class State extends BasePresenter.SimpleState {
        @Nullable
        private UserInfoBean userInfo;
        private boolean profileLoading;
        private boolean talentLegalized;
        private boolean talentVerified;

        @Nullable
        public final UserInfoBean getUserInfo() {
            return userInfo;
        }

        public final void setUserInfo(@Nullable UserInfoBean userInfo) {
            this.userInfo = userInfo;
        }

        public final boolean getProfileLoading() {
            return profileLoading;
        }

        public final void setProfileLoading(boolean profileLoading) {
            this.profileLoading = profileLoading;
        }

        public final boolean getTalentLegalized() {
            return talentLegalized;
        }

        public final void setTalentLegalized(boolean talentLegalized) {
            this.talentLegalized = talentLegalized;
        }

        public final boolean getTalentVerified() {
            return talentVerified;
        }

        public final void setTalentVerified(boolean talentVerified) {
            this.talentVerified = talentVerified;
        }
    }

}
