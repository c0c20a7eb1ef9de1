/*
 * Butterknife binding that finds the three ranking images and sends their clicks to
 * RankingsActivity.onClicks. It keeps each view so that unbind can detach its listener.
 */
package com.jalvelix.android.page.rank;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.jalvelix.android.R;

public class RankingsActivity_ViewBinding implements Unbinder {
    private RankingsActivity target;

    /**
     * Held only so that unbind can remove the click listeners.
     */
    private View ivRankFly;
    private View ivRankStar;
    private View ivRankStudy;

    @UiThread
    public RankingsActivity_ViewBinding(RankingsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RankingsActivity_ViewBinding(final RankingsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from the layout, and the message names
        // onClicks as the method that needs it.
        view = Utils.findRequiredView(source, R.id.iv_rank_fly, "method 'onClicks'");
        ivRankFly = view;
        // DebouncingOnClickListener filters rapid repeat clicks before calling doClick, which
        // forwards the clicked view to onClicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicks(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_rank_star, "method 'onClicks'");
        ivRankStar = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicks(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_rank_study, "method 'onClicks'");
        ivRankStudy = view;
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
        // A second unbind throws; target is set to null before the listeners are removed.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // The anonymous listeners capture the activity, so clearing them stops the views from
        // keeping it referenced.
        ivRankFly.setOnClickListener(null);
        ivRankFly = null;
        ivRankStar.setOnClickListener(null);
        ivRankStar = null;
        ivRankStudy.setOnClickListener(null);
        ivRankStudy = null;
    }
}
