/*
 * Static helpers for common view chores: reading EditText text, toggling visibility, enabled and
 * selected state, finding typed children, applying one style to many views, setting compound
 * drawables and running JavaScript in a WebView. Visibility changes go through setVisibilityState,
 * which routes to showIfHidden or hideWithMode, and these skip the change when the view already
 * seems to be in the wanted state. The typed finders all go through findViewByIdSafe, so a missing
 * id gives null and a wrong type throws ClassCastException in the wrapper's cast.
 */
package com.jalvelix.android.utils;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.ColorInt;
import android.support.annotation.ColorRes;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.widget.ListView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewPropertyAnimator;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.Checkable;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import me.jalvelix.android.R;

public class ViewHelper {

    private static final String TAG = "ViewHelper";

    public static String getTrimmedText(@NonNull EditText editText) {
        return getText(editText, true);
    }

    public static String getText(@NonNull EditText editText, boolean trim) {
        String text = editText.getText().toString();
        return trim ? text.trim() : text;
    }

    /**
     * Animates the progress change on API 24+.
     */
    public static void setProgressCompat(@NonNull ProgressBar progressBar, int progress) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            progressBar.setProgress(progress, true);
        } else {
            progressBar.setProgress(progress);
        }
    }

    /**
     * Assumes any parent is a ViewGroup, which holds for views placed in a layout; a view without
     * a parent is left alone.
     */
    public static void removeFromParent(@NonNull View childView) {
        ViewParent parent = childView.getParent();
        if (parent != null) {
            ViewGroup group = (ViewGroup) parent;
            group.removeView(childView);
        }
    }

    /**
     * Checkable views such as CheckedTextView also get their checked state set to match.
     */
    public static void setSelectedState(@NonNull View view, boolean select) {
        view.setSelected(select);
        if (view instanceof Checkable) {
            ((Checkable) view).setChecked(select);
        }
    }

    public static void setViewEnabled(@NonNull View view, boolean enable) {
        view.setEnabled(enable);
    }

    public static void setEnabledWithAlpha(final @NonNull View view, boolean enable) {
        view.setEnabled(enable);
        final float disabledAlphaValue = 0.4f;
        final float enabledAlphaValue = 1.0f;
        // Disabled views fade to 40% opacity and enabled ones return to full opacity.
        ViewCompat.setAlpha(view, enable ? enabledAlphaValue : disabledAlphaValue);
    }

    /**
     * 方便处理js脚本
     */
    public static void evaluateScript(WebView webView, String script, @Nullable ValueCallback<String> valueCallback) {
        // Does nothing for a null WebView or an empty script. From KitKat on, the callback
        // receives the script's result; the older javascript: URL path never calls it.
        if (webView != null && !TextUtils.isEmpty(script)) {
            if (DeviceUtils.isSdkAtLeast(Build.VERSION_CODES.KITKAT)) {
                webView.evaluateJavascript(script, valueCallback);
            } else {
                webView.loadUrl(String.format("javascript:%s", script));
            }
        }
    }

    public static void hideGone(@NonNull View view) {
        setVisibilityState(view, false, true);
    }

    public static void hideInvisible(@NonNull View view) {
        hideWithMode(view, false);
    }

    /**
     * Hides a view that is on screen or marked VISIBLE, and in gone mode also turns an INVISIBLE
     * view GONE. An INVISIBLE view with goneMode false, or a view already GONE, is left untouched.
     */
    public static void hideWithMode(@NonNull View view, boolean goneMode) {
        boolean needToHide = view.isShown() || view.getVisibility() == View.VISIBLE
                || (goneMode && view.getVisibility() == View.INVISIBLE);
        if (needToHide) {
            view.setVisibility(goneMode ? View.GONE : View.INVISIBLE);
        }
    }

    /**
     * Shows only a view that is neither on screen nor marked VISIBLE, and reports whether it
     * changed anything. isShown also checks ancestors, so a VISIBLE view inside a hidden parent
     * stays as it is and the method returns false.
     */
    public static boolean showIfHidden(@NonNull View view) {
        boolean visibilityChanged = false;
        boolean needToShow = !view.isShown() && view.getVisibility() != View.VISIBLE;
        if (needToShow) {
            view.setVisibility(View.VISIBLE);
            visibilityChanged = true;
        }
        return visibilityChanged;
    }

    public static void setVisibleOrInvisible(@NonNull View view, boolean visibility) {
        setVisibilityState(view, visibility, false);
    }

    /**
     * true shows the view; false hides it as GONE or INVISIBLE according to goneMode.
     */
    public static void setVisibilityState(@NonNull View view, boolean visibility, boolean goneMode) {
        if (visibility) {
            showIfHidden(view);
        } else {
            hideWithMode(view, goneMode);
        }
    }

    public static Button findButton(@NonNull View container, @IdRes int id) {
        return (Button) findViewByIdSafe(container, id);
    }

    public static SimpleDraweeView findSimpleDraweeView(@NonNull View container, @IdRes int id) {
        return (SimpleDraweeView) findViewByIdSafe(container, id);
    }

    public static ImageView findImageView(@NonNull View container, @IdRes int id) {
        return (ImageView) findViewByIdSafe(container, id);
    }

    public static ImageButton findImageButton(@NonNull View container, @IdRes int id) {
        return (ImageButton) findViewByIdSafe(container, id);
    }

    public static ListView findListView(@NonNull View container, @IdRes int id) {
        return (ListView) findViewByIdSafe(container, id);
    }

    /**
     * Looks one level deep only: the container itself if it is a TextView, else its first direct
     * TextView child, else null. Subclasses such as Button and EditText count as TextViews.
     */
    public static TextView findFirstTextView(@NonNull View container) {
        TextView textView = null;
        if (container instanceof TextView) {
            textView = (TextView) container;
        } else if (container instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) container;
            int childCount = group.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View childView = group.getChildAt(i);
                if (childView instanceof TextView) {
                    textView = (TextView) childView;
                    break;
                }
            }
        }
        return textView;
    }

    public static TextView findTextView(@NonNull View container, @IdRes int id) {
        return (TextView) findViewByIdSafe(container, id);
    }

    public static CheckedTextView findCheckedTextView(@NonNull View container, @IdRes int id) {
        return (CheckedTextView) findViewByIdSafe(container, id);
    }

    /**
     * The cast to V is unchecked, so a mismatched type surfaces as ClassCastException where the
     * caller assigns the result, not here.
     */
    public static <V extends View> V findViewByIdSafe(@NonNull View container, @IdRes int id) {
        View view = container.findViewById(id);
        return view == null ? null : (V) view;
    }

    /**
     * Null or empty text hides the view as GONE and leaves its old text in place.
     */
    public static void setTextOrHide(TextView textView, String text) {
        if (!TextUtils.isEmpty(text)) {
            textView.setText(text);
            textView.setVisibility(View.VISIBLE);
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    /**
     * Null entries in the varargs are skipped.
     */
    public static void setElevationAll(float elevation, View... targetViews) {
        for (View view : targetViews) {
            if (view != null) {
                ViewCompat.setElevation(view, elevation);
            }
        }
    }

    public static void setBackgroundColorAll(@ColorInt int color, View... targetViews) {
        for (View view : targetViews) {
            if (view != null) {
                view.setBackgroundColor(color);
            }
        }
    }

    /**
     * Every view receives the same Drawable instance, and null entries are not skipped.
     */
    public static void setBackgroundAll(Drawable drawable, View... targetViews){
        for (View view : targetViews) {
            view.setBackground(drawable);
        }
    }

    /**
     * Every view receives the same LayoutParams object, so a later change to it affects each of
     * them.
     */
    public static void setLayoutParamsAll(ViewGroup.LayoutParams layoutParams, View... targetViews) {
        for (View view : targetViews) {
            if (view != null) {
                view.setLayoutParams(layoutParams);
            }
        }
    }

    /**
     * color is a resource id resolved against each view's own Context; null params leave layouts
     * unchanged, and null views are skipped.
     */
    public static void applyStyle(float elevation, @ColorRes int color, ViewGroup.LayoutParams params, View... targetViews) {
        for (View view : targetViews) {
            if (view != null) {

                ViewCompat.setElevation(view, elevation);
                view.setBackgroundColor(ContextCompat.getColor(view.getContext(), color));

                if (params != null) {
                    view.setLayoutParams(params);
                }
            }
        }
    }

    /**
     * Removes every existing child first, then adds the non-null children in the given order. A
     * child that already has another parent makes addView throw IllegalStateException.
     */
    public static void replaceChildren(ViewGroup container, View... children) {
        container.removeAllViews();
        for (View view : children) {
            if (view != null) {
                container.addView(view);
            }
        }
    }

    /**
     * Puts the trans drawable, with zero-size bounds, on the left and clears the padding; the null
     * arguments also remove any drawable on the other three sides.
     */
    public static void clearDrawables(TextView textView) {
        Drawable emptyDrawable = textView.getContext().getResources().getDrawable(R.drawable.trans);
        emptyDrawable.setBounds(0, 0, 0, 0);
        textView.setCompoundDrawablePadding(0);
        textView.setCompoundDrawables(emptyDrawable, null, null, null);
    }

    /**
     * setCompoundDrawables draws nothing without bounds, so the bounds come from the drawable's
     * minimum size. Only the left slot is filled and the other three sides are cleared.
     */
    public static void setLeftDrawable(TextView textView, int drawableResId) {
        Drawable drawable = textView.getContext().getResources().getDrawable(drawableResId);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        textView.setCompoundDrawables(drawable, null, null, null);
    }

    /**
     * Same as setLeftDrawable but for the right side; the other sides are cleared.
     */
    public static void setRightDrawable(TextView textView, int drawableResId) {
        Drawable drawable = textView.getContext().getResources().getDrawable(drawableResId);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        textView.setCompoundDrawables(null, null, drawable, null);
    }

    /**
     * Same as setLeftDrawable but for the top; the other sides are cleared.
     */
    public static void setTopDrawable(TextView textView, int drawableResId) {
        Drawable drawable = textView.getContext().getResources().getDrawable(drawableResId);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        textView.setCompoundDrawables(null, drawable, null, null);
    }

    /**
     * Same as setLeftDrawable but for the bottom; the other sides are cleared.
     */
    public static void setBottomDrawable(TextView textView, int drawableResId) {
        Drawable drawable = textView.getContext().getResources().getDrawable(drawableResId);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        textView.setCompoundDrawables(null, null, null, drawable);
    }

    /**
     * Each animator gets a 400 ms duration and starts at once, so they run in parallel rather than
     * in sequence.
     */
    public static void animateTogether(ViewPropertyAnimator... animators) {
        for (ViewPropertyAnimator animator : animators) {
            animator.setDuration(400).start();
        }
    }
}
