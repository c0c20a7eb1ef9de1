/*
 * Intercepts web view navigations to URLs starting with http or weilaidao, in either case. The
 * deep link handler gets the first chance at each one. Otherwise the optional UrlResolver may
 * rewrite the URL, falling back to the original if it gives null or empty. source=android is then
 * set on internal hosts, and the result is loaded into the same view. Both overloads follow these
 * steps, and release detaches the handler's context and drops the resolver.
 */
package com.jalvelix.android.utils.webview;

import android.net.Uri;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Determine a url is deep link and start corresponding activity,
 * or need to resolve url.
 * <p>
 *     Use {@link #setUrlResolver(UrlResolver)} to set custom rules
 * </p>
 */
public class OverrideLoadClient extends WebViewClient {

    private static final String TAG = "OverrideLoadClient";

    private DeepLinkHandler deepLinkHandler;
    private UrlResolver urlResolver;

    public OverrideLoadClient(DeepLinkHandler deepLinkHandler) {
        this.deepLinkHandler = deepLinkHandler;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Uri uri = Uri.parse(url);
        boolean isHandled = false;

        // Other schemes, such as mailto: or tel:, return false so the WebView deals with them
        // itself; the "http" prefix also covers https.
        if (!isSupportedUrl(url)) {
            return isHandled;
        }
        if (!deepLinkHandler.handleUri(uri)) {
            String resolvedUrl = url;
            if (urlResolver != null) {
                resolvedUrl = urlResolver.resolve(uri);
            }

            if (TextUtils.isEmpty(resolvedUrl))
                resolvedUrl = url;

            // Only internal hosts are changed; see UrlUtils for how the query is rebuilt.
            resolvedUrl = UrlUtils.replaceQueryParameter(resolvedUrl, "source", "android");

            Log.d(TAG, String.format("shouldOverrideUrlLoading: actual[%s]", resolvedUrl));
            view.loadUrl(resolvedUrl);
        }

        // True for every supported URL, since either the deep link was routed or loadUrl was
        // issued; loading through loadUrl is what makes the rewritten URL the one shown.
        isHandled = true;
        return isHandled;
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        Uri uri = request.getUrl();

        boolean isHandled = false;

        if (!isSupportedUrl(uri.toString())) {
            return isHandled;
        }

        // Same steps as the String overload, starting from the request's Uri.
        if (!deepLinkHandler.handleUri(uri)) {
            String url = uri.toString();
            String resolvedUrl = url;
            if (urlResolver != null) {
                resolvedUrl = urlResolver.resolve(uri);
            }

            if (TextUtils.isEmpty(resolvedUrl))
                resolvedUrl = url;
            resolvedUrl = UrlUtils.replaceQueryParameter(resolvedUrl, "source", "android");

            Log.d(TAG, String.format("shouldOverrideUrlLoading: actual[%s]", resolvedUrl));
            view.loadUrl(resolvedUrl);
        }

        isHandled = true;
        return isHandled;
    }

    public void setUrlResolver(UrlResolver resolver) {
        urlResolver = resolver;
    }

    /**
     * The handler itself is kept, so navigations after release still reach handleUri, with a null
     * context.
     */
    public void release() {
        if (deepLinkHandler != null) {
            deepLinkHandler.detachContext();
        }
        urlResolver = null;
    }

    private boolean isSupportedUrl(@NonNull String url) {
        return url.toLowerCase().startsWith("http")
                || url.toLowerCase().startsWith("weilaidao");
    }
}
