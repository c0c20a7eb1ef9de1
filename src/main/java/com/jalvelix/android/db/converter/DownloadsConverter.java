/*
 * Room type converters that turn a List of Downloads into a Gson JSON string for storage and parse
 * it back when read.
 */
package com.jalvelix.android.db.converter;

import android.arch.persistence.room.TypeConverter;

import com.jalvelix.android.db.entity.Downloads;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class DownloadsConverter {

    @TypeConverter
    public static List<Downloads> fromJson2(String downloadsStr) {
        Gson gson = new Gson();
        // The anonymous TypeToken keeps the List's element type past erasure, so Gson builds
        // Downloads objects rather than generic maps.
        Type type = new TypeToken<List<Downloads>>() {
        }.getType();
        List<Downloads> categories = gson.fromJson(downloadsStr, type);
        return categories;
    }

    @TypeConverter
    public static String toJson2(List<Downloads> categories) {
        Gson gson = new Gson();
        String json = gson.toJson(categories);
        return json;
    }
}
