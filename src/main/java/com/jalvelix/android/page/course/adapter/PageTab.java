package com.jalvelix.android.page.course.adapter;

/**
 * One tab of the course details pager: the title shown on the tab and the tag that picks the page
 * ("Course.Introduce", "Course.Curriculum" or "Course.Comments").
 */
public class PageTab {

    public final CharSequence title;
    public final String tag;

    public PageTab(String title, String tag) {
        this.title = title;
        this.tag = tag;
    }
}
