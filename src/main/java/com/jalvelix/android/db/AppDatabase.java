/*
 * Holds the single process-wide Room database for the download tables and exposes its DAO.
 * getInstance builds the instance lazily under a class lock, records whether the database file was
 * already on disk at that moment, and publishes it. closeDatabase closes it and clears the shared
 * reference, so a later getInstance builds a new one.
 */
package com.jalvelix.android.db;

import android.arch.persistence.room.Database;
import android.arch.persistence.room.Room;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.TypeConverters;
import android.content.Context;
import android.support.annotation.VisibleForTesting;

import com.jalvelix.android.db.converter.DownloadsConverter;
import com.jalvelix.android.db.dao.DownloadsDao;
import com.jalvelix.android.db.entity.DownloadingList;
import com.jalvelix.android.db.entity.Downloads;
import com.jalvelix.android.db.entity.DownloadsGroup;

import java.io.File;

@Database(entities = {Downloads.class, DownloadsGroup.class, DownloadingList.class}, version = 1, exportSchema = false)
@TypeConverters({DownloadsConverter.class})
public abstract class AppDatabase extends RoomDatabase {
    // Volatile so a thread that skips the lock on the fast path sees a fully built instance.
    private static volatile AppDatabase INSTANCE;
    @VisibleForTesting
    public static final String DATABASE_NAME = "koala-db";

    // Set once by checkDatabaseExists while getInstance builds this instance and never reset.
    private boolean databaseExisted = false;

    public static AppDatabase getInstance(Context context) {
        if (INSTANCE == null) {
            synchronized (AppDatabase.class) {
                // Second check inside the lock stops two threads that both saw null from building
                // two databases.
                if (INSTANCE == null) {
                    // A schema version change with no matching migration makes Room drop and
                    // recreate the tables, losing stored rows.
                    AppDatabase db = Room.databaseBuilder(context, AppDatabase.class, DATABASE_NAME)
                            .fallbackToDestructiveMigration()
                            .build();
                    db.checkDatabaseExists(context);
                    INSTANCE = db;
                }
            }
        }
        return INSTANCE;
    }

    // Clears the shared reference after closing, so the next getInstance call builds and checks a
    // fresh database.
    public void closeDatabase() {
        INSTANCE.close();
        INSTANCE = null;
    }

    private void checkDatabaseExists(Context context) {
        File dbFile = context.getDatabasePath(DATABASE_NAME);
        if (dbFile.exists()) {
            databaseExisted = true;
        }
    }

    // True only if the database file existed when getInstance built this instance.
    public boolean isDatabaseExisted() {
        return databaseExisted;
    }

    public abstract DownloadsDao getDownloadDao();

}
