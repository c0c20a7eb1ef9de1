/*
 * Pager adapter whose pages come from two parallel lists, fragments and page infos, kept the same
 * length because addPage appends to both. The pager reads count, fragment and title by position.
 * execute, the Callback entry point, clears both lists.
 */
package com.jalvelix.android.internal.base.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.jalvelix.android.internal.base.BaseFragment;
import com.jalvelix.android.utils.Callback;
import com.jalvelix.android.utils.collection.CollectionUtils;
import com.jalvelix.android.utils.text.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class BaseFragmentPagerAdapter extends FragmentPagerAdapter implements Callback {

    private List<BaseFragment> fragments;
    private List<PageInfo> pageInfos;

    public BaseFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
        fragments = new ArrayList<>();
        pageInfos = new ArrayList<>();
    }

    @Override public int getCount() {
        return fragments.size();
    }

    @Override public Fragment getItem(int position) {
        // Returns null for an out-of-range position rather than throwing.
        if (CollectionUtils.isNotEmpty(fragments) && position >= 0 && position < getCount()) {
            return fragments.get(position);
        }
        return null;
    }

    @Override public CharSequence getPageTitle(int position) {
        if (position >= 0 && position < CollectionUtils.size(pageInfos) && CollectionUtils.isNotEmpty(pageInfos)) {
            return pageInfos.get(position).title;
        }
        return "";
    }

    @Override public void execute() {
        fragments.clear();
        pageInfos.clear();
    }

    public void addPage(@NonNull BaseFragment fragment, @Nullable PageInfo pageInfo) {
        fragments.add(fragment);
        // A null info becomes one with an empty title and tag, which keeps the two lists aligned.
        pageInfos.add(pageInfo == null ? new PageInfo("", "") : pageInfo);
    }

    /**
     * Only builds the info; it must be passed to addPage to take effect. withTag can then set the
     * tag and returns the same object for chaining.
     */
    public PageInfo createPageInfo(String title) {
        return new PageInfo(StringUtils.toNonNullString(title), "");
    }

    public static class PageInfo {

        /**
         * Mutable through withTag, while title is fixed at construction.
         */
        String tag;
        final String title;

        PageInfo(String title, String tag) {
            this.title = title;
            this.tag = tag;
        }

        public PageInfo withTag(String tag) {
            this.tag = StringUtils.toNonNullString(tag);
            return this;
        }

    }

}
