/*
 * Connects AboutAppActivity's annotated fields and click handler to views of its layout, and
 * undoes that on unbind. The constructor looks up each required view by id, assigns the four
 * TextView fields and gives three clickable views a DebouncingOnClickListener that forwards to
 * onClicks. Those three views are kept in fields so unbind can remove their listeners later.
 * unbind clears the activity's fields and the listeners and may run once per binding.
 */
package com.jalvelix.android.page.dashboard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.jalvelix.android.R;

@SuppressWarnings("ALL")
public class AboutAppActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private AboutAppActivity target;
    private View textSettingsAboutView;
    private View updateView;
    private View ruleView;

    @UiThread
    public AboutAppActivity_ViewBinding(AboutAppActivity target) {
        // Searches from the window's decor view, so the whole activity view tree is covered.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AboutAppActivity_ViewBinding(final AboutAppActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws, naming the field in its message, if the id is missing or
        // the view has another type.
        target.tvAppUpdateText = Utils.findRequiredViewAsType(source, R.id.tv_app_update_text, "field 'tvAppUpdateText'", TextView.class);
        target.tvAppVersion = Utils.findRequiredViewAsType(source, R.id.tv_app_version, "field 'tvAppVersion'", TextView.class);
        target.tvAppUpdateIcon = Utils.findRequiredViewAsType(source, R.id.tv_app_update_icon, "field 'tvAppUpdateIcon'", TextView.class);
        // text_settings_about is both a bound field and a click source, so the view is found once,
        // then cast for the field.
        view = Utils.findRequiredView(source, R.id.text_settings_about, "field 'textSettingsAbout' and method 'onClicks'");
        target.textSettingsAbout = Utils.castView(view, R.id.text_settings_about, "field 'textSettingsAbout'", TextView.class);
        textSettingsAboutView = view;
        // DebouncingOnClickListener drops a click that arrives while an earlier click through any
        // such listener is still pending.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicks(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_update, "method 'onClicks'");
        updateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicks(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_app_rule, "method 'onClicks'");
        ruleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicks(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AboutAppActivity target = this.target;
        // A second unbind throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvAppUpdateText = null;
        target.tvAppVersion = null;
        target.tvAppUpdateIcon = null;
        target.textSettingsAbout = null;

        // Removing the listeners stops these views from keeping the anonymous listeners, and
        // through them the activity, alive.
        textSettingsAboutView.setOnClickListener(null);
        textSettingsAboutView = null;
        updateView.setOnClickListener(null);
        updateView = null;
        ruleView.setOnClickListener(null);
        ruleView = null;
    }
}
