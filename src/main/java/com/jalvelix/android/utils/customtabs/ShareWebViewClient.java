package com.jalvelix.android.utils.customtabs;

import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.jalvelix.android.utils.UriRouter;

/**
 * Page client of {@link WebviewActivity}: web links load in the page itself, links in the
 * app's own scheme open the screen they name.
 */
public class ShareWebViewClient extends WebViewClient {

    private final WebviewActivity activity;

    public ShareWebViewClient(WebviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Uri uri = Uri.parse(url);
        if (UriRouter.SCHEME.equals(uri.getScheme())) {
            UriRouter.createIntent(activity, uri);
            return true;
        }
        return false;
    }
}
