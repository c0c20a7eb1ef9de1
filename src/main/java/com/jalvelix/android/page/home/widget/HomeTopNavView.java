/*
 * Home screen top bar holding the ranking, sign-in, search and audio buttons. Each button forwards
 * its click to an optional HomeTopNavListener. Callers push state in through updateSignStatus,
 * setAudioState and setSearchHintText. The audio icon is shared between an animation drawable
 * while audio plays and a static wave image when it is stopped. That icon and animation are set up
 * in initView, so setAudioState must not be called before initView.
 */
package com.jalvelix.android.page.home.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jalvelix.android.page.home.view.HomeActionView;
import com.jalvelix.android.page.home.view.NavIntegralSignView;
import com.jalvelix.android.utils.DisplayUtils;
import com.jalvelix.android.utils.ViewHelper;
import com.jalvelix.android.widget.BaseFrameView;

import me.jalvelix.android.R;

/**
 * 主页面 Nav
 */
public class HomeTopNavView extends BaseFrameView {

    @BindView(R.id.tv_home_top_nav_rank)
    HomeActionView homeTopNavRank;
    @BindView(R.id.tv_home_top_nav_sign)
    NavIntegralSignView tvHomeTopNavSign;
    @BindView(R.id.tv_home_top_nav_search_content)
    TextView tvHomeTopNavSearchContent;
    @BindView(R.id.tv_home_top_nav_audio)
    HomeActionView homeTopNavAudio;
    /**
     * Optional; with no listener, every click is ignored.
     */
    private HomeTopNavListener navListener;
    /**
     * Image view inside the audio button, reused so setAudioState can switch between the animation
     * and the static frame.
     */
    private ImageView audioIcon;
    /**
     * One drawable instance, reattached to the icon before each start.
     */
    private AnimationDrawable playingAnimation;

    public void setHomeTopNavListener(HomeTopNavListener listener) {
        this.navListener = listener;
    }

    public HomeTopNavView(Context context) {
        super(context);
    }

    public HomeTopNavView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeTopNavView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.view_home_top_nav;
    }

    @Override
    protected void initView(Context context) {
        // Transparent fallback background for the sign button, passed alongside the true flag to
        // the selectable-background helper.
        DisplayUtils.setSelectableBackground(tvHomeTopNavSign, true, new ColorDrawable(Color.TRANSPARENT));
        tvHomeTopNavSign.setOnClickListener(this::onSignClicked);

        homeTopNavRank.getImageView().setImageResource(R.drawable.ic_action_ranking_list);
        homeTopNavRank.setOnClickListener(this::onRankClicked);
        tvHomeTopNavSearchContent.setOnClickListener(this::onSearchClicked);
        // The cast needs pic_action_playing_media to inflate as an AnimationDrawable; any other
        // drawable type throws here.
        playingAnimation = (AnimationDrawable) ContextCompat.getDrawable(getContext(), R.drawable.pic_action_playing_media);
        audioIcon = homeTopNavAudio.getImageView();
        audioIcon.setImageDrawable(playingAnimation);
        // 18dp is converted to pixels for this display and truncated to an int, so the icon keeps
        // the same physical size across screen densities.
        int iconSize = (int) DisplayUtils.dpToPx(getContext(), 18.0F);
        homeTopNavAudio.setIconSize(iconSize, iconSize);
        DisplayUtils.setSelectableBackground(homeTopNavAudio, true, new ColorDrawable(Color.TRANSPARENT));
        homeTopNavAudio.setOnClickListener(this::onAudioClicked);
    }

    /**
     * 签到点击事件
     *
     * @param view
     */
    final void onSignClicked(View view) {
        // Method references such as this::onSignClicked are bound in initView; each handler checks
        // for a listener at click time, so one can be set later.
        if (navListener != null)
            navListener.onSignClick();
    }

    final void onRankClicked(View view) {
        if (navListener != null)
            navListener.onRankClick();
    }

    final void onSearchClicked(View view) {
        if (navListener != null)
            navListener.onSearchClick();
    }

    final void onAudioClicked(View view) {
        if (navListener != null)
            navListener.onAudioClick();
    }

    /**
     * Passes both values straight to the sign view, which decides how to show them.
     */
    public void updateSignStatus(int signDays, boolean markTodaySigned) {
        tvHomeTopNavSign.setSignStatus(signDays, markTodaySigned);
    }

    /**
     * hasPlaying sets the button's visibility. When isPlaying is false, the animation stops and
     * the static wave frame replaces it, whatever hasPlaying is. It animates only when both flags
     * are true. With isPlaying true and hasPlaying false, only the visibility changes.
     */
    public void setAudioState(boolean hasPlaying, boolean isPlaying) {
        ViewHelper.setVisibilityState(homeTopNavAudio, hasPlaying, true);
        if (!isPlaying) {
            playingAnimation.stop();
            audioIcon.setImageResource(R.drawable.pic_playing_wave_4);
        } else if (hasPlaying) {
            // The drawable is set again because the stop branch swapped it for a static image.
            audioIcon.setImageDrawable(playingAnimation);
            playingAnimation.start();
        }
    }

    public void setSearchHintText(String searchHintText) {
        // Null or empty text becomes an empty string, so the search view never shows "null".
        tvHomeTopNavSearchContent.setText(TextUtils.isEmpty(searchHintText) ? "" : searchHintText);
    }

    // --- Nav Actions --- //
    public interface HomeTopNavListener {

        void onSignClick();

        void onSearchClick();

        void onAudioClick();

        void onRankClick();

    }
}
