/*
 * Butter Knife hook that binds a CurriculumFgm; besides the target, finder and source, it passes
 * along the Resources of the source's context, where the fragment's @BindDimen field is resolved.
 */
package com.jalvelix.android.page.course;

import android.content.Context;
import android.content.res.Resources;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class CurriculumFgm_ViewBinder implements ViewBinder<CurriculumFgm> {
  @Override public Unbinder bind(Finder finder, CurriculumFgm target, Object source) {
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    return new CurriculumFgmUnbinder<>(target, finder, source, res);  }
}
