package com.jalvelix.android.utils.share;

/**
 * Share of a talent's talk page ({@link ShareConfig#TYPE_MASTER_PIECE}), filled from its
 * sharing pattern.
 */
public class ShareInfo extends ShareConfig {

    public ShareInfo(String desc, String title, String link, String imageUrl) {
        super(TYPE_MASTER_PIECE, desc, title, link, imageUrl);
    }
}
