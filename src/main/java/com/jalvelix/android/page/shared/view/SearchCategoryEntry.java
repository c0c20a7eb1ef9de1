/*
 * Builds a vertical search category entry in code: a square image button on top and a centered
 * label under it, styled from XML attributes. Attributes are read once in the constructor, and the
 * setters can change the label and icon later. A listener set on the entry only fires for taps on
 * the icon button, and it receives the entry itself as the clicked view.
 */
package com.jalvelix.android.page.shared.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvelix.android.utils.DisplayUtils;
import com.jalvelix.android.utils.ResUtils;
import com.jalvelix.android.utils.text.StringUtils;

import me.jalvelix.android.R;

public class SearchCategoryEntry extends LinearLayout {

    private View.OnClickListener clickListener;
    private TextView labelView;
    private ImageButton iconButton;

    public SearchCategoryEntry(@NonNull Context context) {
        this(context, null);
    }

    public SearchCategoryEntry(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchCategoryEntry(@NonNull Context context, @Nullable AttributeSet attrs, @android.support.annotation.AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    @SuppressLint("SetTextI18n")
    private void initAttributes(@NonNull Context context, @Nullable AttributeSet attrs) {

        // Indexes 0 to 4 below are positions in the R.styleable.SearchCategoryEntry array, so they
        // must follow that array's order.
        final TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.SearchCategoryEntry);
        // A resource id of 0 means the attribute was not given; for the background,
        // setBackgroundResource(0) leaves the button with no background.
        final int imgSrc = attributes.getResourceId(0, 0);
        final int imgBackground = attributes.getResourceId(1, 0);
        final int labelColor = attributes.getColor(2, Color.BLACK);
        // The fallback of 11 is already in pixels, not sp, because it is applied with
        // COMPLEX_UNIT_PX below.
        final int labelSize = attributes.getDimensionPixelSize(3, 11);
        final String labelText = attributes.getString(4);
        // All values are copied into locals before recycle, since the TypedArray must not be read
        // afterwards.
        attributes.recycle();

        // Init overall layout
        setOrientation(VERTICAL);
        // Init category icon
        final int iconSize =
                ResUtils.getDimenPixelSize(context, R.dimen.search_entry_category_icon_size);
        // The button is square, iconSize by iconSize, taken from the
        // search_entry_category_icon_size dimension.
        iconButton = new ImageButton(context);
        iconButton.setLayoutParams(new LinearLayout.LayoutParams(iconSize, iconSize));
        iconButton.setBackgroundResource(imgBackground);
        addView(iconButton);
        // Init category label
        labelView = new TextView(context);
        LinearLayout.LayoutParams labelLp =
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        labelLp.topMargin = (int) DisplayUtils.dpToPx(context, 9f);
        labelView.setLayoutParams(labelLp);
        labelView.setGravity(Gravity.CENTER);
        labelView.setTextColor(labelColor);
        labelView.setTextSize(TypedValue.COMPLEX_UNIT_PX, labelSize);
        addView(labelView);
        // Init user config
        if (imgSrc != 0) {
            iconButton.setImageResource(imgSrc);
        }
        // A missing label attribute shows "Label" in the layout editor preview and empty text at
        // runtime.
        labelView.setText(StringUtils.orDefault(labelText, isInEditMode() ? "Label" : ""));
    }

    public void setLabelText(String text) {
        labelView.setText(text);
    }

    /**
     * Hands out the label TextView itself, so callers can restyle it directly.
     */
    public TextView getCategoryLabelText() {
        return labelView;
    }

    public void setCategoryIcon(@DrawableRes int resId) {
        iconButton.setImageResource(resId);
    }

    /**
     * Only the icon button gets a click handler; the label does not react to taps. Passing null
     * also removes the button's handler.
     */
    public void setOnCategoryClickListener(View.OnClickListener listener) {
        clickListener = listener;
        if (clickListener != null) {
            iconButton.setOnClickListener(view -> dispatchClick(view));
        } else {
            iconButton.setOnClickListener(null);
        }
    }

    /**
     * Reports the entry (this), not the button, so one shared listener can tell the entries apart
     * by the view it receives.
     */
    final void dispatchClick(View view) {
        if (clickListener != null) {
            clickListener.onClick(this);
        }
    }
}
