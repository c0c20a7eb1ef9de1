/*
 * Wires CourseImportActivity's import button and source text view, and routes the button's clicks
 * to its onClick through a debouncing listener. The button view is kept in btnImportView so unbind
 * can remove that listener. unbind then drops all references and throws if called a second time.
 */
package com.jalvelix.android.page.course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.jalvelix.android.R;

public class CourseImportActivity_ViewBinding implements Unbinder {

    private CourseImportActivity target;
    /**
     * Held only so unbind can clear the click listener.
     */
    private View btnImportView;

    @UiThread
    public CourseImportActivity_ViewBinding(CourseImportActivity target) {
        this(target, target.getWindow().getDecorView());
    }
    @UiThread
    public CourseImportActivity_ViewBinding(final CourseImportActivity target, View source) {

        this.target = target;

        View view;

        // One lookup serves both the field and the click binding. castView fails with the field
        // description if the view is not a Button.
        view = Utils.findRequiredView(source, R.id.btn_import_immediately, "field 'btnImport' and method 'onClick'");
        target.btnImport = Utils.castView(view, R.id.btn_import_immediately, "field 'btnImport'", Button.class);
        btnImportView = view;
        // The debouncing listener suppresses rapid repeat clicks, so a quick double tap runs
        // onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.tvImportForm = Utils.findRequiredViewAsType(source, R.id.tv_import_form, "field 'tvImportForm'", TextView.class);

    }

    @Override
    @CallSuper
    public void unbind() {

        CourseImportActivity target = this.target;

        if(target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.btnImport = null;
        target.tvImportForm = null;

        // Removing the listener stops the button from keeping the activity reachable through the
        // captured target.
        btnImportView.setOnClickListener(null);
        btnImportView = null;

    }

}
