/*
 * Binds MainBottomBar's view and color fields from a source view and routes clicks on five views
 * to its onTabClick, and unbind reverses this. Views that serve only as click targets are kept in
 * this class's own fields so unbind can detach their listeners. The mine tab and the rank entrance
 * are both a target field and a click source.
 */
package com.jalvelix.android.widget;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.jalvelix.android.R;

public class MainBottomBar_ViewBinding implements Unbinder {

    /**
     * Set by the constructor and cleared by unbind; null marks a binding that has already been
     * released.
     */
    private MainBottomBar target;

    private View mineTabView;
    private View rankEntranceTabView;
    private View courseTabView;
    private View discoveryTabView;
    private View homeTabView;

    /**
     * Uses the bar itself as the lookup root, so the ids must be found among its descendants.
     */
    @UiThread
    public MainBottomBar_ViewBinding(MainBottomBar minimeBottomBar) {
        this(minimeBottomBar, minimeBottomBar);
    }

    /**
     * Each findRequiredView call throws when its id is absent, with the description string in the
     * message, so a layout missing any of these ids fails here rather than on later use.
     */
    @UiThread
    public MainBottomBar_ViewBinding(final MainBottomBar target, View source) {
        this.target = target;
        target.ivPushCourseMessage = Utils.findRequiredViewAsType(source, R.id.iv_push_course_message, "field 'ivPushCourseMessage'", ImageView.class);
        target.labelRadioButtonMine = Utils.findRequiredViewAsType(source, R.id.text_main_bottom_mine_label, "field 'labelRadioButtonMine'", TextView.class);
        target.compatRadioButtonMine = Utils.findRequiredView(source, R.id.radio_main_bottom_mine, "field 'compatRadioButtonMine' and method 'onTabClick'");
        mineTabView = target.compatRadioButtonMine;
        // DebouncingOnClickListener drops a click that follows another too closely, so a burst of
        // rapid taps reaches onTabClick once.
        mineTabView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onTabClick(clickedView);
            }
        });
        target.compatRadioButtonRecommend = Utils.findRequiredViewAsType(source, R.id.radio_main_bottom_recommend, "field 'compatRadioButtonRecommend'", TextView.class);
        target.compatRadioButtonCourse = Utils.findRequiredViewAsType(source, R.id.radio_main_bottom_course_label, "field 'compatRadioButtonCourse'", TextView.class);
        target.compatRadioButtonTalent = Utils.findRequiredViewAsType(source, R.id.radio_main_bottom_talent, "field 'compatRadioButtonTalent'", TextView.class);
        target.ivPushMessage = Utils.findRequiredViewAsType(source, R.id.iv_push_message, "field 'ivPushMessage'", ImageView.class);
        // Looked up untyped first because the id is also a click source, then cast to ImageView; a
        // view of another type fails the cast with the description in the message.
        target.ivKoalaRankEntrance = Utils.castView(Utils.findRequiredView(source, R.id.iv_koala_rank_entrance, "field 'ivKoalaRankEntrance' and method 'onTabClick'"), R.id.iv_koala_rank_entrance, "field 'ivKoalaRankEntrance'", ImageView.class);
        rankEntranceTabView = target.ivKoalaRankEntrance;
        rankEntranceTabView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onTabClick(clickedView);
            }
        });
        // These three ids have no target field; frag is reused for each lookup, and only the
        // listener fields keep the views.
        View frag = Utils.findRequiredView(source, R.id.radio_main_bottom_course, "method 'onTabClick'");
        courseTabView = frag;
        courseTabView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onTabClick(clickedView);
            }
        });
        frag = Utils.findRequiredView(source, R.id.radio_main_bottom_discovery, "method 'onTabClick'");
        discoveryTabView = frag;
        discoveryTabView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onTabClick(clickedView);
            }
        });
        frag = Utils.findRequiredView(source, R.id.radio_main_bottom_home, "method 'onTabClick'");
        homeTabView = frag;
        homeTabView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onTabClick(clickedView);
            }
        });
        // Colors are read through the source's context, so they follow its resources and theme.
        Context context = source.getContext();
        target.normalColor = ContextCompat.getColor(context, R.color.text_gray_light);
        target.selectedColor = ContextCompat.getColor(context, R.color.ic_blue_gray_5c);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local and nulled first, so a second unbind hits the guard and throws instead
        // of touching cleared fields.
        MainBottomBar target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ivPushCourseMessage = null;
        target.labelRadioButtonMine = null;
        target.compatRadioButtonMine = null;
        target.compatRadioButtonRecommend = null;
        target.compatRadioButtonCourse = null;
        target.compatRadioButtonTalent = null;
        target.ivPushMessage = null;
        target.ivKoalaRankEntrance = null;

        // Listeners are removed before the references are dropped, so these views stop calling
        // into the released bar; the color ints are left as they are.
        mineTabView.setOnClickListener(null);
        mineTabView = null;
        rankEntranceTabView.setOnClickListener(null);
        rankEntranceTabView = null;
        courseTabView.setOnClickListener(null);
        courseTabView = null;
        discoveryTabView.setOnClickListener(null);
        discoveryTabView = null;
        homeTabView.setOnClickListener(null);
        homeTabView = null;
    }
}
