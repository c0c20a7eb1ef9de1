/*
 * Holds the stories Gson decodes from the JSON key masterPieces, returned by getMasters.
 */
package com.jalvelix.android.model.trans.resp.data;

import com.jalvelix.android.model.biz.talent.TalentStory;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TalentPieces {

    @SerializedName("masterPieces")
    private List<TalentStory> masters;

    public List<TalentStory> getMasters() {
        return masters;
    }
}
