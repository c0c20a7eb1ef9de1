package com.jalvelix.android.page.shared;

import com.jalvelix.android.di.component.BaseComponent;

/**
 * Component of the sharing stage as its share sheet sees it: the sheet's channel list is
 * injected from it.
 */
public interface SharingComponent extends BaseComponent {

    void inject(ShareBottomSheetFragment fragment);
}
