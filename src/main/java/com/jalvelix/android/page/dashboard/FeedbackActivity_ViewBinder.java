/*
 * Butter Knife entry point for FeedbackActivity: bind hands target, finder and source to
 * FeedbackActivityBinding, which performs the view lookups.
 */
package com.jalvelix.android.page.dashboard;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FeedbackActivity_ViewBinder implements ViewBinder<FeedbackActivity> {
    @Override public Unbinder bind(Finder finder, FeedbackActivity target, Object source) {
        return new FeedbackActivityBinding<>(target, finder, source);
    }
}
