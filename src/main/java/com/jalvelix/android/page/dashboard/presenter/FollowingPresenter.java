package com.jalvelix.android.page.dashboard.presenter;

import android.support.annotation.NonNull;

import com.jalvelix.android.model.api.UserApi;
import com.jalvelix.android.model.biz.talent.TalentInfo;
import com.jalvelix.android.model.trans.resp.data.TalentListData;
import com.jalvelix.android.utils.rx.mapping.RespSubscriber;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Pages through the talents the user follows for FollowingActivity.
 */
public class FollowingPresenter extends ShowListPresenter<TalentInfo> {

    private static final int PAGE_SIZE = 10;

    private UserApi apiService;
    private int pageIndex = 0;

    @Inject
    FollowingPresenter(UserApi apiService) {
        this.apiService = apiService;
    }

    @Override
    public void load(final boolean refresh) {
        if (refresh) {
            pageIndex = 0;
        }
        apiService.getFollowedUsers(pageIndex, PAGE_SIZE)
                .subscribe(new RespSubscriber<TalentListData>() {
                    @Override
                    protected void onData(@NonNull TalentListData data) {
                        List<TalentInfo> items = data.getTalents();
                        // The next page is requested only after a non-empty one.
                        if (items != null && !items.isEmpty()) {
                            pageIndex++;
                            for (TalentInfo item : items) {
                                item.setFollowStat(true);
                            }
                        }
                        if (isViewAttached()) {
                            // An appended page must not be null.
                            view.onDataLoaded(refresh, items != null ? items : new ArrayList<TalentInfo>());
                        }
                    }

                    @Override
                    protected void onFinished() {
                        if (isViewAttached()) {
                            view.stopRefreshing();
                        }
                    }
                });
    }
}
