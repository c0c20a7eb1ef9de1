package com.jalvelix.android.page.course;

import com.jalvelix.android.data.resp.PrefsRespBean;
import com.jalvelix.android.model.biz.common.SharingPattern;

import io.reactivex.functions.Function;

/**
 * Stateless Rx mapper from PrefsRespBean to SharingPattern via loadPatternForWeb. One shared
 * instance serves every stream, and an exception ends the stream with an error.
 */
final class CourseVideoWebResponseMapper implements Function<PrefsRespBean, SharingPattern> {

    private static final CourseVideoWebResponseMapper INSTANCE = new CourseVideoWebResponseMapper();

    @Override
    public SharingPattern apply(PrefsRespBean resp) throws Exception {
        return CourseVideoWebActivity.WebBridge.loadPatternForWeb(resp);
    }

    private CourseVideoWebResponseMapper() {}

    public static Function<PrefsRespBean, SharingPattern> getInstance() {
        return INSTANCE;
    }
}
