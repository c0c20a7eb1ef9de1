/*
 * Builds one snapshot of install facts into the dialog message. The constructor calls buildInfo
 * once, so the text shows the state at creation and does not refresh if the host or signed-in user
 * changes while the dialog is open. The OK button only dismisses it.
 */
package com.jalvelix.android.app.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.support.v7.app.AlertDialog;

import com.jalvelix.android.JalvelixApplication;
import com.jalvelix.android.config.AppStats;
import com.jalvelix.android.utils.http.HostSelectionInterceptor;
import com.jalvelix.android.utils.text.StringUtils;

/**
 * Developer dialog listing facts about this install: app version, channel, backend host in
 * use, device id, signed-in user and the device's system.
 */
public class AppInfoDialog extends AlertDialog {

    public AppInfoDialog(Context context) {
        super(context);
        setTitle("App info");
        setMessage(buildInfo());
        setButton(BUTTON_POSITIVE, context.getString(android.R.string.ok),
                (DialogInterface.OnClickListener) (dialog, which) -> dialog.dismiss());
    }

    private static String buildInfo() {
        AppStats stats = AppStats.getInstance();
        HostSelectionInterceptor host = HostSelectionInterceptor.INSTANCE;
        // Each fact is a "Label: value" line joined with newlines. A null interceptor gives an
        // empty Host line instead of a crash. The channel comes from JalvelixApplication's cached
        // manifest lookup, which is "" when none is declared.
        return "Version: " + AppStats.getVersion()
                + "\nChannel: " + JalvelixApplication.getInstance().getChannelId()
                + "\nHost: " + (host == null ? "" : host.getCurrHostInUse())
                + "\nDevice id: " + StringUtils.toNonNullString(stats.getDeviceAuid())
                + "\nUser id: " + StringUtils.toNonNullString(stats.getUserState().userId)
                + "\nDevice: " + Build.MANUFACTURER + " " + Build.MODEL
                + "\nAndroid: " + Build.VERSION.RELEASE + " (API " + Build.VERSION.SDK_INT + ")";
    }
}
