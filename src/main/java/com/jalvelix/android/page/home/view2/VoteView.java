package com.jalvelix.android.page.home.view2;

import com.jalvelix.android.model.trans.resp.data.home.VoteResponse;
import com.jalvelix.android.model.trans.resp.data.home.Votes;
import com.jalvelix.android.model.trans.resp.data.task.CheckInBean;

/**
 * Votes, check-in and submit results come through separate callbacks; submit success is a boolean
 * beside the response.
 */
public interface VoteView extends HomeBaseView {

    /**
     * @描述 显示投票
     * @param vote 投票数据
     */
    void showVotes(Votes vote);

    /**
     * @描述 显示签到
     * @param checkIn 签到数据
     */
    void showVoteCheckIn(CheckInBean checkIn);

    /**
     * @描述 投票/上传结果
     * @param voteResult 是否成功
     * @param resInfo 结果信息
     */
    void showVoteSubmitResult(boolean voteResult, VoteResponse resInfo);

}
