/*
 * Wires a CourseTabView to its layout: the constructor looks up the four indicator views and four
 * labels by id and stores them in the view's fields, then finds the four tab frames and gives each
 * a debouncing click listener that forwards to onClicks. It keeps the target and the four frames
 * so unbind can later clear the fields and detach the listeners. Construction must happen after a
 * layout with these ids is in place, since every lookup is required and fails on a missing id.
 */
package com.jalvelix.android.page.course.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.jalvelix.android.R;

public class CourseTabView_ViewBinding implements Unbinder {
    private CourseTabView target;

    /**
     * The four tab frames that received click listeners, kept only so unbind can remove those
     * listeners.
     */
    private View view2131756942;
    private View view2131756945;
    private View view2131756948;
    private View view2131756951;

    @UiThread
    public CourseTabView_ViewBinding(CourseTabView target) {
        // The view itself serves as both the target and the root searched for ids.
        this(target, target);
    }

    @UiThread
    public CourseTabView_ViewBinding(final CourseTabView target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws instead of returning null when the id is absent; the quoted
        // string names the field in that error message.
        target.viewTabDetail = Utils.findRequiredView(source, R.id.view_tab_detail, "field 'viewTabDetail'");
        // The AsType variant also casts, and fails if the view found under this id is not a
        // TextView.
        target.tvTabComment = Utils.findRequiredViewAsType(source, R.id.tv_tab_comment, "field 'tvTabComment'", TextView.class);
        target.viewTabCatalog = Utils.findRequiredView(source, R.id.view_tab_catalog, "field 'viewTabCatalog'");
        target.tvTabCatalog = Utils.findRequiredViewAsType(source, R.id.tv_tab_catalog, "field 'tvTabCatalog'", TextView.class);
        target.tvTabDetail = Utils.findRequiredViewAsType(source, R.id.tv_tab_detail, "field 'tvTabDetail'", TextView.class);
        target.viewTabRecommended = Utils.findRequiredView(source, R.id.view_tab_recommended, "field 'viewTabRecommended'");
        target.tvTabRecommended = Utils.findRequiredViewAsType(source, R.id.tv_tab_recommended, "field 'tvTabRecommended'", TextView.class);
        target.viewTabComment = Utils.findRequiredView(source, R.id.view_tab_comment, "field 'viewTabComment'");
        view = Utils.findRequiredView(source, R.id.fl_tab_detail, "method 'onClicks'");
        view2131756942 = view;
        // DebouncingOnClickListener drops a click that follows another too quickly, so a fast
        // double tap on a tab reaches onClicks once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicks(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_tab_catalog, "method 'onClicks'");
        view2131756945 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicks(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_tab_comment, "method 'onClicks'");
        view2131756948 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicks(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_tab_recommended, "method 'onClicks'");
        view2131756951 = view;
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
        CourseTabView target = this.target;
        // Clearing target first makes a second unbind fail with this exception instead of nulling
        // the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewTabDetail = null;
        target.tvTabComment = null;
        target.viewTabCatalog = null;
        target.tvTabCatalog = null;
        target.tvTabDetail = null;
        target.viewTabRecommended = null;
        target.tvTabRecommended = null;
        target.viewTabComment = null;

        // The anonymous listeners capture the target view, so removing them from the frames
        // releases those references along with the fields above.
        view2131756942.setOnClickListener(null);
        view2131756942 = null;
        view2131756945.setOnClickListener(null);
        view2131756945 = null;
        view2131756948.setOnClickListener(null);
        view2131756948 = null;
        view2131756951.setOnClickListener(null);
        view2131756951 = null;
    }
}
