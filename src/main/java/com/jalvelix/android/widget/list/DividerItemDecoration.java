/*
 * Draws a solid coloured line beneath list items and reserves space of the same height below every
 * item except the last. The constructors turn a height and colour into a ColorDrawable, creating
 * none when the height is zero or negative. The Context constructors read both values from
 * resources. getItemOffsets opens the gap below each item, and onDrawOver paints the line into
 * that gap after the children have been drawn, so it sits on top of them.
 */
package com.jalvelix.android.widget.list;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jalvelix.android.utils.ResUtils;

import me.jalvelix.android.R;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    protected final boolean mHasDivider;
    protected final int mDividerHeight;
    protected final boolean mLastDividerDrawover;
    protected Drawable mDivider;

    public DividerItemDecoration(Context context) {
        this(context, true);
    }

    public DividerItemDecoration(int dividerHeight, int dividerColor) {
        this(dividerHeight, dividerColor, true);
    }

    public DividerItemDecoration(Context context, boolean lastDividerDrawover) {
        this(
                ResUtils.getDimenPixelSize(context, R.dimen.line_divider_size_common),
                ContextCompat.getColor(context, R.color.background_main),
                lastDividerDrawover
        );
    }

    public DividerItemDecoration(int dividerHeight, int dividerColor, boolean lastDividerDrawover) {
        this.mDividerHeight = dividerHeight;
        // A height of zero or less disables drawing, and mDivider stays null. onDrawOver returns
        // before touching mDivider, so the null is never read.
        this.mHasDivider = mDividerHeight > 0;
        this.mLastDividerDrawover = lastDividerDrawover;
        if (mHasDivider)
            this.mDivider = new ColorDrawable(dividerColor);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (!mHasDivider)
            return;
        // padding and width are the left and right edges of the divider, so the line spans the
        // list inside its horizontal padding.
        int padding = parent.getPaddingLeft();
        int width = parent.getWidth() - parent.getPaddingRight();
        final int childCount = parent.getChildCount();
        View child;
        RecyclerView.LayoutParams params;
        // The last visible child never gets a line. With lastDividerDrawover false, the child
        // before it is also skipped: with 5 children, lines go under children 0 to 3 when it is
        // true and 0 to 2 when it is false.
        for (int i = 0; i < childCount - 1; i++) {
            if (i == childCount - 2 && !mLastDividerDrawover) break;
            child = parent.getChildAt(i);
            params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Adding the child's translationY makes the line follow items while they are being
            // animated.
            int top = child.getBottom() + params.bottomMargin + Math.round(ViewCompat.getTranslationY(child));
            int bottom = top + mDividerHeight;
            mDivider.setBounds(padding, top, width, bottom);
            mDivider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Every item gets a bottom gap of mDividerHeight except the one at the last position,
        // which gets 0; for 4 items, positions 0 to 2 get the gap.
        outRect.bottom = parent.getChildLayoutPosition(view) < state.getItemCount() - 1 ? mDividerHeight : 0;
    }

}
