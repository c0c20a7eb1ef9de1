/*
 * Receives an article page and, if a view is attached, forwards the article list and an enable
 * flag to it. On failure it passes the error and message to ErrorHandler with a retry callback
 * that reinitialises the view's content.
 */
package com.jalvelix.android.page.home.presenter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.jalvelix.android.internal.error.ErrorHandler;
import com.jalvelix.android.model.trans.resp.data.home.Article;
import com.jalvelix.android.model.trans.resp.data.home.WrapperArticle;
import com.jalvelix.android.utils.collection.CollectionUtils;
import com.jalvelix.android.utils.rx.mapping.RespSubscriber;

import java.util.List;

class ArticlesSubscriber extends RespSubscriber<WrapperArticle> {

    final ArticlesPresenter presenter;

    ArticlesSubscriber(ArticlesPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onData(@NonNull WrapperArticle wrapperArticle) {
        super.onData(wrapperArticle);
        // With no view attached, the received data is dropped.
        if (presenter.isViewAttached()) {
            List<Article> articles = wrapperArticle.getArticles();
            // True when the list is null, empty or holds fewer than 10 articles. For example, 9
            // gives true and 10 gives false.
            boolean isEnable = CollectionUtils.isNotEmpty(articles) ? articles.size() < 10 : true;
            presenter.view.showArticles(articles, isEnable);
        }
    }

    @Override
    protected void onFailure(@Nullable Throwable throwable, int errorCode, @NonNull String errorMsg) {
        super.onFailure(throwable, errorCode, errorMsg);
        ErrorHandler.handle(
                throwable, errorMsg, RetryArticlesAction.create(this)
        );
    }

    final void retryLoad() {
        presenter.view.initContentView();
    }

}
