package com.jalvelix.android.page.home;

import android.view.View;

/**
 * Click listener that binds one action string per view. On click, the fragment gets that string
 * and the clicked view; null is passed on as is.
 */
final class RecommendedFragmentClickListener implements View.OnClickListener {
    private final RecommendedFragment fragment;
    private final String action;

    private RecommendedFragmentClickListener(RecommendedFragment recommendedFragment, String str) {
        this.fragment = recommendedFragment;
        this.action = str;
    }

    public static View.OnClickListener create(RecommendedFragment recommendedFragment, String str) {
        return new RecommendedFragmentClickListener(recommendedFragment, str);
    }

    private static View.OnClickListener newInstance(RecommendedFragment recommendedFragment, String str) {
        return new RecommendedFragmentClickListener(recommendedFragment, str);
    }

    @Override
    public void onClick(View view) {
        this.fragment.openBannerAction(this.action, view);
    }
}
