/*
 * Wraps a single ImageView, centred inside a FrameLayout, so the whole frame acts as a clickable
 * action button. The image is created once in the constructor and exposed through getImageView.
 * setIconSize later rewrites that image's layout params in place.
 */
package com.jalvelix.android.page.home.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.jalvelix.android.utils.DisplayUtils;

public class HomeActionView extends FrameLayout {

    private ImageView imageView;

    public HomeActionView(@NonNull Context context) {
        this(context, null);
    }

    public HomeActionView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeActionView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }


    private void initViews(@NonNull Context context) {
        // Gives the frame a selectable background before the child is added, passing a transparent
        // ColorDrawable.
        DisplayUtils.setSelectableBackground(this, true, new ColorDrawable(Color.TRANSPARENT));
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        // WRAP_CONTENT with CENTER gravity keeps the icon at its own size and centred until
        // setIconSize changes it. CENTER_INSIDE only shrinks an image that is larger than the
        // view.
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        imageView.setLayoutParams(params);
        addView(imageView, params);
    }

    @NonNull
    public ImageView getImageView() {
        return imageView;
    }


    // Non-positive sizes fall back to wrap_content.
    public void setIconSize(int width, int height) {
        // Sizes are in pixels. The params object given to addView is edited in place, e.g.
        // setIconSize(0, 48) gives width WRAP_CONTENT and height 48 px, and requestLayout then
        // re-measures with it.
        if (imageView != null) {
            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            layoutParams.width = width <= 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : width;
            layoutParams.height = height <= 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : height;
            requestLayout();
        }
    }

}
