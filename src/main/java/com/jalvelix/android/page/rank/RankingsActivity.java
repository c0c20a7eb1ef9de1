/*
 * Ranking list screen with three images. Tapping one opens RankingDetailsActivity for that board
 * type and logs a labeled click event. It uses no presenter and records an exposure event when its
 * data is initialised. RankingsActivity_ViewBinding connects the click handler.
 */
package com.jalvelix.android.page.rank;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.OnClick;

import com.jalvelix.android.di.component.BaseComponent;
import com.jalvelix.android.di.module.ActivityComponent;
import com.jalvelix.android.di.module.ActivityInjector;
import com.jalvelix.android.internal.base.BaseActivity;
import com.jalvelix.android.internal.base.BasePresenter;

import me.jalvelix.android.R;

public class RankingsActivity extends BaseActivity {

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_rank;
    }

    @Override
    protected void onInitData(Bundle savedInstanceState) {
        setupToolbar(true, "排行榜");
        getStatHelper().trackEvent("排行榜列表", "曝光");
    }

    @Override
    protected String getPageName() {
        // Same string as the category used in this screen's tracked events.
        return "排行榜列表";
    }

    @Nullable
    @Override
    protected BaseComponent createComponent(ActivityComponent appComponent) {
        ActivityInjector activityInjector = appComponent.activityInjector();
        activityInjector.inject(this);
        return activityInjector;
    }

    @Nullable
    @Override
    protected BasePresenter createPresenter() {
        // No presenter is needed, because this screen only navigates and logs.
        return null;
    }

    @OnClick({R.id.iv_rank_fly, R.id.iv_rank_star, R.id.iv_rank_study})
    void onClicks(View v) {
        // The extra carries TYPE_STUDY, TYPE_STAR or TYPE_FLY, which RankingDetailsActivity reads
        // in ensureLoggedIn; ids other than the three bound images do nothing.
        switch (v.getId()) {
            case R.id.iv_rank_study:
                startActivity(new Intent(this, RankingDetailsActivity.class).putExtra(RankingDetailsActivity.EXTRA_RANK_TYPE, RankingDetailsActivity.TYPE_STUDY));
                getStatHelper().trackLabeledEvent("排行榜列表", "点击", "好学榜");
                break;
            case R.id.iv_rank_star:
                startActivity(new Intent(this, RankingDetailsActivity.class).putExtra(RankingDetailsActivity.EXTRA_RANK_TYPE, RankingDetailsActivity.TYPE_STAR));
                getStatHelper().trackLabeledEvent("排行榜列表", "点击", "恒星榜");
                break;
            case R.id.iv_rank_fly:
                startActivity(new Intent(this, RankingDetailsActivity.class).putExtra(RankingDetailsActivity.EXTRA_RANK_TYPE, RankingDetailsActivity.TYPE_FLY));
                getStatHelper().trackLabeledEvent("排行榜列表", "点击", "飞跃榜");
                break;
        }
    }

}
