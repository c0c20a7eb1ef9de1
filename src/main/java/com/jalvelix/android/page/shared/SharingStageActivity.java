/*
 * Runs a social share through the UMeng share SDK inside a transparent activity that has no layout
 * of its own. The launch intent must carry the prepare-sharing action and a ShareConfig parcel;
 * without a preset channel a share board dialog is created, with one the share starts at once, and
 * anything else finishes the activity. A board choice comes back through onShared, which maps the
 * SDK media to a ShareConfig channel, checks that the app is installed and starts the share; the
 * SDK then reports through onStart, onResult, onError and onCancel. On success the board is
 * dismissed, a task event is sent to KoalaTasksService, analytics are logged, and then either a
 * logged-out user gets a sign-in hint or RESULT_OK is set and the activity finishes. A check
 * posted one second after each resume handles a WeChat share that comes back with no result
 * callback.
 */
package com.jalvelix.android.page.shared;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.jalvelix.android.app.dialog.ShareBoardDialog;
import com.jalvelix.android.component.service.KoalaTasksService;
import com.jalvelix.android.config.AppStats;
import com.jalvelix.android.di.component.BaseComponent;
import com.jalvelix.android.di.module.ActivityComponent;
import com.jalvelix.android.event.TaskFinishedEvent;
import com.jalvelix.android.internal.base.BasePresenter;
import com.jalvelix.android.internal.base.BaseActivity;
import com.jalvelix.android.page.portal.SignInActivity;
import com.jalvelix.android.utils.DeviceUtils;
import com.jalvelix.android.utils.ToastUtils;
import com.jalvelix.android.utils.share.ShareConfig;
import com.jalvelix.android.utils.share.ShareHelper;
import com.jalvelix.android.utils.statistics.PageEventHelper;
import com.jalvelix.android.utils.text.StringUtils;
import com.jalvelix.android.widget.ProgressBarHelper;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import me.jalvelix.android.R;

/**
 * Transparent host for the social share board and the sharing flow.
 */
