/*
 * Base activity that sets up the layout, view binding, event bus registration, dependency
 * component and presenter in onCreate, and undoes the presenter, component and bus registration in
 * onDestroy. Subclasses supply getLayoutId, createPresenter and initPage, and may override
 * createComponent to build their typed component from the activity component. initToolbar
 * configures an optional app bar with a back button and a centered title view, and setTitle routes
 * later titles into that view. setupLabelIndicators decorates label text views found by content
 * description.
 */
package com.jalvelix.android.internal.base;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalvelix.android.JalvelixApplication;
import me.jalvelix.android.R;
import com.jalvelix.android.di.component.BaseComponent;
import com.jalvelix.android.di.module.ActivityComponent;
import com.jalvelix.android.di.module2.ActivityModule;
import com.jalvelix.android.event.ErrorEvent;
import com.jalvelix.android.internal.rx.RxAppCompatActivity;
import com.jalvelix.android.utils.ScreenUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseEventActivity<C extends BaseComponent, P extends BasePresenter> extends RxAppCompatActivity {

    protected Toolbar toolbar;
    protected TextView titleView;
    protected C component;
    protected ActivityComponent activityComponent;
    protected P presenter;

    /**
     * Does nothing and returns null unless the layout has an R.id.toolbar_layout app bar, and the
     * toolbar inside it is optional too. Call it after setContentView, because both lookups use
     * findViewById.
     */
    protected Toolbar initToolbar(boolean showNavigation, boolean showTitle, String title) {
        AppBarLayout appBarLayout = findViewById(R.id.toolbar_layout);
        if (appBarLayout != null) {
            toolbar = findViewById(R.id.tool_bar);
            if (null != toolbar) {
                setSupportActionBar(toolbar);
                toolbar.setBackgroundColor(Color.TRANSPARENT);
                if (showNavigation) {
                    toolbar.setNavigationContentDescription("");
                    toolbar.setNavigationIcon(R.mipmap.ic_navigation_back);
                    // The back button finishes the activity through onNavigationClick.
                    toolbar.setNavigationOnClickListener(view -> onNavigationClick(view));
                }
                ActionBar actionBar = getSupportActionBar();
                assert actionBar != null;
                actionBar.setDisplayUseLogoEnabled(false);
                actionBar.setDisplayShowHomeEnabled(false);
            }
            // From KitKat the status bar is made translucent, so the app bar is padded down by the
            // status bar height to keep its content below it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // leave room for the translucent status bar
                appBarLayout.setPadding(
                        appBarLayout.getPaddingLeft(),
                        ScreenUtils.getStatusBarHeight(this),
                        appBarLayout.getPaddingRight(),
                        appBarLayout.getPaddingBottom()
                );
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }

            // The title goes through the overridden setTitle, which writes into titleView once it
            // exists. An empty or null title leaves the view blank.
            if (showTitle && toolbar != null) {
                titleView = (TextView) View.inflate(this, R.layout.widget_toolbar_title, null);
                if (titleView != null) {
                    toolbar.addView(titleView, new Toolbar.LayoutParams(Toolbar.LayoutParams.WRAP_CONTENT, Toolbar.LayoutParams.MATCH_PARENT, Gravity.CENTER));
                }
                if (!TextUtils.isEmpty(title)) {
                    setTitle(title);
                }
            }
        }
        return toolbar;
    }

    /**
     * The default hook returns null, so component stays null unless a subclass overrides this.
     */
    public C createComponent(ActivityComponent activityComponent) {
        return null;
    }

    public void initComponent() {
        component = this.createComponent(JalvelixApplication.getInstance().getAppComponent().plus(new ActivityModule(this)));
    }

    protected abstract int getLayoutId();

    protected abstract void initPage(Bundle savedInstanceState);

    /**
     * Builds and caches a separate activity component. initComponent does not call this, so
     * activityComponent stays null until a subclass does.
     */
    public ActivityComponent buildActivityComponent() {
        activityComponent = JalvelixApplication.getInstance().getAppComponent().plus(new ActivityModule(this));
        return activityComponent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters here. The content view must exist before ButterKnife binds views, and
        // initPage runs last so it can use the bound views, the component and the presenter.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        // EventBus rejects a subscriber with no @Subscribe methods, and onResponseError below
        // gives every subclass at least one.
        EventBus.getDefault().register(this);
        initComponent();
        presenter = createPresenter();
        initPage(savedInstanceState);
    }

    protected abstract P createPresenter();

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            presenter.detachView();
        }
        component = null;
        activityComponent = null;
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Runs on the main thread; subclasses override it to react to error events posted on the bus.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onResponseError(ErrorEvent errorEvent) {
        // do nothing
    }

    @Override
    public void setTitle(CharSequence title) {
        if (titleView != null) {
            titleView.setText(title);
        } else {
            super.setTitle(title);
        }
    }

    /**
     * Finds every view under v whose content description equals the label_tips string and puts the
     * diagonal tag drawable to its left. Each match must be a TextView, or the cast throws
     * ClassCastException.
     */
    public void setupLabelIndicators(View v) {
        // find label textview
        ArrayList<View> views = new ArrayList<>();
        v.findViewsWithText(views, getString(R.string.label_tips), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);

        Drawable tag = getResources().getDrawable(R.mipmap.ic_tag_left_diagonal);
        int drawablePadding = getResources().getDimensionPixelSize(R.dimen.adapter_layout_drable_padding);
        int tagWidth = getResources().getDimensionPixelSize(R.dimen.adapter_layout_category_div_width);
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);

        assert tag != null;
        for (View tv : views) {
            tv.measure(unspecified, unspecified);
            // set label style
            tag.setBounds(0, 0, tagWidth, tv.getMeasuredHeight());
            TextView textView = (TextView) tv;
            textView.setCompoundDrawablePadding(drawablePadding);
            textView.setCompoundDrawables(tag, null, null, null);
        }
    }

    private void onNavigationClick(View v) {
        finish();
    }

}
