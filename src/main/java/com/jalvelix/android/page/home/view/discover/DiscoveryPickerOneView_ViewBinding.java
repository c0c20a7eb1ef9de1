/*
 * Connects a DiscoveryPickerOneView to its layout. The constructor looks up each required view by
 * id and casts it into the target's fields. Taps on the two option texts and the details text all
 * go to the single onClicks method, which branches on the view id. unbind clears the fields once
 * and detaches all three click listeners.
 */
package com.jalvelix.android.page.home.view.discover;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvelix.android.page.home.view.TitleImageView;

import me.jalvelix.android.R;

public class DiscoveryPickerOneView_ViewBinding implements Unbinder {

    private DiscoveryPickerOneView target;
    /**
     * One field per clickable view, kept only so unbind can remove its listener.
     */
    private View viewOkText;
    private View viewNoText;
    private View viewDetails;

    @UiThread
    public DiscoveryPickerOneView_ViewBinding(DiscoveryPickerOneView target) {
        // The view searches its own inflated layout.
        this(target, target);
    }

    @UiThread
    public DiscoveryPickerOneView_ViewBinding(final DiscoveryPickerOneView target, View source) {
        this.target = target;

        target.tvPickerTurnout = Utils.findRequiredViewAsType(source, R.id.tv_picker_turnout, "field 'tvPickerTurnout'", TextView.class);
        target.tvPickerTopic = Utils.findRequiredViewAsType(source, R.id.tv_picker_topic, "field 'tvPickerTopic'", TextView.class);
        // The local view is reused for each clickable lookup; each value is saved in its matching
        // field before the variable is reassigned.
        View view = Utils.findRequiredView(source, R.id.tv_picker_topic_no_text, "field 'tvPickerTopicNoText' and method 'onClicks'");
        target.tvPickerTopicNoText = Utils.castView(view, R.id.tv_picker_topic_no_text, "field 'tvPickerTopicNoText'", TextView.class);
        viewNoText = view;
        // Each listener passes the tapped view, so onClicks can tell the three apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicks(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_picker_topic_ok_text, "field 'tvPickerTopicOkText' and method 'onClicks'");
        target.tvPickerTopicOkText = Utils.castView(view, R.id.tv_picker_topic_ok_text, "field 'tvPickerTopicOkText'", TextView.class);
        viewOkText = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicks(p0);
            }
        });
        target.titleImageView = Utils.findRequiredViewAsType(source, R.id.titleImageView, "field 'titleImageView'", TitleImageView.class);
        target.tvPickerTopicOk = Utils.findRequiredViewAsType(source, R.id.tv_picker_topic_ok, "field 'tvPickerTopicOk'", ImageView.class);
        // Lookup fails at bind time if the layout lacks this id, rather than leaving a null field.
        view = Utils.findRequiredView(source, R.id.tv_picker_topic_details, "field 'tvPickerTopicDetails' and method 'onClicks'");
        target.tvPickerTopicDetails = Utils.castView(view, R.id.tv_picker_topic_details, "field 'tvPickerTopicDetails'", TextView.class);
        viewDetails = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicks(p0);
            }
        });
        // The two marker images are bound without click handling; bindVote only toggles their
        // visibility.
        target.tvPickerTopicNo = Utils.findRequiredViewAsType(source, R.id.tv_picker_topic_no, "field 'tvPickerTopicNo'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DiscoveryPickerOneView target = this.target;
        // Guards against a second unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvPickerTurnout = null;
        target.tvPickerTopic = null;
        target.tvPickerTopicNoText = null;
        target.tvPickerTopicOkText = null;
        target.titleImageView = null;
        target.tvPickerTopicOk = null;
        target.tvPickerTopicDetails = null;
        target.tvPickerTopicNo = null;

        // Detached after the fields are nulled; the saved view references are the only remaining
        // way to reach these views.
        viewNoText.setOnClickListener(null);
        viewNoText = null;
        viewOkText.setOnClickListener(null);
        viewOkText = null;
        viewDetails.setOnClickListener(null);
        viewDetails = null;
    }
}
