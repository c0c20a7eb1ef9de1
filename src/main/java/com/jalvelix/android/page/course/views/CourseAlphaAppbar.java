package com.jalvelix.android.page.course.views;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jalvelix.android.widget.BaseFrameView;
import com.jalvelix.android.widget.observable.ScrollUtils;
import com.jalvelix.android.widget.observable.ViewAnimHelper;

import me.jalvelix.android.R;

/**
 * App bar that cross-fades between the default and target icon sets as content scrolls. The title
 * and a primary-coloured background fade in over the same progress.
 */
public class CourseAlphaAppbar extends BaseFrameView {

    @BindView(R.id.iv_course_detail_nav_back)
    ImageView ivNavBackDefault;
    @BindView(R.id.iv_course_detail_nav_back_black)
    ImageView ivNavBackTarget;
    @BindView(R.id.fl_app_bar)
    RelativeLayout rlAppbarLayout;
    @BindView(R.id.tv_title)
    TextView tvNavTitle;
    @BindView(R.id.iv_download)
    ImageView ivDownload;
    @BindView(R.id.iv_download_black)
    ImageView ivDownloadBlack;

    public CourseAlphaAppbar(Context context) {
        super(context);
    }

    public CourseAlphaAppbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CourseAlphaAppbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.view_course_app_bar;
    }

    @Override
    protected void initView(Context context) {
        // resetState and applyScrollProgress tint the bar with this color, so it must be read
        // before either runs.
        primaryColor = ContextCompat.getColor(getContext(), R.color.colorPrimary);

    }

    public void resetState() {
        // The title starts hidden and only appears as applyScrollProgress raises its alpha.
        tvNavTitle.setAlpha(0);
        ivDownload.setVisibility(View.VISIBLE);
        // consume clicks on the bar itself
        rlAppbarLayout.setOnClickListener(view -> {});
        // The background starts fully transparent, matching scroll progress 0.
        rlAppbarLayout.setBackgroundColor(ScrollUtils.getColorWithAlpha(0, primaryColor));
    }

    /** Consumes a click on the bar itself so it does not reach the views beneath. */
    static void ignoreClick(View view) {
    }

    public void setDownloadIconState(boolean visible) {
        // Both download icons share one visibility. While they are visible, their alphas decide
        // which one shows.
        ivDownload.setVisibility(visible ? View.VISIBLE : View.GONE);
        ivDownloadBlack.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * At progress 0 the default icons are fully shown and the bar is clear. At 1 the target icons,
     * the title and an opaque primary bar show. For example, 0.25 gives the default icons alpha
     * 0.75 and everything else 0.25.
     */
    public void applyScrollProgress(float progress) {
        ViewAnimHelper.setAlpha(ivNavBackDefault, 1 - progress);
        ViewAnimHelper.setAlpha(ivNavBackTarget, progress);
        ViewAnimHelper.setAlpha(ivDownload, 1 - progress);
        ViewAnimHelper.setAlpha(ivDownloadBlack, progress);
        ViewAnimHelper.setAlpha(tvNavTitle, progress);
        rlAppbarLayout.setBackgroundColor(ScrollUtils.getColorWithAlpha(progress, primaryColor));
    }

    /**
     * Both back icons get the same listener, so a tap works at any scroll progress.
     */
    public void setNavBackListener(View.OnClickListener view) {
        ivNavBackDefault.setOnClickListener(view);
        ivNavBackTarget.setOnClickListener(view);
    }

    public void setNavDownloadClickListener(View.OnClickListener view) {
        ivDownload.setOnClickListener(view);
        ivDownloadBlack.setOnClickListener(view);
    }

    public void setNavTitle(String title) {
        tvNavTitle.setText(title);
    }

    private int primaryColor;

}
