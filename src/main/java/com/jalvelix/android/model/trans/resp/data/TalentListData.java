/*
 * Holds the talent list from the JSON key masters; the setter lets callers replace the list after
 * Gson decodes it.
 */
package com.jalvelix.android.model.trans.resp.data;

import com.jalvelix.android.model.biz.talent.TalentInfo;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TalentListData {

    @SerializedName("masters")
    private List<TalentInfo> mTalents;

    public List<TalentInfo> getTalents() {
        return mTalents;
    }

    public void setTalents(List<TalentInfo> talents) {
        mTalents = talents;
    }
}
