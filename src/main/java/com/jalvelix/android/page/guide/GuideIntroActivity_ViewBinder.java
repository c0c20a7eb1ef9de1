/*
 * Binds a GuideIntroActivity for ButterKnife. The generic bind casts the target and passes it,
 * with the finder and source, to a new GuideIntroActivityUnbinder, which it returns.
 */
package com.jalvelix.android.page.guide;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GuideIntroActivity_ViewBinder implements ViewBinder {
    public Unbinder bindActivity(Finder finder, GuideIntroActivity activity, Object source) {
        return new GuideIntroActivityUnbinder<GuideIntroActivity>(activity, finder, source);
    }

    @Override
    public Unbinder bind(Finder finder, Object target, Object source) {
        return this.bindActivity(finder, (GuideIntroActivity) target, source);
    }
}
