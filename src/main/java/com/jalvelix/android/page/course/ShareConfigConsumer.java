/*
 * Rx consumer that hands each emitted ShareConfig to the captured WebBridge's shareConfig.
 * Anything that method throws propagates out of accept and becomes a stream error.
 */
package com.jalvelix.android.page.course;

import com.jalvelix.android.utils.share.ShareConfig;

import io.reactivex.functions.Consumer;

final class ShareConfigConsumer implements Consumer<ShareConfig> {

    private final CourseVideoWebActivity.WebBridge webActivity;

    private ShareConfigConsumer(CourseVideoWebActivity.WebBridge webActivity) {
        this.webActivity = webActivity;
    }

    @Override
    public void accept(ShareConfig shareConfig) throws Exception {
        webActivity.shareConfig(shareConfig);
    }

    public static Consumer<ShareConfig> create(CourseVideoWebActivity.WebBridge webActivity) {
        return new ShareConfigConsumer(webActivity);
    }
}
