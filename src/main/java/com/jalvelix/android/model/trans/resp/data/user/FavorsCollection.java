/*
 * Gson model exposing the FavorsItem list parsed from the response key "collection", or null when
 * that key is missing.
 */
package com.jalvelix.android.model.trans.resp.data.user;

import com.jalvelix.android.model.biz.user.FavorsItem;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FavorsCollection {
    @SerializedName("collection") private List<FavorsItem> favorsList;

    public List<FavorsItem> getFavorsList() {
        return favorsList;
    }
}
