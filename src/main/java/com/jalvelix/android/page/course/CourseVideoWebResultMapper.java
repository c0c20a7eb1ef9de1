package com.jalvelix.android.page.course;

import com.jalvelix.android.data.resp.PrefsRespBean;
import com.jalvelix.android.model.biz.common.SharingPattern;

import io.reactivex.functions.Function;

/**
 * Stateless Rx mapper that turns PrefsRespBean into SharingPattern through loadMasterPiece. A
 * thrown exception ends the stream with an error.
 */
final class CourseVideoWebResultMapper implements Function<PrefsRespBean, SharingPattern> {

    private static final CourseVideoWebResultMapper INSTANCE = new CourseVideoWebResultMapper();

    @Override
    public SharingPattern apply(PrefsRespBean prefsRespBean) throws Exception {
        return CourseVideoWebActivity.WebBridge.loadMasterPiece(prefsRespBean);
    }

    public static Function<PrefsRespBean, SharingPattern> getInstance() {
        return INSTANCE;
    }

    private CourseVideoWebResultMapper() {}
}
