/*
 * A pull-to-refresh header that serves two refresh libraries: it implements both the SmartRefresh
 * RefreshHeader interface and the PTR PtrUIHandler interface. Callbacks from either library become
 * one of the REFRESH_* codes. applyLoadingState turns each code into swapping, starting or
 * stopping two frame animations on an image inside an inflated layout. In the PTR path the content
 * can fade in with the pull percentage. In the SmartRefresh path onFinish can delay the reset by
 * mFinishDuration.
 */
package com.jalvelix.android.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.support.annotation.ColorInt;
import android.support.annotation.IntDef;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvelix.android.utils.ViewHelper;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrUIHandler;
import in.srain.cube.views.ptr.indicator.PtrIndicator;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import me.jalvelix.android.R;

public class RefreshHeaderView extends LinearLayout implements RefreshHeader, PtrUIHandler {

    public static final int REFRESH_RESET = 0;                      // 初始状态
    public static final int REFRESH_BEGIN = 1;                      // 开始刷新
    public static final int REFRESH_PREPARE = 2;                    // 准备刷新，下拉刷新状态
    public static final int REFRESH_COMPLETE = 3;                   // 完成刷新
    /**
     * applyLoadingState has no case for this code, so passing it changes nothing.
     */
    public static final int REFRESH_OFFSETS = 4;

    /**
     * This source-only IntDef lets lint check that applyLoadingState receives only these five
     * codes.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({REFRESH_RESET, REFRESH_BEGIN, REFRESH_PREPARE, REFRESH_COMPLETE, REFRESH_OFFSETS})
    private @interface RefreshHeaderStat
    {
    }

    private TextView tvTitle;
    private View view;
    private ImageView ivRefresh;

    private AnimationDrawable animationDrawable;
    private AnimationDrawable mPrepareReversalAnim;

    private static final String TAG = "RefreshHeaderView";
    /**
     * Starts true, so init creates the content at alpha 0 and the pull position reveals it;
     * disableAlphaAnim switches this off.
     */
    private boolean useAlphaAnim = true;
    /**
     * Milliseconds that onFinish returns and waits before resetting; 0 means reset at once.
     */
    private int mFinishDuration = 0;

    public RefreshHeaderView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public RefreshHeaderView(Context context)
    {
        this(context, null);
    }

    public RefreshHeaderView(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    /**
     * init has already run in the constructor and set the content to alpha 0, so this restores
     * full opacity. It returns this for chaining.
     */
    public RefreshHeaderView disableAlphaAnim() {
        this.useAlphaAnim = false;
        if (view != null) {
            view.setAlpha(1f);
        }
        return this;
    }

    private void init(Context context)
    {
        // The casts require both resources to inflate as AnimationDrawable; any other drawable
        // type throws ClassCastException here.
        animationDrawable = (AnimationDrawable) ContextCompat.getDrawable(context, R.drawable.animation_refresh);
        mPrepareReversalAnim = (AnimationDrawable) ContextCompat.getDrawable(context, R.drawable.anim_refresh_prepare);

        // Inflated with no parent, then attached below with explicit wrap_content params and a
        // weight of 17.
        view = View.inflate(getContext(), R.layout.view_refresh_header, null);

        tvTitle = view.findViewById(R.id.refresh_title);
        ivRefresh = view.findViewById(R.id.refresh_src);

        // Field initialisers run before the constructor body calls init, so this is still true and
        // the content always starts invisible.
        if (useAlphaAnim) {
            view.setAlpha(0);
        }

        addView(view, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 17.0f));
    }

    @Override
    public void onUIReset(PtrFrameLayout frame) {
        Log.d(TAG, "refreshStatus -> reset");
        applyLoadingState(REFRESH_RESET);
    }

    @Override
    public void onUIRefreshPrepare(PtrFrameLayout frame) {
        Log.d(TAG, "refreshStatus -> prepare");
        applyLoadingState(REFRESH_PREPARE);
    }

    @Override
    public void onUIRefreshBegin(PtrFrameLayout frame) {
        Log.d(TAG, "refreshStatus -> begin");
        applyLoadingState(REFRESH_BEGIN);
    }

    @Override
    public void onUIRefreshComplete(PtrFrameLayout frame) {
        Log.d(TAG, "refreshStatus -> complete");
        applyLoadingState(REFRESH_COMPLETE);
    }

