/*
 * Holds a TalentsMainFragment and, when run, calls its scrollToTop(). This lets the scroll back to
 * the top be posted and run later as a Runnable instead of being called directly.
 */
package com.jalvelix.android.page.home;

final class TalentsMainFragmentScrollRunner implements Runnable {
    private final TalentsMainFragment fragment;

    private TalentsMainFragmentScrollRunner(TalentsMainFragment talentsMainFragment) {
        this.fragment = talentsMainFragment;
    }

    public static Runnable create(TalentsMainFragment talentsMainFragment) {
        return new TalentsMainFragmentScrollRunner(talentsMainFragment);
    }

    private static Runnable newInstance(TalentsMainFragment talentsMainFragment) {
        return new TalentsMainFragmentScrollRunner(talentsMainFragment);
    }

    @Override
    public void run() {
        this.fragment.scrollToTop();
    }
}
