/*
 * Connects CourseScheduleDetailsActivity to its layout with ButterKnife. The constructor finds the
 * list wrapper and the customize button by ID, stores them in the activity's fields and sends
 * debounced button clicks to onClicks. unbind reverses this and may run only once.
 */
package com.jalvelix.android.page.course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvelix.android.widget.WrapperControlsView;

import me.jalvelix.android.R;

public class CourseScheduleDetailsActivity_ViewBinding implements Unbinder {
    private CourseScheduleDetailsActivity target;

    private View tvScheduleCustomView;

    @UiThread
    public CourseScheduleDetailsActivity_ViewBinding(CourseScheduleDetailsActivity target) {
        // Without a given root, the whole window's decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CourseScheduleDetailsActivity_ViewBinding(final CourseScheduleDetailsActivity target, View source) {
        this.target = target;

        // Required lookups throw if a view is missing or of the wrong type, naming the field in
        // the message.
        target.wrapperControl = Utils.findRequiredViewAsType(source, R.id.wrapper_control, "field 'wrapperControl'", WrapperControlsView.class);
        View view = Utils.findRequiredView(source, R.id.tv_schedule_details_custom, "field 'tvScheduleCustom' and method 'onClicks'");
        target.tvScheduleCustom = Utils.castView(view, R.id.tv_schedule_details_custom, "field 'tvScheduleCustom'", TextView.class);
        // Kept so unbind can remove the listener after the activity field is cleared.
        tvScheduleCustomView = view;
        // The debouncing listener ignores rapid repeat clicks before forwarding to onClicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClicks(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CourseScheduleDetailsActivity target = this.target;
        // A second unbind fails because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.wrapperControl = null;
        target.tvScheduleCustom = null;

        tvScheduleCustomView.setOnClickListener(null);
        tvScheduleCustomView = null;
    }
}
