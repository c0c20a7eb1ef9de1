/*
 * Butter Knife view binding for PopupUniversalActivity. The constructor finds each required view
 * in the source view and assigns it to the activity's fields. It gives the three buttons
 * debouncing click listeners that all forward to onWidgetClick, and reads the highlight color and
 * animation duration resources. unbind reverses this by nulling the fields, detaching the
 * listeners and dropping the target, and may be called only once.
 */
package com.jalvelix.android.page.shared;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import me.jalvelix.android.R;

public class PopupUniversalActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; it is null after unbind, which is how a second unbind is detected.
     */
    private PopupUniversalActivity target;
    /**
     * Button views are kept so unbind can remove their listeners.
     */
    private View                   positiveButtonView;
    private View                   negativeButtonView;
    private View                   closeButtonView;

    @UiThread
    public PopupUniversalActivity_ViewBinding(PopupUniversalActivity target) {
        // Uses the window's decor view as the root to search.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PopupUniversalActivity_ViewBinding(PopupUniversalActivity target, View source) {
        this.target = target;
        View view;
        // findRequiredView throws if the id is missing from the layout; the description string
        // names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.btn_popup_universal_positive, "field 'mPositiveButton' and method 'onWidgetClick'");
        target.mPositiveButton = Utils.castView(view, R.id.btn_popup_universal_positive, "field 'mPositiveButton'", Button.class);
        positiveButtonView = view;
        // DebouncingOnClickListener drops a click that arrives before the previous one has been
        // handled, so a quick double tap reaches onWidgetClick once.
        positiveButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onWidgetClick(p0);
            }
        });
        target.mContentDivider = Utils.findRequiredView(source, R.id.line_popup_universal_content_divider, "field 'mContentDivider'");
        target.mPictureImageDrawee = Utils.findRequiredViewAsType(source, R.id.img_popup_universal_drawee, "field 'mPictureImageDrawee'", SimpleDraweeView.class);
        view = Utils.findRequiredView(source, R.id.btn_popup_universal_negative, "field 'mNegativeButton' and method 'onWidgetClick'");
        target.mNegativeButton = Utils.castView(view, R.id.btn_popup_universal_negative, "field 'mNegativeButton'", Button.class);
        negativeButtonView = view;
        negativeButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onWidgetClick(p0);
            }
        });
        target.mPopupContentText = Utils.findRequiredViewAsType(source, R.id.text_popup_universal_content, "field 'mPopupContentText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_popup_universal_close, "field 'mCloseButton' and method 'onWidgetClick'");
        target.mCloseButton = Utils.castView(view, R.id.btn_popup_universal_close, "field 'mCloseButton'", ImageButton.class);
        closeButtonView = view;
        closeButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onWidgetClick(p0);
            }
        });
        target.mContentView = Utils.findRequiredView(source, R.id.container_popup_universal_content, "field 'mContentView'");
        target.mPopupTitleText = Utils.findRequiredViewAsType(source, R.id.text_popup_universal_title, "field 'mPopupTitleText'", TextView.class);
        // Color and integer resources are resolved through the source view's context.
        Context context = source.getContext();
        Resources res = context.getResources();
        target.mStrongHighlightColor = ContextCompat.getColor(context, R.color.dialog_daily_to);
        target.mWindowTransAnimDuration = res.getInteger(android.R.integer.config_mediumAnimTime);
    }

    @Override
    @CallSuper
    public void unbind() {
        PopupUniversalActivity target = this.target;
        // A second unbind throws because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mPositiveButton = null;
        target.mContentDivider = null;
        target.mPictureImageDrawee = null;
        target.mNegativeButton = null;
        target.mPopupContentText = null;
        target.mCloseButton = null;
        target.mContentView = null;
        target.mPopupTitleText = null;
        // Listeners are removed before the references are dropped, so the buttons no longer call
        // into the activity.
        positiveButtonView.setOnClickListener(null);
        positiveButtonView = null;
        negativeButtonView.setOnClickListener(null);
        negativeButtonView = null;
        closeButtonView.setOnClickListener(null);
        closeButtonView = null;
    }
}
