/*
 * Binds Reward items as item_seed rows and reports to an optional OnSeedActionListener. The
 * listener gets a record callback on every bind and a selection callback when a row is clicked
 * through SeedClickListener. Without a listener, both callbacks are skipped and clicks do nothing.
 */
package com.jalvelix.android.page.hebdomad.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;

import com.jalvelix.android.internal.base.adapter.ConvertRecyclerAdapter;
import com.jalvelix.android.internal.base.adapter.ViewFinder;
import com.jalvelix.android.model.trans.resp.data.task.Reward;
import com.jalvelix.android.utils.image.FrescoHelperProvider;
import com.jalvelix.android.utils.image.FrescoLoadHelper;
import com.jalvelix.android.utils.image.ImageLoadHelper;

import me.jalvelix.android.R;

public class SeedAdapter extends ConvertRecyclerAdapter {

    private SeedAdapter.OnSeedActionListener listener;

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.item_seed;
    }

    @Override
    public void onBindViewHolder(ViewFinder holder, Object data, int viewType) {
        bindSeed(holder, (Reward) data, viewType);
    }

    public void setListener(OnSeedActionListener listener) {
        this.listener = listener;
    }

    public SeedAdapter(Context context) {
        super(context);
    }

    public void bindSeed(ViewFinder finder, Reward reward ,int position) {
        // This runs on each bind, not once per item, so scrolling an item back into view reports
        // it again.
        if (listener != null) listener.onSeedRecorded(reward.getName(), reward.getId());
        // Type 1 clears the price paint flags and other types strike the price through; both are
        // set each time because rows are recycled.
        if (reward.getType() == 1) {
            finder.getTextView(R.id.tv_seed_price).getPaint().setFlags(0);
        } else {
            finder.getTextView(R.id.tv_seed_price).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        }
        if (!TextUtils.isEmpty(reward.getIntroPic())) {
            FrescoLoadHelper helper = FrescoHelperProvider.getFrescoHelper();
            helper.loadUriWithOptions(finder.getSimpleDraweeView(R.id.sdv_seed_img), helper.getScaledUri(reward.getIntroPic(), ImageLoadHelper.SizeMode.LITTLE), null);
        }
        finder.getTextView(R.id.tv_seed_title).setText(reward.getName());
        // Price and stock get fixed text around the values, e.g. price 9.9 and inventory 5 give
        // "9.9 RMB" and "剩余5件".
        finder.getTextView(R.id.tv_seed_price).setText(String.format("%s RMB", reward.getPrice()));
        finder.getTextView(R.id.tv_seed_count).setText("剩余" + reward.getInventory() + "件");
        finder.getRootView().setOnClickListener(SeedClickListener.create(this, reward));
    }

    final void onSeedClick(Reward reward, View view) {
        if(listener != null) listener.onSeedSelected(reward);
    }

    /**
     * Callbacks registered through setListener: onSeedSelected gets the clicked reward, and
     * onSeedRecorded gets the name and id of each bound reward.
     */
    public interface OnSeedActionListener {
        void onSeedSelected(Reward seed);
        void onSeedRecorded(String name, String id);
    }
}
