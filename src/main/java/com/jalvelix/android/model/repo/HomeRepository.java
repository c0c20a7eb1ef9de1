package com.jalvelix.android.model.repo;

import com.jalvelix.android.model.api.HomeService;
import com.jalvelix.android.model.trans.resp.data.home.VoteResponse;
import com.jalvelix.android.model.trans.resp.data.home.Votes;
import com.jalvelix.android.model.trans.resp.data.task.CheckInBean;

import javax.inject.Inject;

import io.reactivex.Observable;

/**
 * Home content the vote pages read: the votes, the check-in state and casting a vote. Requests go
 * through HomeService, so results arrive on the main thread.
 */
public class HomeRepository {

    private final HomeService homeService;

    @Inject
    public HomeRepository(HomeService homeService) {
        this.homeService = homeService;
    }

    /**
     * One page of votes; with reviewed true only the votes already closed.
     */
    public Observable<Votes> getVotes(int page, int pageSize, boolean reviewed) {
        return homeService.getVotes(page, pageSize, reviewed);
    }

    public Observable<CheckInBean> getCheckInBean() {
        return homeService.getCheckInBean();
    }

    public Observable<VoteResponse> vote(String voteId, String option) {
        return homeService.vote(voteId, option);
    }
}
