/*
 * Settings screen that reads its account phone number, user profile and a password-reset flag from
 * the launching intent or from saved state, and shows or hides the passphrase menu item from that
 * flag. Each menu tap goes through onClicks to another screen, a logout dialog or a web page.
 * Logging out clears the cached user, preferences, push alias and WeChat authorization, posts a
 * ProfileEvent and opens sign-in. Results from the passphrase and talent screens come back through
 * onActivityResult, keyed by the two request codes. Taps on the toolbar title feed
 * SecretTapHandler, which reveals the extra panel after six quick taps.
 */
package com.jalvelix.android.page.shared;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalvelix.android.JalvelixApplication;
import com.jalvelix.android.config.AppStats;
import com.jalvelix.android.prefs.UserPrefs;
import com.jalvelix.android.di.component.BaseComponent;
import com.jalvelix.android.di.module.ActivityComponent;
import com.jalvelix.android.event.model.ProfileEvent;
import com.jalvelix.android.internal.base.BaseActivity;
import com.jalvelix.android.internal.base.BasePresenter;
import com.jalvelix.android.model.trans.resp.data.UserInfoBean;
import com.jalvelix.android.page.dashboard.AboutAppActivity;
import com.jalvelix.android.page.dashboard.FeedbackActivity;
import com.jalvelix.android.page.home.TrainingEmphasisActivity;
import com.jalvelix.android.page.portal.PassphraseSetupActivity;
import com.jalvelix.android.page.portal.SignInActivity;
import com.jalvelix.android.page.user.UpgradeToTalentActivity;
import com.jalvelix.android.utils.ClickUtils;
import com.jalvelix.android.utils.ToastUtils;
import com.jalvelix.android.utils.UriRouter;
import com.jalvelix.android.utils.ViewHelper;
import com.jalvelix.android.utils.push.JPushHelper;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.greenrobot.eventbus.EventBus;

import java.lang.ref.WeakReference;

import me.jalvelix.android.R;

public class SettingsActivity extends BaseActivity {

    /**
     * Intent extra keys read in ensureLoggedIn on a fresh start; the three STAT_ keys below hold
     * the same values across recreation.
     */
    public static final String EXTRA_ACCOUNT_PHONE_NO = "extra_account_phone_no";

    public static final String EXTRA_USER_PROFILE = "extra_user_profile";

    public static final String EXTRA_RESET_PASSWORD_ENABLE = "extra_reset_password_enable";

    /**
     * Message codes for SecretTapHandler: MSG_TAP_SECRET counts one title tap, and MSG_HIDE_PANEL
     * resets the count and hides the extra panel.
     */
    private static final int MSG_HIDE_PANEL = 0x108;

    private static final int MSG_TAP_SECRET = 0x10F;

    /**
     * Request code used when opening PassphraseSetupActivity; a RESULT_OK reply signs the user out
     * in onActivityResult.
     */
    private static final int SIGNOUT_REQUEST_CODE = 137;

    /**
     * Request code for UpgradeToTalentActivity; a RESULT_FIRST_USER reply marks the cached profile
     * as user type 2.
     */
    private static final int TALENT_LEGALIZE_REQUEST_CODE = 101;

    private static final String STAT_ACCOUNT_PHONE_NO = "stat_account_phone_no";

    private static final String STAT_USER_PROFILE = "stat_user_profile";

    private static final String STAT_RESET_PASSWORD_ENABLE = "stat_reset_password_enable";

    @BindView(R.id.text_settings_update_passphrase)
    TextView mPasswordResetMenuText;

    @BindView(R.id.line_settings_divider_legalize)
    View mPasswordResetMenuDivider;

    @BindView(R.id.panel_settings_additional)
    View mAdditionPanel;

    /**
     * Decides whether the passphrase menu item and its divider are shown; restored as true when
     * the saved bundle lacks the key.
     */
    private boolean passwordResetEnable;

    private String accountPhoneNo;

    private UserInfoBean userProfile;

