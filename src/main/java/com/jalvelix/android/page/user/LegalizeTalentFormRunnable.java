package com.jalvelix.android.page.user;


/**
 * Deferred task that calls LegalizeTalentFormFragment.showSnackbar with the fragment and the string
 * fixed at creation. It keeps the fragment reachable until it runs or is dropped.
 */
final /* synthetic */ class LegalizeTalentFormRunnable implements Runnable {
    private final LegalizeTalentFormFragment fragment;
    private final String text;

    private LegalizeTalentFormRunnable(LegalizeTalentFormFragment legalizeTalentFormFragment, String text) {
        this.fragment = legalizeTalentFormFragment;
        this.text = text;
    }

    public static Runnable create(LegalizeTalentFormFragment legalizeTalentFormFragment, String text) {
        return new LegalizeTalentFormRunnable(legalizeTalentFormFragment, text);
    }

    private static Runnable newRunnable(LegalizeTalentFormFragment legalizeTalentFormFragment, String text) {
        return new LegalizeTalentFormRunnable(legalizeTalentFormFragment, text);
    }

    @Override
    public void run() {
        this.fragment.showSnackbar(this.text);
    }
}
