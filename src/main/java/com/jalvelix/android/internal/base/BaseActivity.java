/*
 * Base activity that runs a fixed setup sequence in onCreate and ties page tracking, EventBus
 * registration, transitions, an optional presenter and an optional DI component to the activity
 * lifecycle. initActivity first restores the source page and tracking flag, from saved state or
 * from intent extras, and sends the user to sign-in when a needLogin flag is set and nobody is
 * logged in. It then sets the content view, builds the component, creates the presenter and
 * finally calls onInitData. Subclasses customise it through small hooks that mostly return null, 0
 * or false by default, and many hooks come in pairs where one just delegates to the other. Extras
 * are read from the intent first and fall back to query parameters of the intent's data URI.
 */
package com.jalvelix.android.internal.base;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.SystemClock;
import android.support.annotation.AnimRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.LayoutRes;
import android.support.annotation.MenuRes;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.NavUtils;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalvelix.android.JalvelixApplication;
import com.jalvelix.android.component.service.AppDurationService;
import com.jalvelix.android.config.AppStats;
import com.jalvelix.android.di.component.BaseComponent;
import com.jalvelix.android.di.module.ActivityComponent;
import com.jalvelix.android.di.module2.ActivityModule;
import com.jalvelix.android.page.portal.SignInActivity;
import com.jalvelix.android.page.utils.track.EventTracker;
import com.jalvelix.android.utils.DisplayUtils;
import com.jalvelix.android.utils.text.StringUtils;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import org.greenrobot.eventbus.EventBus;

import me.jalvelix.android.R;

/**
 * 所有页面顶级类
 */
