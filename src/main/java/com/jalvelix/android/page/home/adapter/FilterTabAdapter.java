/*
 * Feeds rows to a list-style filter tab widget. setTabs replaces the tab titles and setSelectedTab
 * records the highlighted title. getView colours each title by whether it matches the selected one
 * and hides the divider on the last row. Neither setter notifies the widget.
 */
package com.jalvelix.android.page.home.adapter;

import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalvelix.android.utils.ViewHelper;

import java.util.ArrayList;
import java.util.List;

import me.jalvelix.android.R;

public class FilterTabAdapter extends BaseAdapter {

    /**
     * setTabs copies elements into this list, so later changes to the caller's list do not show
     * here.
     */
    private List<String> tabs = new ArrayList<>();
    /**
     * Matched with TextUtils.equals, so every tab with an equal title is highlighted.
     */
    private String selectedTab;

    @Override
    public int getCount() {
        return tabs.size();
    }

    public String getTab(int pos) {
        return tabs.get(pos);
    }

    @Override
    public Object getItem(int position) {
        return getTab(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void setTabs(List<String> tabs) {
        // A null argument throws at addAll after the old tabs are already cleared.
        if(this.tabs.size() > 0) {
            this.tabs.clear();
        }

        this.tabs.addAll(tabs);
    }

    public void setSelectedTab(String selectedTab) {
        this.selectedTab = selectedTab;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FilterTabViewHolder holder;
        // A view is inflated and a holder stored in its tag only when no recycled view is given.
        // Otherwise the tagged holder is reused.
        if(convertView == null) {
            convertView = View.inflate(parent.getContext(), R.layout.item_talent_mian_filter_tab, null);
            holder = new FilterTabViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (FilterTabViewHolder) convertView.getTag();
        }

        holder.titleView.setText(tabs.get(position));
        holder.titleView.setTextColor(ContextCompat.getColor(parent.getContext(),
                TextUtils.equals(tabs.get(position), selectedTab) ? R.color.text_course_tab_select : R.color.barrage_post_primary_frt));

        // With 3 tabs, positions 0 and 1 show the line and position 2 does not.
        assert holder.lineView != null;
        // the divider is shown for every tab except the last one
        ViewHelper.setVisibleOrInvisible(holder.lineView, position < getCount() - 1);

        return convertView;
    }

    private static final class FilterTabViewHolder {

        final TextView titleView;
        final View lineView;

        FilterTabViewHolder(@NonNull View view) {
            titleView = ViewHelper.findTextView(view, R.id.ctv_tab_title);
            lineView = ViewHelper.findViewByIdSafe(view, R.id.view_line);
        }

    }

}
