/*
 * Tracks a group of clickable views and toggles each view's selected state when it is clicked. In
 * single-select mode it then clears every other live view in the group, and it forwards the click
 * to one shared listener. register replaces each view's own click listener. Views are held weakly,
 * and collected ones are skipped.
 */
package com.jalvelix.android.utils.widget;

import android.support.annotation.IntDef;
import android.util.Log;
import android.view.View;
import android.widget.Checkable;

import com.jalvelix.android.utils.ViewHelper;
import com.jalvelix.android.utils.collection.CollectionUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Component: com.jalvelix.android.utils.widget
 * Description: Helper class for monitoring simple compound views
 * usage:
 * <pre class="prettyprint">
 *     {@code
 *      new CompoundGroupHelper().register(listener, views....);
 *     }
 * </pre>
 */
public class CompoundGroupHelper {

    private static final String TAG = "CompoundGroupHelper";
    private static final int SINGLE_SELECT_FLAG = 0xE4;
    private static final int MULTI_SELECT_FLAG = 0x1C0;
    private int mode;
    /**
     * Weak references keep the group from holding views alive; cleared entries stay in the list
     * and are skipped.
     */
    private List<WeakReference<View>> views;
    private View.OnClickListener clickListener;

    public CompoundGroupHelper() {
        this(false);
    }

    public CompoundGroupHelper(boolean multi) {
        this(multi ? MULTI_SELECT_FLAG : SINGLE_SELECT_FLAG);
    }

    private CompoundGroupHelper(@SelectMode int mode) {
        this.mode = mode;
        this.views = new ArrayList<>();
    }

    public void register(View.OnClickListener clickListener, View... views) {
        // A later register call replaces the listener for all views and appends its views, so a
        // view passed twice is listed twice.
        this.clickListener = clickListener;
        if (views.length > 0) {
            for (View view : views) {
                this.views.add(new WeakReference<>(view));
                view.setOnClickListener(this::onCompoundClick);
            }
        }
    }

    public void clearSelection() {
        // Passing null excludes no view, so every live view is unselected and, if Checkable,
        // unchecked.
        deselectOthers(null);
    }

    private void deselectOthers(View v) {
        if (CollectionUtils.isNotEmpty(views)) {
            for (int i = 0; i < views.size(); i++) {
                View wView = views.get(i).get();
                // Reference comparison, so only the clicked view keeps its state.
                if (wView != null && wView !=v) {
                    wView.setSelected(false);
                    if (wView instanceof Checkable) {
                        ((Checkable) wView).setChecked(false);
                    }
                }
            }
        }
    }

    final void onCompoundClick(View view) {
        // Toggles, so clicking the already-selected view in single mode leaves no view selected.
        ViewHelper.setSelectedState(view, !view.isSelected());
        Log.d(TAG, String.format("selectCompound: %s, selected[%s]", view, view.isSelected()));
        // Multi-select mode leaves the other views as they are.
        if (mode == SINGLE_SELECT_FLAG) {
            deselectOthers(view);
        }
        if (clickListener != null) {
            clickListener.onClick(view);
        }
    }

    /**
     * Limits the private constructor's argument to the two flags at lint time.
     */
    @IntDef({SINGLE_SELECT_FLAG, MULTI_SELECT_FLAG})
    @Retention(RetentionPolicy.SOURCE)
    @interface SelectMode{}
}
