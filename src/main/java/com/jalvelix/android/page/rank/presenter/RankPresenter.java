/*
 * Fetches a page of ranking data and hands it to the attached RankView. loadRank picks one of
 * three RankService endpoints by type, binds the request to the activity lifecycle so it stops at
 * DESTROY, and on success works out whether this was the last page. It then calls view.showRank
 * with the type index, category, the user's rank, the action and the users.
 */
package com.jalvelix.android.page.rank.presenter;

import android.support.annotation.NonNull;

import com.jalvelix.android.internal.base.BasePresenter;
import com.jalvelix.android.model.api.RankService;
import com.jalvelix.android.model.trans.resp.data.rank.Rank;
import com.jalvelix.android.model.trans.resp.data.rank.RankUser;
import com.jalvelix.android.page.rank.view2.RankView;
import com.jalvelix.android.utils.collection.CollectionUtils;
import com.jalvelix.android.utils.rx.mapping.RespSubscriber;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.List;

import javax.inject.Inject;

public class RankPresenter extends BasePresenter<RankView, BasePresenter.PresenterLifecycle> {
    /**
     * Category strings passed to the category endpoint; RankStudyPageAdapter uses them to choose
     * between its daily and weekly pages.
     */
    public static final String DAILY = "daily";
    public static final String WEEKLY = "weekly";

    /**
     * Used both as the requested page size and as the threshold for the last-page check, so the
     * two must stay equal.
     */
    private static final int PAGE_SIZE = 30;

    private RankService rankApi;
    private LifecycleProvider<ActivityEvent> lifecycleProvider;

    @Inject
    RankPresenter(RankService rankApi, LifecycleProvider<ActivityEvent> lifecycleProvider) {
        this.rankApi = rankApi;
        this.lifecycleProvider = lifecycleProvider;
    }

    /**
     * Type 0 uses the category endpoint, 1 the weekly endpoint and 2 the general ranking. The
     * category is used only for type 0. With a null rankApi or any other type, nothing is
     * requested and the view is never called.
     */
    public void loadRank(int type, final String category, int page) {
        if (rankApi != null) {
            switch (type) {
                case 0:
                    rankApi.getRankingByCategory(category, page, PAGE_SIZE)
                            .compose(lifecycleProvider.bindUntilEvent(ActivityEvent.DESTROY))
                            .subscribe(new RespSubscriber<Rank>() {
                                @Override
                                protected void onData(@NonNull Rank rank) {
                                    super.onData(rank);
                                    // The view can detach before the response arrives; in that
                                    // case the result is dropped.
                                    if (isViewAttached()) {
                                        List<RankUser> rankUsers = rank.getRankUsers();
                                        // A page counts as the last one when it is null, empty or
                                        // shorter than PAGE_SIZE. With 30 per page, 30 users means
                                        // more may follow, while 12 users or none ends paging.
                                        boolean lastPage = CollectionUtils.isEmpty(rankUsers) ||
                                                rankUsers.size() < PAGE_SIZE;
                                        view.showRank(0, category, rank.getMyRank(), rank.getAction(), rank.getRankUsers(), lastPage);
                                    }
                                }
                            });
                    break;
                case 1:
                    rankApi.getWeeklyRanking(page, PAGE_SIZE)
                            .compose(lifecycleProvider.bindUntilEvent(ActivityEvent.DESTROY))
                            .subscribe(new RespSubscriber<Rank>() {
                                @Override
                                protected void onData(@NonNull Rank rank) {
                                    super.onData(rank);
                                    if (isViewAttached()) {
                                        List<RankUser> rankUsers = rank.getRankUsers();
                                        boolean lastPage = CollectionUtils.isEmpty(rankUsers) ||
                                                rankUsers.size() < PAGE_SIZE;
                                        // The weekly and general endpoints take no category, so
                                        // the view receives an empty string here in place of one.
                                        view.showRank(1, "", rank.getMyRank(), rank.getAction(), rank.getRankUsers(), lastPage);
                                    }
                                }
                            });
                    break;
                case 2:
                    rankApi.getRanking(page, PAGE_SIZE)
                            .compose(lifecycleProvider.bindUntilEvent(ActivityEvent.DESTROY))
                            .subscribe(new RespSubscriber<Rank>() {
                                @Override
                                protected void onData(@NonNull Rank rank) {
                                    super.onData(rank);
                                    if (isViewAttached()) {
                                        List<RankUser> rankUsers = rank.getRankUsers();
                                        boolean lastPage = CollectionUtils.isEmpty(rankUsers) ||
                                                rankUsers.size() < PAGE_SIZE;
                                        view.showRank(2, "", rank.getMyRank(), rank.getAction(), rank.getRankUsers(), lastPage);
                                    }
                                }
                            });
                    break;
            }
        }
    }

}
