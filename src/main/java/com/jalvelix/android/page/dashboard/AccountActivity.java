/*
 * Account page with two rows: change password and sign out. Tapping change password opens the
 * passphrase page for a result under request code 137. When that page returns RESULT_OK, the
 * stored account is cleared, a state event with -1 is posted on the default EventBus, and the
 * sign-in page replaces this one. Tapping sign out first asks for confirmation in a dialog.
 * Confirming runs performLogout, which clears the account, local data, login state and stored user
 * id, then posts the same event and opens sign-in.
 */
package com.jalvelix.android.page.dashboard;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;

import butterknife.OnClick;

import com.jalvelix.android.JalvelixApplication;
import com.jalvelix.android.account.AccountManager;
import com.jalvelix.android.data.local.DataCleaner;
import com.jalvelix.android.di.component.BaseComponent;
import com.jalvelix.android.di.module.ActivityComponent;
import com.jalvelix.android.event.user.EventBuilder;
import com.jalvelix.android.internal.base.BaseActivity;
import com.jalvelix.android.internal.base.BasePresenter;
import com.jalvelix.android.page.portal.PassphraseSetupActivity;
import com.jalvelix.android.page.portal.SignInActivity;
import com.jalvelix.android.prefs.UserPrefs;
import com.jalvelix.android.utils.ToastUtils;
import com.jalvelix.android.utils.login.LoginStateManager;

import org.greenrobot.eventbus.EventBus;

import me.jalvelix.android.R;

public class AccountActivity extends BaseActivity {

    @Override
    protected BaseComponent createComponent(ActivityComponent component) { return createPresenter(component); }

    @Override
    protected int getLayoutResId() { return R.layout.activity_account; }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setupToolbar(true, true, getString(R.string.label_dashboard_menu_account));
    }

    protected DashboardComponent createPresenter(ActivityComponent builder) {
        return null;
    }

    @Override
    protected BasePresenter bindPresenter() {
        return null;
    }

    @Override
    protected String getPageName() {
        return getString(R.string.label_dashboard_menu_account);
    }

    /**
     * Only a passphrase change that ended with RESULT_OK signs the user out here. Other request
     * codes and cancelled results change nothing in this page, and the base handling still runs
     * afterwards in every case.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 137: request code of the passphrase modify page
        if (requestCode == 137 && resultCode == Activity.RESULT_OK) {
            AccountManager.getInstance().clearAccount();
            EventBus.getDefault().post(EventBuilder.create().setState(-1).build());
            requireSignIn();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private UserPrefs getUserPrefs() {
        return UserPrefs.getInstance(this);
    }

    /**
     * The account is signed out: the sign-in page opens in place of this one.
     */
    private void requireSignIn() {
        startActivity(new Intent(this, SignInActivity.class));
        finish();
    }

    /**
     * The positive button routes to onLogoutConfirmed and the negative one only cancels the
     * dialog, so nothing is cleared unless the user confirms.
     */
    private void showLogoutDialog() {
        new AlertDialog.Builder(this)
                .setPositiveButton(R.string.button_logout, this::onLogoutConfirmed)
                .setNegativeButton(R.string.button_cancel, AccountActivity::cancelDialog)
                .setTitle(R.string.label_prompt_logout)
                .show();
    }

    final void onLogoutConfirmed(DialogInterface dialog, int which) {
        performLogout();
    }

    private static void cancelDialog(DialogInterface dialog, int which) {
        dialog.cancel();
    }

    /**
     * Records an analytics event, then clears the account singleton, local data and login state,
     * and shows a toast. It then blanks the stored user id and posts the state event so
     * subscribers can react. Last it starts sign-in, and finish() removes this page so Back cannot
     * return to an account screen that has no account.
     */
    private void performLogout() {
        getStatHelper().trackEvent("账号管理", "注销");
        AccountManager.getInstance().clearAccount();
        DataCleaner.getInstance(JalvelixApplication.getInstance()).clear();
        LoginStateManager.getInstance().logout(JalvelixApplication.getInstance());
        ToastUtils.showText(this, "账号已经注销");
        getUserPrefs().setUserId("");
        EventBus.getDefault().post(EventBuilder.create().setState(-1).build());
        startActivity(new Intent(this, SignInActivity.class));
        finish();
    }

    /**
     * Both rows share one handler, told apart by view id. The update row starts the passphrase
     * page with the modify action and request code 137, the same code onActivityResult checks; the
     * logout row only opens the confirmation dialog.
     */
    @OnClick({R.id.tv_account_update, R.id.tv_account_logout})
    void accountItemOnclick(View view) {
        switch (view.getId()) {
            case R.id.tv_account_update:
                getStatHelper().trackEvent("账号管理", "修改密码");
                Intent intent = new Intent("me.jalvelix.android.action.PASSPHRASE_MODIFY");
                intent.setClass(this, PassphraseSetupActivity.class);
                startActivityForResult(intent, 137);
                break;
            case R.id.tv_account_logout:
                showLogoutDialog();
                break;
        }
    }

}
