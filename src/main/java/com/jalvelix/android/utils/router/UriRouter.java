/*
 * Routes in-app deep links to activities. route checks the URI path against a fixed list and lets
 * buildIntent produce an explicit Intent for a few paths; for the audio paths buildIntent also
 * starts the media service. Every other supported path falls back to an implicit ACTION_VIEW
 * Intent on the original URI. Before starting the activity, route applies a needLogin check that
 * can send the user to SignInActivity instead, then merges the caller's extras and flags.
 */
package com.jalvelix.android.utils.router;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.jalvelix.android.component.service.MediaPlayingService;
import com.jalvelix.android.config.AppStats;
import com.jalvelix.android.page.portal.SignInActivity;
import com.jalvelix.android.page.shared.WebViewActivity;
import com.jalvelix.android.page.talent.TalentWebActivity;
import com.jalvelix.android.utils.text.StringUtils;

import java.util.Arrays;
import java.util.List;

public class UriRouter implements RouteHandler {

    /**
     * Both lists are fixed-size lists from Arrays.asList, matched by exact, case-sensitive string
     * equality.
     */
    private List<String> deepLinkPaths, loginRequiredPaths;

    private UriRouter() {
        // Paths left out of this list, such as /web and /talentWeb, are unsupported and make route
        // return null. PATH_REC_TAG and the next three entries resolve through the inherited
        // interface constants.
        this.deepLinkPaths = Arrays.asList(
                RouteHandler.PATH_MY_COURSE,
                RouteHandler.PATH_ARTICLE,
                RouteHandler.PATH_MY_VIP,
                RouteHandler.PATH_RANKS,
                RouteHandler.PATH_VOTE_HISTORY,
                RouteHandler.PATH_ORDER,
                RouteHandler.PATH_PICK_SCHEDULE,
                RouteHandler.PATH_MY_SCHEDULE,
                RouteHandler.PATH_ALBUM,
                RouteHandler.PATH_SIGN_IN,
                RouteHandler.PATH_MY_COUPONS,
                RouteHandler.PATH_COURSE,
                RouteHandler.PATH_COURSES,
                RouteHandler.PATH_DAILY_HEARING,
                RouteHandler.PATH_EXPOUND,
                RouteHandler.PATH_GAME,
                RouteHandler.PATH_GEN_ORDER,
                RouteHandler.PATH_MY_INFO,
                RouteHandler.PATH_DISCOVER,
                RouteHandler.PATH_ACTIVITIES,
                RouteHandler.PATH_RECOMMEND,
                RouteHandler.PATH_MASTER,
                RouteHandler.PATH_MASTERS,
                RouteHandler.PATH_MSG,
                RouteHandler.PATH_ALBUM_BY_ID,
                RouteHandler.PATH_RADIO,
                RouteHandler.PATH_ROUNDTABLE,
                RouteHandler.PATH_MY_POINTS,
                RouteHandler.PATH_PICK_A_SEED,
                RouteHandler.PATH_SUB_COURSE,
                RouteHandler.PATH_DISCOVER_TEACHING,
                PATH_REC_TAG,
                PATH_MY_LITTLE_TREE,
                PATH_VIDEO_PLAYER,
                PATH_WEBVIEW);

        // Only requiresLogin reads this list; route decides on login from the needLogin flag
        // instead.
        loginRequiredPaths = Arrays.asList(RouteHandler.PATH_SIGN_IN, RouteHandler.PATH_MY_COUPONS, RouteHandler.PATH_MSG, RouteHandler.PATH_MY_POINTS);
    }

    public static UriRouter getInstance() {
        return UriRouterHolder.INSTANCE;
    }

