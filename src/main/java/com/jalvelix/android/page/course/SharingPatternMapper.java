/*
 * Rx mapper that builds a ShareConfig from each SharingPattern through
 * CourseVideoWebActivity.buildMasterPieceShare, using the map captured by create. The map is
 * stored, not copied. In RxJava's map operator, a null result or a thrown exception ends the
 * stream with an error.
 */
package com.jalvelix.android.page.course;

import com.jalvelix.android.model.biz.common.SharingPattern;
import com.jalvelix.android.utils.share.ShareConfig;

import io.reactivex.functions.Function;

import java.util.Map;

final class SharingPatternMapper implements Function<SharingPattern, ShareConfig> {

    private final Map patternMap;

    private SharingPatternMapper(Map patternMap) {
        this.patternMap = patternMap;
    }

    @Override
    public ShareConfig apply(SharingPattern sharingPattern) throws Exception {
        return CourseVideoWebActivity.buildMasterPieceShare(patternMap, sharingPattern);
    }

    public static Function<SharingPattern, ShareConfig> create(Map patternMap) {
        return new SharingPatternMapper(patternMap);
    }
}
