/*
 * Binds TalentDetailsActivity's follow button and list container, wires the follow button's clicks
 * to onFollowAction, and fills its colour and dimension fields from resources. The views are found
 * under the window's decor view. unbind() clears the two view fields and the click listener, and a
 * second call throws.
 */
package com.jalvelix.android.page.talent;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvelix.android.widget.WrapperControlsView;

import me.jalvelix.android.R;

public class TalentDetailsActivity_ViewBinding implements Unbinder {

    private TalentDetailsActivity target;

    private View followView;

    @UiThread
    public TalentDetailsActivity_ViewBinding(TalentDetailsActivity target) {
        // The decor view is the search root, so the activity's content must already be set when
        // this binding runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TalentDetailsActivity_ViewBinding(final TalentDetailsActivity target, View source) {
        this.target = target;

        View focusView = Utils.findRequiredView(source, R.id.tv_talent_focus, "field 'tvTalentFocus' and method 'onFollowAction'");
        target.tvTalentFocus = Utils.castView(focusView, R.id.tv_talent_focus, "field 'tvTalentFocus'", TextView.class);
        followView = focusView;
        focusView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onFollowAction();
            }
        });
        target.wrapperControlsView = Utils.findRequiredViewAsType(source, R.id.wrapper_controls, "field 'wrapperControlsView'", WrapperControlsView.class);

        // Resources resolve through the source view's context; mainColor and the two sizes are
        // plain ints, so unbind() leaves them as they are.
        Context context = source.getContext();
        Resources res = context.getResources();
        target.mainColor = ContextCompat.getColor(context, R.color.background_main);
        target.lineDividerCommonSize = res.getDimensionPixelSize(R.dimen.line_divider_size_common);
        target.clowmnWidth = res.getDimensionPixelSize(R.dimen.item_talent_details_margin);
    }

    @Override
    @CallSuper
    public void unbind() {
        TalentDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTalentFocus = null;
        target.wrapperControlsView = null;

        // Removes the listener that holds the activity, then drops the stored view.
        followView.setOnClickListener(null);
        followView = null;
    }
}
