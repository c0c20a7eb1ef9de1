/*
 * Shows six fixed membership privileges. Each row's title and subtitle come from string arrays,
 * and its benefit code from MembershipView.BENEFIT_TYPES, all by position. setItems2 supplies the
 * codes the member owns. Owned rows get a highlight icon and a click handler that reports code and
 * title to the PrivilegeClickListener; unowned rows get a normal icon and no click. The list
 * starts empty, so every row counts as unowned until setItems2 runs.
 */
package com.jalvelix.android.page.membership.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.jalvelix.android.di.ContextQualifier;
import com.jalvelix.android.internal.base.adapter.ConvertRecyclerAdapter;
import com.jalvelix.android.internal.base.adapter.ViewFinder;
import com.jalvelix.android.page.membership.view.MembershipView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jalvelix.android.R;

public class PrivilegeAdapter extends ConvertRecyclerAdapter {

    /**
     * Owned benefit codes, matched with indexOf, so duplicates change nothing.
     */
    private List<String> items;
    private String[] titles;
    private String[] subtitles;
    private PrivilegeClickListener listener;

    @Override
    public void onBindViewHolder(ViewFinder viewFinder, Object data, int position) {
        // The String argument is not used; row content comes from position.
        bindPrivilege(viewFinder, ((String) data), position);
    }

    @Inject
    PrivilegeAdapter(@ContextQualifier("Activity") Context context) {
        super(context);
        this.items = new ArrayList<>();
        titles = context.getResources().getStringArray(R.array.membership_privilege_title);
        subtitles = context.getResources().getStringArray(R.array.membership_privilege_sub_title);
    }

    public void setListener(PrivilegeClickListener listener) {
        this.listener = listener;
    }

    /**
     * Stores the given list reference as-is, then rebinds every row so icons and clickability
     * follow the new codes.
     */
    public void setItems2(List<String> benefitCodes) {
        this.items = benefitCodes;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return 6;
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.item_membership_privilege;
    }


    public void bindPrivilege(ViewFinder viewFinder, String data, final int position) {
        // Positions run 0 to 5, so BENEFIT_TYPES must hold at least six entries.
        String type = MembershipView.BENEFIT_TYPES.get(position);
        viewFinder.getTextView(R.id.tv_title).setTag(type);
        viewFinder.getTextView(R.id.tv_title).setText(titles[position]);
        viewFinder.getTextView(R.id.tv_sub_title).setText(subtitles[position]);
        // The tag was set to type just above, so this lookup is effectively by type.
        String tag = (String) viewFinder.getTextView(R.id.tv_title).getTag();
        // an item is shown as normal (not owned) when its code is absent from the list
        boolean isNormal = items.indexOf(tag) == -1;
        viewFinder.getImageView(R.id.iv_img).setImageDrawable(getIconDrawable(isNormal, position));
        // Passing null clears a handler left on a recycled owned row, so unowned rows never react.
        viewFinder.getRootView().setOnClickListener(isNormal ? null : view -> onItemClick(type, position, view));
    }

    /**
     * pos indexes titles, so the listener gets the same title the row displays; with no listener
     * the click has no effect.
     */
    private void onItemClick(String type, int pos, View v) {
        if (listener != null) {
            listener.onPrivilegeSelected(type, titles[pos]);
        }
    }

    /**
     * Positions 0 to 4 each choose a normal or highlight variant, and any other position, here
     * only 5, gets the same more icon whether owned or not. For example, position 2 when owned
     * yields icon_red_envelopes_highlight.
     */
    private Drawable getIconDrawable(boolean isNormal, int position) {
        Drawable drawable;
        switch (position) {
            case 0:
                drawable = ContextCompat.getDrawable(context, isNormal ?
                        R.drawable.icon_integral_normal : R.drawable.icon_integral_highlight);
                break;
            case 1:
                drawable = ContextCompat.getDrawable(context, isNormal ?
                        R.drawable.icon_upgrade_normal : R.drawable.icon_upgrade_highlight);
                break;
            case 2:
                drawable = ContextCompat.getDrawable(context, isNormal ?
                        R.drawable.icon_red_envelopes_normal : R.drawable.icon_red_envelopes_highlight);
                break;
            case 3:
                drawable = ContextCompat.getDrawable(context, isNormal ?
                        R.drawable.icon_discount_normal : R.drawable.icon_discount_highlight);
                break;
            case 4:
                drawable = ContextCompat.getDrawable(context, isNormal ?
                        R.drawable.icon_luckybag_normal : R.drawable.icon_luckybag_highlight);
                break;
            default:
                drawable = ContextCompat.getDrawable(context, R.drawable.icon_more);
                break;
        }

        return drawable;
    }

    public interface PrivilegeClickListener {
        void onPrivilegeSelected(String code, String title);
    }
}
