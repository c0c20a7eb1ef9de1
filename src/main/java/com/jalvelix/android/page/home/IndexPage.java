package com.jalvelix.android.page.home;

/**
 * A tab page of the main screen that can go back to its top, e.g. when its tab is tapped again.
 */
public interface IndexPage {

    void indexTop();
}
