/*
 * Builds the dashboard menu from a profile header followed by menu rows, all inflated from the
 * same two-line platform layout. Adapter position 0 is always the header, and position p maps to
 * items[p - 1]; getItemCount's extra slot and getGroup both rely on this. Clicks pass a fast
 * double click check and go to the one listener. MenuItemDecoration reads getGroup to put space
 * between groups.
 */
package com.jalvelix.android.page.home.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalvelix.android.utils.ClickUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The dashboard menu: a profile header (name and description) at position 0, then one row per
 * menu item with its icon, text and an optional badge.
 */
public class DashboardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;

    static class RowVH extends RecyclerView.ViewHolder {

        final TextView text1;
        final TextView text2;

        RowVH(View itemView) {
            super(itemView);
            text1 = itemView.findViewById(android.R.id.text1);
            text2 = itemView.findViewById(android.R.id.text2);
        }
    }

    private final List<DashboardMenuItem> items = new ArrayList<>();
    private String name = "";
    private String avatar = "";
    private String desc = "";
    @Nullable private OnMenuItemClickListener listener;

    @Inject
    public DashboardAdapter() {
    }

    @Override
    public int getItemViewType(int position) {
        // The view type only tells the header apart; both types get the same RowVH.
        return position == 0 ? TYPE_HEADER : TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RowVH(LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_2, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // Every holder is a RowVH, so the cast holds for both view types.
        RowVH row = (RowVH) holder;
        if (position == 0) {
            row.text1.setText(name);
            row.text2.setText(desc);
            // A header tap reports twice: first onHeaderClick, then onItemClick with position 0
            // and a null tag.
            row.itemView.setOnClickListener(v -> {
                if (!ClickUtils.isFastDoubleClick() && listener != null) {
                    listener.onHeaderClick();
                    listener.onItemClick(0, v, null);
                }
            });
        } else {
            // Shifted by one for the header, so adapter position 3 binds items[2].
            final DashboardMenuItem item = items.get(position - 1);
            row.text1.setText(item.getText());
            row.text1.setCompoundDrawablesWithIntrinsicBounds(item.getIconRes(), 0, 0, 0);
            // The second line holds either the badge dot or nothing, so a recycled row never keeps
            // an old badge.
            row.text2.setText(item.isShowBadge() ? "●" : "");
            row.itemView.setOnClickListener(v -> {
                if (!ClickUtils.isFastDoubleClick() && listener != null) {
                    // The position is read when the tap happens, not at bind time, so it follows
                    // rows that have moved since. The tag comes from the item captured when the
                    // row was bound.
                    listener.onItemClick(holder.getAdapterPosition(), v, item.getTag());
                }
            });
        }
    }

    /**
     * The header and the menu rows.
     */
    @Override
    public int getItemCount() {
        return items.size() + 1;
    }

    public void addItem(DashboardMenuItem item) {
        items.add(item);
    }

    /**
     * @param avatar the avatar's address; kept for the header
     */
    public void setProfile(String name, String avatar, String desc) {
        // Nulls are stored as empty strings for all three profile fields.
        this.name = name != null ? name : "";
        this.avatar = avatar != null ? avatar : "";
        this.desc = desc != null ? desc : "";
        // Only the header is rebound; the menu rows keep their views.
        notifyItemChanged(0);
    }

    public void setOnMenuItemClickListener(@Nullable OnMenuItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * The group of the row at an adapter position; -1 for the header.
     */
    int getGroup(int position) {
        // Out-of-range positions also give -1. With three items, positions 0 and 4 both return -1,
        // and position 3 returns the group of items[2].
        return position > 0 && position <= items.size() ? items.get(position - 1).getGroup() : -1;
    }

    public void release() {
        // Drops the listener, so taps on rows still on screen reach nobody; the header fields stay
        // set.
        listener = null;
        items.clear();
    }
}
