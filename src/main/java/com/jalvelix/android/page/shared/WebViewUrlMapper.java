/*
 * Stateless UrlResolver shared as one instance. resolve hands each Uri to the static
 * WebViewActivity.resolveUrl and returns its string unchanged.
 */
package com.jalvelix.android.page.shared;

import android.net.Uri;

import com.jalvelix.android.utils.webview.UrlResolver;

final class WebViewUrlMapper implements UrlResolver {

    private static final WebViewUrlMapper instance = new WebViewUrlMapper();

    private WebViewUrlMapper() {
    }

    public static UrlResolver instance() {
        return instance;
    }

    @Override
    public String resolve(Uri url) {
        return WebViewActivity.resolveUrl(url);
    }
}
