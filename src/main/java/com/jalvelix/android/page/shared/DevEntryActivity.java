/*
 * Runs a bare developer-options screen whose only UI is a dialog, chosen by the action of the
 * launching intent: a host picker or an app info dialog. The action is captured in ensureLoggedIn,
 * mapped to a dialog in onInitData, and any unknown action finishes the activity at once. Both
 * dialogs report their dismissal back to this activity, which then finishes. Picking a host passes
 * it through the interceptor, resets the logged user and stored preferences, starts two service
 * actions and posts a profile event.
 */
package com.jalvelix.android.page.shared;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;

import com.jalvelix.android.app.dialog.AppInfoDialog;
import com.jalvelix.android.component.service.AssistantService;
import com.jalvelix.android.config.AppStats;
import com.jalvelix.android.prefs.DevOptionsHelper;
import com.jalvelix.android.prefs.UserPrefs;
import com.jalvelix.android.di.component.BaseComponent;
import com.jalvelix.android.di.module.ActivityComponent;
import com.jalvelix.android.event.model.ProfileEvent;
import com.jalvelix.android.internal.base.BaseActivity;
import com.jalvelix.android.internal.base.BasePresenter;
import com.jalvelix.android.page.home.adapter.HostSelectionAdapter;
import com.jalvelix.android.utils.http.HostSelectionInterceptor;

import org.greenrobot.eventbus.EventBus;

public class DevEntryActivity extends BaseActivity implements DialogInterface.OnDismissListener{
    /**
     * These two actions are the only ones onInitData maps to a dialog.
     */
    public static final String ACTION_CHOOSE_HOST = "me.jalvelix.android.action.DEV_OPTIONS_CHOOSE_HOST";
    public static final String ACTION_SHOW_INFO = "me.jalvelix.android.action.DEV_OPTIONS_SHOW_INFO";

    /**
     * Read from the intent only on a fresh start; on recreation it stays null, so ensureLoggedIn
     * returns false.
     */
    private String action = null;
    private HostSelectionAdapter hostAdapter;

    /**
     * Created lazily and reused, so the item read in onHostSelected comes from the same adapter
     * the dialog lists, and the index which matches the row tapped.
     */
    private HostSelectionAdapter getHostAdapter() {
        if (hostAdapter == null) hostAdapter = new HostSelectionAdapter(this);
        return hostAdapter;
    }

    @Override
    protected boolean ensureLoggedIn(Bundle savedInstanceState) {
        if (savedInstanceState == null) action = getIntent().getAction();
        return !TextUtils.isEmpty(action);
    }

    @Override
    protected void onInitData(Bundle savedInstanceState) {
        setEnterExitAnim(0, 0);

        int index;
        // An action such as an empty or foreign string maps to -1 and falls through to finish().
        switch (action) {
            case ACTION_CHOOSE_HOST: index = 0; break;
            case ACTION_SHOW_INFO: index = 1; break;
            default:index = -1;
        }

        switch (index) {
            case 0: showHostChooser(); break;
            case 1: initContentView(); break;
            default: finish(); break;
        }
    }

    @Override
    protected int getLayoutResId() {
        // No layout resource; the visible UI is the dialog alone.
        return 0;
    }

    @Override
    protected BaseComponent createComponent(ActivityComponent activityComponent) {
        return null;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void prepareFinishAnimation() {
        // Zero animations are set before super so the exit matches the zero enter animation set in
        // onInitData.
        setFinishAnim(0, 0);
        super.prepareFinishAnimation();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Cancel, a host selection and closing the info dialog all dismiss a dialog that has this
        // listener, so each ends the activity.
        finishWithAnimation();
    }

    private void showHostChooser() {
        new AlertDialog.Builder(this)
                .setTitle("Choose another host")
                .setNegativeButton("Cancel", DevEntryActivity::dismissDialog)
                .setOnDismissListener(this)
                .setAdapter(getHostAdapter(), this::onHostSelected)
                .show();
    }

    static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    // Only a non-empty host accepted by the interceptor reaches the subscriber
    void onHostSelected(DialogInterface dialog, int which) {
        // Observable.just with no scheduler runs the filters and subscriber synchronously, so the
        // host change is applied before dialog.dismiss() finishes the activity.
        io.reactivex.Observable.just((String) getHostAdapter().getItem(which))
                .filter(DevEntryActivity::isNotEmpty)
                .filter(HostSelectionInterceptor.INSTANCE::setHost)
                .subscribe(host -> {
                    // Runs first, then updateSplashConfig; both clear UserPrefs for this context.
                    applyAdditionalOptions(host);
                    updateSplashConfig();
                });
        dialog.dismiss();
    }

    static boolean isNotEmpty(String keyword) throws Exception {
        return !TextUtils.isEmpty(keyword);
    }

    final void updateSplashConfig() throws Exception {
        UserPrefs.getInstance(this).clear();
        DevOptionsHelper.INSTANCE.stashServerHost();
        startService(new Intent(this, AssistantService.class).setAction("me.jalvelix.android.action.UPDATE_CONFIG_SPLASH"));
        // A ProfileEvent of type -1 is broadcast on the default bus after the service request.
        EventBus.getDefault().post(ProfileEvent.create().setType(-1).build());
    }

    final void applyAdditionalOptions(String host) throws Exception {
        AppStats.getInstance().clearLoggedUser();
        startService(new Intent(this, AssistantService.class).setAction("me.jalvelix.android.action.ADDITIONAL_DEV_OPTS"));
        UserPrefs.getInstance(this).clear();
    }

    private void initContentView() {
        Dialog dialog = new AppInfoDialog(this);
        dialog.setOnDismissListener(this);
        dialog.show();
    }
}
