package com.jalvelix.android.page.home.view2;

/**
 * Shared base for most home views here, so each implementer supplies initContentView.
 */
public interface HomeBaseView {

    /**
     * load view content here
     */
    void initContentView();

}
