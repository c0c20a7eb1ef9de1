package com.jalvelix.android.utils.share;

/**
 * Names of the share sheet.
 */
public class ShareManager {

    /**
     * The channels a share goes to, in the order of {@link ShareConfig.ShareChannel}.
     */
    public enum ShareChannel {
        WECHAT,
        WECHAT_MOMENT,
        WEIBO,
        QQ
    }

    private ShareManager() {
    }
}
