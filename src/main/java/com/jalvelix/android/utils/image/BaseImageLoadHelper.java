/*
 * Builds resize URLs by appending an imageView2 path to an image url: a mode number, an optional
 * width and height, and an optional format. View loads are passed on to a subclass's display
 * method. getScaledUri picks a long edge from the shared static maxEdge and passes it to
 * convertUrl, which asks buildConvertOptions to turn the caller's ScaleMode and limit map into a
 * mode number plus optional sides. initMaxEdge has to run before scaled URLs are requested, or the
 * default 720 is used.
 */
package com.jalvelix.android.utils.image;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.jalvelix.android.utils.DisplayUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseImageLoadHelper implements ImageLoadHelper {

    private static final String TAG = "BaseImageLoadHelper";

    /**
     * Internal keys of the map that buildConvertOptions returns. They are separate from the
     * caller-facing KEY_* limit keys in ImageLoadHelper.
     */
    private static final String KEY_MODE = "CONVERT_OPTION_MODE";
    private static final String KEY_OPTION_WIDTH = "CONVERT_OPTION_WIDTH";
    private static final String KEY_OPTION_HEIGHT = "CONVERT_OPTION_HEIGHT";


    /**
     * Package-visible and mutable so that initMaxEdge can set it and FrescoLoadHelper.display can
     * read it. The value 720 applies until initMaxEdge runs.
     */
    static int maxEdge = 720;

    /**
     * The check is an exact, case-sensitive list lookup, so "JPG" or "jpeg" is dropped and no
     * format segment is written.
     */
    private static final List<String> SUPPORTED_FORMATS = Arrays.asList("jpg", "gif", "png", "webp");

    public static void initMaxEdge(Context context) {
        // 80% of the configured screen width, with the fraction truncated. For example, a width of
        // 1080 gives 864.
        maxEdge = (int) (DisplayUtils.getConfigScreenWidth(context) * 0.8);
    }

    /**
     * "&" when the url already has a query, else "?".
     */
    static String querySeparator(String url) {
        return url.contains("?") ? "&" : "?";
    }

    /**
     * Example: EDGE_MAX with LongEdge 360 and format "webp" appends
     * "?imageView2/0/w/360/format/webp". It starts with "&" instead when the url already has a query.
     */
    @Override
    public String convertUrl(String url, ScaleMode mode, Map<String, Integer> limitProperties, String format) {
        // limitProperties must be non-null, because every ScaleMode branch reads from it.
        Map<String, Integer> convertOptions = buildConvertOptions(mode, limitProperties);
        StringBuilder builder = new StringBuilder(url).
                append(String.format("%simageView2/%s", querySeparator(url), convertOptions.get(KEY_MODE)));

        Integer width = convertOptions.get(KEY_OPTION_WIDTH);
        Integer height = convertOptions.get(KEY_OPTION_HEIGHT);

        // A side appears only when the caller supplied a non-negative limit for it, so a missing
        // limit drops that segment from the URL.
        if (width != null) {
            builder.append(String.format("/w/%s", width));
        }

        if (height != null) {
            builder.append(String.format("/h/%s", height));
        }

        if (!TextUtils.isEmpty(format) && SUPPORTED_FORMATS.contains(format)) {
            builder.append(String.format("/format/%s", format));
        }

        String newUrl = builder.toString();

        Log.d(TAG, String.format("convertUrl: %s\n=> %s", url, newUrl));
        return newUrl;
    }

    @Override
    public void load(View view, @NonNull String uri) {
        load(view, Uri.parse(uri));
    }

    @Override
    public void load(View view, @NonNull Uri uri) {
        // A null view is ignored. Any view that is not an ImageView is rejected with
        // IllegalStateException.
        if (view != null) {
            if (view instanceof ImageView) {
                final ImageView imageView = (ImageView) view;
                display(imageView, uri);
            } else {
                throw new IllegalStateException(view + " is not an ImageView");
            }
        }
    }

    /**
     * Subclasses fetch and show the image here. Within this class it is called only from load,
     * with a non-null ImageView.
     */
    protected abstract void display(ImageView imageView, Uri uri);


    @Nullable
    public Uri getScaledUri(String url, SizeMode mode) {
        return getScaledUri(url, mode, null);
    }

    @Nullable
    public Uri getScaledUri(String url, SizeMode mode, @Nullable String format) {
        // A null or empty url returns null before any URL is built.
        if (TextUtils.isEmpty(url))
            return null;

        int edge;

        // Example with maxEdge 720: FILL gives 720, HALF gives 360 (shifting right by one halves
        // the value), and LITTLE gives 240 (integer division).
        switch (mode) {
            case FILL:
                edge = maxEdge;
                break;
            case HALF:
                edge = maxEdge >> 1;
                break;
            case LITTLE:
                edge = maxEdge / 3;
                break;
            default:
                edge = maxEdge;
        }

        // Only the long edge is set, so the URL gets mode 0 and a /w segment but no /h. For
        // example, HALF with no format turns a plain url into url + "?imageView2/0/w/360".
        Map<String, Integer> properties = new HashMap<>();
        properties.put(KEY_LONG_EDGE, edge);
        url = convertUrl(url, ScaleMode.SCALE_LIMIT_EDGE_MAX, properties, format);

        return Uri.parse(url);
    }

    /**
     * Maps each ScaleMode to a mode number: SCALE_LIMIT_MAX 2, SCALE_LIMIT_MIN 3,
     * SCALE_LIMIT_MIN_CROP 1, SCALE_LIMIT_EDGE_MAX 0, SCALE_LIMIT_EDGE_MIN 4,
     * SCALE_LIMIT_EDGE_MIN_CROP 5. The first three modes read the Width/Height keys; the edge
     * modes read LongEdge/ShortEdge.
     */
    private Map<String, Integer> buildConvertOptions(ScaleMode mode, Map<String, Integer> limitProperties) {

        Map<String, Integer> optionMap = new HashMap<>();

        Integer longEdge;
        Integer shortEdge;

        Integer w;
        Integer h;

        // -1 marks a missing side and is filtered out at the end, so a caller-supplied negative
        // limit is dropped the same way.
        int[] wh = new int[]{-1, -1};

        switch (mode) {
            case SCALE_LIMIT_MAX:
                optionMap.put(KEY_MODE, 2);
                w = limitProperties.get(KEY_WIDTH);
                h = limitProperties.get(KEY_HEIGHT);

                wh[0] = w == null ? -1 : w;
                wh[1] = h == null ? -1 : h;
                break;
            case SCALE_LIMIT_MIN:
                optionMap.put(KEY_MODE, 3);
                w = limitProperties.get(KEY_WIDTH);
                h = limitProperties.get(KEY_HEIGHT);

                wh[0] = w == null ? -1 : w;
                wh[1] = h == null ? -1 : h;
                break;
            case SCALE_LIMIT_MIN_CROP:
                optionMap.put(KEY_MODE, 1);
                w = limitProperties.get(KEY_WIDTH);
                h = limitProperties.get(KEY_HEIGHT);

                wh[0] = w == null ? -1 : w;
                wh[1] = h == null ? -1 : h;
                break;
            case SCALE_LIMIT_EDGE_MAX:
                optionMap.put(KEY_MODE, 0);
                longEdge = limitProperties.get(KEY_LONG_EDGE);
                shortEdge = limitProperties.get(KEY_SHORT_EDGE);

                // In the edge modes the long edge becomes the /w segment and the short edge
                // becomes /h.
                wh[0] = longEdge == null ? -1 : longEdge;
                wh[1] = shortEdge == null ? -1 : shortEdge;
                break;
            case SCALE_LIMIT_EDGE_MIN:
                optionMap.put(KEY_MODE, 4);
                longEdge = limitProperties.get(KEY_LONG_EDGE);
                shortEdge = limitProperties.get(KEY_SHORT_EDGE);

                wh[0] = longEdge == null ? -1 : longEdge;
                wh[1] = shortEdge == null ? -1 : shortEdge;
                break;
            case SCALE_LIMIT_EDGE_MIN_CROP:
                optionMap.put(KEY_MODE, 5);
                longEdge = limitProperties.get(KEY_LONG_EDGE);
                shortEdge = limitProperties.get(KEY_SHORT_EDGE);

                wh[0] = longEdge == null ? -1 : longEdge;
                wh[1] = shortEdge == null ? -1 : shortEdge;
                break;
            default:
                break;
        }

        if (wh[0] >= 0)
            optionMap.put(KEY_OPTION_WIDTH, wh[0]);
        if (wh[1] >= 0)
            optionMap.put(KEY_OPTION_HEIGHT, wh[1]);

        return optionMap;
    }
}
