/*
 * Wires SettingsActivity's views with Butterknife. The constructor finds each required view by id
 * in the given root, assigns the activity's three view fields and gives each of the eight menu
 * views a DebouncingOnClickListener that forwards to onClicks. Each clickable view is also kept in
 * a field here so that unbind can detach its listener. unbind clears those and the activity's view
 * fields, and may be called only once.
 */
package com.jalvelix.android.page.shared;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.jalvelix.android.R;

public class SettingsActivity_ViewBinding implements Unbinder {

    /**
     * Non-null from construction until unbind; unbind uses null to detect a second call.
     */
    private SettingsActivity target;

    private View viewFeedback;

    private View viewGift;

    private View viewLogout;

    private View viewTalentLegalize;

    private View viewUpdatePassphrase;

    private View viewContentCustomize;

    private View viewAbout;

    private View viewWebUa;

    @UiThread
    public SettingsActivity_ViewBinding(SettingsActivity activity) {
        // The activity's decor view is the search root, so every bound id must exist in the
        // activity's window.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
        this.target = target;

        View view;
        // This view is both a field target and a click target, so it is cast to TextView and also
        // gets the listener; the quoted text is what findRequiredView and castView report when the
        // id is missing or has another type.
        view = Utils.findRequiredView(source, R.id.text_settings_update_passphrase, "field 'mPasswordResetMenuText' and method 'onClicks'");
        target.mPasswordResetMenuText = Utils.castView(view, R.id.text_settings_update_passphrase, "field 'mPasswordResetMenuText'", TextView.class);
        viewUpdatePassphrase = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClicks(v);
            }
        });
        // The divider and the panel are plain views with no click handling.
        target.mPasswordResetMenuDivider = Utils.findRequiredView(source, R.id.line_settings_divider_legalize, "field 'mPasswordResetMenuDivider'");
        target.mAdditionPanel = Utils.findRequiredView(source, R.id.panel_settings_additional, "field 'mAdditionPanel'");
        view = Utils.findRequiredView(source, R.id.text_settings_gift, "method 'onClicks'");
        viewGift = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClicks(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.text_settings_talent_legalize, "method 'onClicks'");
        viewTalentLegalize = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClicks(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.text_settings_feedback, "method 'onClicks'");
        viewFeedback = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClicks(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.text_settings_logout, "method 'onClicks'");
        viewLogout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClicks(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.text_settings_content_customize, "method 'onClicks'");
        viewContentCustomize = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClicks(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.text_addition_web_ua, "method 'onClicks'");
        viewWebUa = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClicks(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.text_settings_about, "method 'onClicks'");
        viewAbout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClicks(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SettingsActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Target is cleared first, so the check above fires on any later call.
        this.target = null;

        // Drops the activity's references to the bound views.
        target.mPasswordResetMenuText = null;
        target.mPasswordResetMenuDivider = null;
        target.mAdditionPanel = null;

        // Each listener is removed before its field is cleared, so these views no longer call into
        // the activity.
        viewUpdatePassphrase.setOnClickListener(null);
        viewUpdatePassphrase = null;
        viewGift.setOnClickListener(null);
        viewGift = null;
        viewTalentLegalize.setOnClickListener(null);
        viewTalentLegalize = null;
        viewFeedback.setOnClickListener(null);
        viewFeedback = null;
        viewLogout.setOnClickListener(null);
        viewLogout = null;
        viewContentCustomize.setOnClickListener(null);
        viewContentCustomize = null;
        viewWebUa.setOnClickListener(null);
        viewWebUa = null;
        viewAbout.setOnClickListener(null);
        viewAbout = null;
    }
}
