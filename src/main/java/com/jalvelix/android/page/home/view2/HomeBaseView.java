package com.jalvelix.android.page.home.view2;

/**
 * Shared base for most home views here; initContentView does nothing unless an implementer
 * overrides it.
 */
public interface HomeBaseView {

    /**
     * load view content here
     */
    default void initContentView() {
    }

}
