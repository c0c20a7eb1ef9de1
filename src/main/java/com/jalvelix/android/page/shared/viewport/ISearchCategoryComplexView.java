/*
 * Joins BaseView with ISearchContentCategoryView for the same TYPE and adds calls to toggle a mask
 * and to show a no-result state.
 */
package com.jalvelix.android.page.shared.viewport;

import com.jalvelix.android.page.home.viewport.BaseView;

public interface ISearchCategoryComplexView<TYPE> extends BaseView, ISearchContentCategoryView<TYPE> {

    /**
     * 显示蒙版
     */
    void toggleMask(boolean mask);

    /**
     * 显示无结果 UI
     */
    void showSearchNoResult();

}
