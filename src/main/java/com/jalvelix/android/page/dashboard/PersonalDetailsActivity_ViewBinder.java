/*
 * Butter Knife entry point for PersonalDetailsActivity: bind resolves Resources from the source's
 * context. It passes them, with target, finder and source, to PersonalDetailsActivityBinding, so
 * that binding can also read resource values.
 */
package com.jalvelix.android.page.dashboard;

import android.content.Context;
import android.content.res.Resources;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PersonalDetailsActivity_ViewBinder implements ViewBinder<PersonalDetailsActivity> {
    @Override public Unbinder bind(Finder finder, PersonalDetailsActivity target, Object source) {
        Context context = finder.getContext(source);
        Resources res = context.getResources();
        return new PersonalDetailsActivityBinding<>(target, finder, source, res);
    }
}
