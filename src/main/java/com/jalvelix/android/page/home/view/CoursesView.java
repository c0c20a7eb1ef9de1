package com.jalvelix.android.page.home.view;

import com.jalvelix.android.model.biz.common.BannerEntry;
import com.jalvelix.android.model.biz.home.course.Catalog;

import java.util.List;

/**
 * The courses tab: banners, the paged catalogs, the refresh spinner, and a request for the next
 * page.
 */
public interface CoursesView {

    void showBanners(List<BannerEntry> banners);

    /**
     * The first page (or a refresh).
     */
    void showCatalogs(List<Catalog> catalogs);

    /**
     * A further page; errorOccur true when it failed to load.
     */
    void appendCatalogs(List<Catalog> catalogs, boolean errorOccur);

    void loadMore();

    void showRefresh();

    void hideRefresh();
}
