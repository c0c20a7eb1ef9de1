/*
 * Butter Knife entry point for QuestionListActivity: bind hands target, finder and source to
 * QuestionListActivityBinding, which performs the view lookups.
 */
package com.jalvelix.android.page.dashboard;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class QuestionListActivity_ViewBinder implements ViewBinder<QuestionListActivity> {
    @Override public Unbinder bind(Finder finder, QuestionListActivity target, Object source) {
        return new QuestionListActivityBinding<>(target, finder, source);
    }
}
