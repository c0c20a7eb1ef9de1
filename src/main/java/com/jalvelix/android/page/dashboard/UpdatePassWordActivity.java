/*
 * Hosts one of two password fragments, chosen by actionOptType: 0 for reset and 1 for modify.
 * ensureLoggedIn sets that value either from the launching intent's action or from saved state,
 * and onInitData then uses it for the toolbar title and the fragment it adds. onSaveInstanceState
 * writes the value back so a recreated activity picks the same page.
 */
package com.jalvelix.android.page.dashboard;

import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;

import com.jalvelix.android.di.component.ActivityComponentBuilder;
import com.jalvelix.android.di.module.AppComponent;
import com.jalvelix.android.internal.base.BaseActivity;
import com.jalvelix.android.internal.base.BasePresenter;

import me.jalvelix.android.R;

/**
 *
 * 找回|修改 密码 activity
 *
 */
public class UpdatePassWordActivity extends BaseActivity {

    /**
     * 0 shows the reset page and 1 the modify page. A restored bundle without the key yields -1.
     */
    private int actionOptType;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_update_password;
    }

    /**
     * This activity has no presenter or component of its own; the hosted fragment brings its own.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    protected AppComponent createComponent(ActivityComponentBuilder builder) {
        return null;
    }


    @Override
    protected void onInitData(Bundle savedInstanceState) {
        setupToolbar(true, true, actionOptType == 0 ? "找回密码" : "修改密码");
        // Translucent navigation is applied only on API 19 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        // Allowing state loss lets the commit go through even after the state has been saved,
        // where a plain commit would throw.
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.fl_password_root, actionOptType == 0 ?
                        ResetPasswordFragment.newInstance() :
                        ModifyPasswordFragment.newInstance())
                .commitAllowingStateLoss();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("stat_action_opt_type", actionOptType);
    }

    /**
     * On a fresh start the action maps to an option. The UPDATE action gives actionType 0, which
     * becomes option 1 (modify). The RESET action gives actionType 1, which falls to the default,
     * option 0 (reset). Any other action also gives 0. On re-creation the saved value is read
     * instead.
     */
    @Override
    protected boolean ensureLoggedIn(Bundle savedInstanceState) {
        if (null == savedInstanceState) {
            int actionType = -1;
            switch (getIntent().getAction()) {
                case "me.jalvelix.android.action.ACCOUNT_PASSWORD_UPDATE":
                    actionType = 0;
                    break;
                case "me.jalvelix.android.action.ACCOUNT_PASSWORD_RESET":
                    actionType = 1;
                    break;
            }
            switch (actionType) {
                case 0:
                    actionOptType = 1;
                    break;
                default:
                    actionOptType = 0;
                    break;
            }
        } else {
            actionOptType = savedInstanceState.getInt("stat_action_opt_type", -1);
        }
        // Returns false only when a restored bundle lacks the key, leaving -1.
        return actionOptType >= 0;
    }
}
