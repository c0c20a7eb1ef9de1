/*
 * Shows a single ListView as a full-width, wrap-height, focusable popup; setDropDownAdapter
 * supplies the rows and setItemClickListener receives the picks, and the popup does not close on a
 * pick.
 */
package com.jalvelix.android.page.home.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.Nullable;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.jalvelix.android.page.home.adapter.FilterTabAdapter;

/**
 * Drop-down list of filter tabs shown under a bar. A picked row goes to the item click listener;
 * the caller decides when to dismiss. Touches outside dismiss it.
 */
public class CoursesFilterAbsolutePopWindow extends PopupWindow {

    private final ListView listView;
    @Nullable private AdapterView.OnItemClickListener itemClickListener;

    public CoursesFilterAbsolutePopWindow(Context context) {
        super(context);
        listView = new ListView(context);
        // The listener is read at click time, so it may be set before or after showing; while it
        // is null, picks are dropped.
        listView.setOnItemClickListener((parent, view, position, id) -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(parent, view, position, id);
            }
        });
        setContentView(listView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // The opaque background is set alongside setOutsideTouchable so that touches outside can
        // close the popup.
        setBackgroundDrawable(new ColorDrawable(0xffffffff));
        setOutsideTouchable(true);
        setFocusable(true);
    }

    public void setDropDownAdapter(FilterTabAdapter adapter) {
        listView.setAdapter(adapter);
    }

    public void setItemClickListener(@Nullable AdapterView.OnItemClickListener listener) {
        this.itemClickListener = listener;
    }
}
