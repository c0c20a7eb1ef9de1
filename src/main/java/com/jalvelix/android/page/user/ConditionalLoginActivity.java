/*
 * Activity with no layout, presenter or component that shows only a confirm dialog asking the user
 * to log in. The positive button opens SignInActivity, and the negative button just dismisses the
 * dialog. The dismiss listener finishes the activity, so whichever way the dialog closes, this
 * screen goes with it. Stat events are sent when the dialog is shown and when the positive button
 * is clicked.
 */
package com.jalvelix.android.page.user;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.jalvelix.android.di.component.BaseComponent;
import com.jalvelix.android.di.module.ActivityComponent;
import com.jalvelix.android.internal.base.BaseActivity;
import com.jalvelix.android.internal.base.BasePresenter;
import com.jalvelix.android.page.portal.SignInActivity;

import me.jalvelix.android.R;

public class ConditionalLoginActivity extends BaseActivity {

    @Override
    @Nullable
    protected BasePresenter createPresenter() {
        // No presenter is needed, because all behaviour lives in the dialog callbacks below.
        return null;
    }

    @Override
    @Nullable
    protected BaseComponent createComponent(ActivityComponent activityComponent) {
        // No dependency injection happens here, so nothing in this activity may be marked @Inject.
        return null;
    }

    @Override
    protected int getLayoutResId() {
        // Returning 0 means no content layout; the dialog is the only visible UI.
        return 0;
    }

    @Override
    protected void onInitData(Bundle savedInstanceState) {
        // A transparent window background lets the screen underneath show through around the
        // dialog.
        getWindow().setBackgroundDrawableResource(R.color.transparent);
        setEnterExitAnim(android.R.anim.fade_in, 0);
        String content = getString(R.string.content_login);
        // Touching outside does not close the dialog; the user has to pick a button or dismiss it
        // some other way.
        new MaterialDialog.Builder(this)
                .title(R.string.title_koala_back_pressed)
                .canceledOnTouchOutside(false)
                .content(content)
                .positiveColor(ContextCompat.getColor(this, R.color.colorAccent))
                .positiveText(R.string.p_ok)
                .negativeColor(Color.GRAY)
                .negativeText(R.string.n_delete_cancel)
                .showListener((DialogInterface.OnShowListener) dialog -> trackGuideExposure(content, dialog))
                .dismissListener((DialogInterface.OnDismissListener) dialog -> finishOnDismiss(dialog))
                .onNegative((dialog, which) -> dismissDialog(dialog, which))
                .onPositive((dialog, which) -> onSignInClick(content, dialog, which))
                .show();
    }

    void trackGuideExposure(String content, DialogInterface dialogInterface) {
        // Sends a stat event with the dialog text as its label each time the dialog is shown.
        getStatHelper().trackEvent("\u5f15\u5bfc\u6ce8\u518c", "\u66dd\u5149", content);

    }

    void finishOnDismiss(DialogInterface dialogInterface) {
        // Runs for every dismissal, including the one done after sign-in starts, so the activity
        // never outlives its dialog.
        finish();
    }

    static void dismissDialog(MaterialDialog materialDialog, DialogAction dialogAction) {
        materialDialog.dismiss();
    }

    void onSignInClick(String content, MaterialDialog materialDialog, DialogAction dialogAction) {
        Intent intent = new Intent(this, SignInActivity.class);
        // FORWARD_RESULT passes this activity's result target on to SignInActivity, so any result
        // from sign-in goes to whoever started this activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        startActivity(intent);
        getStatHelper().trackEvent("\u5f15\u5bfc\u6ce8\u518c", "\u786e\u5b9a", content);
        // Dismissing here triggers finishOnDismiss, which closes this activity once sign-in has
        // been launched.
        materialDialog.dismiss();
    }
}
