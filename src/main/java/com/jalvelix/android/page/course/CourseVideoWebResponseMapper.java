package com.jalvelix.android.page.course;

import com.jalvelix.android.prefs.AppPrefs;
import com.jalvelix.android.model.biz.common.SharingPattern;

import io.reactivex.functions.Function;

/**
 * Stateless Rx mapper from AppPrefs to SharingPattern via loadPatternForWeb. One shared
 * instance serves every stream, and an exception ends the stream with an error.
 */
final class CourseVideoWebResponseMapper implements Function<AppPrefs, SharingPattern> {

    private static final CourseVideoWebResponseMapper INSTANCE = new CourseVideoWebResponseMapper();

    @Override
    public SharingPattern apply(AppPrefs resp) throws Exception {
        return resp.getSharingPattern("masterPiece");
    }

    private CourseVideoWebResponseMapper() {}

    public static Function<AppPrefs, SharingPattern> getInstance() {
        return INSTANCE;
    }
}
