/*
 * Supplies ShowListPresenter with pages of followed talents: each page request goes to UserApi,
 * and the reply is mapped to a non-null list whose talents are all marked as followed, before the
 * base class advances its page index and hands the page to the view.
 */
package com.jalvelix.android.page.dashboard.presenter;

import com.jalvelix.android.model.api.UserApi;
import com.jalvelix.android.model.biz.talent.TalentInfo;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import io.reactivex.Observable;

/**
 * Pages through the talents the user follows for FollowingActivity.
 */
public class FollowingPresenter extends ShowListPresenter<TalentInfo> {

    private UserApi apiService;

    @Inject
    FollowingPresenter(UserApi apiService) {
        this.apiService = apiService;
    }

    @Override
    protected Observable<List<TalentInfo>> requestPage(int pageIndex, int pageSize) {
        return apiService.getFollowedUsers(pageIndex, pageSize)
                .map(data -> {
                    List<TalentInfo> items = data.getTalents();
                    // A missing talent list becomes an empty one, because ShowListPresenter needs
                    // a non-null page and does not advance its index after an empty page.
                    if (items == null) {
                        return new ArrayList<TalentInfo>();
                    }
                    // Every talent here comes from the followed-users request, so each one's
                    // follow state is set to true in place, and the same list is returned.
                    for (TalentInfo item : items) {
                        item.setFollowStat(true);
                    }
                    return items;
                });
    }
}
