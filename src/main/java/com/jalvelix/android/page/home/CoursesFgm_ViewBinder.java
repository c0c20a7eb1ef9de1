/*
 * Binds a CoursesFgm for ButterKnife. It reads Resources and Theme from the source's context and
 * passes them, with the finder and source, to a new CoursesFgmUnbinder, so resource bindings such
 * as the divider color can be resolved.
 */
package com.jalvelix.android.page.home;

import android.content.Context;
import android.content.res.Resources;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CoursesFgm_ViewBinder implements ViewBinder {
    public Unbinder bindFragment(Finder finder, CoursesFgm fgm, Object source) {
        Context context = finder.getContext(source);
        Resources res = context.getResources();
        Resources.Theme theme = context.getTheme();
        return new CoursesFgmUnbinder<CoursesFgm>(fgm, finder, source, res, theme);
    }

    @Override
    public Unbinder bind(Finder finder, Object target, Object source) {
        return this.bindFragment(finder, (CoursesFgm) target, source);
    }
}
