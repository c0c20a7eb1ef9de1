/*
 * Maps a response whose "masterPieces" array Gson reads into a list of Discourse objects, exposed
 * through one getter.
 */
package com.jalvelix.android.model.trans.resp.data.thematic;

import com.jalvelix.android.model.biz.common.shared.Discourse;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DiscourseCatalogData {
    @SerializedName("masterPieces") private List<Discourse> mDiscourseList;

    public List<Discourse> getDiscourseList() {
        return mDiscourseList;
    }
}
