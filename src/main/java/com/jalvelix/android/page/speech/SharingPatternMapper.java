/*
 * RxJava mapping function bound to one SpeechActivity. It takes the AppPrefs instance and returns
 * the pattern stored for the activity's sharing key, via resolveSharingPattern, as the first step
 * of refresh.
 */
package com.jalvelix.android.page.speech;

import com.jalvelix.android.prefs.AppPrefs;


final class SharingPatternMapper implements io.reactivex.functions.Function {
    private final SpeechActivity activity;

    private SharingPatternMapper(SpeechActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object apply(Object object) throws Exception {
        return activity.resolveSharingPattern((AppPrefs) object);
    }

    public static io.reactivex.functions.Function create(SpeechActivity activity) {
        return new SharingPatternMapper(activity);
    }
}
