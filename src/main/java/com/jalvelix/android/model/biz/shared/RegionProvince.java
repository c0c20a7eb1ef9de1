package com.jalvelix.android.model.biz.shared;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * 省. Read from the region assets; its cities are added after parsing. The region picker shows it
 * by its name.
 */
public final class RegionProvince {

    @SerializedName("id")
    private String id = "";

    @SerializedName("name")
    private String name = "";

    private transient List<RegionCity> cities;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * Never null; filled by the caller.
     */
    public List<RegionCity> getCities() {
        if (cities == null) {
            cities = new ArrayList<>();
        }
        return cities;
    }

    @Override
    public String toString() {
        return name;
    }
}
