package com.jalvelix.android.model.trans.resp.data.task.newbie;

import com.google.gson.annotations.SerializedName;
import com.jalvelix.android.model.biz.task.SevenDaysTree;
import com.jalvelix.android.model.trans.resp.data.task.Reward;

import java.util.List;

/**
 * The user's tree of the seven-day planting game and the rewards it can grow.
 */
public class SevenDaysData {

    @SerializedName("tree")
    private SevenDaysTree tree;
    @SerializedName("rewards")
    private List<Reward> rewards;

    public SevenDaysTree getTree() {
        return tree;
    }

    public List<Reward> getRewards() {
        return rewards;
    }
}
