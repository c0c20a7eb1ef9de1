/*
 * Provides a pull-to-refresh header for the recycler's RefreshTrigger callbacks, playing a frame
 * animation while a refresh runs. It inflates a layout whose image holds an AnimationDrawable. The
 * callbacks pass state codes to loadingState: refresh and release start the animation, while
 * complete and reset stop it.
 */
package com.jalvelix.android.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.aspsine.irecyclerview.RefreshTrigger;

import me.jalvelix.android.R;

public class IRefreshHeaderView extends FrameLayout implements RefreshTrigger {
    private static final int REFRESH_RESET      = 0;
    private static final int REFRESH_BEGIN      = 1;
    private static final int REFRESH_PREPARE    = 2;
    private static final int REFRESH_COMPLETE   = 3;
    private static final int REFRESH_OFFSETS    = 4;

    private AnimationDrawable animationDrawable;
    /**
     * Tracks whether start has been called since the last stop, so repeated begin or stop requests
     * are ignored.
     */
    private boolean isRunning;

    public IRefreshHeaderView(Context context) {
        this(context, null);
    }

    public IRefreshHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IRefreshHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        View view = View.inflate(context, R.layout.view_i_refresh_header, null);
        ImageView imageView = view.findViewById(R.id.iv_refresh);
        // The layout's image drawable must be an AnimationDrawable, or this cast fails during
        // construction. A null drawable casts to null, and the later null checks then skip all
        // animation calls.
        animationDrawable = (AnimationDrawable) imageView.getDrawable();
        addView(view);
    }

    /**
     * Synchronized on this view. Codes other than RESET, BEGIN and COMPLETE leave the animation
     * untouched.
     */
    private synchronized void loadingState(int state) {
        switch (state) {
            case REFRESH_RESET:
                if (animationDrawable!=null && isRunning) {
                    isRunning = false;
                    animationDrawable.stop();
                }
                break;
            case REFRESH_BEGIN:
                if (animationDrawable!=null && !isRunning) {
                    isRunning = true;
                    animationDrawable.start();
                }
                break;
            case REFRESH_COMPLETE:
                if (animationDrawable!=null && isRunning) {
                    isRunning = false;
                    animationDrawable.stop();
                }
                break;
        }
    }

    @Override
    public void onStart(boolean automatic, int headerHeight, int finalHeight) {

    }

    @Override
    public void onMove(boolean finished, boolean automatic, int moved) {

    }

    @Override
    public void onRefresh() {
        loadingState(REFRESH_BEGIN);
    }

    @Override
    public void onRelease() {
        // Release starts the animation like onRefresh does. When both fire, the isRunning guard
        // makes the second call do nothing.
        loadingState(REFRESH_BEGIN);
    }

    @Override
    public void onComplete() {
        loadingState(REFRESH_COMPLETE);
    }

    @Override
    public void onReset() {
        loadingState(REFRESH_RESET);
    }
    
}