    @Override
    public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator ptrIndicator) {
        // Runs on every position change, but the OFFSETS code has no case in applyLoadingState, so
        // only the fade below has an effect.
        applyLoadingState(REFRESH_OFFSETS);

        if (useAlphaAnim) {
            // Alpha follows ptrIndicator.getCurrentPercent(), capped at 1.2.
            float alpha = Math.min(1.2f, ptrIndicator.getCurrentPercent());
            view.setAlpha(alpha);
        }
    }

    @Override
    public void onPullingDown(float percent, int offset, int headerHeight, int extendHeight)
    {

    }

    @Override
    public void onReleasing(float percent, int offset, int height, int extendHeight)
    {

    }

    //<editor-fold desc="RefreshHeader">
    // ----------------------------------------------------------------------------
    // implements RefreshHeader
    // ----------------------------------------------------------------------------

    @NonNull
    @Override
    public View getView()
    {
        // The header itself is the view that the refresh layout places.
        return this;
    }

    @Override
    public SpinnerStyle getSpinnerStyle()
    {
        return SpinnerStyle.Translate;
    }

    @Override
    public void setPrimaryColors(@ColorInt int... colors)
    {

    }

    @Override
    public void onInitialized(RefreshKernel kernel, int height, int maxDragHeight)
    {
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax)
    {

    }

    @Override
    public void onStartAnimator(RefreshLayout layout, int height, int maxDragHeight)
    {
        // When the layout's refresh animator starts, the image switches to the looping refresh
        // animation.
        applyLoadingState(REFRESH_BEGIN);
    }

    @Override
    public int onFinish(RefreshLayout layout, boolean success)
    {
        // With a positive duration, the reset is posted on this view after that delay and the same
        // value is returned; 500 keeps the loop running 500 ms past finish. A zero or negative
        // duration resets immediately and that value is returned.
        if (mFinishDuration > 0) {
            postDelayed(() -> applyLoadingState(REFRESH_RESET), mFinishDuration);
        } else {
            applyLoadingState(REFRESH_RESET);
        }
        return mFinishDuration;
    }

    @Override
    public boolean isSupportHorizontalDrag()
    {
        return false;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState)
    {
        // None has no break and falls through: it sets the static first-frame picture and then
        // runs the PullDownToRefresh steps, which start the prepare animation. States with no case
        // do nothing.
        switch (newState) {
            case None:
                if (ivRefresh != null) {
                    ivRefresh.setImageResource(R.drawable.pic_refresh_0);
                }
            case PullDownToRefresh:
                if (ivRefresh != null) {
                    ViewHelper.showIfHidden(ivRefresh);
                }
                applyLoadingState(REFRESH_PREPARE);
                break;
            case Refreshing:
                // Refreshing only stops the prepare animation; the refresh loop starts from
                // onStartAnimator or onUIRefreshBegin.
                stopPrepareReversalAnim();
                break;
        }

    }

    // ----------------------------------------------------------------------------
    //</editor-fold>

    public RefreshHeaderView setFinishDuration(int duration)
    {
        // Used only by the SmartRefresh onFinish path; the PTR onUIRefreshComplete stops the loop
        // straight away.
        this.mFinishDuration = duration;
        return this;
    }


    private void stopPrepareReversalAnim()
    {
        if (mPrepareReversalAnim != null) {
            mPrepareReversalAnim.stop();
        }
    }

    private void startRefreshAnim()
    {
        // Starts only when the loop is not running, so repeated BEGIN callbacks from both
        // libraries leave a running loop untouched.
        if (animationDrawable != null && !animationDrawable.isRunning()) {
            animationDrawable.start();
        }
    }

    private void stopRefreshingAnim()
    {
        if (animationDrawable != null && animationDrawable.isRunning()) {
            animationDrawable.stop();
        }
    }

    /**
     * 刷新状态改变控制
     */
    private void applyLoadingState(@RefreshHeaderStat int status)
    {
        // RESET and COMPLETE both only stop the refresh loop. BEGIN stops the prepare animation
        // and swaps in the loop. PREPARE swaps in the prepare animation and starts it.
        switch (status) {
            case REFRESH_RESET:
                stopRefreshingAnim();
                break;

            case REFRESH_BEGIN:
                stopPrepareReversalAnim();
                if (ivRefresh != null) {
                    ivRefresh.setImageDrawable(animationDrawable);
                    startRefreshAnim();
                }
                break;

            case REFRESH_PREPARE:
                if (ivRefresh != null) {
                    ivRefresh.setImageDrawable(mPrepareReversalAnim);
                    // Started without any running check, unlike the refresh loop.
                    mPrepareReversalAnim.start();
                }
                break;

            case REFRESH_COMPLETE:
                stopRefreshingAnim();
                break;
        }
    }

}
