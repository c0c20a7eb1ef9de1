/*
 * Shows the talents the user follows on the shared dashboard list screen, with its own spacing
 * decoration and title. Tapping a row builds a master-route URI carrying the talent's id as the
 * userId parameter and opens it with a view intent.
 */
package com.jalvelix.android.page.dashboard;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Pair;

import me.jalvelix.android.R;
import com.jalvelix.android.model.biz.talent.TalentInfo;
import com.jalvelix.android.page.dashboard.presenter.FollowingPresenter;
import com.jalvelix.android.page.home.adapter.FollowingAdapter;
import com.jalvelix.android.utils.IntentHelper;
import com.jalvelix.android.utils.UriRouter.RouteType;

import java.util.ArrayList;
import java.util.List;

public class FollowingActivity extends ShowListActivity<TalentInfo, FollowingPresenter, FollowingAdapter> {

    @Override
    protected void configureList(RecyclerView mShowList, FollowingAdapter adapter) {
        mShowList.addItemDecoration(new FollowingItemDecoration(this));
    }

    @Override
    protected void onItemClicked(TalentInfo talentInfo) {
        List<Pair<String, String>> params = new ArrayList<>();
        params.add(new Pair<>("userId", talentInfo.getId()));
        IntentHelper.startIntent(this, Intent.ACTION_VIEW, IntentHelper.buildUri(RouteType.MASTER, params, null));
    }

    @Override
    protected void injectDependencies() {
        // Must set presenter and adapter before the base class attaches the view and builds the
        // list.
        getComponent().inject(this);
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.title_user_following);
    }

}
