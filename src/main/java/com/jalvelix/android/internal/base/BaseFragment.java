/*
 * Base fragment that mirrors the activity base: onCreate builds the optional DI component and
 * presenter, onCreateView registers EventBus and inflates the layout, and onViewCreated binds
 * views and calls initViews. Page start and end events are sent on resume and pause, and also on
 * hide/show and visibility-hint changes according to getLifecycleMode, so fragments in tabs or
 * pagers can be counted when they appear. Unlike the dialog base, the presenter is released in
 * onDestroy while EventBus is unregistered in onDestroyView. Most hooks default to null, 0 or
 * false and often chain to another hook of similar meaning.
 */
package com.jalvelix.android.internal.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.jalvelix.android.JalvelixApplication;
import com.jalvelix.android.di.component.BaseComponent;
import com.jalvelix.android.di.module.FragmentComponent;
import com.jalvelix.android.di.module2.FragmentModule;
import com.jalvelix.android.page.utils.track.EventTracker;
import com.trello.rxlifecycle2.components.support.RxFragment;

import org.greenrobot.eventbus.EventBus;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 所有Fragment顶级类
 */
public abstract class BaseFragment<C extends BaseComponent, P extends BasePresenter>
        extends RxFragment {

    /**
     * Values for getLifecycleMode: ON_HIDDEN sends a page start when the fragment is shown again,
     * ON_USER_VISIBLE sends one when the visibility hint turns true, NONE sends neither; page ends
     * are sent in every mode.
     */
    public static final int LIFECYCLE_NONE = 0;
    public static final int LIFECYCLE_ON_HIDDEN = 1;
    public static final int LIFECYCLE_ON_USER_VISIBLE = 2;
    private static final String EVENT_BUS_BOUND_KEY = "stat_event_bus_bound";

    private C component;
    private P presenter;
    private boolean eventBusBound;
    private boolean attachedToActivity;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        attachedToActivity = activity instanceof BaseActivity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initArguments(savedInstanceState);
        initComponent();
        presenter = createPresenter();
    }

    @Override
    public
    @Nullable
    View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        if (isEventBusEnabled()) {
            registerEventBus();
        }
        prepareView(savedInstanceState);

        int layoutResId = getLayoutResId();
        if (layoutResId != 0) {
            // Inflated without a parent, so the layout root's layout_ attributes are not applied
            // against container.
            return inflater.inflate(layoutResId, null);
        } else {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
    }

    @Override
    public void onDestroyView() {
        // Checks both the flag and the bus, so a fragment that was registered without going
        // through registerEventBus is left registered.
        if (eventBusBound && EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Released in onDestroy, so the presenter and component outlive view recreations.
        releasePresenter();
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        attachedToActivity = false;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(EVENT_BUS_BOUND_KEY, eventBusBound);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        initViews(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sent on every resume, whatever the lifecycle mode.
        getStatHelper().onPageStart(getPageName());
    }

    @Override
    public void onPause() {

        getStatHelper().onPageEnd(getPageName());
        super.onPause();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // No context means the fragment is detached; no tracking is sent then.
        if (getContext() == null) {
            return;
        }

        final int lifecycleMode = getLifecycleMode();
        // Hiding always ends the page; showing starts it only in ON_HIDDEN mode. Example: mode
        // NONE, hide then show sends one end and no start.
        if (hidden) {
            getStatHelper().onPageEnd(getPageName());
        } else if (lifecycleMode == LIFECYCLE_ON_HIDDEN) {
            getStatHelper().onPageStart(getPageName());
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Ignored unless the fragment is added, not hidden and its view is attached and visible
        // (isVisible), and a context is present.
        if (!isVisible() || getContext() == null || getStatHelper() == null) {
            return;
        }
        if (!isVisibleToUser) {
            getStatHelper().onPageEnd(getPageName());
        } else {
            final int lifecycleMode = getLifecycleMode();
            if (lifecycleMode == LIFECYCLE_ON_USER_VISIBLE) {
                getStatHelper().onPageStart(getPageName());
            }
            // onUserVisible runs on every true hint that passes the checks, whatever the mode.
            onUserVisible();
        }
    }

    public EventTracker getStatHelper() {
        // Without a BaseActivity host, including after onDetach, analytics go straight to the
        // application's tracker.
        if (!attachedToActivity) {
            return JalvelixApplication.getInstance().getAnalyticsManager();
        }

        BaseActivity activity = (BaseActivity) getActivity();
        return activity.getStatHelper();
    }

    public C getComponent() {
        return component;
    }

    public P getPresenter() {
        return presenter;
    }

    public CharSequence getPageTitle() {
        return "";
    }

    /**
     * Pages override either this or performInject; by default it asks performInject.
     */
    protected
    @Nullable
    C createComponent(FragmentComponent componentCpi) {
        return performInject(componentCpi);
    }

    /**
     * By default asks buildComponent, then injectComponent: pages override one of these four.
     */
    @Nullable
    protected C performInject(FragmentComponent component) {
        return buildComponent(component);
    }

    @Nullable
    protected C buildComponent(FragmentComponent component) {
        return injectComponent(component);
    }

    @Nullable
    protected C injectComponent(FragmentComponent component) {
        return null;
    }

    protected final void initComponent() {
        component = createComponent(
                JalvelixApplication.getInstance()
                        .getAppComponent().plus(new FragmentModule(this)));
    }

    public String getPageName() {
        return getPageTitle4Statistics();
    }

    /**
     * Same as getPageName, for pages that name themselves through this method; empty by default.
     */
    protected String getPageTitle4Statistics() {
        return "";
    }

    protected void onUserVisible() {
    }

    protected void initArguments(@Nullable Bundle savedState) {
    }

    protected void prepareView(@Nullable Bundle savedState) {
    }

    /**
     * Pages override either this or initView; by default it runs initView.
     */
    protected void initViews(View root, Bundle savedState) {
        initView(root, savedState);
    }

    protected void initView(View root, @Nullable Bundle savedState) {
    }

    /**
     * Pages override either this or getLayoutRes; 0 from both means no view of our own.
     */
    protected
    @LayoutRes
    int getLayoutResId() {
        return getLayoutRes();
    }

    @LayoutRes
    protected int getLayoutRes() {
        return 0;
    }

    protected boolean isEventBusEnabled() {
        return bindEventBusOn();
    }

    /**
     * Same as isEventBusEnabled, for pages that answer through this method; false by default.
     */
    protected boolean bindEventBusOn() {
        return false;
    }

    protected int getLifecycleMode() {
        return LIFECYCLE_NONE;
    }

    /**
     * Registers at most once; the result says whether registration happened through here, and
     * stays false if the fragment was already registered by other means before the first call.
     */
    protected boolean registerEventBus() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
            eventBusBound = true;
        }
        return eventBusBound;
    }

    /**
     * Pages override either this or bindPresenter; by default it asks bindPresenter.
     */
    protected
    @Nullable
    P createPresenter() {
        return bindPresenter();
    }

    /**
     * By default asks initPresenter: pages override one of these three.
     */
    @Nullable
    protected P bindPresenter() {
        return initPresenter();
    }

    @Nullable
    protected P initPresenter() {
        return null;
    }

    /**
     * Called from releasePresenter as the fragment is destroyed; pages release their listeners
     * here.
     */
    protected void recycle() {
    }

    protected void releasePresenter() {
        // Pages drop their own listeners first, while the presenter is still attached.
        recycle();
        if (presenter != null) {
            presenter.detachView();
        }
        component = null;
    }

    @Retention(RetentionPolicy.SOURCE)
    @interface LifecycleMode {
    }
}
