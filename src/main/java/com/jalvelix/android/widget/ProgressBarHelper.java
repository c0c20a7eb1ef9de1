/*
 * Shows one modal loading dialog at a time from a single shared instance, optionally with a
 * message from a string resource or a plain string. Each show first dismisses any dialog still
 * tracked, then builds a new AlertDialog whose cancelability comes from the flag last passed to
 * getInstance. dismiss clears the tracked dialog so the next show starts fresh, and the back key
 * goes through it too.
 */
package com.jalvelix.android.widget;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.StringRes;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.jalvelix.android.utils.ViewHelper;

import me.jalvelix.android.R;

public class ProgressBarHelper {

    private static ProgressBarHelper sInstance = new ProgressBarHelper();

    /**
     * Static and overwritten on every getInstance call, so the value passed most recently applies
     * to the next dialog shown, whoever shows it.
     */
    private static boolean canTouch = true;

    private AlertDialog progressDialog;

    public static ProgressBarHelper getInstance(boolean touch) {
        canTouch = touch;
        return sInstance;
    }

    public synchronized void show(final Context context) {
        show(context, 0);
    }

    public synchronized void show(final Context context, @StringRes final int loadingText) {
        // Dialogs are only shown for an Activity context; any other context is ignored.
        if (context instanceof Activity) {
            dismiss();
            progressDialog = new AlertDialog.Builder(context).create();
            progressDialog.setCancelable(canTouch);
            // The content view is replaced after show() because AlertDialog installs its own
            // layout when first shown, which would overwrite a view set earlier.
            progressDialog.show();
            View contentView = View.inflate(context, R.layout.dialog_request_loading, null);
            // 0 means no message resource, as passed by show(Context), so the layout's default
            // text stays.
            if (loadingText > 0) {
                TextView loadingTv = ViewHelper.findTextView(contentView, R.id.tv_dialog_loading_text);
                loadingTv.setText(loadingText);
            }
            progressDialog.setContentView(contentView);
            progressDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    boolean consumed = false;
                    // Back is consumed here before the dialog's own cancel handling, so it
                    // dismisses the dialog even when canTouch is false.
                    if (KeyEvent.KEYCODE_BACK == keyCode) {
                        consumed = true;
                        dismiss();
                    }
                    return consumed;
                }
            });
        }
    }

    public synchronized void show(final Context context, final String loadingText) {
        if (context instanceof Activity) {
            dismiss();
            progressDialog = new AlertDialog.Builder(context).create();
            progressDialog.setCancelable(canTouch);
            progressDialog.show();
            View contentView = View.inflate(context, R.layout.dialog_request_loading, null);
            // A null or empty string keeps the layout's default text.
            if (!TextUtils.isEmpty(loadingText)) {
                TextView loadingTv = ViewHelper.findTextView(contentView, R.id.tv_dialog_loading_text);
                loadingTv.setText(loadingText);
            }
            progressDialog.setContentView(contentView);
            progressDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    boolean consumed = false;
                    if (KeyEvent.KEYCODE_BACK == keyCode) {
                        consumed = true;
                        dismiss();
                    }
                    return consumed;
                }
            });
        }
    }

    /**
     * Does nothing when no dialog is tracked. If the dialog was closed some other way, isShowing()
     * is false and only the field is cleared.
     */
    public synchronized void dismiss() {
        if (null != progressDialog) {
            if (progressDialog.isShowing()) {
                try {
                    progressDialog.dismiss();
                } catch (IllegalArgumentException ignored) {
                    // Its activity was destroyed (e.g. rotated) and took the dialog's window along.
                }
            }
            // Detaching the key listener drops the dialog's reference to this helper's callback
            // once the dialog is no longer tracked.
            progressDialog.setOnKeyListener(null);
            progressDialog = null;
        }
    }

}
