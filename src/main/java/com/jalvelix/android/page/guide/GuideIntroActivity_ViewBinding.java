/*
 * Binds GuideIntroActivity's page indicator, pager and two entry buttons. Both buttons send clicks
 * to the same onClick method, passing the clicked view, so the activity must tell them apart by
 * that view. unbind detaches both listeners and clears every bound field, and it can run only
 * once.
 */
package com.jalvelix.android.page.guide;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.viewpagerindicator.CirclePageIndicator;

import me.jalvelix.android.R;

public class GuideIntroActivity_ViewBinding<T extends GuideIntroActivity> implements Unbinder {
    protected T target;

    private View enterMainView;
    private View enterAnonymousView;

    public GuideIntroActivity_ViewBinding(T target, View source) {
        this.target = target;

        // The login button is looked up once as a plain view for its listener, then cast for the
        // activity's field.
        enterMainView = Utils.findRequiredView(source, R.id.btn_guide_portal_login, "field 'mEnterMainButton' and method 'onClick'");
        target.mEnterMainButton = Utils.castView(enterMainView, R.id.btn_guide_portal_login, "field 'mEnterMainButton'", Button.class);
        // Debouncing listeners drop clicks that arrive too close together, so rapid taps do not
        // enter twice.
        enterMainView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mPageIndicator = Utils.findRequiredViewAsType(source, R.id.banner_indicator, "field 'mPageIndicator'", CirclePageIndicator.class);
        target.mGuidePager = Utils.findRequiredViewAsType(source, R.id.pager_guide_content, "field 'mGuidePager'", ViewPager.class);
        // The anonymous-entry button follows the same lookup, cast and listener steps as the login
        // button.
        enterAnonymousView = Utils.findRequiredView(source, R.id.btn_guide_portal_anonymous, "field 'mEnterAnonymousButton' and method 'onClick'");
        target.mEnterAnonymousButton = Utils.castView(enterAnonymousView, R.id.btn_guide_portal_anonymous, "field 'mEnterAnonymousButton'", Button.class);
        enterAnonymousView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Throws if bindings were already cleared, since target is nulled at the end of the first
        // unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mEnterMainButton = null;
        target.mPageIndicator = null;
        target.mGuidePager = null;
        target.mEnterAnonymousButton = null;
        // Both listeners are removed before their views are released, so no click reaches the
        // activity after unbinding.
        enterMainView.setOnClickListener(null);
        enterMainView = null;
        enterAnonymousView.setOnClickListener(null);
        enterAnonymousView = null;
        this.target = null;
    }
}
