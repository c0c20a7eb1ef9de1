/*
 * Shows the course detail header, a banner image with a play label over it, inflated from the
 * video header layout and stacked vertically. Callers set the play label's text and click handler,
 * and they reach the banner image directly to load a picture into it. CourseBannerView_ViewBinding
 * fills the three view fields from that layout.
 */
package com.jalvelix.android.page.course.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jalvelix.android.widget.BaseLineaView;
import com.facebook.drawee.view.SimpleDraweeView;

import me.jalvelix.android.R;

public class CourseBannerView extends BaseLineaView {

    @BindView(R.id.tv_course_detail_play)
    TextView tvCourseDetailPlay;

    @BindView(R.id.img_course_detail_banner)
    SimpleDraweeView imgCourseDetailBanner;

    @BindView(R.id.fl_banner_layout)
    FrameLayout flBannerLayout;

    public CourseBannerView(Context context) {
        super(context);
    }

    public CourseBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CourseBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.view_course_detail_video_header;
    }

    @Override
    protected void initView(Context context) {
        setOrientation(VERTICAL);
    }

    /**
     * Only the play label gets the listener, so taps elsewhere on the banner do not reach it
     * through this method.
     */
    public void setPlayListener(OnClickListener listener) {
        tvCourseDetailPlay.setOnClickListener(listener);
    }

    public void setPlayTitle(String tvPlayStr) {
        tvCourseDetailPlay.setText(tvPlayStr);
    }

    public SimpleDraweeView getImgCourseDetailBanner() {
        return imgCourseDetailBanner;
    }

}
