/*
 * Card view whose layout id is supplied to the base class through getLayoutResId, and which turns
 * on compat padding during setup. Its banner container is a public field so other code can fill
 * it.
 */
package com.jalvelix.android.page.home.view;

import android.content.Context;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.jalvelix.android.widget.BaseCardView;

import me.jalvelix.android.R;

public class DiscoverGuideView extends BaseCardView {
   @BindView(R.id.ll_discover_banner) public LinearLayout llDiscoverBannerLayout;

    public DiscoverGuideView(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.view_discover_guide;
    }

    @Override
    protected void initView(Context context) {
        super.initView(context);
        // Set after the base setup has run.
        setUseCompatPadding(true);
    }
}