    /**
     * Created with the activity and bound to the main looper; it holds the activity only through a
     * weak reference, so queued delayed messages do not keep a finished activity alive.
     */
    private SecretTapHandler secretTapHandler = new SecretTapHandler(this);

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_preference_settings;
    }

    @Override
    protected void onInitData(Bundle savedInstanceState) {
        setupToolbar(true, R.string.label_settings);
        // Item and divider follow the same flag, so they are shown or hidden together.
        ViewHelper.setVisibilityState(mPasswordResetMenuText, passwordResetEnable, true);
        ViewHelper.setVisibilityState(mPasswordResetMenuDivider, passwordResetEnable, true);
        getStatHelper().trackEvent("设置", "曝光");

        final TextView vTitle = getTitleView();
        if (vTitle != null) {
            // Title taps go to onNavigationClick, which feeds the secret-tap counter; nothing is
            // wired when the base class has no title view.
            vTitle.setOnClickListener(this::onNavigationClick);
        }
    }

    @Override
    protected boolean ensureLoggedIn(Bundle savedInstanceState) {
        // A null bundle means a fresh launch, so values come from the intent; otherwise they come
        // from what onSaveInstanceState stored under the STAT_ keys. The fields are set before the
        // super call, so they hold values whatever it returns.
        if (savedInstanceState == null) {
            passwordResetEnable = getBooleanExtra(EXTRA_RESET_PASSWORD_ENABLE);
            accountPhoneNo = getStringExtra(EXTRA_ACCOUNT_PHONE_NO);
            userProfile = getIntent().getParcelableExtra(EXTRA_USER_PROFILE);
        } else {
            passwordResetEnable = savedInstanceState.getBoolean(STAT_RESET_PASSWORD_ENABLE, true);
            accountPhoneNo = savedInstanceState.getString(STAT_ACCOUNT_PHONE_NO);
            userProfile = savedInstanceState.getParcelable(STAT_USER_PROFILE);
        }
        return super.ensureLoggedIn(savedInstanceState);
    }

    @Override
    protected BaseComponent createComponent(ActivityComponent component) {
        // No injection component or presenter is used by this page.
        return null;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected String getPageName() {
        return "设置";
    }

    void onNavigationClick(View view) {
        countSecretTap();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Passphrase setup finished with RESULT_OK: the cached user is dropped, a ProfileEvent is
        // posted and the page closes, without the rest of the cleanup that logoutUser does.
        if (requestCode == SIGNOUT_REQUEST_CODE && resultCode == RESULT_OK) {
            AppStats.getInstance().clearLoggedUser();
            EventBus.getDefault().post(ProfileEvent.create().mission(-1).build());
            finishWithAnimation();
        } else if (requestCode == TALENT_LEGALIZE_REQUEST_CODE && resultCode == RESULT_FIRST_USER) {
            // With type 2 set, the next talent tap opens the talent screen with
            // extra_legalize_apply true.
            userProfile.setUserType(2);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // Keys and values mirror the restore branch in ensureLoggedIn.
        savedInstanceState.putBoolean(STAT_RESET_PASSWORD_ENABLE, passwordResetEnable);
        savedInstanceState.putString(STAT_ACCOUNT_PHONE_NO, accountPhoneNo);
        savedInstanceState.putParcelable(STAT_USER_PROFILE, userProfile);
    }

    @OnClick({
            R.id.text_settings_content_customize,
            R.id.text_settings_about,
            R.id.text_settings_feedback,
            R.id.text_settings_gift,
            R.id.text_settings_talent_legalize,
            R.id.text_settings_logout,
            R.id.text_settings_update_passphrase,
            R.id.text_addition_web_ua
    }) void onClicks(View view) {
        // Returns early when ClickUtils reports a fast repeat click, on top of the debouncing
        // listener set in the view binding.
        if (ClickUtils.isFastDoubleClick()) { return; }

        switch (view.getId()) {
            case R.id.text_settings_logout:
                showLogoutDialog();
                getStatHelper().trackEvent("设置", "退出当前账号");
                break;
            case R.id.text_settings_about:
                startActivity(new Intent(this, AboutAppActivity.class));
                break;
            case R.id.text_settings_feedback:
                startActivity(new Intent(this, FeedbackActivity.class));
                getStatHelper().trackEvent("设置", "反馈");
                break;
            case R.id.text_settings_update_passphrase:
                // The reply comes back under SIGNOUT_REQUEST_CODE, so a RESULT_OK from passphrase
                // setup signs the user out.
                startActivityForResult(
                        new Intent(this, PassphraseSetupActivity.class)
                                .putExtra("extra_setup_cellphone",
                                        accountPhoneNo),
                        SIGNOUT_REQUEST_CODE);
                getStatHelper().trackEvent("设置", "修改设置密码");
                break;
            case R.id.text_settings_talent_legalize:
                Bundle bundle = new Bundle();
                // With no profile nothing is launched, but the tracking event below is still sent.
                // Type 2 sets the apply flag and type 1 sets the verify flag; any other type
                // leaves both false.
                if (userProfile != null) {
                    bundle.putParcelable("_extra", userProfile);
                    bundle.putBoolean("extra_legalize_apply", userProfile.getUserType() == 2);
                    bundle.putBoolean(
                            "extra_legalize_verify", userProfile.getUserType() == 1);
                    startActivityForResult(
                            new Intent(this, UpgradeToTalentActivity.class).putExtras(bundle),
                            TALENT_LEGALIZE_REQUEST_CODE);
                }
                getStatHelper().trackEvent("设置", "成为达人");
                break;
            case R.id.text_settings_gift:
                startActivity(new Intent(this, ExchangeMasterActivity.class)
                        .putExtra("from_where", 1));
                break;
            case R.id.text_settings_content_customize:
                startActivity(
                        new Intent(this, TrainingEmphasisActivity.class)
                                .putExtra("from_jump", 2));
                getStatHelper().trackEvent("设置", "自定义成长");
                break;
            case R.id.text_addition_web_ua:
                final Bundle extras = new Bundle();
                extras.putBoolean("_extra_disable_tracking", true);
                final Uri uaDebugUri = UriRouter
                        .normalizeUri("weilaidao://ip.code/web?url=https://webapp.example/test/ua.html");
                UriRouter.createIntent(this, uaDebugUri, extras);
                break;
            default:
                break;
        }
    }

    private void showLogoutDialog() {
        // Only the positive button logs out; the negative button just cancels the dialog.
        new AlertDialog.Builder(this)
                .setPositiveButton(R.string.button_logout, this::onLogoutConfirmed)
                .setNegativeButton(R.string.button_cancel, SettingsActivity::onLogoutCancelled)
                .setMessage(R.string.label_prompt_logout)
                .show();
    }

    final void onLogoutConfirmed(DialogInterface dialog, int which) {
        logoutUser();
    }

    private static void onLogoutCancelled(DialogInterface dialog, int which) {
        dialog.cancel();
    }

    /**
     * Clears session state in order: the cached user, stored preferences, the push alias, the
     * WeChat OAuth and the tracker uid. It then posts a ProfileEvent on the default EventBus,
     * opens SignInActivity and finishes this page.
     */
    private void logoutUser() {
        getStatHelper().trackEvent("设置", "注销");
        AppStats.getInstance().clearLoggedUser();
        UserPrefs.getInstance(JalvelixApplication.getInstance()).clear();
        JPushHelper.getInstance().clearAlias(JalvelixApplication.getInstance());
        ToastUtils.showText(this, "账号已经注销");
        UMShareAPI.get(this).deleteOauth(this, SHARE_MEDIA.WEIXIN, null);
        getJalvelixApplication().setTrackerUid("");

        EventBus.getDefault().post(ProfileEvent.create().mission(-1).build());
        startActivity(new Intent(this, SignInActivity.class));
        finish();
    }

    private void countSecretTap() {
        // Counted by the handler rather than here, so counting and the hide timer run on the same
        // main-looper queue.
        secretTapHandler.sendEmptyMessage(MSG_TAP_SECRET);
    }

    private void setAdditionPanelVisible(boolean visible) {
        ViewHelper.setVisibilityState(mAdditionPanel, visible, true);
    }

    /**
     * Shows the additional panel after six quick taps on the title; hides it again
     * when the taps pause for too long.
     */
    private static final class SecretTapHandler extends Handler {

        /**
         * Longest gap in milliseconds allowed between taps; a longer pause lets MSG_HIDE_PANEL
         * fire and start the count over.
         */
        private static final int DELAY_MILLIS = 200;

        WeakReference<SettingsActivity> activityRef;

        /**
         * Taps so far, capped at 6; only changed in handleMessage on the main looper.
         */
        private int tapCount = 0;

        SecretTapHandler(SettingsActivity activity) {
            super(Looper.getMainLooper());
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            SettingsActivity activity = activityRef.get();
            // Messages that arrive after the activity has been collected are dropped.
            if (activity == null) { return; }
            switch (msg.what) {
                case MSG_HIDE_PANEL:
                    tapCount = 0;
                    activity.setAdditionPanelVisible(false);
                    break;
                case MSG_TAP_SECRET:
                    // Each tap cancels the pending hide. For example, taps 1 to 5 each queue a
                    // hide 200 ms ahead, and a sixth tap within 200 ms of the fifth cancels it and
                    // shows the panel. At 6 no hide is queued, so the panel stays visible and
                    // later taps keep the count at 6.
                    removeMessages(MSG_HIDE_PANEL);
                    if (tapCount < 6) { tapCount++; }
                    if (tapCount < 6) {
                        sendEmptyMessageDelayed(MSG_HIDE_PANEL, DELAY_MILLIS);
                    } else {
                        activity.setAdditionPanelVisible(true);
                    }
                    break;
            }
        }
    }
}
