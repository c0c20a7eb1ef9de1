package com.jalvelix.android.page.talent;

/**
 * A page showing the contents related to a talk (its "abouts"); it opens the one the user picks.
 */
interface TalentLiveAboutsView {

    /**
     * @param action the route of the picked content
     */
    void handleAboutAction(String action);
}
