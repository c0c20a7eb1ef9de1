/*
 * Static helpers that read and write a view's vertical translation and set its horizontal
 * translation and alpha, each by passing straight through to the support library's ViewCompat.
 */
package com.jalvelix.android.widget.observable;

import android.support.v4.view.ViewCompat;
import android.view.View;

/**
 * Translation and alpha of views moved by scrolling.
 */
public class ViewAnimHelper {

    /**
     * No instances: every member is static.
     */
    private ViewAnimHelper() {
    }

    public static float getTranslationY(View view) {
        return ViewCompat.getTranslationY(view);
    }

    public static void setTranslationY(View view, float translationY) {
        ViewCompat.setTranslationY(view, translationY);
    }

    public static void setTranslationX(View view, float translationX) {
        ViewCompat.setTranslationX(view, translationX);
    }

    public static void setAlpha(View view, float alpha) {
        ViewCompat.setAlpha(view, alpha);
    }
}
