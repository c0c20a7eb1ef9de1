/*
 * Shows one Reward as a row. The layout is inflated into this FrameLayout at construction, and
 * ButterKnife then fills the view fields. setReward later copies the reward's price, picture, name
 * and stock count into those views, and the last non-null reward given can be read back through
 * getReward.
 */
package com.jalvelix.android.page.hebdomad.views;

import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvelix.android.model.trans.resp.data.task.Reward;
import com.jalvelix.android.utils.ViewHelper;
import com.jalvelix.android.utils.image.FrescoHelper;
import com.jalvelix.android.utils.image.FrescoHelperProvider;
import com.jalvelix.android.utils.image.ImageLoadHelper;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.Locale;

import me.jalvelix.android.R;

public class SeedRewardView extends FrameLayout {

    @BindView(R.id.view_line) View mTopLine;
    @BindView(R.id.sdv_seed_img) SimpleDraweeView mSeedRewardImage;
    @BindView(R.id.tv_seed_title) TextView mSeedRewardTitle;
    @BindView(R.id.tv_seed_price) TextView mSeedRewardPrice;
    @BindView(R.id.tv_seed_obtain) TextView mSeedRewardObtain;
    @BindView(R.id.tv_seed_count) TextView mSeedRewardCount;
    /**
     * Last non-null reward passed to setReward. It is null until then, and a null argument leaves
     * the previous reward in place.
     */
    private Reward reward;

    public SeedRewardView(@NonNull Context context) {
        this(context, null);
    }

    public SeedRewardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SeedRewardView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Inflation must come before ButterKnife.bind, because binding looks the ids up among the
     * children that inflate just added. The top divider is then hidden through ViewHelper.
     */
    private void initView(@NonNull Context context) {
        inflate(context, R.layout.item_seed, this);
        ButterKnife.bind(this);
        ViewHelper.hideInvisible(mTopLine);
    }

    public Reward getReward() {
        return reward;
    }

    public void setReward(Reward reward) {
        if (reward != null) {

            this.reward = reward;
            // Type 1 draws the price with every paint flag cleared. Any other type draws it struck
            // through with anti-aliasing.
            boolean isVirtual = reward.getType() == 1;
            if (isVirtual) {
                mSeedRewardPrice.getPaint().setFlags(0);
            } else {
                mSeedRewardPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            }
            // The price is followed by the RMB unit, so a price of 30 shows as "30 RMB".
            mSeedRewardPrice.setText(String.format("%s RMB", reward.getPrice()));
            String img = reward.getIntroPic();
            // A null or empty picture URL starts no load, so the drawee keeps whatever it showed
            // before.
            if (!TextUtils.isEmpty(img)) {
                FrescoHelper frescoHelper = FrescoHelper.getInstance();
                frescoHelper.loadUrlWithOptions(mSeedRewardImage,
                        frescoHelper.getScaledUri(img, ImageLoadHelper.SizeMode.LITTLE), null);
            }
            mSeedRewardTitle.setText(reward.getName());
            // Formats the stock count with the default locale into the remaining-count label; for
            // example, an inventory of 5 gives 剩余5件.
            mSeedRewardCount.setText(String.format(Locale.getDefault(), "剩余%d件", reward.getInventory()));
        }
    }
}
