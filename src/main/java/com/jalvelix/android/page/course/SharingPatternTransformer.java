/*
 * Rx mapper that turns each SharingPattern into a ShareConfig by calling buildWebShareConfig on
 * the WebBridge captured by create. In RxJava's map operator, an exception from that call, or a
 * null result, ends the stream with an error.
 */
package com.jalvelix.android.page.course;

import com.jalvelix.android.model.biz.common.SharingPattern;
import com.jalvelix.android.utils.share.ShareConfig;

import io.reactivex.functions.Function;

final class SharingPatternTransformer implements Function<SharingPattern, ShareConfig> {

    private final CourseVideoWebActivity.WebBridge helper;

    @Override
    public ShareConfig apply(SharingPattern sharingPattern) throws Exception {
        return helper.buildWebShareConfig(sharingPattern);
    }

    private SharingPatternTransformer(CourseVideoWebActivity.WebBridge helper) {
        this.helper = helper;
    }

    public static Function<SharingPattern, ShareConfig> create(CourseVideoWebActivity.WebBridge helper) {
        return new SharingPatternTransformer(helper);
    }
}
