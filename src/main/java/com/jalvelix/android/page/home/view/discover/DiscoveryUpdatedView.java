/*
 * Shows the updated section, which consists only of a title image view inflated from its own
 * layout. It takes no data and exposes no listener, and its constructors just pass their arguments
 * to the base frame view. initView only writes the subtitle, so the section's content comes from
 * the layout alone.
 */
package com.jalvelix.android.page.home.view.discover;

import android.content.Context;
import android.util.AttributeSet;

import butterknife.BindView;

import com.jalvelix.android.page.home.view.TitleImageView;
import com.jalvelix.android.widget.BaseFrameView;

import me.jalvelix.android.R;

/**
 * 发现页 -- 更新
 *
 * @description Discovery Page - Updated
 */

public class DiscoveryUpdatedView extends BaseFrameView {

    @BindView(R.id.titleImageView)
    TitleImageView titleImageView;

    public DiscoveryUpdatedView(Context context) {
        super(context);
    }

    public DiscoveryUpdatedView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DiscoveryUpdatedView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.view_updated_layout;
    }

    @Override
    protected void initView(Context context) {
        titleImageView.setSubTitle("");
    }
}
