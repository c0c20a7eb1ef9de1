/*
 * Shows a row of four course tabs, each with a label and an indicator view, and keeps one
 * indicator showing at a time. A tap on one of the four tab frames goes through onClicks, which
 * moves the indicator with selectTab and then reports the index to the registered
 * OnCourseTabListener with fromView true. Callers can also call selectTab directly to move the
 * indicator without any callback. The indices 0 to 3 are shared by selectTab, onClicks and the
 * listener, and the isXxxVisible queries read back which indicator selectTab left visible.
 */
package com.jalvelix.android.page.course.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalvelix.android.utils.ViewHelper;
import com.jalvelix.android.widget.BaseFrameView;

import me.jalvelix.android.R;

public class CourseTabView extends BaseFrameView {

    /**
     * Receives tab taps; while it is null, taps on the tab frames change nothing, not even the
     * indicator.
     */
    private OnCourseTabListener tabListener;

    @BindView(R.id.view_tab_detail)
    View viewTabDetail;

    @BindView(R.id.view_tab_catalog)
    View viewTabCatalog;

    @BindView(R.id.view_tab_comment)
    View viewTabComment;

    @BindView(R.id.view_tab_recommended)
    View viewTabRecommended;

    @BindView(R.id.tv_tab_detail)
    TextView tvTabDetail;

    @BindView(R.id.tv_tab_catalog)
    TextView tvTabCatalog;

    @BindView(R.id.tv_tab_recommended)
    TextView tvTabRecommended;

    @BindView(R.id.tv_tab_comment)
    TextView tvTabComment;

    public void setOnCourseTabListener(OnCourseTabListener listener) {
        tabListener = listener;
    }

    public CourseTabView(Context context) {
        super(context);
    }

    public CourseTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CourseTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.view_tab_view;
    }

    // 0 = detail, 1 = catalog, 2 = comment, 3 = recommended
    public void selectTab(int tabIndex) {
        // Each case hides the other three indicators with INVISIBLE, which keeps their layout
        // space, before handing the chosen one to ViewHelper.showIfHidden; an index outside 0 to 3
        // leaves every indicator as it was.
        switch (tabIndex) {
            case 0:
                viewTabCatalog.setVisibility(View.INVISIBLE);
                viewTabComment.setVisibility(View.INVISIBLE);
                viewTabRecommended.setVisibility(View.INVISIBLE);
                ViewHelper.showIfHidden(viewTabDetail);
                break;
            case 1:
                viewTabDetail.setVisibility(View.INVISIBLE);
                viewTabComment.setVisibility(View.INVISIBLE);
                viewTabRecommended.setVisibility(View.INVISIBLE);
                ViewHelper.showIfHidden(viewTabCatalog);
                break;
            case 2:
                viewTabDetail.setVisibility(View.INVISIBLE);
                viewTabCatalog.setVisibility(View.INVISIBLE);
                viewTabRecommended.setVisibility(View.INVISIBLE);
                ViewHelper.showIfHidden(viewTabComment);
                break;
            case 3:
                viewTabDetail.setVisibility(View.INVISIBLE);
                viewTabCatalog.setVisibility(View.INVISIBLE);
                viewTabComment.setVisibility(View.INVISIBLE);
                ViewHelper.showIfHidden(viewTabRecommended);
                break;
            default:
                // do nothing
                break;
        }
    }

    public void setCommentCount(int count) {
        // The cap starts at 999 itself because the test is >=: a count of 998 gives the label
        // ending in (998), while 999 or 1500 both give the (999+) form.
        tvTabComment.setText(count >= 999 ? "评论(999+)" : "评论(".concat(String.valueOf(count)).concat(")"));
    }

    public boolean isDetailVisible() {
        // True only for VISIBLE; INVISIBLE, as set by selectTab, or GONE both read as false.
        return viewTabDetail.getVisibility() == VISIBLE;
    }

    public boolean isCatalogVisible() {
        return viewTabCatalog.getVisibility() == VISIBLE;
    }

    public boolean isCommentVisible() {
        return viewTabComment.getVisibility() == VISIBLE;
    }

    public boolean isRecommendedVisible() {
        return viewTabRecommended.getVisibility() == VISIBLE;
    }

    @OnClick({R.id.fl_tab_detail, R.id.fl_tab_catalog, R.id.fl_tab_comment, R.id.fl_tab_recommended})
    void onClicks(View v) {
        // The indicator is moved before the listener is told, so a listener that calls the
        // isXxxVisible methods inside onTabSelected already sees the new tab.
        switch (v.getId()) {
            case R.id.fl_tab_detail:
                if (tabListener != null) {
                    selectTab(0);
                    tabListener.onTabSelected(0, true);
                }
                break;
            case R.id.fl_tab_catalog:
                if (tabListener != null) {
                    selectTab(1);
                    tabListener.onTabSelected(1, true);
                }
                break;
            case R.id.fl_tab_comment:
                if (tabListener != null) {
                    selectTab(2);
                    tabListener.onTabSelected(2, true);
                }
                break;
            case R.id.fl_tab_recommended:
                if (tabListener != null) {
                    selectTab(3);
                    tabListener.onTabSelected(3, true);
                }
                break;
            default:
                // do nothing
                break;
        }
    }

    /**
     * Taps reach onTabSelected with the same 0 to 3 index that selectTab takes and with fromView
     * set to true.
     */
    public interface OnCourseTabListener {
        void onTabChanged(int tabIndex);

        void onTabSelected(int tabIndex, boolean fromView);
    }

}
