/*
 * Rx consumer that passes each emitted ShareConfig to the WebBridge's shareWithBundle, along with
 * the Bundle captured by create. The bundle reference is stored, not copied, so any later change
 * to that bundle is seen on every accept.
 */
package com.jalvelix.android.page.course;

import android.os.Bundle;

import com.jalvelix.android.utils.share.ShareConfig;

import io.reactivex.functions.Consumer;

final class ShareConfigBundleConsumer implements Consumer<ShareConfig> {

    private final CourseVideoWebActivity.WebBridge helper;
    private final Bundle bundle;

    private ShareConfigBundleConsumer(CourseVideoWebActivity.WebBridge helper, Bundle bundle) {
        this.helper = helper;
        this.bundle = bundle;
    }

    @Override
    public void accept(ShareConfig shareConfig) throws Exception {
        helper.shareWithBundle(bundle, shareConfig);
    }

    public static Consumer<ShareConfig> create(CourseVideoWebActivity.WebBridge helper, Bundle bundle) {
        return new ShareConfigBundleConsumer(helper, bundle);
    }
}
