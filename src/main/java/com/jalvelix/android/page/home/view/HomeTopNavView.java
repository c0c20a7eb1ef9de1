/*
 * Builds the home screen's top bar: a ranking button, a search text, a sign-in points view and an
 * audio button with an animated icon. initView sets up the bound child views and attaches a click
 * listener to each one. The onXClick methods forward to an optional HomeTopNavListener and do
 * nothing when none is set. The page pushes state back through updateSign, setAudioPlaying and
 * setSearchHintText. initView must run before setAudioPlaying, because it creates the animation
 * that method starts and stops.
 */
package com.jalvelix.android.page.home.view;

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

import com.jalvelix.android.utils.DisplayUtils;
import com.jalvelix.android.utils.ViewHelper;
import com.jalvelix.android.widget.BaseFrameView;

import me.jalvelix.android.R;

public class HomeTopNavView extends BaseFrameView {

    @BindView(R.id.tv_home_top_nav_rank)
    HomeActionView homeTopNavRank;
    @BindView(R.id.tv_home_top_nav_search_content)
    TextView tvHomeTopNavSearchContent;
    @BindView(R.id.tv_home_top_nav_sign)
    NavIntegralSignView tvHomeTopNavSign;
    @BindView(R.id.tv_home_top_nav_audio)
    HomeActionView homeTopNavAudio;


    /**
     * Created in initView from pic_action_playing_media and null before that.
     */
    private AnimationDrawable audioDrawable;
    private ImageView audioImageView;
    /**
     * May be null, and each click handler checks it.
     */
    private HomeTopNavListener listener;

    public void setHomeTopNavListener(HomeTopNavListener listener) {
        this.listener = listener;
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
        DisplayUtils.setSelectableBackground(tvHomeTopNavSign, true, new ColorDrawable(Color.TRANSPARENT));
        tvHomeTopNavSign.setOnClickListener(HomeTopNavSignClickListener.create(this));

        homeTopNavRank.getImageView().setImageResource(R.drawable.ic_action_ranking_list);
        homeTopNavRank.setOnClickListener(HomeTopNavClickListener.create(this));
        tvHomeTopNavSearchContent.setOnClickListener(HomeTopNavSecondClickListener.create(this));

        // The cast requires that resource to be an animation-list; any other drawable type throws
        // ClassCastException here.
        audioDrawable = (AnimationDrawable) ContextCompat.getDrawable(getContext(), R.drawable.pic_action_playing_media);
        audioImageView = homeTopNavAudio.getImageView();
        audioImageView.setImageDrawable(audioDrawable);
        // Converts 18 dp to pixels and uses it for both sides, so the icon is square; setIconSize
        // expects pixels.
        int width = (int) DisplayUtils.dpToPx(getContext(), 18.0F);
        homeTopNavAudio.setIconSize(width, width);
        DisplayUtils.setSelectableBackground(homeTopNavAudio, true, new ColorDrawable(Color.TRANSPARENT));
        homeTopNavAudio.setOnClickListener(HomeTopNavFirstClickListener.create(this));
    }

    /**
     * Ignores the clicked view and forwards the event only when a listener is set.
     */
    final void onAudioClick(View view) {

        if (listener != null)
            listener.onAudioClick();
    }


    final void onSearchClick(View view) {

        if (listener != null)

            listener.onSearchClick();
    }


    final void onRankClick(View view) {

        if (listener != null)
            listener.onRankClick();
    }


    final void onSignClick(View view) {

        if (listener != null) {
            listener.onSignClick();
        }
    }

    /**
     * Passes the points and signed state straight to NavIntegralSignView.
     */
    public void updateSign(int integral, boolean hasSigned) {

        tvHomeTopNavSign.updateSign(integral, hasSigned);
    }


    public void setAudioPlaying(boolean visible, boolean playing) {

        // Visibility is applied first, whatever the playing flag is.
        ViewHelper.setVisibilityState(homeTopNavAudio, visible, true);

        // Not playing: the animation stops and a static wave frame replaces it. Playing and
        // visible: the animation drawable is put back, since the static frame may have replaced
        // it, and then started. Playing but hidden: only visibility changes, and the animation
        // keeps its current state.
        if(!playing) {
            audioDrawable.stop();
            audioImageView.setImageResource(R.drawable.pic_playing_wave_4);
        }else if(visible) {
            audioImageView.setImageDrawable(audioDrawable);
            audioDrawable.start();
        }
    }

    public void setSearchHintText(String content) {

        // Null and empty input both show an empty string.
        tvHomeTopNavSearchContent.setText(TextUtils.isEmpty(content) ? "" : content);
    }

    public interface HomeTopNavListener {

        void onSearchClick();

        void onAudioClick();

        void onRankClick();

        void onSignClick();
    }
}
