/*
 * Turns a province list into parallel nested name lists for choosing a province, then a city, then
 * a district. All three lists are built once in the constructor and share indexes, so
 * optionCities.get(p).get(c) and optionDistricts.get(p).get(c) describe the same city of province
 * p.
 */
package com.jalvelix.android.model.biz.shared;

import java.util.ArrayList;
import java.util.List;

public final class AreaPickModel {

    private final List<RegionProvince> optionProvinces;
    private final ArrayList<ArrayList<String>> optionCities;
    private final ArrayList<ArrayList<ArrayList<String>>> optionDistricts;

    /**
     * The source list is kept as given, not copied.
     */
    public AreaPickModel(List<RegionProvince> source) {
        optionProvinces = source;
        optionCities = new ArrayList<>();
        optionDistricts = new ArrayList<>();

        for (RegionProvince province : source) {
            ArrayList<String> city = new ArrayList<>();
            ArrayList<ArrayList<String>> district = new ArrayList<>();
            for (RegionCity c : province.getCities()) {
                city.add(c.getName());

                ArrayList<String> ds = new ArrayList<>();
                if (!c.getDistricts().isEmpty()) {
                    for (RegionDistrict d : c.getDistricts()) {
                        ds.add(d.getName());
                    }
                } else {
                    // a city without districts still gets one empty option
                    ds.add("");
                }
                district.add(ds);
            }
            optionCities.add(city);
            optionDistricts.add(district);
        }
    }

    public List<RegionProvince> getOptionProvinces() {
        return optionProvinces;
    }

    public ArrayList<ArrayList<String>> getOptionCities() {
        return optionCities;
    }

    public ArrayList<ArrayList<ArrayList<String>>> getOptionDistricts() {
        return optionDistricts;
    }

    /**
     * The constructor adds one city entry and one district entry per province, so for an unchanged
     * source this is false only when it has no provinces.
     */
    public boolean isDataPrepared() {
        return !optionProvinces.isEmpty() && !optionCities.isEmpty() && !optionDistricts.isEmpty();
    }

}
