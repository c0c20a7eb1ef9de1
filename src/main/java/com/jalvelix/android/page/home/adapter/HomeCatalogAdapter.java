/*
 * Recycler adapter for a row of catalog tiles. The constructor computes a single tile width from
 * the screen width. bindCatalog applies that width and fixed side margins to each row's root, then
 * loads the item's icon and shows its tag as the title.
 */
package com.jalvelix.android.page.home.adapter;

import android.content.Context;
import android.net.Uri;
import android.widget.LinearLayout;

import com.jalvelix.android.di.ContextQualifier;
import com.jalvelix.android.internal.base.adapter.ConvertRecyclerAdapter;
import com.jalvelix.android.internal.base.adapter.ViewFinder;
import com.jalvelix.android.model.biz.home.HomeComplexData;
import com.jalvelix.android.utils.ClickUtils;
import com.jalvelix.android.utils.ImageLoaderUtils;

import javax.inject.Inject;

import me.jalvelix.android.R;

/**
 * <p>
 * 首页-分类适配器
 */

public class HomeCatalogAdapter extends ConvertRecyclerAdapter {
    private int itemWidth;

    @Override
    public void onBindViewHolder(ViewFinder idFinder, Object item, int position) {
        // Items must be HomeComplexData; a null item still reaches bindCatalog.
        HomeComplexData data = (HomeComplexData) item;
        bindCatalog(idFinder, data, position);
    }

    @Inject
    public HomeCatalogAdapter(@ContextQualifier(value = "Fragment") Context context) {
        super(context);
        int screenWidth = ClickUtils.getScreenWidth(context);
        // 120dp is reserved and the remainder is split into five tiles. For example, if dp2px
        // returns 360 for 120dp, a 1080px screen gives (1080 - 360) / 5 = 144px per tile.
        itemWidth = (screenWidth - ClickUtils.dp2px(context, 120.0F)) / 5;
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.view_homepage_catalog;
    }

    public void bindCatalog(ViewFinder finder, final HomeComplexData data, int position) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(itemWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
        // With 10dp on each side, five tiles use 100dp of margins, which fits inside the 120dp
        // that the width calculation reserves.
        params.setMargins(ClickUtils.dp2px(context, 10.0F), 0, ClickUtils.dp2px(context, 10.0F), 0);
        finder.getRootView().setLayoutParams(params);
        // A null item receives only the layout params; its image and title are not set.
        if (data != null) {
            // The icon string is parsed into a Uri before it is handed to the Fresco helper.
            ImageLoaderUtils.FrescoHelperProvider.getFrescoHelper().loadImage(finder.getSimpleDraweeView(R.id.img_catalog), Uri.parse(data.getIcon()), null);
            finder.getTextView(R.id.tv_catalog_title).setText(data.getTag());
        }
    }
}
