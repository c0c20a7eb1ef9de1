/*
 * Butter Knife entry point for ShowListActivity: bind hands target, finder and source to
 * ShowListActivityBinding, which fills the annotated view fields such as the refresh layout and
 * list.
 */
package com.jalvelix.android.page.dashboard;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ShowListActivity_ViewBinder implements ViewBinder<ShowListActivity> {
    @Override public Unbinder bind(Finder finder, ShowListActivity target, Object source) {
        return new ShowListActivityBinding<>(target, finder, source);
    }
}
