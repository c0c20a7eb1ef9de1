/*
 * Splash screen that shows a remote splash image with a skip button and a countdown, then moves on
 * to the home screen or the usage guide. Its presenter is injected by the guide subcomponent and
 * attached in initPresenter. The presenter drives the screen through the ISplashScreenView calls
 * showSplash, updateCountdown, navigateToHome and showUsageGuide. A home jump requested with anim
 * false is stored in pendingJump and replayed in onStart. Taps on the image and on the skip button
 * both go to clickSplash.
 */
package com.jalvelix.android.page.guide;

import android.content.Intent;
import android.graphics.PointF;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalvelix.android.component.service.AssistantService;
import com.jalvelix.android.config.AppStats;
import com.jalvelix.android.di.component.BaseComponent;
import com.jalvelix.android.di.module.ActivityComponent;
import com.jalvelix.android.internal.base.BaseActivity;
import com.jalvelix.android.internal.base.BasePresenter;
import com.jalvelix.android.page.guide.presenter.SplashScreenPresenter;
import com.jalvelix.android.page.guide.viewport.ISplashScreenView;
import com.jalvelix.android.page.home.MainActivity;
import com.jalvelix.android.utils.ClickUtils;
import com.jalvelix.android.utils.DisplayUtils;
import com.jalvelix.android.utils.ImageLoaderUtils.FrescoHelperProvider;
import com.jalvelix.android.utils.ImageLoaderUtils.FrescoLoadHelper;
import com.jalvelix.android.utils.ImageLoaderUtils.ImageLoadHelper;
import com.jalvelix.android.utils.text.StringUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import javax.inject.Inject;

import me.jalvelix.android.R;

public class SplashActivity extends BaseActivity implements ISplashScreenView {

    @Inject SplashScreenPresenter presenter28;

    @BindView(R.id.btn_splash_skip) Button mSkipButton;
    @BindView(R.id.img_splash_drawee) SimpleDraweeView mSplashDrawee;
    private boolean pendingJump;

    /**
     * Back does nothing, so the splash can only be left through its own navigation calls.
     */
    @Override public void onBackPressed() { }

    @Override protected int getLayoutResId() { return R.layout.activity_splash; }

    @Override protected void onInitData(Bundle savedInstanceState) {
        // On KITKAT and later the status bar is transparent, so the skip button's top margin grows
        // by the status bar height to keep it below the bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            DisplayUtils.setTransparentStatusBar(this);
            DisplayUtils.setStatusBarDarkMode(this, true);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            ((ViewGroup.MarginLayoutParams) mSkipButton.getLayoutParams()).topMargin += DisplayUtils.getStatusBarHeight(this);
        }
        // Skip stays disabled until showSplash is called with show true.
        mSkipButton.setEnabled(false);
        // Focus point (0.5, 1.0) is the horizontal center at the bottom edge, the part kept in
        // view when the image is cropped.
        PointF focusPoint = new PointF(0.5f, 1.0f);
        mSplashDrawee.getHierarchy().setActualImageFocusPoint(focusPoint);
    }

    @Override protected BaseComponent createComponent(ActivityComponent parentComponent) {
        return initComponent(parentComponent);
    }

    @Override protected BasePresenter createPresenter() {
        return initPresenter();
    }

    protected GuideInjector initComponent(ActivityComponent parentComponent) {
        GuideInjector component = parentComponent.guideComponent();
        component.inject(this);
        return component;
    }

    /**
     * Relies on presenter28 having been set by the inject call in initComponent; if this runs
     * first, attachView is called on a null field.
     */
    protected SplashScreenPresenter initPresenter() {
        presenter28.attachView(this);
        return presenter28;
    }

    /**
     * FLAG_ACTIVITY_BROUGHT_TO_FRONT is a single positive bit, so the masked value is either 0 or
     * that bit, and the comparison only tests whether the bit is present.
     */
    @Override protected boolean ensureLoggedIn(Bundle savedInstanceState) {
        // false when the task was only brought back to the front
        return (getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) <= 0;
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppStats.getInstance().markStart();
        // The service start and the config check are skipped if the activity is already finishing
        // at this point.
        if (!isFinishing()) {
            // If startService fails, the error is only logged, so checkConfig still runs.
            try {
                startService(new Intent("me.jalvelix.android.action.UPDATE_CONFIG_SPLASH")
                        .setClass(this, AssistantService.class));
            } catch (Exception e) {
                e.printStackTrace();
            }
            presenter28.checkConfig();
        }
        // Tracked on every create, even when the activity is already finishing.
        getStatHelper().trackEventWithParams("进入APP", "进入APP", "", null);
    }

    @Override protected void onStart() {
        super.onStart();
        // Replays a jump that was deferred by navigateToHome(extra, false).
        if (pendingJump) navigateToHome(null, true);
    }

    /**
     * With anim true, the home screen starts at once with extra copied into its intent, the splash
     * finishes and pendingJump is cleared. With anim false nothing is launched and pendingJump is
     * set, so the next onStart calls this again with a null extra and anim true, and the first
     * extra is lost.
     */
    @Override public void navigateToHome(@Nullable Bundle extra, boolean anim) {
        if (anim) {
            Intent homeIntent = new Intent(this, MainActivity.class);
            if (extra != null) {
                homeIntent.putExtras(extra);
            }
            startActivity(homeIntent);
            finish();
        }
        pendingJump = !anim;
    }

    @Override public void showUsageGuide() {
        startActivity(new Intent(this, GuideIntroActivity.class));
        finish();
    }

    /**
     * Enables and shows the skip button when show is true, and disables and hides it otherwise.
     * When shown, it logs an exposure event carrying count and loads url, passed through
     * toNonNullString, scaled to fill. An OutOfMemoryError from loading is logged and swallowed,
     * so the splash stays up without its image.
     */
    @UiThread @Override public void showSplash(boolean show, long ts, @NonNull String url, int count) {
        mSkipButton.setEnabled(show);
        mSkipButton.setVisibility(show ? View.VISIBLE : View.GONE);
        if (show) {
            getStatHelper().trackEvent("Splash", "曝光", String.valueOf(count));
            try {
                FrescoLoadHelper frescoLoadHelper = FrescoHelperProvider.getFrescoHelper();
                frescoLoadHelper.loadUriWithOptions(mSplashDrawee,
                        frescoLoadHelper.getScaledUri(StringUtils.toNonNullString(url), ImageLoadHelper.SizeMode.FILL), null);
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A count of 0 ends the countdown by asking the presenter to check the guide config. Any other
     * count, such as 3, is written into the skip button's text, but only while the button is
     * shown.
     */
    @Override public void updateCountdown(int count) {
        if (count == 0) {
            presenter28.checkUpGuideConfig();
        } else if (mSkipButton.isShown()) {
            mSkipButton.setText(getString(R.string.text_holder_skip_by_interval, count));
        }
    }

    @OnClick({R.id.img_splash_drawee, R.id.btn_splash_skip})
    void clickSplash(View v) {
        // Rapid repeat taps are dropped before anything changes.
        if (ClickUtils.isFastDoubleClick()) return;
        // Hiding skip first also stops updateCountdown from rewriting the button's text.
        mSkipButton.setVisibility(View.GONE);
        switch (v.getId()) {
            case R.id.btn_splash_skip:
                navigateToHome(null, true);
                break;
            case R.id.img_splash_drawee:
                presenter28.triggerSplashAction();
                break;
        }
    }
}
