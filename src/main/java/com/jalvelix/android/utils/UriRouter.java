/*
 * Maps app routes to URIs under one fixed scheme and authority, and turns such URIs into Intents.
 * Route paths are string constants. parseRouteType maps a path to a RouteType, and buildRouteUri
 * maps a RouteType back to a path, adding query pairs and a fragment. normalizeUri chains the two
 * to rewrite any URI with a known path into this scheme. Intent creation goes through one lazily
 * created instance whose route method hands the URI to whichever of two other routers claims its
 * path.
 */
package com.jalvelix.android.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Pair;
import android.widget.Toast;

import com.jalvelix.android.utils.router.RouteHandler;

import java.util.ArrayList;
import java.util.List;

import me.jalvelix.android.R;

/**
 * uri路由格式
 * weilaidao://ip.code/masters
 * weilaidao://ip.code/master?id=fe4007b33bb2ec
 * weilaidao://ip.code/courses
 * weilaidao://ip.code/course?id=fe4062b33bb2ec
 * weilaidao://ip.code/subCourse?masterId=fe4007b33bb2ec&courseCode=8e44ae93132265&theme=226c12f1eb3ede&subCourseID=10f8e5034f688a#2
 * weilaidao://ip.code/roundtable?id=fe4062b33bb2ec
 */

public class UriRouter implements RouteHandler {

    public static final String SCHEME = "weilaidao";

    public static final String AUTHORITY = "ip.code";

    //const for navigating
    public interface Actions {
        String TO_LOGIN = "me.jalvelix.android.action.LOGIN";
        String TO_PLAYABLE = "me.jalvelix.android.action.AUDIO_PLAYER";
        String TO_MAIN = "me.jalvelix.android.action.MAIN_SCREEN";
        String TO_SEARCH = "me.jalvelix.android.action.SEARCH";
        String TO_SPEECH_CONFERENCE = "me.jalvelix.android.action.SPEECH_CONFERENCE";
        String TO_SPEECH_ROUNDTABLE = "me.jalvelix.android.action.SPEECH_ROUNDTABLE";
        String TO_MY_SCHEDULE = "me.jalvelix.android.action.CHECK_IN";
        String TO_TASK_CENTER = "me.jalvelix.android.action.USER_POINT_TASKS";
        String TO_COUPON = "me.jalvelix.android.action.VIEW_COUPON_EXPLAIN";
    }

    //const for fragments
    /**
     * 课程日程预约
     */
    public static final String COURSE_SCHEDULE_CASE = "/pickSchedule";
    /**
     * 我的日程进度
     */
    public static final String SCHEDULE_PROGRESS = "/mySchedule";
    /**
     * 课程
     */
    public static final String COURSE_FRAGMENT = "/course";
    /**
     * 大师
     */
    public static final String MASTER_FRAGMENT = "/master";
    /**
     * 小圆桌
     */
    public static final String ROUNDTABLE_FRAGMENT = "/roundtable";
    /**
     * 收音机
     */
    public static final String RADIO_FRAGMENT = "/radio";
    /**
     * 解读
     */
    public static final String EXPOUND_FRAGMENT = "/webview";
    /**
     * 应用内通用webview
     */
    public static final String WEBVIEW_FRAGMENT = "/web";

    /**
         * 每日一听
         */
    public static final String DAILY_HEARING_FRAGMENT =  "/dailyHearing";
    /**
     * 全部课程
     */
    public static final String ALL_COURSE_FRAGMENT = "/courses";
    /**
     * 全部大师
     */
    public static final String ALL_MASTER_FRAGMENT = "/masters";
    /**
     * Mutable static shared by all callers: buildRouteUri sets it only when building the MASTERS
     * or COURSES route, and nothing here resets it.
     */
    public static String lastRoutePath = "";
    /**
     * 浇水
     */
    public static final String TREE_EXTRA = "/myLittleTree";
    /**
     * 播种
     */
    public static final String SEED_EXTRA = "/pickASeed";
    /**
     * 视频
     */
    public static final String VIDEO_EXTRA = "/videoPlayer";
    /**
     * 游戏
     */
    public static final String GAME_EXTRA = "/game";
    /**
     * 子课程
     */
    public static final String SUB_COURSE_EXTRA = "/subCourse";

    /**
     * Private; the only instance is the one held by SingletonHolder.
     */
    private UriRouter() {

    }

    public static Uri buildUri(@NonNull String routeName) {
        return Uri.parse(String.format("%s://%s/%s", SCHEME, AUTHORITY, routeName.replace("/", "")));
    }

