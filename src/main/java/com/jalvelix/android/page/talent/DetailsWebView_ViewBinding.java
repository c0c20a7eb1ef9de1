/*
 * Binds a DetailsWebView's twelve view fields to children of a source view and routes clicks on
 * five views to onShareClick. The five views are the course share action and the four share icons.
 * The constructor looks up each id with ButterKnife's Utils, so a missing id or a wrong view type
 * fails at bind time with a message naming the field. unbind() reverses the work by nulling every
 * field and detaching every click listener, and it may run only once per binding.
 */
package com.jalvelix.android.page.talent;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.jalvelix.android.R;

public class DetailsWebView_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind(), so a null value marks a binding that has already been cleared.
     */
    private DetailsWebView target;

    /**
     * Each clickable view is kept here, not only on the target, so unbind() can still reach it to
     * remove its listener; four of these views have no field on the target at all.
     */
    private View shareActionView;
    private View momentsView;
    private View wechatView;
    private View weiboView;
    private View qqView;

    @UiThread
    public DetailsWebView_ViewBinding(DetailsWebView target) {
        // Uses the target itself as the root to search, so DetailsWebView must be a View whose own
        // hierarchy holds all the listed ids.
        this(target, target);
    }

    @UiThread
    public DetailsWebView_ViewBinding(final DetailsWebView target, View source) {
        this.target = target;

        target.flRootWeb = Utils.findRequiredViewAsType(source, R.id.fl_root_web, "field 'flRootWeb'", FrameLayout.class);
        target.lineWeb = Utils.findRequiredView(source, R.id.view_web, "field 'lineWeb'");
        target.llShareGift = Utils.findRequiredViewAsType(source, R.id.ll_share_gift, "field 'llShareGift'", LinearLayout.class);
        target.tvShowMoreText = Utils.findRequiredViewAsType(source, R.id.tv_show_more, "field 'tvShowMoreText'", TextView.class);
        target.ivWebPlaceholder = Utils.findRequiredViewAsType(source, R.id.iv_web_placeholder, "field 'ivWebPlaceholder'", ImageView.class);
        target.ivShowMoreIcon = Utils.findRequiredViewAsType(source, R.id.iv_show_more, "field 'ivShowMoreIcon'", ImageView.class);
        target.flTitleLabel = Utils.findRequiredViewAsType(source, R.id.fl_title_layout, "field 'flTitleLabel'", FrameLayout.class);
        // One lookup serves both the tvCourseShareAction field and the click handler; the
        // description names both so a missing id reports each use.
        View shareAction = Utils.findRequiredView(source, R.id.tv_course_share_action, "field 'tvCourseShareAction' and method 'onShareClick'");
        target.tvCourseShareAction = Utils.castView(shareAction, R.id.tv_course_share_action, "field 'tvCourseShareAction'", TextView.class);
        shareActionView = shareAction;
        // The debounced listener passes the clicked view on, and the same onShareClick receives
        // clicks from all five views, so it can tell the source only by that view.
        shareAction.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onShareClick(view);
            }
        });
        target.tvCourseShareRule = Utils.findRequiredViewAsType(source, R.id.tv_course_share_rule, "field 'tvCourseShareRule'", TextView.class);
        target.llShowMore = Utils.findRequiredViewAsType(source, R.id.ll_show_more, "field 'llShowMore'", LinearLayout.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.web_progress_bar, "field 'progressBar'", ProgressBar.class);
        target.llLabelRoot = Utils.findRequiredViewAsType(source, R.id.ll_label_root, "field 'llLabelRoot'", LinearLayout.class);
        // The moments, wechat, weibo and qq icons are looked up only for their clicks; no field on
        // the target receives them.
        momentsView = Utils.findRequiredView(source, R.id.iv_talent_web_moments, "method 'onShareClick'");
        momentsView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onShareClick(view);
            }
        });
        wechatView = Utils.findRequiredView(source, R.id.iv_talent_web_wechat, "method 'onShareClick'");
        wechatView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onShareClick(view);
            }
        });
        weiboView = Utils.findRequiredView(source, R.id.iv_talent_web_weibo, "method 'onShareClick'");
        weiboView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onShareClick(view);
            }
        });
        qqView = Utils.findRequiredView(source, R.id.iv_talent_web_qq, "method 'onShareClick'");
        qqView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onShareClick(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DetailsWebView target = this.target;
        // A second call to unbind() throws, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.flRootWeb = null;
        target.lineWeb = null;
        target.llShareGift = null;
        target.tvShowMoreText = null;
        target.ivWebPlaceholder = null;
        target.ivShowMoreIcon = null;
        target.flTitleLabel = null;
        target.tvCourseShareAction = null;
        target.tvCourseShareRule = null;
        target.llShowMore = null;
        target.progressBar = null;
        target.llLabelRoot = null;

        // Each listener is an anonymous class that holds the final target, so detaching it stops
        // the views from keeping the DetailsWebView reachable.
        shareActionView.setOnClickListener(null);
        shareActionView = null;
        momentsView.setOnClickListener(null);
        momentsView = null;
        wechatView.setOnClickListener(null);
        wechatView = null;
        weiboView.setOnClickListener(null);
        weiboView = null;
        qqView.setOnClickListener(null);
        qqView = null;
    }
}
