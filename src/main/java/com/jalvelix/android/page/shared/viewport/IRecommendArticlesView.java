package com.jalvelix.android.page.shared.viewport;

import com.jalvelix.android.model.biz.common.shared.Discourse;
import com.jalvelix.android.page.IContentEmptyView;
import com.jalvelix.android.page.RefreshView;

import org.jetbrains.annotations.Nullable;

import java.util.List;

/**
 * updateArticleList replaces the list and appendArticles extends it. Both may receive null
 * articles, which implementations must tolerate.
 */
public interface IRecommendArticlesView extends RefreshView, IContentEmptyView {

    /**
     * 更新推荐文章列表
     *
     * @param articles 文章集列表
     * @param hasMore  是否有更多文章
     */
    void updateArticleList(@Nullable List<Discourse> articles, boolean hasMore);

    /**
     * 追加推荐文章列表
     *
     * @param articles 文章集列表
     * @param hasMore  是否有更多文章
     */
    void appendArticles(@Nullable List<Discourse> articles, boolean hasMore);
}
