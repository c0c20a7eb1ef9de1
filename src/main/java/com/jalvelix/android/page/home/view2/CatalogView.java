package com.jalvelix.android.page.home.view2;

import com.jalvelix.android.model.biz.home.course.Catalog;

import org.jetbrains.annotations.Nullable;

import java.util.List;

/**
 * The catalogs list may be null; refresh is passed separately from the load-finished flag.
 */
public interface CatalogView extends HomeBaseView {

    /**
     * @描述 显示课程列表详情
     * @param catalogs 课程列表
     * @param isLoadFinish 是否已经全部加载完毕
     */
    void showCatalogPage(@Nullable List<Catalog> catalogs, boolean isLoadFinish, boolean refresh);

}
