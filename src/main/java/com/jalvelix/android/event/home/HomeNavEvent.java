package com.jalvelix.android.event.home;

/**
 * Asks the main screen to show a page; the tag names it (e.g. "home_navigation_homepage").
 */
public class HomeNavEvent {

    private final String tag;

    public HomeNavEvent(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }
}
