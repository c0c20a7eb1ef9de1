/*
 * Binds Reward items into item_planting_reward rows; a click opens WelfareDetailsActivity for the
 * reward and posts a RewardClickEvent. The constructor prepares one progress drawable and one
 * resize option that binds reuse. bindReward sets the divider, the price style, the picture, the
 * progress label and the texts. It then attaches a new RewardClickListener, which calls back into
 * onRewardClick.
 */
package com.jalvelix.android.page.hebdomad.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;

import com.jalvelix.android.event.RewardClickEvent;
import com.jalvelix.android.internal.base.adapter.ConvertRecyclerAdapter;
import com.jalvelix.android.internal.base.adapter.ViewFinder;
import com.jalvelix.android.model.trans.resp.data.task.Reward;
import com.jalvelix.android.page.dashboard.WelfareDetailsActivity;
import com.jalvelix.android.utils.DisplayUtils;
import com.jalvelix.android.utils.image.FrescoHelperProvider;
import com.jalvelix.android.utils.image.FrescoLoadHelper;
import com.jalvelix.android.utils.image.ImageLoadHelper;
import com.facebook.imagepipeline.common.ResizeOptions;

import org.greenrobot.eventbus.EventBus;

import me.jalvelix.android.R;

public class RewardAdapter extends ConvertRecyclerAdapter {

    /**
     * Shared icon drawn left of the progress label, loaded once per adapter so binds don't reload
     * it.
     */
    private Drawable progressDrawable;

    /**
     * Square resize target for reward pictures, built in the constructor from 80 dp converted to
     * pixels and truncated to int.
     */
    private ResizeOptions imageResizeOptions;

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.item_planting_reward;
    }

    @Override
    public void onBindViewHolder(ViewFinder holder, Object data, int viewType) {
        bindReward(holder, (Reward) data, viewType);
    }

    public RewardAdapter(Context context) {
        super(context);

        progressDrawable = ContextCompat.getDrawable(context, R.drawable.icon_reward_progress);
        progressDrawable.setBounds(0, 0, progressDrawable.getMinimumWidth(), progressDrawable.getMinimumHeight());

        int target = (int) DisplayUtils.dpToPx(context, 80.0F);
        imageResizeOptions = new ResizeOptions(target, target);
    }

    public void bindReward(ViewFinder finder, Reward reward, int position) {
        // Both visibilities are set because a recycled row keeps whatever its previous item set.
        if (position == 0){
            finder.getViewById(R.id.view_line).setVisibility(View.GONE);
        } else {
            finder.getViewById(R.id.view_line).setVisibility(View.VISIBLE);
        }
        // Type 1 clears the price paint flags, which removes a strike-through left by a recycled
        // row. Every other type strikes the price through and keeps anti-aliasing.
        if (reward.getType() == 1) {
            finder.getTextView(R.id.tv_seed_price).getPaint().setFlags(0);
        } else {
            finder.getTextView(R.id.tv_seed_price).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        }

        if (!TextUtils.isEmpty(reward.getIntroPic())) {
            FrescoLoadHelper helper = FrescoHelperProvider.getFrescoHelper();
            helper.loadUriWithOptions(finder.getSimpleDraweeView(R.id.sdv_seed_img), helper.getScaledUri(reward.getIntroPic(), ImageLoadHelper.SizeMode.LITTLE), imageResizeOptions);
        }
        // Progress -1 marks an obtained reward: it gets fixed text and no icon. Any other value is
        // multiplied by 10 for the label, e.g. 7 becomes 70, and the progress icon appears on the
        // left.
        if (reward.getProgress() == -1) {
            finder.getTextView(R.id.tv_planting_lock).setText(R.string.text_reward_obtained);
            finder.getTextView(R.id.tv_planting_lock).setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        } else {
            finder.getTextView(R.id.tv_planting_lock).setText(context.getString(R.string.text_holder_newbie_reward_growth_over, reward.getProgress() * 10));
            finder.getTextView(R.id.tv_planting_lock).setCompoundDrawablesWithIntrinsicBounds(progressDrawable, null, null, null);
        }
        finder.getTextView(R.id.tv_seed_title).setText(reward.getName());
        finder.getTextView(R.id.tv_seed_count).setText(context.getString(R.string.text_holder_newbie_reward_remaining, reward.getInventory()));
        finder.getTextView(R.id.tv_seed_price).setText(context.getString(R.string.text_holder_newbie_reward_worthy, reward.getPrice()));

        finder.getRootView().setOnClickListener(RewardClickListener.create(this, reward));
    }

    final void onRewardClick(Reward reward, View view) {
        // The detail screen receives a true "seed" flag and the reward itself as extras. The click
        // event carrying the reward name is posted only after startActivity returns.
        Intent intent = new Intent(context, WelfareDetailsActivity.class);
        intent.putExtra("seed", true);
        intent.putExtra("reward", reward);
        context.startActivity(intent);
        EventBus.getDefault().post(new RewardClickEvent(reward.getName()));
    }
}
