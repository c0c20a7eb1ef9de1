/*
 * Generic callback that appends a non-null list of TYPE results; fullPage tells whether the page
 * was full.
 */
package com.jalvelix.android.page.shared.viewport;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public interface ISearchContentCategoryView<TYPE> {

    /**
     * 添加关键字搜索内容
     *
     * @param data 搜索结果
     */
    void appendSearchContent(@NotNull List<TYPE> data, boolean fullPage);

}
