/*
 * Binds the views of the vote-details screen to fields of a VoteDetailsActivity, wires four of
 * those views to click handlers, and undoes all of it on unbind. The constructor looks up each
 * view by id inside a source view, which defaults to the window's decor view. A lookup fails if a
 * required id is missing or the view has the wrong type. The four clickable views are also kept in
 * private fields so that unbind can detach their listeners. Binding must run on the UI thread
 * after the layout is inflated, and unbind may run only once.
 */
package com.jalvelix.android.page.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvelix.android.widget.EmptyView;

import me.jalvelix.android.R;

/**
 * Holds the activity only between construction and unbind; a null target is how unbind detects
 * that it has already run.
 */
public class VoteDetailsActivity_ViewBinding implements Unbinder {
    private VoteDetailsActivity target;

    /**
     * These four fields exist only so unbind can remove the click listeners; the activity's own
     * fields get the typed views.
     */
    private View ruleCountView;
    private View allTopicView;
    private View topicNoTextView;
    private View topicOkTextView;

    @UiThread
    public VoteDetailsActivity_ViewBinding(VoteDetailsActivity target) {
        // Uses the decor view as the search root, so any id in the activity's window can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VoteDetailsActivity_ViewBinding(final VoteDetailsActivity target, View source) {
        this.target = target;

        View view;
        target.contentView = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'contentView'", ScrollView.class);
        target.tvTodayTopic = Utils.findRequiredViewAsType(source, R.id.tv_today_topic, "field 'tvTodayTopic'", TextView.class);
        // The view is fetched untyped once so it can be cast into the field and also get a
        // listener. The description string names both the field and the handler method and appears
        // in the error if the id is missing.
        view = Utils.findRequiredView(source, R.id.tv_vote_detail_rule_count, "field 'tvVoteRuleCountView' and method 'showVoteRule'");
        target.tvVoteRuleCountView = Utils.castView(view, R.id.tv_vote_detail_rule_count, "field 'tvVoteRuleCountView'", TextView.class);
        ruleCountView = view;
        // ButterKnife's debouncing listener drops a click that arrives before the previous one has
        // been processed, so a double tap calls showVoteRule once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.showVoteRule();
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_selected_all_topic, "field 'flSelectedAllTopic' and method 'showHistory'");
        target.flSelectedAllTopic = Utils.castView(view, R.id.fl_selected_all_topic, "field 'flSelectedAllTopic'", FrameLayout.class);
        allTopicView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.showHistory();
            }
        });
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.view_empty_layout, "field 'emptyView'", EmptyView.class);
        target.rlVoteCountLayout = Utils.findRequiredViewAsType(source, R.id.rl_vote_count_layout, "field 'rlVoteCountLayout'", RelativeLayout.class);
        target.tvVoteLastFastContent = Utils.findRequiredViewAsType(source, R.id.tv_vote_last_fast_content, "field 'tvVoteLastFastContent'", TextView.class);
        target.tvVoteMineContent = Utils.findRequiredViewAsType(source, R.id.tv_vote_mine_content, "field 'tvVoteMineContent'", TextView.class);
        target.tvVoteCount = Utils.findRequiredViewAsType(source, R.id.tv_vote_detail_vote_count, "field 'tvVoteCount'", TextView.class);
        target.tvVoteOrangeCount = Utils.findRequiredViewAsType(source, R.id.tv_vote_orange_count, "field 'tvVoteOrangeCount'", TextView.class);
        target.tvPreviousTopic = Utils.findRequiredViewAsType(source, R.id.tv_previous_topic, "field 'tvPreviousTopic'", TextView.class);
        // Both picker text views route to the same onClicks(v), which gets the clicked view and so
        // can tell them apart by id.
        view = Utils.findRequiredView(source, R.id.tv_picker_topic_no_text, "field 'tvPickerTopicNoText' and method 'onClicks'");
        target.tvPickerTopicNoText = Utils.castView(view, R.id.tv_picker_topic_no_text, "field 'tvPickerTopicNoText'", TextView.class);
        topicNoTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClicks(v);
            }
        });
        target.llTodayTopicLayout = Utils.findRequiredViewAsType(source, R.id.ll_today_topic_layout, "field 'llTodayTopicLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_picker_topic_ok_text, "field 'tvPickerTopicOkText' and method 'onClicks'");
        target.tvPickerTopicOkText = Utils.castView(view, R.id.tv_picker_topic_ok_text, "field 'tvPickerTopicOkText'", TextView.class);
        topicOkTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClicks(v);
            }
        });
        target.tvPickerTopicOk = Utils.findRequiredViewAsType(source, R.id.tv_picker_topic_ok, "field 'tvPickerTopicOk'", ImageView.class);
        target.rlLastLayout = Utils.findRequiredViewAsType(source, R.id.rl_last_layout, "field 'rlLastLayout'", RelativeLayout.class);
        target.tvPickerTopicNo = Utils.findRequiredViewAsType(source, R.id.tv_picker_topic_no, "field 'tvPickerTopicNo'", ImageView.class);
        target.tvVoteAboutTarget = Utils.findRequiredViewAsType(source, R.id.tv_vote_about_target, "field 'tvVoteAboutTarget'", TextView.class);
        target.tvVotePurpleCount = Utils.findRequiredViewAsType(source, R.id.tv_vote_purple_count, "field 'tvVotePurpleCount'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local and the field is nulled before the views are cleared, so
        // a second call throws IllegalStateException instead of clearing again.
        VoteDetailsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.contentView = null;
        target.tvTodayTopic = null;
        target.tvVoteRuleCountView = null;
        target.flSelectedAllTopic = null;
        target.emptyView = null;
        target.rlVoteCountLayout = null;
        target.tvVoteLastFastContent = null;
        target.tvVoteMineContent = null;
        target.tvVoteCount = null;
        target.tvVoteOrangeCount = null;
        target.tvPreviousTopic = null;
        target.tvPickerTopicNoText = null;
        target.llTodayTopicLayout = null;
        target.tvPickerTopicOkText = null;
        target.tvPickerTopicOk = null;
        target.rlLastLayout = null;
        target.tvPickerTopicNo = null;
        target.tvVoteAboutTarget = null;
        target.tvVotePurpleCount = null;

        // Detaching the listeners stops the views from keeping the anonymous listeners, which
        // capture the activity; the holder fields are nulled after.
        ruleCountView.setOnClickListener(null);
        ruleCountView = null;
        allTopicView.setOnClickListener(null);
        allTopicView = null;
        topicNoTextView.setOnClickListener(null);
        topicNoTextView = null;
        topicOkTextView.setOnClickListener(null);
        topicOkTextView = null;
    }
}
