package com.jalvelix.android.page.talent;

/**
 * Per-page component of the talent DetailsActivity: gives the page what it is injected with.
 */
public interface TalentComponent {

    void attachComponent(DetailsActivity activity);
}
