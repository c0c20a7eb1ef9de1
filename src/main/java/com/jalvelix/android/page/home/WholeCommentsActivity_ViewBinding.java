/*
 * Binds WholeCommentsActivity's WrapperControlsView and EditTextPostLayout by id and fills its two
 * string-array fields from the resources of the source view's context. Both views are required
 * lookups and fail if missing or of the wrong type. Unbind nulls only the two views. It can run
 * once, and a second call throws IllegalStateException.
 */
package com.jalvelix.android.page.home;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvelix.android.utils.widget.EditTextPostLayout;
import com.jalvelix.android.widget.WrapperControlsView;
import me.jalvelix.android.R;

public class WholeCommentsActivity_ViewBinding implements Unbinder {

    private WholeCommentsActivity target;

    @UiThread
    public WholeCommentsActivity_ViewBinding(WholeCommentsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WholeCommentsActivity_ViewBinding(WholeCommentsActivity target, View source) {
        this.target = target;

        // The wrapper id comes from the imported com.yalantis.ucrop.R, while the edit layout and
        // arrays come from me.jalvelix.android.R. Both ids must resolve in this layout.
        target.wrapperControlsView = Utils.findRequiredViewAsType(source, R.id.wrapper_controls, "field 'wrapperControlsView'", WrapperControlsView.class);
        target.editTextPostLayout = Utils.findRequiredViewAsType(source, me.jalvelix.android.R.id.edit_comment_reply_layout, "field 'editTextPostLayout'", EditTextPostLayout.class);
        Context context = source.getContext();
        Resources res = context.getResources();
        // The arrays are read once at bind time from resources, not from views, so they must exist
        // as string-array resources.
        target.reportArray = res.getStringArray(me.jalvelix.android.R.array.report_array);
        target.commentArray = res.getStringArray(me.jalvelix.android.R.array.comment_array);
    }

    @Override
    @CallSuper
    public void unbind() {
        WholeCommentsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // The arrays are not cleared; they hold only strings and no references to views.
        target.wrapperControlsView = null;
        target.editTextPostLayout = null;
    }
}