public class SharingStageActivity extends BaseActivity
        implements ShareBoardDialog.OnShareListener, UMShareListener {

    private static final String TAG = "SharingStageActivity";
    /**
     * Starts true and is cleared only in onResult, so together with shareViaWechat it marks a
     * WeChat share that returned without a success callback.
     */
    private boolean sharePending = true;
    /**
     * Tracking extras; ensureLoggedIn reads them into fields only on a fresh start.
     */
    public static final String EXTRA_SHARE_TRACK_IGNORE_CONTENT = "extra_share_track_ignore_content";
    public static final String EXTRA_SHARE_TRACK_LABEL = "extra_share_track_label";
    public static final String EXTRA_SHARE_TRACK_PARAM = "extra_share_track_param";
    public static final String EXTRA_SHARE_TRACK_ACT_SUCCEED = "extra_share_track_act_succeed";
    public static final String EXTRA_SHARE_CHANNELS = "extra_share_channels";
    /**
     * The launch action must equal LAUNCH_PREPARE_SHARING and the config extra must hold a
     * ShareConfig, or handleLaunchIntent finishes the activity.
     */
    public static final String EXTRA_LAUNCH_ACTION = "extra_launch_action";
    public static final String EXTRA_SHARING_CONFIG = "extra_sharing_config";
    public static final String EXTEND_THIRD_SHARE_RESULT = "extend_third_share_result";
    public static final String LAUNCH_PREPARE_SHARING = "launch_prepare_sharing";
    /**
     * Items for the share board; like the other tracking fields it is set only when there is no
     * saved state, and this class does not save it, so it stays null after recreation.
     */
    private String[] shareChannels;
    private boolean trackIgnoreContent;
    private String trackLabel;
    private String[] trackParams;
    private String trackActSucceed;
    private ShareBoardDialog shareBoardDialog;
    private ShareConfig shareConfig;
    /**
     * Set in onShared for the WeChat media and reset on each new intent; it arms the delayed exit
     * check.
     */
    private boolean shareViaWechat;
    private final Handler exitCheckHandler = new Handler();
    /**
     * One Runnable instance is kept so removeCallbacks in onPause cancels exactly the post made in
     * onResume.
     */
    private final Runnable exitCheck = this::showExitDialogIfNeeded;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutResId() {
        return 0;
    }

    @Override
    protected BaseComponent createComponent(ActivityComponent activityComponent) {
        // Delegates to buildPresenter, which returns null here, so the component is null unless a
        // subclass overrides buildPresenter.
        return buildPresenter(activityComponent);
    }

    protected SharedActivityInjector buildPresenter(ActivityComponent component) {
        return null;
    }

    @Override
    protected boolean ensureLoggedIn(Bundle savedInstanceState) {
        // A null bundle means a fresh start; on recreation these fields keep their defaults.
        if (savedInstanceState == null) {
            trackLabel = getStringExtra(EXTRA_SHARE_TRACK_LABEL);
            trackParams = getIntent().getStringArrayExtra(EXTRA_SHARE_TRACK_PARAM);
            trackActSucceed = getStringExtra(EXTRA_SHARE_TRACK_ACT_SUCCEED);
            shareChannels = getIntent().getStringArrayExtra(EXTRA_SHARE_CHANNELS);
            trackIgnoreContent = getBooleanExtra(EXTRA_SHARE_TRACK_IGNORE_CONTENT);
        }
        return super.ensureLoggedIn(savedInstanceState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands every activity result to UMShareAPI so the SDK can finish share flows that return
        // through results and fire this listener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleLaunchIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Clears the previous request's WeChat flag so the exit check does not act on a share the
        // new intent did not start.
        shareViaWechat = false;
        handleLaunchIntent(intent);
    }

    @Override
    protected void onInitData(Bundle savedInstanceState) {
        // The transparent window lets the caller stay visible behind the board; entry fades in
        // with no exit animation for the old activity.
        getWindow().setBackgroundDrawableResource(R.color.transparent);
        setEnterExitAnim(android.R.anim.fade_in, 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fires one second after resume; a pause within that second cancels it, so it runs only
        // once the user has been back on this screen for a full second.
        exitCheckHandler.postDelayed(exitCheck, 1000L);
    }

    /**
     * If a WeChat share is still pending, shows the login hint dialog to users
     * who are not logged in, otherwise {@link #finishWithAnimation()}.
     */
    final void showExitDialogIfNeeded() {
        // Acts only when a WeChat share was chosen, no onResult arrived and the activity is not
        // already finishing; for example a user returns from WeChat without sharing and stays for
        // a second.
        if (shareViaWechat && sharePending && !isFinishing()) {
            if (!AppStats.getInstance().isLoggedIn()) {
                // A "coursev2" share type picks the course hint text, any other type the general
                // one.
                String message = getString(isCourseV2Share() ? R.string.content_course_login_hint : R.string.content_other_login_hint);
                new MaterialDialog.Builder(this)
                        .title(R.string.title_koala_back_pressed)
                        .canceledOnTouchOutside(false)
                        .content(message)
                        .positiveColor(ContextCompat.getColor(this, R.color.colorAccent)).positiveText(R.string.p_ok)
                        .negativeColor(Color.GRAY).negativeText(R.string.n_delete_cancel)
                        .onPositive((dialog, which) -> onSignInClick(message, dialog, which))
                        .dismissListener((DialogInterface.OnDismissListener) this::onLoginHintCancel)
                        .onNegative((dialog, which) -> dialog.dismiss())
                        .showListener((DialogInterface.OnShowListener) dialog -> trackLoginHintDismissed(message, dialog))
                        .show();
            } else {
                // A logged-in user gets no hint and the activity simply closes.
                finishWithAnimation();
            }
        }
    }

    /**
     * Runs from the dialog's show listener, so it logs an exposure of the hint, labelled with the
     * dialog message.
     */
    void trackLoginHintDismissed(String trackLabel, DialogInterface dialogInterface) {
        getStatHelper().trackEvent("引导注册", "曝光", trackLabel);
    }

    /**
     * Every dismissal of the hint ends the activity, whether from the negative button or from the
     * sign-in click.
     */
    void onLoginHintCancel(DialogInterface dialog) {
        finishWithAnimation();
    }

    final void onSignInClick(String message, MaterialDialog dialog, DialogAction which) {
        Intent intent = new Intent(this, SignInActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        startActivity(intent);
        getStatHelper().trackEvent("引导注册", "确定", message);
        // Dismissing triggers onLoginHintCancel, so this activity finishes after starting
        // SignInActivity.
        dialog.dismiss();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cancels the pending exit check and hides any progress, since share apps take the
        // foreground during a share.
        exitCheckHandler.removeCallbacks(exitCheck);
        setProgressVisible(false);
    }

    @Override
    protected void prepareFinishAnimation() {
        super.prepareFinishAnimation();
        // Finishing uses no animation, overriding whatever the base class prepared.
        setFinishAnim(0, 0);
    }

    @Override
    protected void releasePresenter() {
        super.releasePresenter();
        // Releases the UMShareAPI instance together with the presenter.
        UMShareAPI.get(this).release();
    }

    @Override
    public void onShared(@Nullable SHARE_MEDIA media) {
        // A null media ends the flow without a result.
        if (media == null) {
            finishWithAnimation();
        } else {
            // The channel choice is tracked only when pageFrom is set.
            if (!TextUtils.isEmpty(pageFrom)) {
                getStatHelper()
                        .trackEvent(
                                pageFrom,
                                "分享_选择",
                                channelName(media));
            }
            // If the app is missing, checkChannelInstalled has already toasted and the activity
            // closes.
            if (checkChannelInstalled(media)) {
                // Only these four media set a channel; any other media leaves the config's channel
                // as it was, and with a null channel shareWithCurrentConfig starts nothing.
                switch (media) {
                    case WEIXIN:
                        shareConfig.setShareChannel(ShareConfig.ShareChannel.WECHAT);
                        break;
                    case WEIXIN_CIRCLE:
                        shareConfig.setShareChannel(ShareConfig.ShareChannel.WECHAT_MOMENT);
                        break;
                    case SINA:
                        shareConfig.setShareChannel(ShareConfig.ShareChannel.WEIBO);
                        break;
                    case QQ:
                        shareConfig.setShareChannel(ShareConfig.ShareChannel.QQ);
                        break;
                }
                shareWithCurrentConfig();
                // Set after the share call so the next resume's delayed check knows a WeChat flow
                // is under way.
                shareViaWechat = media == SHARE_MEDIA.WEIXIN
                        || media == SHARE_MEDIA.WEIXIN_CIRCLE
                        || media == SHARE_MEDIA.WEIXIN_FAVORITE;
            } else {
                finishWithAnimation();
            }
        }
    }

    @Override
    public void onStart(SHARE_MEDIA platform) {
        // isDestroyed exists only from API 17, so older devices check isFinishing alone before
        // showing progress.
        if (!isFinishing() && (!DeviceUtils.isSdkAtLeast(Build.VERSION_CODES.JELLY_BEAN_MR1) || !isDestroyed())) {
            setProgressVisible(true);
        }
    }

    @Override
    public void onResult(SHARE_MEDIA media) {
        Log.d(TAG, "onResult: " + media);
        // Clearing this stops the delayed WeChat exit check from acting.
        sharePending = false;
        setProgressVisible(false);
        onShareSucceeded(media);
    }

    @Override
    public void onError(SHARE_MEDIA media, Throwable throwable) {
        Log.e(TAG, "onError: " + media, throwable);
        setProgressVisible(false);
        // Errors and cancels close the activity without setting a result.
        finishWithAnimation();
    }

    @Override
    public void onCancel(SHARE_MEDIA media) {
        Log.d(TAG, "onCancel: " + media);
        finishWithAnimation();
    }

    private void handleLaunchIntent(Intent intent) {
        // TextUtils.equals tolerates a null extra, which then fails the check and finishes the
        // activity.
        if (TextUtils.equals(LAUNCH_PREPARE_SHARING, intent.getStringExtra(EXTRA_LAUNCH_ACTION))) {
            shareConfig = intent.getParcelableExtra(EXTRA_SHARING_CONFIG);
            if (shareConfig != null) {
                if (shareConfig.getShareChannel() == null) {
                    // Reuses a board that is already showing rather than building a second one,
                    // for example when onNewIntent arrives while the board is open.
                    if (shareBoardDialog == null || !shareBoardDialog.isShowing()) {
                        shareBoardDialog = new ShareBoardDialog.Builder(this)
                                .setItems(shareChannels)
                                .setListener(this)
                                .create();
                    }
                } else {
                    shareWithCurrentConfig();
                }
                // Returns without finishing so the activity stays open for the board or SDK
                // callbacks.
                return;
            }
        }
        finishWithAnimation();
    }

    /**
     * Returns false only when no channel is set; every call site ignores the result.
     */
    private boolean shareWithCurrentConfig() {
        boolean success = true;
        if (shareConfig.getShareChannel() == null) {
            success = false;
        } else {
            switch (shareConfig.getShareChannel()) {
                case WECHAT:
                    ShareHelper.shareToWeChat(this, this, shareConfig);
                    break;
                case WECHAT_MOMENT:
                    ShareHelper.shareToWeChatMoment(this, this, shareConfig);
                    break;
                case WEIBO:
                    ShareHelper.shareToWeibo(this, this, shareConfig);
                    break;
                case QQ:
                    ShareHelper.shareToQQ(this, this, shareConfig);
                // QQ falls through into the empty default, which has no effect.
                default:
            }
        }
        return success;
    }

    private void setProgressVisible(boolean visible) {
        if (visible) {
            ProgressBarHelper.getInstance(false).show(this);
        } else {
            ProgressBarHelper.getInstance(false).dismiss();
        }
    }


    /**
     * Gives a display name for the four shared media and "" for any other, such as
     * WEIXIN_FAVORITE; the name feeds the success toast and the analytics action.
     */
    private String channelName(SHARE_MEDIA platform) {
        String channelName = "";
        switch (platform) {
            case WEIXIN:
                channelName = "微信";
                break;
            case WEIXIN_CIRCLE:
                channelName = "朋友圈";
                break;
            case SINA:
                channelName = "微博";
                break;
            case QQ:
                channelName = "QQ";
                break;
        }
        return channelName;
    }

    private boolean checkChannelInstalled(SHARE_MEDIA platform) {
        boolean installed = false;
        // SINA skips the install check and always counts as available.
        if (platform == SHARE_MEDIA.SINA || UMShareAPI.get(this).isInstall(this, platform)) {
            installed = true;
        } else {
            int prompt = 0;
            switch (platform) {
                case WEIXIN:
                case WEIXIN_CIRCLE:
                case WEIXIN_FAVORITE:
                    prompt = R.string.prompt_wechat_no_install;
                    break;
                case QQ:
                case QZONE:
                    prompt = R.string.prompt_qq_no_installed;
                    break;
            }
            // Platforms with no prompt keep 0 and show no toast.
            if (prompt > 0) {
                ToastUtils.showResId(this, prompt);
            }
        }
        return installed;
    }

    private void onShareSucceeded(SHARE_MEDIA platform) {
        if (shareBoardDialog != null && shareBoardDialog.isShowing()) {
            shareBoardDialog.dismiss();
        }
        String channelName = channelName(platform);
        ToastUtils.showText(this, getString(R.string.prompt_sharing_succeed, channelName));
        TaskFinishedEvent.TaskFinishedEventBuilder taskBuilder = new TaskFinishedEvent.TaskFinishedEventBuilder()
                .setType("share")
                .setTag("完成分享");
        String trackCategory = "";
        // The liveId query parameter is the default tracking value; web and course shares replace
        // it below.
        String value = Uri.parse(shareConfig.shareTargetUrl).getQueryParameter("liveId");
        boolean addToTask = true;
        // shareType must not be null, because a switch on a null String throws
        // NullPointerException. For example "course" yields category 课程, the courseId parameter as
        // value and addToTask false, while "radio" keeps liveId as value and addToTask true.
        switch (shareConfig.shareType) {
            case "web":
                // H5 活动页
                trackCategory = "H5活动页";
                addToTask = false;
                value = shareConfig.shareTargetUrl;
                break;
            case "course":
            case "coursev2":
                // 课程分享
                trackCategory = "课程";
                addToTask = false;
                value = Uri.parse(shareConfig.shareTargetUrl).getQueryParameter("courseId");
                break;
            case "roundTable":
                // 老圆桌
                trackCategory = "老圆桌";
                break;
            case "radio":
                // 新圆桌
                trackCategory = "新圆桌";
                break;
            case "masterPiece":
                // 达人谈
                trackCategory = "达人谈";
                break;
            case "vote":
                // 投票分享
                trackCategory = "投票分享";
                break;
        }

        // 完成任务
        if (!TextUtils.isEmpty(shareConfig.shareExtra) || !TextUtils.isEmpty(value)) {
            taskBuilder.setSource(addToTask ? StringUtils.orDefault(shareConfig.shareExtra, value) : value);
            // The event goes to KoalaTasksService through an explicit intent with the TASK_ACP
            // action.
            startService(new Intent("me.jalvelix.android.action.TASK_ACP")
                    .setClass(this, KoalaTasksService.class)
                    .putExtra("extra_acp_task_data", taskBuilder.build()));
        }

        // 设置数据分析
        String pageEvent = StringUtils.orDefault(pageFrom, "分享");
        // A caller-supplied label with at least one parameter takes precedence; otherwise the
        // action is per channel, and trackIgnoreContent swaps the category label and id parameter
        // for the channel name and no parameters.
        if (!TextUtils.isEmpty(trackLabel) && trackParams != null && trackParams.length > 0) {
            getStatHelper().trackEvent(
                    pageEvent,
                    StringUtils.orDefault(trackActSucceed, "分享_完成"),
                    trackLabel,
                    PageEventHelper.buildParams(trackParams).build());
        } else {
            getStatHelper().trackEvent(
                    pageEvent,
                    StringUtils.orDefault(trackActSucceed, String.format("分享_%s", channelName)),
                    trackIgnoreContent ? channelName : trackCategory,
                    trackIgnoreContent ? null : PageEventHelper.buildParams("id", value).build());
        }

        // A logged-out user gets the sign-in hint, and its dismissal finishes without RESULT_OK;
        // only a logged-in user's share sets RESULT_OK.
        if (!AppStats.getInstance().isLoggedIn()) {
            String message = getString(isCourseV2Share() ? R.string.content_course_login_hint : R.string.content_other_login_hint);
            new MaterialDialog.Builder(this)
                    .title(R.string.title_koala_back_pressed)
                    .canceledOnTouchOutside(false)
                    .content(message)
                    .positiveColor(ContextCompat.getColor(this, R.color.colorAccent)).positiveText(R.string.p_ok)
                    .negativeColor(Color.GRAY).negativeText(R.string.n_delete_cancel)
                    .dismissListener((DialogInterface.OnDismissListener) this::onExitDialogCancel)
                    .showListener((DialogInterface.OnShowListener) dialog -> trackLoginHintExposure(message, dialog))
                    .onNegative((dialog, which) -> dialog.dismiss())
                    .onPositive((dialog, which) -> onSignInConfirmed(message, dialog, which))
                    .show();
        } else {
            setResult(RESULT_OK); finishWithAnimation();
        }
    }

    private boolean isCourseV2Share() {
        // Requires shareConfig to be set, which holds once a share has started.
        return TextUtils.equals(shareConfig.shareType, "coursev2");
    }

    /**
     * Finishes on any dismissal of the post-success hint, including after the sign-in click.
     */
    void onExitDialogCancel(DialogInterface dialog) {
        finishWithAnimation();
    }

    /**
     * Logs the exposure of the post-success hint, labelled with its message.
     */
    void trackLoginHintExposure(String trackLabel, DialogInterface dialogInterface) {
        getStatHelper().trackEvent("引导注册", "曝光", trackLabel);
    }

    void onSignInConfirmed(String trackLabel, MaterialDialog dialog, DialogAction which) {
        Intent intent = new Intent(this, SignInActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        startActivity(intent);
        getStatHelper().trackEvent("引导注册", "确定", trackLabel);
        // This dismissal runs onExitDialogCancel, which finishes this activity after
        // SignInActivity starts.
        dialog.dismiss();
    }
}
