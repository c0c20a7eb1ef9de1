/*
 * Animation update callback that forwards every ValueAnimator frame to
 * TalentIntroAdapter.updateExpandFrame, together with the layout being animated, the title view
 * and an expanded flag. All four are final and fixed when the listener is created. A listener
 * therefore always reports the same expanded value, and the other direction needs its own instance
 * built through create.
 */
package com.jalvelix.android.page.home.adapter;

import android.animation.ValueAnimator;
import android.widget.RelativeLayout;
import android.widget.TextView;


final class ProgressAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    private final boolean            expanded;
    private final TextView           titleView;
    private final TalentIntroAdapter adapter;
    private final RelativeLayout     layout;

    private ProgressAnimatorListener(TalentIntroAdapter adapter, RelativeLayout layout,
                                     boolean expanded, TextView titleView) {
        this.adapter = adapter;
        this.layout = layout;
        this.expanded = expanded;
        this.titleView = titleView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        // Runs on every frame of the animator this listener is registered on, and passes that same
        // animator on so updateExpandFrame has the animator's current state for that frame.
        adapter.updateExpandFrame(layout, expanded, titleView, animator);
    }

    public static ValueAnimator.AnimatorUpdateListener create(TalentIntroAdapter adapter,
                                                              RelativeLayout layout,
                                                              boolean expanded,
                                                              TextView titleView) {
        return new ProgressAnimatorListener(adapter, layout, expanded, titleView);
    }

    private static ValueAnimator.AnimatorUpdateListener newInstance(TalentIntroAdapter adapter,
                                                                    RelativeLayout layout,
                                                                    boolean expanded,
                                                                    TextView titleView) {
        return new ProgressAnimatorListener(adapter, layout, expanded, titleView);
    }
}
