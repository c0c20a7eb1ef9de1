/*
 * Derives analytics labels, ids and parameter maps from deep-link URLs. Each lookup method parses
 * the URL, switches on its path over the same six paths (/course, /master, /webview, /roundtable,
 * /radio, /web) and reads the query parameter that identifies the target. Any other path yields an
 * empty label, id or map. buildParams separately turns alternating key and value arguments into a
 * ParamsBuilder.
 */
package com.jalvelix.android.utils.statistics;

import android.net.Uri;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class PageEventHelper {


    public static final String TYPE_ID = "type_id";

    public static String getTypeTitle(@NonNull String url) {
        String title = "";
        // A URL with a null path, such as an opaque mailto: string, makes the String switch throw
        // NullPointerException, and the same holds for every switch in this class.
        switch (Uri.parse(url).getPath()) {
            case "/course":
                title = "课程";
                break;
            case "/master":
                title = "达人详情";
                break;
            case "/webview":
                title = "达人谈";
                break;
            case "/roundtable":
                title = "老圆桌";
                break;
            case "/radio":
                title = "新圆桌";
                break;
            case "/web":
                title = "H5活动页";
                break;
        }
        return title;
    }

    public static String getTypeClickTitle(@NonNull String url) {
        String title = "";
        // Same paths as getTypeTitle, but with click-event labels.
        switch (Uri.parse(url).getPath()) {
            case "/course":
                title = "点击课程";
                break;
            case "/master":
                title = "达人详情";
                break;
            case "/webview":
                title = "点击达人谈";
                break;
            case "/roundtable":
                title = "点击老圆桌";
                break;
            case "/radio":
                title = "点击新圆桌";
                break;
            case "/web":
                title = "H5活动页";
                break;
        }
        return title;
    }

    public static String getTargetId(@NonNull String url) {
        Uri uri = Uri.parse(url);
        String id = "";
        // The id comes from courseId, masterId, liveId or url depending on the path. A missing
        // query parameter returns null, not an empty string.
        switch (uri.getPath()) {
            case "/course":
                id = uri.getQueryParameter("courseId");
                break;
            case "/master":
                id = uri.getQueryParameter("masterId");
                break;
            case "/webview":
            case "/roundtable":
            case "/radio":
                id = uri.getQueryParameter("liveId");
                break;
            case "/web":
                id = uri.getQueryParameter("url");
                break;
        }
        return id;
    }

    public static String getTrackingTitle(@NonNull String url) {
        Uri uri = Uri.parse(url);
        String title = "", id = "";

        switch (uri.getPath()) {
            case "/course":
                title = "课程_";
                id = uri.getQueryParameter("courseId");
                break;
            case "/master":
                title = "达人详情_";
                id = uri.getQueryParameter("masterId");
                break;
            case "/webview":
                title = "达人谈_";
                id = uri.getQueryParameter("liveId");
                break;
            case "/roundtable":
                title = "老圆桌_";
                id = uri.getQueryParameter("liveId");
                break;
            case "/radio":
                title = "新圆桌_";
                id = uri.getQueryParameter("liveId");
                break;
            case "/web":
                title = "H5活动页_";
                id = uri.getQueryParameter("url");
                break;
        }


        // Concatenation turns a missing id into the text null: /course without courseId gives the
        // course label followed by _null. An unknown path gives an empty string.
        return title + id;
    }

    public static Map<String, String> getTrackingParams(@NonNull String url) {
        Map<String, String> paramsMap = new HashMap<>();
        Uri uri = Uri.parse(url);
        // A known path whose parameter is missing still adds its key, with a null value. /web
        // stores its value under url; the other paths store it under id.
        switch (uri.getPath()) {
            case "/course":
                paramsMap.put("id", uri.getQueryParameter("courseId"));
                break;
            case "/master":
                paramsMap.put("id", uri.getQueryParameter("masterId"));
                break;
            case "/webview":
            case "/roundtable":
            case "/radio":
                paramsMap.put("id", uri.getQueryParameter("liveId"));
                break;
            case "/web":
                paramsMap.put("url", uri.getQueryParameter("url"));
                break;
        }

        return paramsMap;
    }

    public static ParamsBuilder buildParams(CharSequence... attributes) {
        int pairLength = 2;
        int attrLength = attributes.length;

        // (attrLength & 1) == 1 detects an odd count, so zero or an odd number of arguments throws
        // before any pair is read.
        if (attrLength == 0 || (attrLength & 1) == 1) {
            throw new IllegalArgumentException("Attribute pairs length must be even and greater than 0.");
        }

        ParamsBuilder params = ParamsBuilder.create();

        for (int i = 0; i < attrLength; i += pairLength) {
            CharSequence key = attributes[i];
            CharSequence value = attributes[i + 1];

            // Pairs with an empty key or value are dropped: (a, 1, b, empty) yields only a=1. Keys
            // become String while values stay CharSequence.
            if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                params.put(key.toString(), value);
            }
        }
        return params;
    }

}
