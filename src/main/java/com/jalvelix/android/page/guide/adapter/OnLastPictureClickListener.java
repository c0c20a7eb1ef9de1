package com.jalvelix.android.page.guide.adapter;

/**
 * Told when the last page of GuidePictureAdapter is clicked.
 */
public interface OnLastPictureClickListener {

    void onLastPictureClick();
}
