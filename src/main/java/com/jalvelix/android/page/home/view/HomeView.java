package com.jalvelix.android.page.home.view;

import com.jalvelix.android.model.biz.common.BannerEntry;
import com.jalvelix.android.model.biz.home.recommended.Catalog;
import com.jalvelix.android.model.biz.home.recommended.TalentInfo;

import java.util.List;

/**
 * The home tab: banners, talents and the paged catalogs, with a refresh spinner.
 */
public interface HomeView {

    void showEmptyView();

    void showBanners(List<BannerEntry> banners);

    void showTalents(List<TalentInfo> talents);

    /**
     * The first page (or a refresh).
     */
    void showCatalogs(List<Catalog> catalogs);

    /**
     * A further page; errorOccur true when it failed to load.
     */
    void appendCatalogs(List<Catalog> catalogs, boolean errorOccur);

    void showRefresh();

    void hideRefresh();
}
