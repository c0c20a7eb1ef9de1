/*
 * Gson fills this list of course Catalog entries from a response's "courses" array.
 */
package com.jalvelix.android.model.trans.resp.data;

import com.jalvelix.android.model.biz.home.course.Catalog;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Courses {

    @SerializedName("courses")
    List<Catalog> catalogs;

    public List<Catalog> getCatalogs() {
        return catalogs;
    }
}
