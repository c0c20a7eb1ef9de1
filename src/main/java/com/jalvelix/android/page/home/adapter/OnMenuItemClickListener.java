package com.jalvelix.android.page.home.adapter;

import android.view.View;

/**
 * Clicks in the dashboard menu: the profile header, or a menu row (position 0 is the header).
 */
public interface OnMenuItemClickListener {

    void onHeaderClick();

    void onItemClick(int position, View v, String tag);
}
