/*
 * Decides whether a URI is a deep link and, if it is, hands it to UriRouter. A scheme starting
 * with "weilaidao" is normalized and routed as a whole. A path containing "master_intro" has its
 * query parameters copied into a MASTER route. The Context is held until detachContext clears it.
 */
package com.jalvelix.android.utils.webview;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.util.Pair;

import com.jalvelix.android.utils.UriRouter;
import com.jalvelix.android.utils.text.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Handles deep link.
 */
public class DeepLinkHandler {

    private Context context;

    public static DeepLinkHandler create(Context context) {
        return new DeepLinkHandler(context);
    }

    private DeepLinkHandler(Context context) {
        this.context = context;
    }

    public void detachContext() {
        context = null;
    }

    public boolean handleUri(Uri uri) {
        if (uri == null) return false;

        // shouldHandle rejects an empty path or scheme, so both are non-empty inside this branch.
        boolean isHandled = shouldHandle(uri);

        if (isHandled) {
            String path = uri.getPath();
            // The scheme is tested first, so a weilaidao URI whose path also contains master_intro
            // takes this branch.
            if (uri.getScheme().startsWith("weilaidao")) {
                UriRouter.createIntent(context, Intent.ACTION_VIEW, UriRouter.normalizeUri(uri.toString()));
            } else if (path.contains("master_intro")) {
                List<Pair<String, String>> params = new ArrayList<>();
                Set<String> keys = uri.getQueryParameterNames();
                // "?id=7&from=web" gives the pairs (id, 7) and (from, web); a repeated name
                // contributes only its first value.
                for (String k : keys) {
                    params.add(new Pair<String, String>(k, uri.getQueryParameter(k)));
                }

                Uri routeUri = UriRouter.buildRouteUri(UriRouter.RouteType.MASTER, params, null);
                UriRouter.createIntent(context, Intent.ACTION_VIEW, routeUri);
            }
        }

        // OverrideLoadClient takes true to mean the URL should not be loaded into the page.
        return isHandled;
    }

    protected boolean shouldHandle(@NonNull Uri uri) {
        String path = uri.getPath();
        String scheme = uri.getScheme();

        if (StringUtils.isEmpty(path) || StringUtils.isEmpty(scheme)) return false;

        return path.contains("master_intro") || scheme.startsWith("weilaidao");
    }
}
