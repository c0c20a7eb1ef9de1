/*
 * Holds nested lists of RecommendContent that Gson parses from the "allTasks" key; the getter
 * returns the outer list as parsed, or null if the key was absent.
 */
package com.jalvelix.android.model.trans.resp.data.hebdomad;

import com.jalvelix.android.model.trans.resp.data.RecommendContent;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AllTaskData {
    @SerializedName("allTasks")
    private List<List<RecommendContent>> allTasks;

    public List<List<RecommendContent>> getAllTasks() {
        return allTasks;
    }
}
