package com.jalvelix.android.page.home.view2;

import com.jalvelix.android.model.trans.resp.data.home.Article;

import java.util.List;

/**
 * Each article batch arrives with a load-finished flag.
 */
public interface ArticleView extends HomeBaseView {

    /**
     * @描述 显示文章
     * @param articles 文章列表
     * @param isLoadFinish 是否已加载完成
     */
    void showArticles(List<Article> articles, boolean isLoadFinish);

}
