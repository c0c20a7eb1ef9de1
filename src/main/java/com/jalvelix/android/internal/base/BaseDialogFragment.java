/*
 * Base dialog fragment that builds an optional DI component and presenter in onCreate, inflates
 * its layout, binds views with ButterKnife and releases everything when its view is destroyed. The
 * component is derived from the application's component with a FragmentModule for this fragment,
 * and subclasses must supply the component, presenter, layout and view setup. Analytics go through
 * the hosting BaseActivity when there is one, otherwise straight to the application.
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
import com.trello.rxlifecycle2.components.support.RxDialogFragment;

import org.greenrobot.eventbus.EventBus;

/**
 * 对话框 基类 Fragment
 */
public abstract class BaseDialogFragment <C extends BaseComponent, P extends BasePresenter>
        extends RxDialogFragment {

    private static final String EVENT_BUS_BOUND_KEY = "stat_event_bus_bound";

    private boolean      eventBusBound;
    /**
     * True between onAttach and onDetach only when the host is a BaseActivity; getStatHelper
     * relies on it before casting.
     */
    private boolean      attachedToActivity;
    private C component;
    private P presenter;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        attachedToActivity = activity instanceof BaseActivity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Arguments are parsed first, then the component is built before createPresenter, so a
        // presenter created from the component finds it in place.
        initArguments(savedInstanceState);
        initComponent();
        presenter = createPresenter();
    }

    @Override
    public
    @Nullable
    View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // Registration happens on view creation and unregistration in onDestroyView, keeping the
        // two paired across view recreations.
        if (isEventBusEnabled()) {
            eventBusBound = true;
            EventBus.getDefault().register(this);
        }

        onBeforeCreateView(savedInstanceState);

        // 0 falls back to the framework's view; otherwise the layout is inflated against container
        // without being attached to it.
        return getLayoutResId() == 0
                ? super.onCreateView(inflater, container, savedInstanceState)
                : inflater.inflate(getLayoutResId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        initViews(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        if (eventBusBound) {
            EventBus.getDefault().unregister(this);
        }

        // The presenter is detached and the component dropped together with the view, before
        // super.onDestroyView.
        releasePresenter();

        super.onDestroyView();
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

    protected abstract C createComponent(FragmentComponent componentCpi);

    protected final void initComponent() {
        component = createComponent(
                JalvelixApplication.getInstance()
                        .getAppComponent().plus(new FragmentModule(this)));
    }

    protected void initArguments(@Nullable Bundle savedState) {
    }

    protected void onBeforeCreateView(@Nullable Bundle savedState) {
    }

    protected abstract void initViews(View root, Bundle savedState);

    protected abstract
    @LayoutRes
    int getLayoutResId();

    protected boolean isEventBusEnabled() {
        return false;
    }

    protected abstract P createPresenter();

    protected void releasePresenter() {
        if (presenter != null) {
            presenter.detachView();
        }
        component = null;
    }
}