public abstract class BaseActivity<C extends BaseComponent, P extends BasePresenter>
        extends RxAppCompatActivity {

    /**
     * Public intent extra keys; EXTRA_PAGE_FROM and EXTRA_DISABLE_TRACKING are read by
     * readInitialState when there is no saved state.
     */
    public static final String EXTRA_KEY                = "_extra";
    public static final String EXTRA_DISABLE_TRACKING   = "_extra_disable_tracking";
    public static final String EXTRA_PAGE_FROM          = "_extra_page_from";
    public static final String EXTRA_TASK_ADDITION      = "_extra_task_addition";
    public static final String EXTRA_TASK_IGNORE        = "_extra_task_ignore";
    public static final String EXTRA_CONTENT_TYPE       = "_extra_content_5e_type";

    protected static final String CONTENT_ATTACHED_ID_KEY   = "stat_content_attached_id";
    /**
     * Bundle keys under which onSaveInstanceState stores trackingDisabled and pageFrom, so a
     * recreated activity takes them from saved state instead of re-reading the intent.
     */
    private static final String DISABLE_TRACKING_STAT_KEY  = "stat_disable_tracking";
    private static final String PAGE_FROM_SOURCE_KEY       = "stat_page_from_source";

    /**
     * Transition resources: the enter pair is applied at the end of initActivity, and the finish
     * pair in onPause once useFinishAnimation is set.
     */
    @AnimRes     private int enterAnimRes;
    @AnimRes     private int exitAnimRes;
    @AnimRes     private int finishEnterAnimRes;
    @AnimRes     private int finishExitAnimRes;

    private C     component;
    private P     presenter;
    private boolean eventBusRegistered;
    /**
     * Set by setupToolbar to whether dark status bar mode could be applied; stays false when a
     * status bar mask was added instead or when that branch is not reached.
     */
    protected boolean statusBarTinted = false;


    private AppBarLayout    appBarLayout;
    private Toolbar         toolbar;
    private TextView        titleView;
    /**
     * When true, onResume and onPause skip the page start and page end calls.
     */
    protected boolean       trackingDisabled;

    public boolean isStatusBarTinted() {
        return statusBarTinted;
    }

    /**
     * Thread CPU time from SystemClock.currentThreadTimeMillis, not wall-clock time, taken right
     * after initActivity returns.
     */
    protected long          createdAtMillis;
    /**
     * Source page identifier, from saved state (empty if the key is absent) or from the
     * EXTRA_PAGE_FROM extra.
     */
    protected String        pageFrom;
    /**
     * Set only by prepareFinishAnimation and never reset to false, so once set, every later
     * onPause applies the finish transition.
     */
    private boolean useFinishAnimation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // start and createdAtMillis both use thread CPU time, so duration measures CPU spent in
        // initActivity on this thread rather than elapsed time.
        long start = SystemClock.currentThreadTimeMillis();

        // Registration comes before initActivity so subscriber methods are in place while the page
        // sets itself up; the flag records it so onDestroy unregisters exactly what was registered
        // here.
        if (isEventBusEnabled()) {
            eventBusRegistered = true;
            EventBus.getDefault().register(this);
        }

        // initActivity may call finish early when login is required; the remaining onCreate steps
        // still run in that case.
        initActivity(savedInstanceState);
        createdAtMillis = SystemClock.currentThreadTimeMillis();
        long duration = createdAtMillis - start;
        if (duration > 500) {
        }

        AppDurationService.start(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // getPageName supplies the same name to start and end, so the two events pair up as long
        // as the page's name does not change between resume and pause.
        if (!trackingDisabled) {
            getStatHelper().onPageStart(getPageName());
        }
    }

    @Override
    protected void onPause() {
        if (!trackingDisabled) {
            getStatHelper().onPageEnd(getPageName());
        }
        // This sets the transition for the finish that caused this pause; without it the default
        // system transition would be used.
        if (useFinishAnimation) {
            overridePendingTransition(finishEnterAnimRes, finishExitAnimRes);
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Checks the recorded flag rather than calling isEventBusEnabled again, matching exactly
        // what onCreate did.
        if (eventBusRegistered) {
            EventBus.getDefault().unregister(this);
        }
        // The presenter is detached before super.onDestroy, while the activity and its views still
        // exist.
        releasePresenter();

        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(PAGE_FROM_SOURCE_KEY, pageFrom);
        outState.putBoolean(DISABLE_TRACKING_STAT_KEY, trackingDisabled);
        // The presenter writes its own state into the same bundle; on recreation initPresenter
        // hands that bundle back through presenter.onCreate.
        if (presenter != null) {
            presenter.onSaveState(outState);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        @MenuRes int menuResId = getMenuResId();
        // A positive id inflates that menu and returns true so it is shown; 0, the default from
        // getMenuRes, leaves the framework behaviour.
        if (menuResId > 0) {
            getMenuInflater().inflate(menuResId, menu);
            return true;
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onBackPressed() {
        // A page that consumes the press (interceptBackPress returns true) neither finishes nor
        // pops a fragment.
        if (interceptBackPress()) {
            return;
        }

        // The finish transition is only prepared when the fragment back stack is empty, because
        // only then does super.onBackPressed finish the activity; with entries it pops one
        // instead.
        if (!hasBackStackEntries()) {
            prepareFinishAnimation();
        }

        super.onBackPressed();
    }

    @Override
    public void setTitle(CharSequence title) {
        // When setupToolbar added the centred title view, the text goes there and onTitleChanged
        // is called directly, since the action bar's own title is hidden; otherwise the framework
        // title is used.
        if (titleView != null) {
            titleView.setText(title);
            onTitleChanged(title, getTitleColor());
        } else {
            super.setTitle(title);
        }
    }

    public JalvelixApplication getJalvelixApplication() {
        // Throws ClassCastException unless the application object is a JalvelixApplication.
        return (JalvelixApplication) super.getApplication();
    }

    public void finishWithAnimation() {
        prepareFinishAnimation();
        finish();
    }

    public void finishWithResult(int result) {
        setResult(result);
        finishWithAnimation();
    }

    public void finishWithResult(int result, @Nullable Intent data) {
        setResult(result, data);
        finishWithAnimation();
    }

    /**
     * Builds a new TaskScheduler on each call; nothing is cached.
     */
    public TaskScheduler getTaskScheduler() {
        return new TaskScheduler(this);
    }

    public EventTracker getStatHelper() {
        // Analytics come from the application object, so this relies on the same cast as
        // getJalvelixApplication.
        return getJalvelixApplication().getAnalyticsManager();
    }

    public C getComponent() {
        return component;
    }

    public P getPresenter() {
        return presenter;
    }

    /**
     * Order matters: state is read before ensureLoggedIn, the content view is set and bound by
     * ButterKnife before the component and presenter are made, and onInitData runs last with
     * everything in place. When login is required, finish is called and nothing else is set up, so
     * component and presenter stay null.
     */
    protected void initActivity(Bundle savedInstanceState) {
        readInitialState(savedInstanceState);

        if (!ensureLoggedIn(savedInstanceState)) {
            finish();
            return;
        }

        // The default enter pair is set on every creation; a page can replace it by calling
        // setEnterExitAnim from initView or onInitData, both of which run before the transition is
        // applied.
        setEnterExitAnim(R.anim.slide_in_right_fade, R.anim.slide_out_left_fade);
        initContentView();

        initComponent();
        initPresenter(savedInstanceState);

        onInitData(savedInstanceState);
        overridePendingTransition(enterAnimRes, exitAnimRes);
    }

    protected String getPageName() {
        // getPageTitle4Statistic is empty by default; the same name is sent to both page start and
        // page end tracking.
        return getPageTitle4Statistic();
    }

    /**
     * Same as getPageName, for pages that name themselves through this method.
     */
    protected String getPageTitle4Statistic() {
        return "";
    }

    /**
     * Pages override either this or initView; by default it runs initView.
     */
    protected void onInitData(Bundle savedInstanceState) {
        initView(savedInstanceState);
    }

    protected void initView(@Nullable Bundle savedInstanceState) {
    }

    /**
     * Pages override either this or performInject; by default it asks performInject.
     */
    @Nullable
    protected C createComponent(ActivityComponent componentCpi) {
        return performInject(componentCpi);
    }

    @Nullable
    protected C performInject(ActivityComponent component) {
        return null;
    }

    /**
     * Pages override either this or getLayoutRes; 0 from both means createContentView is used.
     */
    @LayoutRes
    protected int getLayoutResId() {
        return getLayoutRes();
    }

    @LayoutRes
    protected int getLayoutRes() {
        return 0;
    }

    @MenuRes
    protected int getMenuResId() {
        return getMenuRes();
    }

    /**
     * Same as getMenuResId, for pages that give their menu through this method.
     */
    @MenuRes
    protected int getMenuRes() {
        return 0;
    }

    protected View createContentView() {
        return null;
    }

    protected final void initComponent() {
        JalvelixApplication application = (JalvelixApplication) getApplication();
        // Extends the application's component with an ActivityModule for this activity and lets
        // the page derive its own component from it; a null result is simply stored, and the cast
        // requires the application to be a JalvelixApplication.
        component = createComponent(application.getAppComponent().plus(new ActivityModule(this)));
    }

    protected boolean interceptBackPress() {
        return onNavBack();
    }

    /**
     * Same as interceptBackPress, for pages that answer through this method: true consumes the
     * back press or up click.
     */
    protected boolean onNavBack() {
        return false;
    }


    protected boolean isEventBusEnabled() {
        return bindEventBusOn();
    }

    /**
     * Same as isEventBusEnabled, for pages that answer through this method.
     */
    protected boolean bindEventBusOn() {
        return false;
    }

    protected boolean hasBackStackEntries() {
        return getSupportFragmentManager().getBackStackEntryCount() > 0;
    }

    /**
     * Pages override either this or bindPresenter; by default it asks bindPresenter.
     */
    @Nullable
    protected P createPresenter() {
        return bindPresenter();
    }

    @Nullable
    protected P bindPresenter() {
        return null;
    }

    /**
     * When true, the toolbar's up button navigates to the parent activity declared for this page
     * instead of asking interceptBackPress.
     */
    protected boolean shouldNavigateUpToParent() {
        return false;
    }

    /**
     * Runs right after createPresenter and before the presenter receives saved state; the
     * presenter may still be null here.
     */
    protected void onPresenterReady() {
    }

    /**
     * needLogin comes from the extra or from a data URI query value of "true" in any letter case;
     * when set and AppStats reports no login, SignInActivity is opened and false makes
     * initActivity finish this page. savedInstanceState is not consulted.
     */
    protected boolean ensureLoggedIn(Bundle savedInstanceState) {
        boolean needLogin = getBooleanExtra("needLogin");
        if (needLogin && !AppStats.getInstance().isLoggedIn()) {
            startActivity(new Intent(this, SignInActivity.class));
            return false;
        }
        return true;
    }

    protected void releasePresenter() {
        // Pages drop their own listeners first, while the presenter is still attached.
        recycle();
        if (presenter != null) {
            presenter.detachView();
        }
        component = null;
    }

    /**
     * Called from releasePresenter as the page is destroyed; pages release their listeners and
     * services here.
     */
    protected void recycle() {
    }

    protected void setEnterExitAnim(@AnimRes int enterAnimRes, @AnimRes int exitAnimRes) {
        this.enterAnimRes = enterAnimRes;
        this.exitAnimRes = exitAnimRes;
    }

    protected void setFinishAnim(@AnimRes int finishEnterAnimRes, @AnimRes int exitAnimRes) {
        this.finishEnterAnimRes = finishEnterAnimRes;
        this.finishExitAnimRes = exitAnimRes;
    }

    /**
     * Only arms the transition; it takes effect in onPause after finish, so callers run this
     * before finishing.
     */
    protected void prepareFinishAnimation() {
        useFinishAnimation = true;
        setFinishAnim(R.anim.slide_in_left_fade, R.anim.slide_out_right_fade);
    }

    @Nullable
    protected AppBarLayout getAppBarLayout() {
        return appBarLayout;
    }

    @Nullable
    protected Toolbar getToolbar() {
        return toolbar;
    }

    protected TextView getTitleView() {
        return titleView;
    }

    @Nullable
    protected Toolbar setupToolbar(boolean supportUpNavigate) {
        return setupToolbar(supportUpNavigate, 0);
    }

    /**
     * titleRes 0 means no title: it becomes null here and is passed through toNonNullString by the
     * next overload.
     */
    @Nullable
    protected Toolbar setupToolbar(boolean supportUpNavigate, @StringRes int titleRes) {
        final String title;
        if (titleRes != 0) {
            title = getString(titleRes);
        } else {
            title = null;
        }
        return setupToolbar(supportUpNavigate, title);
    }

    @Nullable
    protected Toolbar setupToolbar(boolean supportUpNavigate, @Nullable String title) {
        return setupToolbar(supportUpNavigate, true, StringUtils.toNonNullString(title));
    }

    @Nullable
    protected Toolbar setupToolbar(boolean supportUpNavigate, boolean addTitle,
            String title) {
        // Defaults to a transparent status bar and the primary appbar background.
        return setupToolbar(supportUpNavigate, addTitle, true, 0, title);
    }

    @Nullable
    protected Toolbar setupToolbar(boolean supportUpNavigate, boolean addTitle,
            boolean transparentStatus) {
        // Adds no title text; setTitle still runs with an empty string.
        return setupToolbar(supportUpNavigate, addTitle, transparentStatus, 0, "");
    }

    @Nullable
    protected Toolbar setupToolbar(boolean supportUpNavigate, boolean addTitle,
            boolean transparentStatusBar, @DrawableRes final int appbarBg,
            String title) {
        // setup appbar layout
        AppBarLayout appBar = findViewById(R.id.appbar);
        // R.id.appbar and R.id.app_toolbar are looked up separately; either may be missing from
        // the layout and is then skipped, while setTitle still runs. The status bar handling only
        // applies from KitKat on; otherwise the translucent flag is cleared.
        if (appBar != null) {
            Window window = getWindow();
            int statusBarHeight = DisplayUtils.getStatusBarHeight(this);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                if (transparentStatusBar) {
                    DisplayUtils.setTransparentStatusBar(this);
                    // 为状态栏留出顶部边距
                    if (appBar.getChildCount() > 0) {
                        // The cast needs the first child's layout params to be margin params; a
                        // top margin equal to the status bar height keeps the toolbar below the
                        // system bar drawn over the content.
                        View toolbar = appBar.getChildAt(0);
                        ((android.view.ViewGroup.MarginLayoutParams) toolbar.getLayoutParams())
                                .topMargin = statusBarHeight;
                    }
                } else {
                    // Clear translucent status flag
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                }
            }
            this.appBarLayout = appBar;
            // A custom background skips the dark-mode and mask step, which only runs with the
            // default primary background and a transparent status bar.
            if (appbarBg != 0) {
                // Custom AppbarLayout Background
                appBarLayout.setBackgroundResource(appbarBg);
            } else {
                appBarLayout.setBackgroundResource(R.drawable.bg_appbar_primary);
                if (transparentStatusBar && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    // Try to set dark mode if status bar is transparent
                    statusBarTinted = DisplayUtils.setStatusBarDarkMode(this, true);
                    if (!statusBarTinted) {
                        // Add a status bar mask if dark mode can not be set
                        DisplayUtils.addStatusBarMask(this);
                    }
                }
            }
        }

        // setup toolbar
        this.toolbar = findViewById(R.id.app_toolbar);
        if (toolbar != null) {
            setSupportActionBar(this.toolbar);
            // The toolbar is transparent so the appbar background shows through it.
            this.toolbar.setBackgroundColor(Color.TRANSPARENT);
            if (supportUpNavigate) {
                this.toolbar.setNavigationContentDescription("");
                this.toolbar.setNavigationIcon(R.drawable.ic_appbar_back);
                // Up clicks go to getNavigationClickListener, which by default leads to
                // navigateBack.
                toolbar.setNavigationOnClickListener(getNavigationClickListener());
            }
            if (addTitle) {
                // The inflated title view is centred in the toolbar and from then on receives
                // every setTitle text.
                this.titleView = (TextView) View.inflate(this, R.layout.app_title_appbar, null);
                if (titleView != null) {
                    this.toolbar.addView(titleView,
                            new Toolbar.LayoutParams(Toolbar.LayoutParams.WRAP_CONTENT, Toolbar.LayoutParams.MATCH_PARENT, Gravity.CENTER));
                }
            }

            ActionBar actionBar = getSupportActionBar();
            assert actionBar != null; // Initialized
            // 关闭 ActionBar 的默认显示项
            actionBar.setDisplayHomeAsUpEnabled(false);
            // The action bar's own up arrow and title are turned off because the custom navigation
            // icon and title view replace them.
            actionBar.setDisplayShowTitleEnabled(false);
        }

        // Set title
        setTitle(title);

        // May be null when the layout has no R.id.app_toolbar.
        return toolbar;
    }

    void onNavigationClick(View v) {
        navigateBack();
    }

    protected View.OnClickListener getNavigationClickListener() {
        return this::onNavigationClick;
    }

    /**
     * Up-to-parent mode cancels the result and goes to the declared parent, or just finishes when
     * none is declared; otherwise the page gets the same interceptBackPress veto as the back key.
     * Unlike onBackPressed, this ignores the fragment back stack.
     */
    protected void navigateBack() {
        if (shouldNavigateUpToParent()) {
            prepareFinishAnimation();
            setResult(RESULT_CANCELED);
            Intent intent = getSupportParentActivityIntent();
            if (intent != null) {
                NavUtils.navigateUpTo(this, intent);
            } else {
                finish();
            }
        } else if (!interceptBackPress()) {
            finishWithAnimation();
        }
    }

    /**
     * The extra comes first; if it is null or empty, the data URI query parameter of the same name
     * is used. Example: no extra and data with query _extra_page_from=home returns "home"; no
     * extra and no data URI returns "".
     */
    protected String getStringExtra(String key) {
        String stringValue;
        Intent extra = getIntent();
        stringValue = extra.getStringExtra(key);
        if (TextUtils.isEmpty(stringValue)) {
            Uri data = extra.getData();
            if (data == null) {
                return "";
            }
            String queryValue = data.getQueryParameter(key);
            if (!TextUtils.isEmpty(queryValue)) {
                return queryValue;
            }
        }
        return StringUtils.toNonNullString(stringValue);
    }

    /**
     * A true extra wins; otherwise a query value of "true" in any letter case gives true and any
     * other value gives false. Example: needLogin=TRUE in the URI gives true.
     */
    protected boolean getBooleanExtra(String key) {
        boolean result = false;

        Intent extra = getIntent();
        result = extra.getBooleanExtra(key, false);
        if (!result && extra.getData() != null) {
            // Try to find query parameter in URI
            Uri data = extra.getData();
            String value = data.getQueryParameter(key);
            if (!TextUtils.isEmpty(value)) {
                result = "true".equalsIgnoreCase(value);
            }
        }
        return result;
    }

    protected int getIntExtra(String key) {
        return getIntExtra(key, -1);
    }

    /**
     * The URI is consulted only when the result equals defValue, which also happens when the extra
     * is explicitly set to defValue. The query value must be all digits, so "-3" or "1a" keep
     * defValue, and a digit string too large for int makes parseInt throw NumberFormatException.
     */
    protected int getIntExtra(String key, int defValue) {
        int result = defValue;

        Intent extra = getIntent();
        result = extra.getIntExtra(key, defValue);
        if (result == defValue && extra.getData() != null) {
            // Try to find query parameter in URI
            Uri data = extra.getData();
            String value = data.getQueryParameter(key);
            if (!TextUtils.isEmpty(value) && value.matches("\\d+")) {
                result = Integer.parseInt(value);
            }
        }
        return result;
    }

    /**
     * T is unchecked and inferred at the call site; a type mismatch shows up as a
     * ClassCastException where the result is assigned.
     */
    protected <T extends Parcelable> T getParcelableExtra(
            String key) {
        Intent extra = getIntent();
        return extra == null ? null : extra.<T>getParcelableExtra(key);
    }

    /**
     * A layout id wins and is followed by ButterKnife binding; with 0 the page may supply a view
     * from createContentView, which is not bound here, and if that is null no content view is set.
     */
    private void initContentView() {
        final int layoutResId = getLayoutResId();
        if (layoutResId != 0) {
            setContentView(layoutResId);
            ButterKnife.bind(this);
        } else {
            View contentView = createContentView();
            if (contentView != null) {
                setContentView(contentView);
            }
        }
    }

    /**
     * presenter.onCreate receives the bundle only on recreation; on a fresh start it is not
     * called.
     */
    private void initPresenter(@Nullable Bundle savedInstanceState) {
        presenter = createPresenter();
        onPresenterReady();
        if (savedInstanceState != null && presenter != null) {
            presenter.onCreate(savedInstanceState);
        }
    }

    /**
     * Saved state, when present, takes precedence over the intent extras.
     */
    private void readInitialState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            pageFrom = savedInstanceState.getString(PAGE_FROM_SOURCE_KEY, "");
            trackingDisabled = savedInstanceState.getBoolean(DISABLE_TRACKING_STAT_KEY, false);
        } else {
            pageFrom = getStringExtra(EXTRA_PAGE_FROM);
            trackingDisabled = getBooleanExtra(EXTRA_DISABLE_TRACKING);
        }
    }
}