    @Override
    public Intent route(@NonNull Context context, @Nullable Uri uri, Integer flags, @Nullable Bundle extras) {
        if (uri == null) {
            return null;
        }

        String path = uri.getPath();
        if (isSupportedPath(path)) {
            // resolveAction always returns ACTION_VIEW, so the fallback below is an implicit view
            // Intent on the unmodified URI.
            String action = resolveAction(path);
            Intent intent = buildIntent(context, action, uri);
            if (intent == null) {
                intent = new Intent(action, uri);
            }

            // When the needLogin extra is set, or the Intent has no data, only the extra is
            // checked. A logged-out user then gets SignInActivity started, and the target still
            // opens below.
            boolean needLogin = intent.getBooleanExtra("needLogin", false);
            if (needLogin || intent.getData() == null) {
                if (needLogin && !AppStats.getInstance().isLoggedIn()) {
                    context.startActivity(new Intent(context, SignInActivity.class));
                }
            } else {
                // Otherwise the URI query decides. needLogin=true, in any letter case, with no
                // user logged in starts SignInActivity and returns null without opening the
                // target; for example /msg?needLogin=TRUE while logged out yields null.
                String data = intent.getData().getQueryParameter("needLogin");
                if (!TextUtils.isEmpty(data) && "true".equalsIgnoreCase(data)) {
                    if (!AppStats.getInstance().isLoggedIn()) {
                        context.startActivity(new Intent(context, SignInActivity.class));
                        return null;
                    }
                }
            }

            if (extras != null) {
                intent.putExtras(extras);
            }
            if (flags != null) {
                intent.addFlags(flags);
            }
            context.startActivity(intent);
            return intent;
        }
        return null;
    }

    @Override
    public boolean isSupportedPath(String path) {
        // Matches exactly: /course is supported but /course/ and /Course are not. A null or empty
        // path is rejected before the lookup.
        return !StringUtils.isEmpty(path) && deepLinkPaths.contains(path);
    }

    @SuppressWarnings("unused")
    public boolean requiresLogin(String path) {
        return !StringUtils.isEmpty(path) && loginRequiredPaths.contains(path);
    }

    /**
     * The switch has only a default branch, so every path maps to ACTION_VIEW.
     */
    private String resolveAction(String path) {
        String action = null;
        switch (path) {
            default:
                action = Intent.ACTION_VIEW;
        }
        return action;
    }

    private Intent buildIntent(@NonNull Context context, @NonNull String action, @NonNull Uri uri) {
        String path = uri.getPath();
        if (!TextUtils.isEmpty(path)) {
            // /webview is rebuilt on the app's own scheme, host and path, keeping each query
            // parameter name with only its first value. For example, a query of u=a&u=b becomes
            // u=a.
            if (TextUtils.equals(RouteHandler.PATH_WEBVIEW, path)) {
                Intent intent = new Intent(context, WebViewActivity.class);
                Uri.Builder builder = new Uri.Builder();
                builder.scheme(SCHEME_WEILAIDAO).authority(HOST_IP_CODE).path(PATH_WEBVIEW);
                for (String key : uri.getQueryParameterNames()) {
                    builder.appendQueryParameter(key, uri.getQueryParameter(key));
                }
                intent.setData(builder.build());
                return intent;
            } else if (TextUtils.equals(RouteHandler.PATH_EXPOUND, path)) {
                Intent intent = new Intent(context, TalentWebActivity.class);
                intent.setData(uri);
                return intent;
            }

            // action is always ACTION_VIEW here. /radio and /roundtable start MediaPlayingService
            // as a side effect, and these paths still return null, so route falls back to the
            // implicit view Intent.
            if (TextUtils.equals(Intent.ACTION_VIEW, action)) {
                switch (uri.getPath()) {
                    case PATH_RADIO:
                    case PATH_ROUNDTABLE:
                        context.startService(new Intent(context, MediaPlayingService.class));
                        break;
                    case PATH_SUB_COURSE:
                        break;
                }
            }
        }
        // A null result tells route to build the implicit ACTION_VIEW Intent itself.
        return null;
    }

    private static class UriRouterHolder {
        static final UriRouter INSTANCE = new UriRouter();
    }

}
