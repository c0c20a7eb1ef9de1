/*
 * Dagger subcomponent that declares members-injection methods for eight activity types. Dagger
 * generates the implementation, and calling inject with an activity fills that activity's @Inject
 * fields from the bindings available to this component.
 */
package com.jalvelix.android.page.shared;

import me.jalvelix.android.wxapi.WXEntryActivity;

import com.jalvelix.android.di.component.BaseComponent;

@dagger.Subcomponent
public interface SharedActivityInjector extends BaseComponent {
    void inject(ExchangeMasterActivity activity);

    void inject(TransactionDetailsActivity activity);

    void inject(WebViewActivity activity);

    void inject(RecommendArticleListActivity activity);

    void inject(WXEntryActivity activity);

    void inject(SearchCategoryLimitActivity searchCategoryLimitActivity);

    void inject(SearchEntryActivity searchEntryActivity);

    void inject(AudioPlayerActivity audioPlayerActivity);
}
