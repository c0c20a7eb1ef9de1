/*
 * RxJava mapping function bound to one SpeechActivity that turns a SharingPattern into a
 * ShareConfig through buildShareConfig. In refresh it runs after the non-null filter, on the io
 * scheduler.
 */
package com.jalvelix.android.page.speech;

import com.jalvelix.android.model.biz.common.SharingPattern;


final class ShareConfigMapper implements io.reactivex.functions.Function {
    private final SpeechActivity activity;

    private ShareConfigMapper(SpeechActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object apply(Object object) throws Exception {
        return activity.buildShareConfig((SharingPattern) object);
    }

    public static io.reactivex.functions.Function create(SpeechActivity activity) {
        return new ShareConfigMapper(activity);
    }
}
