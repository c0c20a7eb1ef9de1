/*
 * Banner card for the home page, a BaseCardView subclass whose only behaviour is naming
 * item_discover_view_banner as its layout.
 */
package com.jalvelix.android.page.home.view;

import android.content.Context;

import com.jalvelix.android.widget.BaseCardView;

import me.jalvelix.android.R;

public class BannerCardView extends BaseCardView {
    public BannerCardView(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.item_discover_view_banner;
    }

}
