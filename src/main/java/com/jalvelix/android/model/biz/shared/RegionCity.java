package com.jalvelix.android.model.biz.shared;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * 市. Read from the region assets; its districts are added after parsing.
 */
public final class RegionCity {

    @SerializedName("id")
    private String id = "";

    @SerializedName("name")
    private String name = "";

    private transient List<RegionDistrict> districts;

    public RegionCity() {
    }

    /**
     * Only the name is set. The id stays "".
     */
    public RegionCity(String name) {
        this();
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * Never null; filled by the caller.
     */
    public List<RegionDistrict> getDistricts() {
        if (districts == null) {
            districts = new ArrayList<>();
        }
        return districts;
    }

    @Override
    public String toString() {
        return name;
    }
}
