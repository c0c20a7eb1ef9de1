/*
 * Feeds a list-style AdapterView a single placeholder row inflated from the course layout, with an
 * empty string as its item. No row is enabled for selection or clicks while allItemsEnabled stays
 * false.
 */
package com.jalvelix.android.page.course.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import javax.inject.Inject;

import me.jalvelix.android.R;

public class CoursePlaceholderAdapter extends BaseAdapter {

    /**
     * Package-private flag reported by both areAllItemsEnabled and isEnabled; setting it to true
     * enables the row.
     */
    boolean allItemsEnabled = false;

    @Inject
    public CoursePlaceholderAdapter () {}

    @Override
    public int getCount() {
        return 1;
    }

    @Override
    public Object getItem(int position) {
        return "";
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return allItemsEnabled;
    }

    @Override
    public boolean isEnabled(int position) {
        return areAllItemsEnabled();
    }

    @SuppressLint("ViewHolder")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates a new row on every call and ignores convertView, so no view is reused.
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.item_course, parent, false);
    }
}
