/*
 * Base presenter that holds the attached view, a Context taken from it and an optional lifecycle
 * object, and sends analytics events. attachView must run before trackEvent can do anything,
 * because the tracker is taken from the view there or built from the context. The lifecycle comes
 * from createLifecycle in the constructor. When it returns null, as it does by default, onCreate,
 * onSaveState and detachView skip forwarding. detachView clears view and context, so
 * isViewAttached then returns false.
 */
package com.jalvelix.android.internal.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.jalvelix.android.page.utils.track.AnalyticsPresenter;
import com.jalvelix.android.page.utils.track.EventTracker;
import com.jalvelix.android.utils.text.StringUtils;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import java.util.Map;

public abstract class BasePresenter<V, S extends BasePresenter.PresenterLifecycle> implements Presenter<V> {

    public V view;
    public Context context;
    public S lifecycle;

    private EventTracker analytics;

    public BasePresenter() {
        // Called from the constructor, so an override runs before the subclass's own field
        // initializers and must not rely on them.
        lifecycle = createLifecycle();
    }

    @Override public void onStart() {

    }

    @Override public void attachView(@NonNull V view) {
        this.view = view;
        // Context is the Activity itself, or the Fragment's getContext result, which is only
        // available while the fragment is attached. Any other view type leaves context unchanged.
        if (view instanceof Activity) {
            context = (Activity) view;
        } else if (view instanceof Fragment) {
            context = ((Fragment) view).getContext();
        }
        if (view instanceof BaseActivity) {
            analytics = ((BaseActivity) view).getStatHelper();
        } else if (view instanceof BaseFragment) {
            analytics = ((BaseFragment) view).getStatHelper();
        }
        // Builds a new AnalyticsPresenter only when the view supplied no tracker and a context is
        // known. Otherwise analytics stays null and events are dropped.
        if (analytics == null && context != null) {
            analytics = new AnalyticsPresenter(context, MixpanelAPI.getInstance(context, "bWUuZG9uZ3VvLmtvYWxhVHJhY2U="));
        }
    }

    @Nullable
    public S createLifecycle() {
        return null;
    }

    @Override
    public void detachView() {
        if (lifecycle != null) {
            lifecycle.onDetach();
        }
        // analytics is not cleared here, so events sent after detach still reach the same tracker.
        view = null;
        context = null;
    }

    void onCreate(Bundle savedInstanceState) {
        if (lifecycle != null) {
            lifecycle.onCreate(savedInstanceState);
        }
    }

    void onSaveState(Bundle savedInstanceState) {
        if (lifecycle != null) {
            lifecycle.onSaveState(savedInstanceState);
        }
    }

    public void trackEvent(@NonNull String name, @NonNull String action) {
        trackEvent(name, action, "");
    }

    public void trackEvent(@NonNull String name, @NonNull String action, @Nullable String label) {
        trackEvent(name, action, label, null);
    }

    /**
     * The shorter overloads end here with an empty label and null params. The label passes through
     * StringUtils.toNonNullString before it reaches the tracker.
     */
    public void trackEvent(@NonNull String name, @NonNull String action, @Nullable String label, @Nullable Map params) {
        if (analytics != null) {
            analytics.trackEvent(name, action, StringUtils.toNonNullString(label), params);
        }
    }

    public boolean isViewAttached() {
        return this.view != null;
    }


    public interface PresenterLifecycle {
        void onDetach();
        void onCreate(Bundle savedInstanceState);
        void onSaveState(Bundle savedInstanceState);
    }

    public static class EmptyPresenterLifecycle implements PresenterLifecycle {

        @Override
        public void onDetach() {

        }

        @Override
        public void onCreate(Bundle savedInstanceState) {

        }

        @Override
        public void onSaveState(Bundle savedInstanceState) {

        }
    }

    public static class DefaultPresenter extends BasePresenter {

    }

    /**
     * Base for presenter state objects that keep their fields across the screen's lifetime; the
     * callbacks do nothing.
     */
    public static class SimpleState extends EmptyPresenterLifecycle {

    }

    /**
     * State of presenters that keep none of their own.
     */
    public static class State extends EmptyPresenterLifecycle {

    }

    public static class BasePresenterLifecycle extends EmptyPresenterLifecycle {

    }

    /**
     * Type argument for screens that have no presenter of their own.
     */
    public static class BasePresenterSimple extends BasePresenter<Object, PresenterLifecycle> {

    }
}
