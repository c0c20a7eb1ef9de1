/*
 * Title bar view on BaseFrameView with a label image, an optional divider line and a subtitle; the
 * image and line come from TitleAttrs in XML and can be changed later in code.
 */
package com.jalvelix.android.page.home.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jalvelix.android.widget.BaseFrameView;

import me.jalvelix.android.R;

public class TitleImageView extends BaseFrameView {

    @Override
    protected int getLayoutResId() {
        return R.layout.view_title;
    }

    @BindView(R.id.tv_sub_title)
    TextView tvSubTitle;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.iv_label)
    ImageView ivLabel;

    public TitleImageView(Context context) {
        this(context, null);
    }

    public TitleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * readAttributes uses ivLabel and viewLine, so both must already be bound when the super
     * constructor returns.
     */
    public TitleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
    }


    /**
     * Index 0 gives the label drawable, null if absent, and index 1 the line flag, true if absent,
     * so with null attrs the image is cleared and the line shown. Both values are read before
     * recycle, so they can be applied afterwards.
     */
    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TitleAttrs);
        Drawable imageDrawable = typedArray.getDrawable(0);
        boolean showLine = typedArray.getBoolean(1, true);
        typedArray.recycle();
        ivLabel.setImageDrawable(imageDrawable);
        viewLine.setVisibility(showLine ? VISIBLE : GONE);
    }

    /**
     * Null or empty text hides the subtitle; other text is set and shown.
     */
    public void setSubTitle(String subtitle) {
        if (!TextUtils.isEmpty(subtitle)) {
            tvSubTitle.setText(subtitle);
            tvSubTitle.setVisibility(VISIBLE);
        } else {
            tvSubTitle.setVisibility(GONE);
        }
    }

    public void setLabelImage(@DrawableRes int drawableId) {
        ivLabel.setImageResource(drawableId);
    }

}