    public static Uri normalizeUri(String uri) {
        if (!TextUtils.isEmpty(uri)) {
            Uri result = Uri.parse(uri);
            if (result != null) {
                // A URI without a path (getPath() null), such as a mail or phone link, is NONE and
                // returned as parsed.
                RouteType type = parseRouteType(result.getPath());
                if (type == RouteType.NONE) {
                    return result;
                } else {
                    List<Pair<String, String>> params = new ArrayList<>();
                    // Each name comes back once, and getQueryParameter returns its first decoded
                    // value, so a repeated name such as a=1&a=2 keeps only a=1.
                    for (String name : result.getQueryParameterNames()) {
                        params.add(new Pair<>(name, result.getQueryParameter(name)));
                    }
                    // The path comes from the route type, not from the input, so /webview comes
                    // out as /expound and /web comes out as /webview.
                    return buildRouteUri(type, params, result.getEncodedFragment());
                }
            }
        }
        return null;
    }

    /**
     * Starts from scheme and authority, sets one path chosen by route type, then appends each
     * query pair in list order and the fragment if it is non-empty. Only NONE leaves the URI
     * without a path. MSG and DAILY_HEARING are built here, though parseRouteType never returns
     * them.
     */
    public static Uri buildRouteUri(RouteType type, @Nullable List<Pair<String, String>> params, @Nullable String fragment) {
        Uri.Builder builder = new Uri.Builder();
        builder.scheme(SCHEME).authority(AUTHORITY);
        switch (type) {
            case COURSE:
                builder.path(UriRouter.COURSE_FRAGMENT);
                break;
            case MASTER:
                builder.path(UriRouter.MASTER_FRAGMENT);
                break;
            case EXPOUND:
                builder.path("/expound");
                break;
            case RADIO:
                builder.path(RADIO_FRAGMENT);
                break;
            case ROUNDTABLE:
                builder.path(ROUNDTABLE_FRAGMENT);
                break;
            case WEBVIEW:
                builder.path("/webview");
                break;
            case MSG:
                builder.path("/msg");
                break;
            case MASTERS:
                lastRoutePath = ALL_MASTER_FRAGMENT;
                builder.path(ALL_MASTER_FRAGMENT);
                break;
            case COURSES:
                lastRoutePath = ALL_COURSE_FRAGMENT;
                builder.path(ALL_COURSE_FRAGMENT);
                break;
            case DAILY_HEARING:
                builder.path(DAILY_HEARING_FRAGMENT);
                break;
            case SCHEDULE_PROGRESS:
                //我的日程
                builder.path(SCHEDULE_PROGRESS);
                break;
            case SCHEDULE_CASE:
                //预约日程
                builder.path(COURSE_SCHEDULE_CASE);
                break;
            case TREE:
                //小树苗
                builder.path(TREE_EXTRA);
                break;
            case SEED:
                //种子
                builder.path(SEED_EXTRA);
                break;
            case VIDEO:
                //视频
                builder.path(VIDEO_EXTRA);
                break;
            case GAME:
                //游戏
                builder.path(GAME_EXTRA);
                break;
            case SUBCOURSE:
                //子课程
                builder.path(SUB_COURSE_EXTRA);
                break;
            case NONE:
            default:
        }
        if (params != null && !params.isEmpty()) {
            for (int i = 0; i < params.size(); i++) {
                Pair<String, String> pair = params.get(i);
                // appendQueryParameter encodes both name and value, so the pair (q, "a b") is
                // written as q=a%20b.
                builder.appendQueryParameter(pair.first, pair.second);
            }
        }
        if (!TextUtils.isEmpty(fragment)) {
            builder.fragment(fragment);
        }
        return builder.build();

    }

    /**
     * Deprecated forms route by the URI alone; the tag passes through the five-argument overload,
     * which drops it.
     */
    @Deprecated
    public static Intent createIntent(@NonNull Context context, @NonNull String tag, Uri data) {
        return createIntent(context, tag, data, null, null);
    }

    @Deprecated
    public static Intent createIntent(@NonNull Context context, @NonNull String tag, Uri data, @Nullable Bundle bundle) {
        return createIntent(context, tag, data, null, bundle);
    }

    public static Intent createIntent(@NonNull Context context, Uri uri) {
        return createIntent(context, uri, null, null);
    }

    public static Intent createIntent(@NonNull Context context, @Nullable Uri uri, @Nullable Integer requestCode) {
        return createIntent(context, uri, requestCode, null);
    }

    public static Intent createIntent(@NonNull Context context, @Nullable Uri uri, @Nullable Bundle bundle) {
        return createIntent(context, uri, null, bundle);
    }

    public static Intent createIntent(@NonNull Context context, @NonNull String tag, Uri data, Integer requestCode, @Nullable Bundle bundle) {
        return createIntent(context, data, requestCode, bundle);
    }

    /**
     * Every overload ends here. A null URI gives a null Intent without touching the router.
     * Otherwise the shared instance resolves it, and the result can still be null.
     */
    public static Intent createIntent(@NonNull Context context, @Nullable Uri uri, @Nullable Integer requestCode, @Nullable Bundle bundle) {
        return uri == null ? null : SingletonHolder.INSTANCE.route(context, uri, requestCode, bundle);
    }

