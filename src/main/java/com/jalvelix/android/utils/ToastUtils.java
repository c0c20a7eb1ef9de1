/*
 * Shows text, string-resource and custom-view toasts through one lazily created singleton that
 * remembers the last toast it made. The static entry points funnel into showResIdInternal or
 * showTextInternal, which fall back to the application instance when no Context is given. Every
 * toast built by obtainToast first cancels the previous one, so rapid calls replace messages
 * rather than queue them. showTextView builds its own toast outside that chain.
 */
package com.jalvelix.android.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.jalvelix.android.JalvelixApplication;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.ref.WeakReference;

public class ToastUtils {

    /**
     * Weak, so a remembered toast does not keep its Context alive; once it has been collected
     * there is nothing left to cancel.
     */
    private WeakReference<Toast> lastToast;

    /**
     * Holder idiom: the instance is created on the first getInstance call, and class
     * initialization guarantees that happens once across threads.
     */
    private static class InstanceHolder {
        static ToastUtils instance = new ToastUtils();
    }

    public static ToastUtils getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Source-only marker on duration parameters; it adds no check at compile or run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface ToastMarker {
    }

    public static void showText(@Nullable Context context, String text) {
        showTextWithDuration(context, text, Toast.LENGTH_SHORT);
    }

    public static void showResId(@NonNull Context context, int resId) {
        showResIdWithDuration(context, resId, Toast.LENGTH_SHORT);
    }

    public static void showResIdDefault(int resId) {
        showResIdWithDuration(null, resId, Toast.LENGTH_SHORT);
    }

    public static void showTextDefault(String text) {
        showTextWithDuration(null, text, Toast.LENGTH_SHORT);
    }

    public static void showResIdWithDuration(@Nullable Context context, int resId, @ToastMarker int duration) {
        getInstance().showResIdInternal(context, resId, duration);
    }

    public static void showTextWithDuration(@Nullable Context context, String text, @ToastMarker int duration) {
        getInstance().showTextInternal(context, text, duration);
    }

    public static void showView(Context context, View view, int duration) {
        Toast toast = getInstance().obtainToast(context);
        toast.setView(view);
        toast.setDuration(duration);
        // Pinned near the top, 400 pixels down, while text toasts are centred.
        toast.setGravity(Gravity.TOP, 0, 400);
        toast.show();
    }

    public static void showViewWithText(Context context, View view, String text) {
        // The view must be a TextView, or this cast throws ClassCastException.
        TextView textView = (TextView) view;
        textView.setText(text);
        showView(context, view, Toast.LENGTH_LONG);
    }

    /**
     * Custom toast view
     */
    public static void showTextView(Context context, View layoutRes, String text) {
        // Made directly rather than through obtainToast, so it neither cancels nor is cancelled by
        // the other toasts.
        Toast toast = Toast.makeText(context, "", Toast.LENGTH_LONG);
        TextView textView = (TextView) layoutRes;
        textView.setText(text);
        toast.setView(textView);
        toast.setGravity(Gravity.TOP, 0, 400);
        toast.show();
    }

    private ToastUtils() {
    }

    private void showResIdInternal(@Nullable Context context, @StringRes int resId, @ToastMarker int duration) {
        Context outerContext = context;
        if (context == null) {
            outerContext = JalvelixApplication.getInstance();
        }
        String content = outerContext.getString(resId);
        this.showTextInternal(outerContext, content, duration);
    }

    private void showTextInternal(@Nullable Context context, String text, @ToastMarker int duration) {
        // Null or empty text shows nothing and leaves the previous toast running.
        if (!TextUtils.isEmpty(text)) {
            Context outerContext = context;
            if (context == null) {
                outerContext = JalvelixApplication.getInstance();
            }
            Toast toast = this.obtainToast(outerContext);
            toast.setText(text);
            toast.setDuration(duration);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }

    @SuppressLint("ShowToast")
    private Toast obtainToast(@NonNull Context context) {
        Toast toast = null;
        if (this.lastToast != null) {
            toast = this.lastToast.get();
        }
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(context, "", Toast.LENGTH_LONG);
        this.lastToast = new WeakReference<>(toast);
        return toast;
    }
}
