/*
 * Gson model for a response that carries three lists together: "masters" as TalentInfo,
 * "roundTables" as Utterance and "masterPieces" as Discourse, each read through its own getter.
 */
package com.jalvelix.android.model.trans.resp.data.thematic;

import com.jalvelix.android.model.biz.common.shared.Discourse;
import com.jalvelix.android.model.biz.common.shared.Utterance;
import com.jalvelix.android.model.biz.home.recommended.TalentInfo;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FeaturedData {
    @SerializedName("masters") private List<TalentInfo> mTalentList;
    /**
     * Filled from the "roundTables" key, the same key that RoundTablesData reads.
     */
    @SerializedName("roundTables") private List<Utterance> mSpeeches;
    @SerializedName("masterPieces") private List<Discourse> mDiscourses;

    public List<TalentInfo> getTalentList() {
        return mTalentList;
    }

    public List<Utterance> getSpeeches() {
        return mSpeeches;
    }

    public List<Discourse> getDiscourses() {
        return mDiscourses;
    }
}
