/*
 * Static access point that returns the shared FrescoLoadHelper singleton.
 */
package com.jalvelix.android.utils.image;

public class FrescoHelperProvider {

    public static FrescoLoadHelper getFrescoHelper() {
        return FrescoLoadHelper.getInstance();
    }

}
