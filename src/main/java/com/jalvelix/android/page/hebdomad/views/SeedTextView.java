/*
 * A CardView that fills itself from the view_seed_text layout when it is built; the one- and
 * two-argument constructors chain down to the three-argument one, so inflation happens whichever
 * constructor is used.
 */
package com.jalvelix.android.page.hebdomad.views;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import me.jalvelix.android.R;

public class SeedTextView extends CardView {

    public SeedTextView(Context context) {
        this(context, null);
    }

    public SeedTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SeedTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateLayout(context);
    }

    private void inflateLayout(Context context) {

        // Passing this as the root attaches the inflated views as children of the card itself, not
        // of a separate container.
        LayoutInflater.from(context).inflate(R.layout.view_seed_text, this);

    }

}
