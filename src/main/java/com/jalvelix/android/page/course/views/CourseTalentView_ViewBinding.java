/*
 * Binds CourseTalentView's single container field by id and clears it again on unbind; a missing
 * or wrongly typed view makes construction throw.
 */
package com.jalvelix.android.page.course.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.jalvelix.android.R;

public class CourseTalentView_ViewBinding implements Unbinder {
    private CourseTalentView target;

    @UiThread
    public CourseTalentView_ViewBinding(CourseTalentView target) {
        this(target, target);
    }

    @UiThread
    public CourseTalentView_ViewBinding(CourseTalentView target, View source) {
        this.target = target;

        target.llTalentLayout = Utils.findRequiredViewAsType(source, R.id.ll_talent_layout, "field 'llTalentLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CourseTalentView target = this.target;
        // A second unbind throws here because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llTalentLayout = null;
    }
}
