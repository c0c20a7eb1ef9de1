/*
 * Binds a RecommendedFragment and an action string to a View.OnClickListener. When the view is
 * clicked, the stored action and the clicked view are passed to openBannerAction.
 */
package com.jalvelix.android.page.home;

import android.view.View;

final class RecommendedFragmentClickListener implements View.OnClickListener {
    private final RecommendedFragment fragment;
    /**
     * Fixed at creation, so views that trigger different actions each need their own listener
     * instance.
     */
    private final String action;

    private RecommendedFragmentClickListener(RecommendedFragment recommendedFragment, String action) {
        this.fragment = recommendedFragment;
        this.action = action;
    }

    public static View.OnClickListener create(RecommendedFragment recommendedFragment, String action) {
        return new RecommendedFragmentClickListener(recommendedFragment, action);
    }

    private static View.OnClickListener newInstance(RecommendedFragment recommendedFragment, String action) {
        return new RecommendedFragmentClickListener(recommendedFragment, action);
    }

    @Override
    public void onClick(View view) {
        this.fragment.openBannerAction(this.action, view);
    }
}
