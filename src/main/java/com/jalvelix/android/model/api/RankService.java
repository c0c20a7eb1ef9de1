/*
 * Exposes three leaderboard queries as Rx streams, each paged by page and size. Each reply is
 * unwrapped to a Rank by DataRespHandler. All three share one RankApi proxy, created on first use.
 */
package com.jalvelix.android.model.api;

import com.jalvelix.android.model.api.service.RankApi;
import com.jalvelix.android.model.trans.resp.data.rank.Rank;

import javax.inject.Inject;

import retrofit2.Retrofit;

import com.jalvelix.android.utils.rx.mapping.DataRespHandler;

public class RankService extends BaseService {

    private RankApi rankApi;

    @Inject
    RankService(Retrofit retrofit) {
        super(retrofit);
    }

    /**
     * Reads the tour total mileage rank endpoint, and page and size are forwarded without checks.
     */
    public io.reactivex.Observable<Rank> getRanking(int page, int size) {
        return applySchedulers(getRankApi().getTourTotalMileageRank(page, size))
                .map(new DataRespHandler<Rank>());
    }

    /**
     * Despite the weekly name, this reads the task sign-in combo rank endpoint.
     */
    public io.reactivex.Observable<Rank> getWeeklyRanking(int page, int size) {
        return applySchedulers(getRankApi().getTaskSignInComboRank(page, size))
                .map(new DataRespHandler<Rank>());
    }

    /**
     * category is forwarded together with the paging values to the learning time rank endpoint.
     */
    public io.reactivex.Observable<Rank> getRankingByCategory(String category, int page, int size) {
        return applySchedulers(getRankApi().getLearningTimeRank(category, page, size))
                .map(new DataRespHandler<Rank>());
    }

    /**
     * Builds the proxy on first use and returns the cached one after that.
     */
    private RankApi getRankApi() {
        if (rankApi == null)
            rankApi = retrofit.create(RankApi.class);
        return rankApi;
    }
}
