/*
 * Wraps SharedPreferences access: getPreferences opens a private file under a prefixed name, and
 * write and remove batch several changes into one editor. Each change is applied once at the end.
 * Values for write travel as PrefEntry objects, whose PrefType picks the typed put.
 */
package com.jalvelix.android.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;

import java.util.Set;

public class PrefsUtils {

    /**
     * "user" becomes "com_jalvelix_user"; a null name gives "com_jalvelix_null".
     */
    private static final String PREFS_NAME_FORMAT = "com_jalvelix_%s";

    /**
     * Each call with the same name returns the same preferences file.
     */
    public static SharedPreferences getPreferences(@NonNull Context context, String name) {
        return context.getSharedPreferences(String.format(PREFS_NAME_FORMAT, name), Context.MODE_PRIVATE);
    }

    /**
     * Returns without opening an editor when no entries are given.
     */
    public static void write(@NonNull SharedPreferences prefs, PrefEntry ...values) {
        if (values.length > 0) {
            SharedPreferences.Editor editor = prefs.edit();
            PrefType type;
            String key;
            Object value;
            for (PrefEntry entry : values) {
                type = entry.type;
                key = entry.key;
                value = entry.value;
                putValue(editor, type, key, value);
            }
            // One apply commits all entries together and asynchronously; a failed cast in putValue
            // throws before this, so nothing is saved.
            editor.apply();
        }
    }

    public static void remove(@NonNull SharedPreferences prefs, String ...keys) {
        if (keys.length > 0) {
            SharedPreferences.Editor editor = prefs.edit();
            for (String key : keys) {
                editor.remove(key);
            }
            editor.apply();
        }
    }

    /**
     * The value must match the type: a boxed Float for FLOAT, for example, or the cast throws.
     */
    private static void putValue(SharedPreferences.Editor editor, PrefType type, String key, Object value) {
        switch (type) {
            case BOOL:
                editor.putBoolean(key, (boolean) value);
                break;
            case FLOAT:
                editor.putFloat(key, (float) value);
                break;
            case INT:
                editor.putInt(key, (int) value);
                break;
            case LONG:
                editor.putLong(key, (long) value);
                break;
            case STRING_SET:
                editor.putStringSet(key, (Set<String>) value);
                break;
            // STRING and any other type end here and store the value as a string.
            default:
                editor.putString(key, (String) value);
                break;
        }
    }

    public static class PrefEntry {
        final PrefType type;
        final String key;
        final Object value;

        public PrefEntry(PrefType type, String key, Object value) {
            this.type = type;
            this.key = key;
            this.value = value;
        }
    }

    /**
     * Chooses which editor put method a PrefEntry uses.
     */
    public enum PrefType {
        BOOL, FLOAT, INT, LONG, STRING, STRING_SET;

    }
}