    /**
     * A null tag (the path of an opaque URI such as a mail or phone link) and any unlisted path,
     * including "/dailyHearing" and "", yield NONE.
     */
    public static RouteType parseRouteType(String tag) {
        if (tag == null) {
            return RouteType.NONE;
        }
        RouteType type;
        // Matching is exact and case-sensitive on the whole path: "/Course", "/course/" and
        // "course" all give NONE.
        switch (tag) {
            case COURSE_SCHEDULE_CASE:
                type = RouteType.SCHEDULE_CASE;
                break;
            case COURSE_FRAGMENT:
                type = RouteType.COURSE;
                break;
            case SCHEDULE_PROGRESS:
                //我的日程
                type = RouteType.SCHEDULE_PROGRESS;
                break;
            case MASTER_FRAGMENT:
                type = RouteType.MASTER;
                break;
            case ROUNDTABLE_FRAGMENT:
                type = RouteType.ROUNDTABLE;
                break;
            case EXPOUND_FRAGMENT:
                type = RouteType.EXPOUND;
                break;
            case RADIO_FRAGMENT:
                type = RouteType.RADIO;
                break;
            case WEBVIEW_FRAGMENT:
                type = RouteType.WEBVIEW;
                break;
            case ALL_COURSE_FRAGMENT:
                type = RouteType.COURSES;
                break;
            case ALL_MASTER_FRAGMENT:
                type = RouteType.MASTERS;
                break;
            case TREE_EXTRA:
                //小树苗
                type = RouteType.TREE;
                break;
            case SEED_EXTRA:
                //种子
                type = RouteType.SEED;
                break;
            case VIDEO_EXTRA:
                //视频
                type = RouteType.VIDEO;
                break;
            case GAME_EXTRA:
                //游戏
                type = RouteType.GAME;
                break;
            case SUB_COURSE_EXTRA:
                //子课程
                type = RouteType.SUBCOURSE;
                break;
            default:
                type = RouteType.NONE;
                break;
        }
        return type;
    }

    /**
     * Does not use this class's own route table: resolveVersion picks one of two routers by path,
     * and the whole call, with requestCode and bundle, goes to it. A path that neither router
     * claims shows a long toast and returns null.
     */
    @Override
    public Intent route(@NonNull Context context, @Nullable Uri uri, Integer requestCode, @Nullable Bundle bundle) {
        Intent intent = null;
        if (uri != null) {
            switch (resolveVersion(uri.getPath())) {
                case 0:
                    intent = com.jalvelix.android.utils.router.UriRouter.getInstance().route(context, uri, requestCode, bundle);
                    break;
                case 1:
                    intent = com.jalvelix.android.utils.router.UpgradeRouter.getInstance().route(context, uri, requestCode, bundle);
                    break;
                default:
                    ToastUtils.showResIdWithDuration(context, R.string.prompt_version_no_support, Toast.LENGTH_LONG);
                    break;
            }
        }
        return intent;
    }

    @Override
    public boolean isSupportedPath(String path) {
        // Returns false; this class only dispatches, and resolveVersion asks the other two
        // routers, never this one.
        return false;
    }

    /**
     * Order matters: a path both routers support goes to router.UriRouter (0). UpgradeRouter (1)
     * is asked only if the first declines, and -1 means neither claims it.
     */
    private int resolveVersion(String path) {
        if (com.jalvelix.android.utils.router.UriRouter.getInstance().isSupportedPath(path)) {
            return 0;
        } else if (com.jalvelix.android.utils.router.UpgradeRouter.getInstance().isSupportedPath(path)) {
            return 1;
        }
        return -1;
    }

    /**
     * Route kinds shared by parseRouteType and buildRouteUri; NONE marks a path with no route and
     * makes normalizeUri return the URI unchanged.
     */
    public enum RouteType {
        NONE,
        COURSE,
        MASTER,
        ROUNDTABLE,
        WEBVIEW,
        EXPOUND,
        RADIO,
        MSG,
        DAILY_HEARING,
        COURSES,
        MASTERS,
        /**
         * 小树苗
         */
        TREE,
        /**
         * 种子
         */
        SEED,
        /**
         * 视频
         */
        VIDEO,
        /**
         * 游戏
         */
        GAME,
        /**
         * 子课程
         */
        SUBCOURSE, SCHEDULE_PROGRESS, SCHEDULE_CASE

    }

    /**
     * Holder idiom: INSTANCE is created when createIntent first reaches it with a non-null URI,
     * and class initialisation makes that happen once, even across threads.
     */
    private static class SingletonHolder {
        static final UriRouter INSTANCE = new UriRouter();

    }

}
