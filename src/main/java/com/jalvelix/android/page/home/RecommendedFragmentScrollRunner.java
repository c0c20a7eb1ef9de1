/*
 * Holds a RecommendedFragment and, when run, calls its scrollToBottom(). This lets the scroll be
 * posted to a view or handler as a Runnable and executed later rather than immediately.
 */
package com.jalvelix.android.page.home;

final class RecommendedFragmentScrollRunner implements Runnable {
    private final RecommendedFragment fragment;

    private RecommendedFragmentScrollRunner(RecommendedFragment recommendedFragment) {
        this.fragment = recommendedFragment;
    }

    public static Runnable create(RecommendedFragment recommendedFragment) {
        return new RecommendedFragmentScrollRunner(recommendedFragment);
    }

    private static Runnable newInstance(RecommendedFragment recommendedFragment) {
        return new RecommendedFragmentScrollRunner(recommendedFragment);
    }

    @Override
    public void run() {
        this.fragment.scrollToBottom();
    }
}
