package com.jalvelix.android.page.user;


/**
 * Deferred task that calls LegalizeTalentFormFragment.showSnackbar with the fragment and the string
 * fixed at creation. It keeps the fragment reachable until it runs or is dropped.
 */
final /* synthetic */ class LegalizeTalentFormRunnable implements Runnable {
    private final LegalizeTalentFormFragment fragment;
    private final String text;

    private LegalizeTalentFormRunnable(LegalizeTalentFormFragment legalizeTalentFormFragment, String str) {
        this.fragment = legalizeTalentFormFragment;
        this.text = str;
    }

    public static Runnable create(LegalizeTalentFormFragment legalizeTalentFormFragment, String str) {
        return new LegalizeTalentFormRunnable(legalizeTalentFormFragment, str);
    }

    private static Runnable newRunnable(LegalizeTalentFormFragment legalizeTalentFormFragment, String str) {
        return new LegalizeTalentFormRunnable(legalizeTalentFormFragment, str);
    }

    @Override
    public void run() {
        this.fragment.showSnackbar(this.text);
    }
}
