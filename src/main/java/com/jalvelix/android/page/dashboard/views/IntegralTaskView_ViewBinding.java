/*
 * Binds IntegralTaskView's task container and fills its title, content and points arrays from
 * string-array resources. The arrays are read through the source view's resources once, at bind
 * time. unbind clears only the container reference and leaves the loaded arrays on the target.
 */
package com.jalvelix.android.page.dashboard.views;

import android.content.res.Resources;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.jalvelix.android.R;

public class IntegralTaskView_ViewBinding<T extends IntegralTaskView> implements Unbinder {
    protected T target;

    public IntegralTaskView_ViewBinding(T target, View source) {
        this.target = target;

        target.llTaskLayout = Utils.findRequiredViewAsType(source, R.id.ll_task_layout, "field 'llTaskLayout'", LinearLayout.class);
        Resources res = source.getResources();
        target.taskTitles = res.getStringArray(R.array.tasks_title);
        target.taskContents = res.getStringArray(R.array.tasks_content);
        target.taskPoints = res.getStringArray(R.array.tasks_points);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Guards against unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.llTaskLayout = null;

        this.target = null;
    }
}
