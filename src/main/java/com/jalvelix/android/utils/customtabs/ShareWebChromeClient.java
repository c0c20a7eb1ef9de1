package com.jalvelix.android.utils.customtabs;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Browser client of {@link WebviewActivity}: the page's title becomes the topic that the
 * share of the page names (liveTopic).
 */
public class ShareWebChromeClient extends WebChromeClient {

    private final WebviewActivity activity;

    public ShareWebChromeClient(WebviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        activity.liveTopic = title;
    }
}
