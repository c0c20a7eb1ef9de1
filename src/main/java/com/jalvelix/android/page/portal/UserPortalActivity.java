/*
 * Shared base for the portal screens. It hides the keyboard when the layout root is tapped and
 * sizes the app bar and a mascot image from the configured screen width. It also switches the
 * mascot between blink, cover-eyes and reverse (uncover) animations. Subclasses call setMascotView
 * before playMascot or coverMascotEyes, and two flags carry state between playMascot calls so that
 * uncovering plays the reverse animation before blinking resumes.
 */
package com.jalvelix.android.page.portal;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jalvelix.android.di.component.BaseComponent;
import com.jalvelix.android.internal.base.BaseActivity;
import com.jalvelix.android.internal.base.BasePresenter;
import com.jalvelix.android.utils.DisplayUtils;
import com.jalvelix.android.utils.KeyboardUtils;

import me.jalvelix.android.R;

/**
 * <br> ClassName:   UserPortalActivity
 * <br> Description: Base class for user portal | signIn/up
 */

public abstract class UserPortalActivity<C extends BaseComponent, P extends BasePresenter> extends BaseActivity<C, P> {

    /**
     * False only after a cover in playMascot; playMascot reads it to choose a plain blink or the
     * uncover sequence, and blinkMascot reads it to drop a delayed blink.
     */
    private boolean blinking = true;
    /**
     * Makes the first playMascot call show the blink animation whatever isCover says.
     */
    private boolean firstShow = true;
    public static final int DEFAULT_TIMEOUT = 60;

    private AnimationDrawable blinkDrawable, coverEyesDrawable, reverseCoverEyesDrawable;

    private ImageView mascotView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Relies on the content frame already holding the layout as its first child once
        // super.onCreate returns.
        ViewGroup contentViewGroup = getWindow().getDecorView().findViewById(android.R.id.content);
        // a tap on the content root hides the soft keyboard
        contentViewGroup.getChildAt(0).setOnClickListener(this::onNavigationClick);
    }

    private void onNavigationClick(View view) {
        KeyboardUtils.hideKeyboard(this);
    }

    /**
     * 初始化 appbar, 设置背景色及高度
     */
    protected void setupAppBar() {

        Toolbar toolbar = setupToolbar(true, false, true,
                R.color.colorAccentBrightLight, "");
        AppBarLayout appBarLayout = getAppBarLayout();
        if (null != appBarLayout) {
            // Height follows width at a fixed ratio, e.g. a configured width of 1080 gives 1080 /
            // 1.616 ≈ 668 after truncation.
            float portalAppbarHeight = DisplayUtils.getConfigScreenWidth(this) / 1.616f;
            appBarLayout.getLayoutParams().height = (int) portalAppbarHeight;
        }
        if (null != toolbar) {
            toolbar.setNavigationIcon(R.drawable.ic_appbar_back_white);
        }
    }

    protected void setMascotView(ImageView mascot) {
        mascotView = mascot;
        if (null != mascotView) {
            ViewGroup.LayoutParams layoutParams = mascotView.getLayoutParams();
            // Width is 35% of the screen width and height is 0.856 of that width, e.g. 1080 gives
            // 378 by 323 after truncation.
            layoutParams.width = (int) (DisplayUtils.getConfigScreenWidth(this) * 0.35f);
            layoutParams.height = (int) ((layoutParams.width) * 0.856f);
            mascotView.setLayoutParams(layoutParams);
        }
    }

    /**
     * The drawable placed on the view is cast and started after the branches, so every resource
     * used here must inflate as an AnimationDrawable.
     */
    protected void playMascot(boolean isCover) {
        if (null != mascotView) {
            if (firstShow) {
                mascotView.setImageDrawable(getBlinkDrawable());
                firstShow = false;
            } else {
                if (isCover) {
                    // Clearing the flag makes the next uncover play the reverse animation first.
                    blinking = false;
                    mascotView.setImageDrawable(initContentView());
                } else {
                    if (blinking) {
                        mascotView.setImageDrawable(ContextCompat.getDrawable(this,
                                R.drawable.anim_mascot_blink));
                    } else {
                        mascotView.setImageDrawable(getReverseCoverEyesDrawable());
                        // The delayed blink replaces the reverse animation only if no cover
                        // happened in between, because blinkMascot checks blinking again.
                        mascotView.postDelayed(this::blinkMascot, 528L);
                    }
                    blinking = true;
                }
            }
            ((AnimationDrawable) mascotView.getDrawable()).start();
        }
    }

    private void blinkMascot() {
        if (blinking) {
            mascotView.setImageDrawable(getBlinkDrawable());
            ((AnimationDrawable) mascotView.getDrawable()).start();
        }
    }

    /**
     * Leaves blinking unchanged and dereferences mascotView directly, so setMascotView must
     * already have been given a view.
     */
    protected void coverMascotEyes() {
        mascotView.setImageDrawable(initContentView());
        ((AnimationDrawable) mascotView.getDrawable()).start();
    }

    private AnimationDrawable getBlinkDrawable() {

        if (null == blinkDrawable) {
            blinkDrawable = (AnimationDrawable) ContextCompat.getDrawable(this,
                    R.drawable.anim_mascot_blink);
        }
        return blinkDrawable;
    }

    /**
     * Returns the cached cover-eyes animation, loading it on first call.
     */
    private AnimationDrawable initContentView() {

        if (null == coverEyesDrawable) {
            coverEyesDrawable = (AnimationDrawable) ContextCompat.getDrawable(this,
                    R.drawable.anim_mascot_cover_eyes);
        }
        return coverEyesDrawable;
    }

    private AnimationDrawable getReverseCoverEyesDrawable() {
        if (null == reverseCoverEyesDrawable) {
            reverseCoverEyesDrawable = (AnimationDrawable) ContextCompat.getDrawable(this,
                    R.drawable.anim_mascot_cover_revers_eyes);
        }
        return reverseCoverEyesDrawable;
    }
}
