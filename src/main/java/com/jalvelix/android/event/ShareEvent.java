/*
 * Wraps one ShareConfig.ShareChannel chosen by the sender; the getter returns it unchanged,
 * including null if null was passed.
 */
package com.jalvelix.android.event;

import com.jalvelix.android.utils.share.ShareConfig;

/**
 * 分享事件
 */
public class ShareEvent {

    private ShareConfig.ShareChannel shareConfig;

    public ShareEvent(ShareConfig.ShareChannel shareConfig) {
        this.shareConfig = shareConfig;
    }

    public ShareConfig.ShareChannel getShareConfig() {
        return shareConfig;
    }
}
