/*
 * Stateless RxJava Function kept as a single shared instance. apply casts its input to
 * SharingPattern and returns the result of VoteDetailsActivity.buildShareConfig, throwing
 * ClassCastException for other types.
 */
package com.jalvelix.android.page.home;

import com.jalvelix.android.model.biz.common.SharingPattern;

import io.reactivex.functions.Function;

final class VoteDetailsSharingMapper implements Function {
    private static final VoteDetailsSharingMapper INSTANCE = new VoteDetailsSharingMapper();

    private VoteDetailsSharingMapper() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object pattern) throws Exception {
        return VoteDetailsActivity.buildShareConfig((SharingPattern) pattern);
    }
}
