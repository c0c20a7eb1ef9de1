// Stand-in for the phone's calendar provider (com.android.calendar, outside code): keeps the
// calendars, events and reminders the app writes, in memory.
package com.jalvelix.android.page.hebdomad;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Rows by table (the first path segment), each with its _id. */
public class PhoneCalendar extends ContentProvider {
    /**
     * Rows per table name, added by table() the first time a name is used; each list keeps rows in
     * insertion order.
     */
    private final Map<String, List<ContentValues>> tables = new HashMap<>();
    /**
     * One counter for every table, so ids are unique across the provider rather than per table;
     * the first insert gets 1.
     */
    private long nextId = 1;

    @Override
    public boolean onCreate() {
        // Returning true reports the provider as loaded.
        return true;
    }

    private List<ContentValues> table(Uri uri) {
        // The first path segment names the table, so ".../events" and ".../events/5" both map to
        // "events"; an unseen name gets an empty table, so a query on it returns no rows instead
        // of failing.
        String name = uri.getPathSegments().get(0);
        List<ContentValues> rows = tables.get(name);
        if (rows == null) {
            rows = new ArrayList<>();
            tables.put(name, rows);
        }
        return rows;
    }

    public List<ContentValues> rows(String table) {
        // The URI has the same shape the app uses, and the list returned is the live one, so tests
        // see every insert and delete.
        return table(Uri.parse("content://com.android.calendar/" + table));
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        List<ContentValues> rows = table(uri);
        // Columns are _id first, then every row's keys, then any projected names; the
        // LinkedHashSet keeps first-seen order and drops repeats.
        Set<String> columns = new LinkedHashSet<>();
        columns.add("_id");
        for (ContentValues row : rows) {
            columns.addAll(row.keySet());
        }
        if (projection != null) {
            for (String column : projection) {
                columns.add(column);
            }
        }
        String[] names = columns.toArray(new String[0]);
        MatrixCursor cursor = new MatrixCursor(names);
        // Selection and sort order are not applied, so every row comes back in insertion order,
        // with null where a row lacks a column.
        for (ContentValues row : rows) {
            Object[] values = new Object[names.length];
            for (int i = 0; i < names.length; i++) {
                values[i] = row.get(names[i]);
            }
            cursor.addRow(values);
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Copying keeps the caller's ContentValues unchanged when _id is added.
        ContentValues row = new ContentValues(values);
        long id = nextId++;
        row.put("_id", id);
        table(uri).add(row);
        // The query is dropped before the id is appended, so ".../events?x=1" inserted as id 3
        // returns ".../events/3".
        return ContentUris.withAppendedId(uri.buildUpon().clearQuery().build(), id);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        List<ContentValues> rows = table(uri);
        // A table-only URI deletes by selection and returns the count removed, e.g. 5 rows with 2
        // matching gives 2; a URI with an id removes at most one row.
        if (uri.getPathSegments().size() < 2) {
            int n = rows.size();
            rows.removeIf(row -> matches(row, selection, selectionArgs));
            return n - rows.size();
        }
        long id = ContentUris.parseId(uri);
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i).getAsLong("_id") == id) {
                rows.remove(i);
                return 1;
            }
        }
        return 0;
    }

    /** A selection as the app writes it: "column = ?" terms joined by AND; none takes every row. */
    private static boolean matches(ContentValues row, String selection, String[] args) {
        if (selection == null) {
            return true;
        }
        // Terms split on " AND " in any case, and the i-th term is checked against the i-th
        // argument, so arguments must follow the terms' order; values compare as strings, so a
        // stored 7 matches "7".
        String[] terms = selection.split("(?i) AND ");
        for (int i = 0; i < terms.length; i++) {
            // The column is the text before '=', trimmed; the "?" after it is never read.
            String column = terms[i].substring(0, terms[i].indexOf('=')).trim();
            if (!args[i].equals(row.getAsString(column))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
