package com.jalvelix.android.utils.customtabs;

/**
 * Screen driven by {@link TabsHelper}: its open button works only while the Custom Tabs
 * service is connected.
 */
public interface TabsView {

    /**
     * The service is connected: pages can be pre-loaded.
     */
    void enableOpenButton();

    /**
     * The service is gone.
     */
    void disableOpenButton();
}
