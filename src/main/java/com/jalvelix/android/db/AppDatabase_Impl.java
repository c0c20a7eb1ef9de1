/*
 * Room database class behind AppDatabase that defines the three download tables and wires Room's
 * open, create and validation steps. createOpenHelper builds a RoomOpenHelper whose delegate
 * creates the tables plus Room's master table on first open, drops the three tables on destructive
 * migration, and checks the live schema against the expected one after a migration. The
 * invalidation tracker watches the same three table names. The DAO is created lazily once per
 * database instance and shares this database with every caller.
 */
package com.jalvelix.android.db;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import com.jalvelix.android.db.dao.DownloadDaoImpl;
import com.jalvelix.android.db.dao.DownloadsDao;

import java.util.HashMap;
import java.util.HashSet;

public class AppDatabase_Impl extends AppDatabase {
  /**
   * Volatile so the unlocked read in getDownloadDao sees a fully constructed DAO.
   */
  private volatile DownloadsDao _downloadsDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The delegate's version 1 and the identity hash passed with it must match the values written
    // by createAllTables, or Room treats the stored schema as changed.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // downloads and downloading_list are declared with the same fourteen columns, and the two
        // must stay in step with validateMigration.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `downloads` (`id` TEXT NOT NULL, `course_id` TEXT, `course_name` TEXT, `title` TEXT, `duration` TEXT, `media_src` TEXT, `checked` INTEGER NOT NULL, `file_size` INTEGER NOT NULL, `file_path` TEXT, `length_str` TEXT, `type` INTEGER NOT NULL, `status` INTEGER NOT NULL, `course_image_src` TEXT, `course_image_path` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `download_group` (`id` TEXT NOT NULL, `type` INTEGER NOT NULL, `course_name` TEXT, `course_image` TEXT, `downloads` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `downloading_list` (`id` TEXT NOT NULL, `course_id` TEXT, `course_name` TEXT, `title` TEXT, `duration` TEXT, `media_src` TEXT, `checked` INTEGER NOT NULL, `file_size` INTEGER NOT NULL, `file_path` TEXT, `length_str` TEXT, `type` INTEGER NOT NULL, `status` INTEGER NOT NULL, `course_image_src` TEXT, `course_image_path` TEXT, PRIMARY KEY(`id`))");
        // Room's master table keeps one row with the identity hash, which Room compares on later
        // opens to detect a changed schema.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"702da9a3aea3349c58021912729bdf32\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops only the three data tables and leaves room_master_table in place; createAllTables
        // then replaces its single row.
        _db.execSQL("DROP TABLE IF EXISTS `downloads`");
        _db.execSQL("DROP TABLE IF EXISTS `download_group`");
        _db.execSQL("DROP TABLE IF EXISTS `downloading_list`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Callbacks registered on the builder may be absent, so the null check avoids a failure
        // when none were added.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the open connection before any user callback runs, so callbacks can already query
        // through this database.
        mDatabase = _db;
        // Starts change tracking on this connection before callbacks run, so observers see writes
        // made by them.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Each table's expected shape is built as column name mapped to type, not-null flag and
        // primary key position, where 1 marks the single key column id.
        final HashMap<String, TableInfo.Column> _columnsDownloads = new HashMap<String, TableInfo.Column>(14);
        _columnsDownloads.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsDownloads.put("course_id", new TableInfo.Column("course_id", "TEXT", false, 0));
        _columnsDownloads.put("course_name", new TableInfo.Column("course_name", "TEXT", false, 0));
        _columnsDownloads.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsDownloads.put("duration", new TableInfo.Column("duration", "TEXT", false, 0));
        _columnsDownloads.put("media_src", new TableInfo.Column("media_src", "TEXT", false, 0));
        _columnsDownloads.put("checked", new TableInfo.Column("checked", "INTEGER", true, 0));
        _columnsDownloads.put("file_size", new TableInfo.Column("file_size", "INTEGER", true, 0));
        _columnsDownloads.put("file_path", new TableInfo.Column("file_path", "TEXT", false, 0));
        _columnsDownloads.put("length_str", new TableInfo.Column("length_str", "TEXT", false, 0));
        _columnsDownloads.put("type", new TableInfo.Column("type", "INTEGER", true, 0));
        _columnsDownloads.put("status", new TableInfo.Column("status", "INTEGER", true, 0));
        _columnsDownloads.put("course_image_src", new TableInfo.Column("course_image_src", "TEXT", false, 0));
        _columnsDownloads.put("course_image_path", new TableInfo.Column("course_image_path", "TEXT", false, 0));
        // No foreign keys or indices are expected, so any extra one on disk makes the comparison
        // below fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysDownloads = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDownloads = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDownloads = new TableInfo("downloads", _columnsDownloads, _foreignKeysDownloads, _indicesDownloads);
        // Reads the real column, key and index layout of the table from the open database.
        final TableInfo _existingDownloads = TableInfo.read(_db, "downloads");
        // Any mismatch in a column's type, nullability or key position aborts the open with an
        // exception listing both the expected and the found layout.
        if (! _infoDownloads.equals(_existingDownloads)) {
          throw new IllegalStateException("Migration didn't properly handle downloads(com.jalvelix.android.db.entity.Downloads).\n"
                  + " Expected:\n" + _infoDownloads + "\n"
                  + " Found:\n" + _existingDownloads);
        }
        // download_group has five columns, and the initial map capacity matches that count.
        final HashMap<String, TableInfo.Column> _columnsDownloadGroup = new HashMap<String, TableInfo.Column>(5);
        _columnsDownloadGroup.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsDownloadGroup.put("type", new TableInfo.Column("type", "INTEGER", true, 0));
        _columnsDownloadGroup.put("course_name", new TableInfo.Column("course_name", "TEXT", false, 0));
        _columnsDownloadGroup.put("course_image", new TableInfo.Column("course_image", "TEXT", false, 0));
        _columnsDownloadGroup.put("downloads", new TableInfo.Column("downloads", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDownloadGroup = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDownloadGroup = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDownloadGroup = new TableInfo("download_group", _columnsDownloadGroup, _foreignKeysDownloadGroup, _indicesDownloadGroup);
        final TableInfo _existingDownloadGroup = TableInfo.read(_db, "download_group");
        if (! _infoDownloadGroup.equals(_existingDownloadGroup)) {
          throw new IllegalStateException("Migration didn't properly handle download_group(com.jalvelix.android.db.entity.DownloadsGroup).\n"
                  + " Expected:\n" + _infoDownloadGroup + "\n"
                  + " Found:\n" + _existingDownloadGroup);
        }
        // Same checks as for downloads, because the two tables share one column layout.
        final HashMap<String, TableInfo.Column> _columnsDownloadingList = new HashMap<String, TableInfo.Column>(14);
        _columnsDownloadingList.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsDownloadingList.put("course_id", new TableInfo.Column("course_id", "TEXT", false, 0));
        _columnsDownloadingList.put("course_name", new TableInfo.Column("course_name", "TEXT", false, 0));
        _columnsDownloadingList.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsDownloadingList.put("duration", new TableInfo.Column("duration", "TEXT", false, 0));
        _columnsDownloadingList.put("media_src", new TableInfo.Column("media_src", "TEXT", false, 0));
        _columnsDownloadingList.put("checked", new TableInfo.Column("checked", "INTEGER", true, 0));
        _columnsDownloadingList.put("file_size", new TableInfo.Column("file_size", "INTEGER", true, 0));
        _columnsDownloadingList.put("file_path", new TableInfo.Column("file_path", "TEXT", false, 0));
        _columnsDownloadingList.put("length_str", new TableInfo.Column("length_str", "TEXT", false, 0));
        _columnsDownloadingList.put("type", new TableInfo.Column("type", "INTEGER", true, 0));
        _columnsDownloadingList.put("status", new TableInfo.Column("status", "INTEGER", true, 0));
        _columnsDownloadingList.put("course_image_src", new TableInfo.Column("course_image_src", "TEXT", false, 0));
        _columnsDownloadingList.put("course_image_path", new TableInfo.Column("course_image_path", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDownloadingList = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDownloadingList = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDownloadingList = new TableInfo("downloading_list", _columnsDownloadingList, _foreignKeysDownloadingList, _indicesDownloadingList);
        final TableInfo _existingDownloadingList = TableInfo.read(_db, "downloading_list");
        if (! _infoDownloadingList.equals(_existingDownloadingList)) {
          throw new IllegalStateException("Migration didn't properly handle downloading_list(com.jalvelix.android.db.entity.DownloadingList).\n"
                  + " Expected:\n" + _infoDownloadingList + "\n"
                  + " Found:\n" + _existingDownloadingList);
        }
      }
    }, "702da9a3aea3349c58021912729bdf32");
    // The helper opens the file named in the builder configuration and routes its lifecycle events
    // through the Room callback above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Listing the three table names lets Room notify observers when any of these tables changes.
    return new InvalidationTracker(this, "downloads","download_group","downloading_list");
  }

  @Override
  public DownloadsDao getDownloadDao() {
    // Fast path without locking once the DAO exists; every later call returns the same object.
    if (_downloadsDao != null) {
      return _downloadsDao;
    } else {
      // Locks on this database so concurrent first calls create only one DownloadDaoImpl.
      synchronized(this) {
        if(_downloadsDao == null) {
          _downloadsDao = new DownloadDaoImpl(this);
        }
        return _downloadsDao;
      }
    }
  }
}
