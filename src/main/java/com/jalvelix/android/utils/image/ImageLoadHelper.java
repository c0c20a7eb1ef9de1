/*
 * Contract shared by the image loaders: loading into a view from a string or a Uri, building
 * resized URLs, and loading into a DraweeView with optional resize options.
 */
package com.jalvelix.android.utils.image;

import android.net.Uri;
import android.view.View;

import com.facebook.drawee.view.DraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;

import java.util.Map;

public interface ImageLoadHelper {

    enum ScaleMode {
        SCALE_LIMIT_MAX,
        SCALE_LIMIT_MIN,
        SCALE_LIMIT_MIN_CROP,
        SCALE_LIMIT_EDGE_MAX,
        SCALE_LIMIT_EDGE_MIN,
        SCALE_LIMIT_EDGE_MIN_CROP

    }

    /**
     * Keys callers put in the limit map passed to convertUrl. Width and Height serve the non-edge
     * ScaleModes; LongEdge and ShortEdge serve the EDGE modes.
     */
    String KEY_LONG_EDGE = "LongEdge";
    String KEY_SHORT_EDGE = "ShortEdge";
    String KEY_HEIGHT = "Height";
    String KEY_WIDTH = "Width";

    enum SizeMode {
        FILL,
        HALF,
        LITTLE,
    }

    void load(View view, Uri uri);

    void load(View view, String uri);

    String convertUrl(String url, ScaleMode mode, Map<String, Integer> limitProperties, String format);

    Uri getScaledUri(String url, SizeMode mode);

    void loadUriWithOptions(DraweeView draweeView, Uri uri, ResizeOptions resizeOptions);

}
