/*
 * Supplies a list of strings to an AdapterView, inflating one text row per item with a divider
 * under every row except the last. Rows are recycled through a holder stored in each view's tag.
 * setItems replaces the contents of the one list the adapter owns, and getCount, getItem and
 * getView all read from that list.
 */
package com.jalvelix.android.page.home.adapter;

import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalvelix.android.utils.ViewHelper;

import java.util.ArrayList;
import java.util.List;

import me.jalvelix.android.R;

public class StringListAdapter extends BaseAdapter {

    /**
     * The same list instance lives as long as the adapter; setItems copies into it rather than
     * swapping the reference.
     */
    private List<String> items;

    private String selectedTitle;

    public StringListAdapter() {
        items = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public String getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are the positions themselves, so an id can refer to a different string after
        // setItems.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        TabViewHolder holder;
        // A row is inflated and its holder cached in the tag only when no recycled view is
        // offered; otherwise the cached holder is reused.
        if (null == view) {
            view = View.inflate(viewGroup.getContext(), R.layout.item_menu_text, null);
            holder = new TabViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (TabViewHolder) view.getTag();
        }
        holder.titleView.setText(items.get(position));

        assert holder.lineView != null;
        // No divider after the last item
        ViewHelper.setVisibleOrInvisible(holder.lineView, position < getCount() - 1);

        return view;
    }

    public void setItems(List<String> items) {
        // notifyDataSetChanged is not called here, so an attached view refreshes only when the
        // caller triggers it; a null list throws from addAll after the old items are already
        // cleared.
        if (this.items.size() > 0) {
            this.items.clear();
        }
        this.items.addAll(items);
    }

    public void setSelectedTitle(String selectedTitle) {
        this.selectedTitle = selectedTitle;
    }


    private static final class TabViewHolder {
        final TextView titleView;
        final View     lineView;

        TabViewHolder(@NonNull View v) {
            this.titleView = ViewHelper.findTextView(v, R.id.ctv_tab_title);
            this.lineView = ViewHelper.findViewByIdSafe(v, R.id.view_line);
        }
    }

}
