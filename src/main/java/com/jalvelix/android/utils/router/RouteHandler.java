/*
 * Defines the contract the URI routers share: the custom scheme and host, the path strings routers
 * match against, a method that turns a URI into a started Intent, and a path check. Routers
 * compare uri.getPath() with these strings exactly, so each path constant includes its leading
 * slash.
 */
package com.jalvelix.android.utils.router;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.NonNull;

public interface RouteHandler {

    String SCHEME_WEILAIDAO = "weilaidao";
    String HOST_IP_CODE = "ip.code";
    String PATH_ALBUM = "/album";
    String PATH_ALBUM_BY_ID = "/albumById";
    String PATH_MY_COUPONS = "/myCoupons";
    String PATH_SIGN_IN = "/signIn";
    String PATH_MY_COURSE = "/myCourse";
    String PATH_COURSE = "/course";
    String PATH_COURSES = "/courses";
    String PATH_DAILY_HEARING = "/dailyHearing";
    String PATH_EXPOUND = "/expound";
    String PATH_GAME = "/game";
    String PATH_GEN_ORDER = "/genOrder";
    String PATH_MY_INFO = "/myInfo";
    String PATH_DISCOVER = "/discover";
    String PATH_ACTIVITIES = "/activities";
    String PATH_RECOMMEND = "/recommend";
    String PATH_MASTER = "/master";
    String PATH_MASTERS = "/masters";
    String PATH_MSG = "/msg";
    String PATH_RADIO = "/radio";
    String PATH_ROUNDTABLE = "/roundtable";
    String PATH_MY_POINTS = "/myPoints";
    String PATH_PICK_A_SEED = "/pickASeed";
    String PATH_ARTICLE = "/article";
    String PATH_MY_VIP = "/myVip";
    String PATH_RANKS = "/ranks";
    String PATH_VOTE_HISTORY = "/voteHistory";
    String PATH_ORDER = "/order";
    String PATH_PICK_SCHEDULE = "/pickSchedule";
    String PATH_MY_SCHEDULE = "/mySchedule";
    String PATH_TALENT_WEB = "/talentWeb";
    String PATH_WEB = "/web";
    String PATH_SUB_COURSE = "/subCourse";
    String PATH_DISCOVER_TEACHING = "/discoverTeaching";
    String PATH_WEBVIEW = "/webview";
    String PATH_VIDEO_PLAYER = "/videoPlayer";
    String PATH_MY_LITTLE_TREE = "/myLittleTree";
    String PATH_REC_TAG = "/recTag";

    /**
     * UpgradeRouter and UriRouter return null for a null URI or an unsupported path. Otherwise
     * they start the target themselves and return the Intent they used, adding flags and merging
     * extras only when those are non-null. UriRouter also returns null when it redirects to
     * sign-in.
     */
    Intent route(@NonNull Context context, @Nullable Uri uri, Integer flags, @Nullable Bundle extras);

    boolean isSupportedPath(String path);

}
