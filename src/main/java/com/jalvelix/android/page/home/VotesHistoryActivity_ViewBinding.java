/*
 * Binds the single WrapperControlsView of VotesHistoryActivity by id and clears it on unbind. The
 * found view must be a WrapperControlsView, or the required lookup fails. Because unbind nulls the
 * target first, a second unbind throws IllegalStateException.
 */
package com.jalvelix.android.page.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvelix.android.widget.WrapperControlsView;

import me.jalvelix.android.R;

public class VotesHistoryActivity_ViewBinding implements Unbinder {
    private VotesHistoryActivity target;

    @UiThread
    public VotesHistoryActivity_ViewBinding(VotesHistoryActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VotesHistoryActivity_ViewBinding(VotesHistoryActivity target, View source) {
        this.target = target;

        target.wrapperControlsView = Utils.findRequiredViewAsType(source, R.id.wrapper_control, "field 'wrapperControlsView'", WrapperControlsView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VotesHistoryActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.wrapperControlsView = null;
    }
}
