package com.jalvelix.android.page.home.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.annotation.LayoutRes;
import android.support.annotation.RequiresApi;
import android.support.annotation.StringRes;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvelix.android.utils.ClickUtils;

import butterknife.ButterKnife;

/**
 * A titled panel of the recommended page: a header with the panel's label and an option button,
 * a divider, then the subclass's content layout. Subclasses name the layout, the label, the
 * option text and what the option does; their views are bound before initContentView runs.
 */
public abstract class RecommendedContentPanel extends LinearLayout {

    TextView mPanelLabel;
    TextView mOptButton;
    View mContentDivider;

    public RecommendedContentPanel(Context context) {
        this(context, null);
    }

    public RecommendedContentPanel(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecommendedContentPanel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPanel();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public RecommendedContentPanel(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initPanel();
    }

    private void initPanel() {
        setOrientation(VERTICAL);
        Context context = getContext();

        LinearLayout header = new LinearLayout(context);
        header.setOrientation(HORIZONTAL);
        header.setGravity(Gravity.CENTER_VERTICAL);
        mPanelLabel = new TextView(context);
        mOptButton = new TextView(context);
        header.addView(mPanelLabel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        header.addView(mOptButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        mContentDivider = new View(context);
        mContentDivider.setBackgroundColor(0x1f000000);
        addView(mContentDivider, new LayoutParams(LayoutParams.MATCH_PARENT, 1));

        View rootView = LayoutInflater.from(context).inflate(getLayoutRes(), this, false);
        addView(rootView);
        ButterKnife.bind(this);

        mPanelLabel.setText(getPanelLabelRes());
        int optText = getOptButtonText();
        if (optText != 0) {
            mOptButton.setText(optText);
        } else {
            mOptButton.setText("更多");
        }
        mOptButton.setOnClickListener(RecommendedContentClickListener.create(this));
        initContentView(rootView);
    }

    /**
     * Quick repeat taps are dropped.
     */
    static void onPanelClicked(RecommendedContentPanel panel, View view) {
        if (!ClickUtils.isFastClick()) {
            panel.onOptClick();
        }
    }

    @LayoutRes
    protected abstract int getLayoutRes();

    /**
     * Runs once the content layout is inflated and bound.
     */
    protected abstract void initContentView(View rootView);

    @StringRes
    protected abstract int getPanelLabelRes();

    /**
     * Text of the option button; 0 for the default text.
     */
    @StringRes
    protected int getOptButtonText() {
        return 0;
    }

    protected abstract void onOptClick();
}
