/*
 * Presenter that fetches one page of articles from HomeService and delivers it through an
 * ArticlesSubscriber to the attached ArticleView. The request is bound to the fragment lifecycle.
 */
package com.jalvelix.android.page.home.presenter;

import com.jalvelix.android.internal.base.BasePresenter;
import com.jalvelix.android.model.api.HomeService;
import com.jalvelix.android.model.trans.resp.data.home.WrapperArticle;
import com.jalvelix.android.page.home.view2.ArticleView;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;

import javax.inject.Inject;

public class ArticlesPresenter extends BasePresenter<ArticleView, BasePresenter.PresenterLifecycle> {

    private LifecycleProvider<FragmentEvent> lifecycleProvider;
    private HomeService repository;

    @Inject
    public ArticlesPresenter(LifecycleProvider<FragmentEvent> lifecycleProvider, HomeService repository) {
        this.lifecycleProvider = lifecycleProvider;
        this.repository = repository;
    }

    /**
     * Requests 30 items per page. With a null repository nothing is requested and no subscriber
     * callback runs.
     */
    public void loadArticles(int page) {
        if (repository != null) {
            // bindUntilEvent ends the stream at DESTROY_VIEW, so a late response does not reach a
            // torn-down view.
            repository.getArticles(page, 30)
                    .compose(lifecycleProvider.<WrapperArticle>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                    .subscribe(new ArticlesSubscriber(this));
        }
    }

}
