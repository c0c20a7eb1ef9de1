/*
 * Butter Knife entry point for FollowListActivity: bind hands target, finder and source to
 * FollowListActivityBinding, which performs the view lookups.
 */
package com.jalvelix.android.page.dashboard;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FollowListActivity_ViewBinder implements ViewBinder<FollowListActivity> {
    @Override public Unbinder bind(Finder finder, FollowListActivity target, Object source) {
        return new FollowListActivityBinding<>(target, finder, source);
    }
}
