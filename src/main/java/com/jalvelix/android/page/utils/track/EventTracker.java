package com.jalvelix.android.page.utils.track;

import android.support.annotation.Nullable;

import java.util.Map;

/**
 * The app's analytics entry point (JalvelixApplication.getAnalyticsManager(), getStatHelper() of
 * the base screens). The many call styles of the screens all end in record(): an event is a
 * category (usually the page), an action, an optional label and optional params.
 */
public abstract class EventTracker {

    /**
     * immediate asks for the event to be handed on at once rather than with the next flush.
     */
    protected abstract void record(String category, String action, @Nullable String label,
                                   @Nullable Map<String, ?> params, boolean immediate);

    public abstract void onPageStart(String pageName);

    public abstract void onPageEnd(String pageName);

    /**
     * Hands on the events recorded since the last flush.
     */
    public abstract void flush(boolean force);

    /**
     * Marks the device as active (the server confirmed the activation).
     */
    public abstract void setActive(boolean active);

    /**
     * Keep-alive ping: label is the page on screen (or "audioPlaying").
     */
    public abstract void trackPing(String category, String action, String label, boolean alive, boolean foreground);

    public void trackEvent(String category, String action) {
        record(category, action, null, null, false);
    }

    public void trackEvent(String category, String action, @Nullable String label) {
        record(category, action, label, null, false);
    }

    public void trackEvent(String category, String action, @Nullable String label, @Nullable Map<String, ?> params) {
        record(category, action, label, params, false);
    }

    public void trackEvent(String category, String action, @Nullable String label, @Nullable Map<String, ?> params, boolean immediate) {
        record(category, action, label, params, immediate);
    }

    public void onEvent(String category, String action) {
        record(category, action, null, null, false);
    }

    public void onEvent(String category, String action, @Nullable String label) {
        record(category, action, label, null, false);
    }

    public void onEvent(String category, String action, @Nullable String label, @Nullable Map<String, ?> params) {
        record(category, action, label, params, false);
    }

    public void onEvent(String category, String action, @Nullable String label, @Nullable Map<String, ?> params, boolean immediate) {
        record(category, action, label, params, immediate);
    }

    public void logEvent(String category, String action) {
        record(category, action, null, null, false);
    }

    public void logEvent(String category, String action, @Nullable String label) {
        record(category, action, label, null, false);
    }

    public void sendEvent(String category, String action) {
        record(category, action, null, null, false);
    }

    public void sendEvent(String category, String action, @Nullable String label) {
        record(category, action, label, null, false);
    }

    public void sendEvent(String category, String action, @Nullable String label, @Nullable Map<String, ?> params) {
        record(category, action, label, params, false);
    }

    public void trackLabeledEvent(String category, String action, @Nullable String label) {
        record(category, action, label, null, false);
    }

    public void trackEventWithLabel(String category, String action, @Nullable String label) {
        record(category, action, label, null, false);
    }

    public void trackEventWithLabel(String category, String action, @Nullable String label, @Nullable Map<String, ?> params) {
        record(category, action, label, params, false);
    }

    public void trackEventWithParams(String category, String action, @Nullable String label, @Nullable Map<String, ?> params) {
        record(category, action, label, params, false);
    }

    public void trackPageEvent(String page, String action) {
        record(page, action, null, null, false);
    }

    public void trackPageEvent(String page, String action, @Nullable String label, @Nullable Map<String, ?> params) {
        record(page, action, label, params, false);
    }
}
