package com.jalvelix.android.utils.share;

/**
 * Share of a course ({@link ShareConfig#TYPE_COURSE}, the "course" sharing pattern), filled
 * from its sharing pattern.
 */
public class ShareContent extends ShareConfig {

    public ShareContent(String desc, String title, String link, String imageUrl) {
        super(TYPE_COURSE, desc, title, link, imageUrl);
    }
}
