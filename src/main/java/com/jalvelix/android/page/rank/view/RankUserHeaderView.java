/*
 * Header card for a leaderboard that shows one user's avatar and name, a champion label, a
 * progress text and a button. bindRankUser fills these from a RankUser. It picks the label,
 * progress format and background colors by rank type, sets the button text from the login state
 * and level, and fades the button in. A click on the button reports the last bound rank type to
 * the RankUserHeaderListener.
 */
package com.jalvelix.android.page.rank.view;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalvelix.android.config.AppStats;
import com.jalvelix.android.model.trans.resp.data.rank.RankUser;
import com.jalvelix.android.utils.ResUtils;
import com.jalvelix.android.utils.ViewHelper;
import com.jalvelix.android.utils.image.FrescoHelperProvider;
import com.jalvelix.android.utils.image.FrescoLoadHelper;
import com.jalvelix.android.utils.image.ImageLoadHelper;
import com.jalvelix.android.widget.BaseFrameView;
import com.facebook.drawee.view.SimpleDraweeView;

import me.jalvelix.android.R;

public class RankUserHeaderView extends BaseFrameView {

    @BindView(R.id.img_rank_user_avatar)
    SimpleDraweeView imgRankUserAvatar;

    @BindView(R.id.tv_rank_user_champion_label)
    TextView tvRankUserChampionLabel;

    @BindView(R.id.tv_rank_user_progress)
    TextView tvRankUserProgress;

    @BindView(R.id.tv_rank_user_name)
    TextView tvRankUserName;

    @BindView(R.id.rl_root_layout)
    RelativeLayout rlRootLayout;

    @BindView(R.id.tv_rank_button_text)
    TextView tvRankButtonText;

    /**
     * Set on each bind and read on click; stays 0 until the first bind.
     */
    private int rankType;

    private RankUserHeaderListener listener;

    public interface RankUserHeaderListener {

        void onRankButtonClick(int rankType);

    }

    public void setOnRankHeaderListener(RankUserHeaderListener listener) {
        this.listener = listener;
    }

    public RankUserHeaderView(Context context) {
        super(context);
    }

    public RankUserHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RankUserHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.view_rank_header;
    }

    @Override
    protected void initView(Context context) {
        super.initView(context);
        // The button starts transparent and appears only when bindRankUser animates it to full
        // opacity.
        tvRankButtonText.setAlpha(0);
        ViewHelper.setElevationAll(ResUtils.getDimenPixelSize(getContext(), R.dimen.course_tab_elevation), tvRankButtonText);
    }

    /**
     * A null rankUser throws on the first field read. Name, avatar and button text are set for
     * every rank type.
     */
    public void bindRankUser(RankUser rankUser, int level, int rankType) {
        this.rankType = rankType;
        FrescoLoadHelper helper = FrescoHelperProvider.getFrescoHelper();
        helper.loadUriWithOptions(imgRankUserAvatar, helper.getScaledUri(rankUser.getAvatar(),
                ImageLoadHelper.SizeMode.LITTLE), null);
        tvRankUserName.setText(rankUser.getName());
        tvRankButtonText.setText(buildButtonText(level, rankType));
        tvRankButtonText.animate().alpha(1).setDuration(400).start();
        // Only 0, 1 and 2 set the label, progress text and backgrounds; any other type leaves
        // these as the previous bind or the layout left them.
        switch (rankType) {
            case 0:
                tvRankUserChampionLabel.setText("好学冠军");
                // Minutes are rounded to a whole number, so 12.6 is shown as 13 followed by the
                // unit.
                tvRankUserProgress.setText(Math.round(rankUser.getTotalMinutes()) + "分钟");
                rlRootLayout.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_mask_red_0));
                tvRankButtonText.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_mask_red_48));
                break;
            case 1:
                tvRankUserChampionLabel.setText("持之以恒");
                tvRankUserProgress.setText("连续" + rankUser.getComboDays() + "天");
                rlRootLayout.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_mask_blue_0));
                tvRankButtonText.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_mask_blue_48));
                break;
            case 2:
                tvRankUserChampionLabel.setText("飞跃巅峰");
                tvRankUserProgress.setText(rankUser.getTotalMileage() + "公里");
                rlRootLayout.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_mask_green_0));
                tvRankButtonText.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_mask_green_48));
                break;
            default:
                break;
        }
    }

    /**
     * Logged-out users always get the generic join text. Logged-in users at level 0 get a
     * type-specific text: one for type 1, one for type 2, and the study text for any other type.
     * Levels 1 to 100 get the advance-to-champion text, so level 57 gives that text. Any other
     * level, such as 150 or -1, falls back to the generic join text.
     */
    private String buildButtonText(int level, int rankType) {
        return AppStats.getInstance().isLoggedIn() ?
                (level == 0 ? (rankType == 1 ? "了不起的坚持" : rankType == 2 ? "了不起的旅程" : "了不起的学习")
                        : (level <= 100 && level > 0 ? "向冠军前进" : "我也要上榜"))
                : "我也要上榜";
    }

    @OnClick(R.id.tv_rank_button_text)
    void intent() {
        // Clicks before a listener is set are ignored.
        if (listener != null) {
            listener.onRankButtonClick(rankType);
        }
    }

}
