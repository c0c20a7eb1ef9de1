/*
 * Holds a Gson-parsed list of Discourse entries read from the JSON key "lives" and exposes it
 * through one getter.
 */
package com.jalvelix.android.model.trans.resp.data.expound;

import com.jalvelix.android.model.biz.common.shared.Discourse;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DiscourseListData {
    @SerializedName("lives")
    private List<Discourse> discourses;

    public List<Discourse> getDiscourses() {
        return discourses;
    }
}
