/*
 * Adapts a TalentsMainFragment to OnContentExposureListener: each exposure report is cast to
 * TalentInfo and handed to trackTalent.
 */
package com.jalvelix.android.page.home;

import com.jalvelix.android.model.biz.talent.TalentInfo;
import com.jalvelix.android.utils.crash.OnContentExposureListener;

final class TalentsMainFragmentCallback implements OnContentExposureListener {
    private final TalentsMainFragment fragment;

    private TalentsMainFragmentCallback(TalentsMainFragment talentsMainFragment) {
        this.fragment = talentsMainFragment;
    }

    public static OnContentExposureListener create(TalentsMainFragment talentsMainFragment) {
        return new TalentsMainFragmentCallback(talentsMainFragment);
    }

    private static OnContentExposureListener newInstance(TalentsMainFragment talentsMainFragment) {
        return new TalentsMainFragmentCallback(talentsMainFragment);
    }

    @Override
    public void onExposure(Object talent) {
        // A non-TalentInfo argument makes the cast throw ClassCastException before trackTalent
        // runs, so only TalentInfo objects may be reported; null passes through unchanged.
        this.fragment.trackTalent((TalentInfo) talent);
    }
}
