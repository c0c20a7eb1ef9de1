/*
 * Wraps one RankBot given at construction and read back through getRank; there is no setter.
 */
package com.jalvelix.android.event;

import com.jalvelix.android.model.trans.resp.data.home.RankBot;

public class RankEvent {

    private RankBot rank;

    public RankEvent(RankBot rank) {
        this.rank = rank;
    }

    public RankBot getRank() {
        return rank;
    }
}
