// Stand-in for the Umeng share SDK (com.umeng.socialize, not served by any registry): UMImage,
// the class the first commit's callers also name by its obfuscated name media.h. Written from the
// callers: an image to share (a bitmap, a drawable resource or a URL) with an optional thumbnail.
// setThumb is their a(UMImage).
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

public class UMImage {

    private final Object source;
    private UMImage thumb;

    public UMImage(Context context, Bitmap bitmap) {
        source = bitmap;
    }

    public UMImage(Context context, int drawableRes) {
        source = drawableRes;
    }

    public UMImage(Context context, String url) {
        source = url;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }
}
