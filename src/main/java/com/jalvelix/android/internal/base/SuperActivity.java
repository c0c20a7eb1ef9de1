/*
 * Base activity that creates a per-activity dependency component in onCreate and records page
 * start and end with TCAgent for subclasses that name their page. It also offers toolbar setup
 * with a translucent status bar and a centered title view. Subclasses react to the new component
 * in onComponentReady and clear their own state in releaseResources, which onDestroy calls before
 * the superclass teardown.
 */
package com.jalvelix.android.internal.base;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.jalvelix.android.JalvelixApplication;
import me.jalvelix.android.R;
import com.jalvelix.android.di.module.ActivityComponent;
import com.jalvelix.android.utils.ScreenUtils;
import com.tendcloud.tenddata.TCAgent;
import com.jalvelix.android.di.module2.ActivityModule;
import com.jalvelix.android.internal.rx.RxAppCompatActivity;

public abstract class SuperActivity extends RxAppCompatActivity {

    protected Toolbar toolbar;
    protected ActivityComponent activityComponent;
    protected TextView titleView;
    private JalvelixApplication application;

    /**
     * A shortcut that always adds the centered title view.
     */
    protected Toolbar initToolbar(boolean enableBack) {
        return initToolbar(enableBack, true);
    }

    /**
     * Returns null and changes nothing unless the layout contains R.id.toolbar_layout. Call it
     * after setContentView, because the lookups use findViewById.
     */
    protected Toolbar initToolbar(boolean openNavigation, boolean showTitleView) {
        AppBarLayout appBarLayout = findViewById(R.id.toolbar_layout);
        if (appBarLayout != null) {
            toolbar = findViewById(R.id.tool_bar);
            if (null != toolbar) {
                setSupportActionBar(toolbar);
                toolbar.setBackgroundColor(Color.TRANSPARENT);
                if(openNavigation) {
                    toolbar.setNavigationContentDescription("");
                    toolbar.setNavigationIcon(R.mipmap.ic_navigation_back);
                }
                ActionBar actionBar = getSupportActionBar();
                assert actionBar != null;
                actionBar.setDisplayUseLogoEnabled(false);
                actionBar.setDisplayShowHomeEnabled(false);
            }
            final Window window = getWindow();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // leave room for the translucent status bar
                appBarLayout.setPadding(
                        appBarLayout.getPaddingLeft(),
                        ScreenUtils.getStatusBarHeight(this),
                        appBarLayout.getPaddingRight(),
                        appBarLayout.getPaddingBottom()
                );
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }

            // From Lollipop the window draws the status bar background itself and makes it
            // transparent, so the content behind it shows through.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.TRANSPARENT);
            }

            if(showTitleView && toolbar != null) {
                titleView = (TextView) View.inflate(this, R.layout.widget_toolbar_title, null);
                if (titleView != null) {
                    toolbar.addView(titleView, new Toolbar.LayoutParams(Toolbar.LayoutParams.WRAP_CONTENT, Toolbar.LayoutParams.MATCH_PARENT, Gravity.CENTER));
                }
            }
        }
        return toolbar;
    }

    /**
     * Empty by default, which turns page tracking off. A subclass that returns a name gets a
     * matching onPageStart and onPageEnd, as long as it returns the same name both times.
     */
    public String getPageName() {
        return "";
    }

    /**
     * Tracking starts before the component is stored. onComponentReady runs only after
     * activityComponent is set, so overrides can use it.
     */
    protected void attachComponent(ActivityComponent component) {
        String pageName = getPageName();
        if(!TextUtils.isEmpty(pageName)) {
            TCAgent.onPageStart(this, pageName);
        }
        activityComponent = component;
        onComponentReady();
    }

    protected Toolbar getToolbar() {
        return toolbar;
    }

    protected void onComponentReady() {
        // activity component ready
    }

    protected void releaseResources() {
        application = null;
        activityComponent = null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        application = (JalvelixApplication) getApplication();
        // The cast requires the application class to be JalvelixApplication; otherwise it throws
        // ClassCastException.
        attachComponent(application.getAppComponent().plus(new ActivityModule(this)));
    }

    @Override
    protected void onDestroy() {
        String pageName = getPageName();
        if(!TextUtils.isEmpty(pageName)) {
            TCAgent.onPageEnd(this, pageName);
        }
        activityComponent = null;
        releaseResources();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Applies the platform slide animations every time the activity pauses, including when it
        // opens another activity or finishes.
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }

    @Override
    public void setTitle(CharSequence title) {
        if(titleView != null) {
            titleView.setText(title);
        } else {
            super.setTitle(title);
        }
    }
}
