/*
 * Holds one district's id, name and parent city, which Gson fills from the JSON keys id, name and
 * city; each field starts as an empty string, so a key missing from the JSON leaves it empty
 * rather than null.
 */
package com.jalvelix.android.model.biz.shared;

import com.google.gson.annotations.SerializedName;

/**
 * 县
 */
public final class RegionDistrict {

    @SerializedName("id")
    private String id = "";

    @SerializedName("name")
    private String name = "";

    @SerializedName("city")
    private String city = "";

    public RegionDistrict() {
    }

    /**
     * Leaves id and city empty.
     */
    public RegionDistrict(String name) {
        this();
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }
}
