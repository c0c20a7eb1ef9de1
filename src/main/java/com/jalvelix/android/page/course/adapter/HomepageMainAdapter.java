package com.jalvelix.android.page.course.adapter;

import android.content.Context;

import com.jalvelix.android.di.ContextQualifier;
import com.jalvelix.android.model.biz.home.HomeComplexData;

import java.util.List;

import javax.inject.Inject;

/**
 * The homepage's main list (course sections and ads) as HomepageMainFragment uses it. Rows come
 * from HomepageAdapter; its section and item reports reach the page as exposure and click events
 * of the main list.
 */
public class HomepageMainAdapter extends HomepageAdapter {

    private OnMainAdapterListener mainAdapterListener;

    @Inject
    public HomepageMainAdapter(@ContextQualifier("Fragment") Context context) {
        super(context);
    }

    /**
     * A null listener stops the reports.
     */
    public void setOnMainAdapterListener(OnMainAdapterListener listener) {
        this.mainAdapterListener = listener;
        setListener(listener == null ? null : new HomepageListener() {
            @Override
            public void onSectionClicked(String title, String section, boolean isNetRequest) {
                // An ad reports its own title as the section; the page labels ad clicks with it.
                if (isNetRequest) {
                    mainAdapterListener.onMainListContentClick(title, section, true);
                } else {
                    mainAdapterListener.onMainListContentClick(section, title, false);
                }
            }

            @Override
            public void onItemClicked(String section, boolean isNetRequest) {
                mainAdapterListener.onMainListContentEx(section, isNetRequest);
            }
        });
    }

    /**
     * isMore false replaces the sections and ads, true appends them.
     */
    public void updateContent(boolean isMore, List<HomeComplexData> catalogs, List<HomeComplexData> ads) {
        updateData(isMore, catalogs, ads);
    }

    public interface OnMainAdapterListener {
        /**
         * A section (or, with ad true, an ad) of the main list was shown.
         */
        void onMainListContentEx(String tag, boolean ad);

        /**
         * A course of a section (or, with ad true, an ad) was clicked.
         */
        void onMainListContentClick(String tag, String courseName, boolean ad);
    }
}
