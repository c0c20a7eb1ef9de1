/*
 * Binds a TalentsFgm for ButterKnife: bind delegates to bindTalentsFgm, which returns a new
 * TalentsFgmUnbinder built from the target, finder and source.
 */
package com.jalvelix.android.page.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * 功能：TalentsFgm加载器
 */
public final class TalentsFgm_ViewBinder implements ViewBinder<TalentsFgm> {

    public Unbinder bindTalentsFgm(Finder finder, TalentsFgm target, Object source) {
        return new TalentsFgmUnbinder<>(target, finder, source);
    }

    @Override
    public Unbinder bind(Finder finder, TalentsFgm target, Object source) {
        return bindTalentsFgm(finder, target, source);
    }
}
