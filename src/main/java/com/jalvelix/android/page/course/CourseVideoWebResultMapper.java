package com.jalvelix.android.page.course;

import com.jalvelix.android.prefs.AppPrefs;
import com.jalvelix.android.model.biz.common.SharingPattern;

import io.reactivex.functions.Function;

/**
 * Stateless Rx mapper that turns AppPrefs into SharingPattern through loadMasterPiece. A
 * thrown exception ends the stream with an error.
 */
final class CourseVideoWebResultMapper implements Function<AppPrefs, SharingPattern> {

    private static final CourseVideoWebResultMapper INSTANCE = new CourseVideoWebResultMapper();

    @Override
    public SharingPattern apply(AppPrefs prefsRespBean) throws Exception {
        return prefsRespBean.getSharingPattern("masterPiece");
    }

    public static Function<AppPrefs, SharingPattern> getInstance() {
        return INSTANCE;
    }

    private CourseVideoWebResultMapper() {}
}
