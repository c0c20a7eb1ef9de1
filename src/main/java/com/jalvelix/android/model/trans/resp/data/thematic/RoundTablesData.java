/*
 * Gson model holding the Utterance list read from a response's "roundTables" key; a missing key
 * leaves the getter returning null.
 */
package com.jalvelix.android.model.trans.resp.data.thematic;

import com.jalvelix.android.model.biz.common.shared.Utterance;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RoundTablesData {

    @SerializedName("roundTables") private List<Utterance> mRoundTables;

    public List<Utterance> getRoundTables() {
        return mRoundTables;
    }
}
