/*
 * Stores course-media download records in a Room-managed SQLite database across three tables:
 * downloads, download_group and downloading_list. The first and last of these share one
 * fourteen-column layout. Each write method goes through an adapter or shared statement built once
 * in the constructor, inside a transaction on the one RoomDatabase field. Each read returns an
 * RxJava Flowable that runs its SELECT on subscription and again whenever Room reports a change to
 * the table named with the query, so a write here such as insertDownloads refreshes any open
 * getAllDownloads stream. Groups hold their member downloads as one serialized column, which
 * DownloadsConverter converts on write and on read.
 */
package com.jalvelix.android.db.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.RxRoom;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.jalvelix.android.db.converter.DownloadsConverter;
import com.jalvelix.android.db.entity.DownloadingList;
import com.jalvelix.android.db.entity.Downloads;
import com.jalvelix.android.db.entity.DownloadsGroup;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements DownloadsDao by mapping each entity field by hand to a numbered statement parameter
 * or to a named cursor column. A new entity field needs matching edits in the INSERT column lists,
 * in every bind method and in every cursor loop, and the parameter numbers must keep following the
 * column order of each query text.
 */
public class DownloadDaoImpl implements DownloadsDao {
  /**
   * The single database that every adapter, shared statement and query below is bound to.
   * Transactions and the change notifications that drive the Flowables both go through it.
   */
  private final RoomDatabase __db;

  /**
   * Reused for every insert into downloads. Bind positions 1 to 14 follow the order of the column
   * list in its INSERT text.
   */
  private final EntityInsertionAdapter __insertionAdapterOfDownloads;

  private final EntityInsertionAdapter __insertionAdapterOfDownloadsGroup;

  private final EntityInsertionAdapter __insertionAdapterOfDownloadingList;

  /**
   * The deletion adapters bind only the id. A Downloads or DownloadingList passed for deletion
   * therefore needs only its id set, and its other fields are ignored.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfDownloadingList;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfDownloads;

  /**
   * Rewrites all fourteen columns, including id itself, of the row whose id matches the passed
   * object.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfDownloads;

  /**
   * Holds the fixed-text statements for the bulk deletes and the group delete by id. Each is
   * borrowed with acquire() and handed back with release() in the method that uses it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllDownloads;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllDownloadingLists;

  private final SharedSQLiteStatement __preparedStmtOfDeleteDownloadGroupById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllDownloadGroups;

  /**
   * Creates every adapter and shared statement up front. No SQL is executed here; the query text
   * only supplies what each adapter or statement runs later.
   */
  public DownloadDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDownloads = new EntityInsertionAdapter<Downloads>(__db) {
      @Override
      public String createQuery() {
        // With INSERT OR REPLACE, SQLite first deletes any existing row that the new row would
        // clash with on a unique or primary-key constraint, then inserts the new row. Inserting a
        // download again with an existing key therefore overwrites the old row instead of failing.
        return "INSERT OR REPLACE INTO `downloads`(`id`,`course_id`,`course_name`,`title`,`duration`,`media_src`,`checked`,`file_size`,`file_path`,`length_str`,`type`,`status`,`course_image_src`,`course_image_path`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Downloads value) {
        // Each String getter is checked for null, so a null field is written as SQL NULL through
        // bindNull and is never passed to bindString.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getCourseId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCourseId());
        }
        if (value.getCourseName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCourseName());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTitle());
        }
        if (value.getDuration() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDuration());
        }
        if (value.getMediaSrc() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getMediaSrc());
        }
        // checked and file_size, and later type and status, are bound with bindLong and have no
        // null branch, so these columns are written as integers.
        stmt.bindLong(7, value.getChecked());
        stmt.bindLong(8, value.getFileSize());
        if (value.getFilePath() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getFilePath());
        }
        if (value.getLengthStr() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getLengthStr());
        }
        stmt.bindLong(11, value.getType());
        stmt.bindLong(12, value.getStatus());
        if (value.getCourseImageSrc() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCourseImageSrc());
        }
        if (value.getCourseImagePath() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getCourseImagePath());
        }
      }
    };
    this.__insertionAdapterOfDownloadsGroup = new EntityInsertionAdapter<DownloadsGroup>(__db) {
      @Override
      public String createQuery() {
        // Writes five columns only. Inserting a group never touches the downloads table; the
        // group's members exist here only inside column 5.
        return "INSERT OR REPLACE INTO `download_group`(`id`,`type`,`course_name`,`course_image`,`downloads`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DownloadsGroup value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        stmt.bindLong(2, value.getType());
        if (value.getCourseName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCourseName());
        }
        if (value.getCourseImage() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCourseImage());
        }
        // the downloads of a group are stored serialized in one column
        final String _tmp;
        // When toJson2 returns null, column 5 is stored as SQL NULL. The group queries read this
        // column back through fromJson2.
        _tmp = DownloadsConverter.toJson2(value.getDownloads());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
      }
    };
    this.__insertionAdapterOfDownloadingList = new EntityInsertionAdapter<DownloadingList>(__db) {
      @Override
      public String createQuery() {
        // Uses the same fourteen columns in the same parameter order as the downloads insert. Each
        // of the two bind methods has to stay aligned with its own column list.
        return "INSERT OR REPLACE INTO `downloading_list`(`id`,`course_id`,`course_name`,`title`,`duration`,`media_src`,`checked`,`file_size`,`file_path`,`length_str`,`type`,`status`,`course_image_src`,`course_image_path`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DownloadingList value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getCourseId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCourseId());
        }
        if (value.getCourseName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCourseName());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTitle());
        }
        if (value.getDuration() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDuration());
        }
        if (value.getMediaSrc() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getMediaSrc());
        }
        stmt.bindLong(7, value.getChecked());
        stmt.bindLong(8, value.getFileSize());
        if (value.getFilePath() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getFilePath());
        }
        if (value.getLengthStr() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getLengthStr());
        }
        stmt.bindLong(11, value.getType());
        stmt.bindLong(12, value.getStatus());
        if (value.getCourseImageSrc() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCourseImageSrc());
        }
        if (value.getCourseImagePath() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getCourseImagePath());
        }
      }
    };
    this.__deletionAdapterOfDownloadingList = new EntityDeletionOrUpdateAdapter<DownloadingList>(__db) {
      @Override
      public String createQuery() {
        // Deletes the rows whose id equals the bound value. An object with a null id binds NULL,
        // and because `id = NULL` is never true in SQL, it deletes nothing.
        return "DELETE FROM `downloading_list` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DownloadingList value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__deletionAdapterOfDownloads = new EntityDeletionOrUpdateAdapter<Downloads>(__db) {
      @Override
      public String createQuery() {
        // Matches on id only, in the same way as the downloading_list deletion, but against the
        // downloads table.
        return "DELETE FROM `downloads` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Downloads value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfDownloads = new EntityDeletionOrUpdateAdapter<Downloads>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT makes a constraint violation abort the statement and throw. Inside
        // updateDownloads that leaves the transaction unmarked, so it rolls back. An object whose
        // id matches no row changes nothing and does not throw.
        return "UPDATE OR ABORT `downloads` SET `id` = ?,`course_id` = ?,`course_name` = ?,`title` = ?,`duration` = ?,`media_src` = ?,`checked` = ?,`file_size` = ?,`file_path` = ?,`length_str` = ?,`type` = ?,`status` = ?,`course_image_src` = ?,`course_image_path` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Downloads value) {
        // Parameters 1 to 14 are the SET values in column order, and parameter 15 is the WHERE
        // key. Both the SET id and the WHERE id come from the same getId() call, so this adapter
        // cannot move a row to a new id: it can only rewrite the row that already has that id.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getCourseId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCourseId());
        }
        if (value.getCourseName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCourseName());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTitle());
        }
        if (value.getDuration() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDuration());
        }
        if (value.getMediaSrc() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getMediaSrc());
        }
        stmt.bindLong(7, value.getChecked());
        stmt.bindLong(8, value.getFileSize());
        if (value.getFilePath() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getFilePath());
        }
        if (value.getLengthStr() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getLengthStr());
        }
        stmt.bindLong(11, value.getType());
        stmt.bindLong(12, value.getStatus());
        if (value.getCourseImageSrc() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCourseImageSrc());
        }
        if (value.getCourseImagePath() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getCourseImagePath());
        }
        // id once more for the WHERE clause
        if (value.getId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteAllDownloadingLists = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so each execution removes every row of downloading_list.
        final String _query = "DELETE FROM downloading_list";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllDownloads = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM downloads";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteDownloadGroupById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The only shared statement with a parameter. deleteDownloadGroupById binds a new value on
        // every call before executing it.
        final String _query = "DELETE FROM download_group WHERE id=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllDownloadGroups = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM download_group";
        return _query;
      }
    };
  }

  /**
   * beginTransaction() comes before the try, setTransactionSuccessful() is the last step inside
   * it, and endTransaction() sits in the finally. The whole list passes through one
   * beginTransaction/endTransaction bracket. If any row throws, setTransactionSuccessful() is
   * skipped but endTransaction() still runs. The same pattern repeats in every write method below.
   */
  @Override
  public void insertDownloadsList(List<Downloads> downloadsList) {
    __db.beginTransaction();
    try {
      // The raw Iterable cast selects the insert(Iterable) overload, which binds and executes the
      // compiled INSERT once per element. An empty list inserts nothing but still commits an empty
      // transaction.
      __insertionAdapterOfDownloads.insert((Iterable) downloadsList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertDownloads(Downloads... downloads) {
    __db.beginTransaction();
    try {
      // This is the varargs form. A call with no arguments passes an empty array, and the
      // transaction commits with no rows written.
      __insertionAdapterOfDownloads.insert(downloads);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertDownloadGroups(DownloadsGroup... groups) {
    __db.beginTransaction();
    try {
      // Group members are written only into download_group. For them to appear in getAllDownloads
      // or getDownloadById they must also be written through insertDownloads or
      // insertDownloadsList.
      __insertionAdapterOfDownloadsGroup.insert(groups);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertDownloadingLists(List<DownloadingList> lists) {
    __db.beginTransaction();
    try {
      // Uses the same list overload as insertDownloadsList. Rows in downloading_list that clash on
      // a key are replaced.
      __insertionAdapterOfDownloadingList.insert((Iterable) lists);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteDownloadingLists(DownloadingList... lists) {
    __db.beginTransaction();
    try {
      // handleMultiple runs the id-only DELETE once per element and returns the total number of
      // rows removed. That count is dropped here, so a caller cannot tell whether any row matched.
      __deletionAdapterOfDownloadingList.handleMultiple(lists);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteDownloads(Downloads... downloads) {
    __db.beginTransaction();
    try {
      // As with deleteDownloadingLists, only each object's id is used. Removing a download here
      // leaves any serialized copy of it inside a download_group row untouched.
      __deletionAdapterOfDownloads.handleMultiple(downloads);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateDownloads(Downloads... downloads) {
    __db.beginTransaction();
    try {
      // Runs one UPDATE per element inside one transaction. If the third of five objects aborts on
      // a constraint, the first two updates are rolled back with it when endTransaction runs
      // without the success mark.
      __updateAdapterOfDownloads.handleMultiple(downloads);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllDownloadingLists() {
    // The statement is taken before beginTransaction() and handed back through release(_stmt)
    // after endTransaction() in the finally, so it is returned even when execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllDownloadingLists.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllDownloadingLists.release(_stmt);
    }
  }

  @Override
  public void deleteAllDownloads() {
    // Clears the whole downloads table. download_group and downloading_list keep their rows, and
    // the serialized member lists in download_group are not changed.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllDownloads.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllDownloads.release(_stmt);
    }
  }

  @Override
  public void deleteDownloadGroupById(String id) {
    // Removes only the matching download_group row; its serialized members disappear with it and
    // the downloads table is unchanged. A null id binds NULL, which matches no row, so nothing is
    // deleted.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDownloadGroupById.acquire();
    __db.beginTransaction();
    try {
      // The id is bound inside the try, so a failure here still reaches endTransaction() and the
      // hand-back.
      if (id == null) {
        _stmt.bindNull(1);
      } else {
        _stmt.bindString(1, id);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteDownloadGroupById.release(_stmt);
    }
  }

  @Override
  public void deleteAllDownloadGroups() {
    // Empties download_group and does not touch the downloads or downloading_list tables.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllDownloadGroups.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllDownloadGroups.release(_stmt);
    }
  }

  @Override
  public Flowable<List<Downloads>> getAllDownloads() {
    // The pooled query is acquired with 0 bind slots because the SQL takes no parameters. The
    // Callable below keeps it for its whole life.
    final String _sql = "SELECT * FROM downloads";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table array tells Room what to watch. Any committed write to downloads, including one
    // made through this class, makes the Flowable run call() again and emit a new list.
    return RxRoom.createFlowable(__db, new String[]{"downloads"}, new Callable<List<Downloads>>() {
      @Override
      public List<Downloads> call() throws Exception {
        // call() runs once per emission and reuses the same statement each time. The cursor is
        // closed in the finally block even when a column lookup throws.
        final Cursor _cursor = __db.query(_statement);
        try {
          // Column positions are looked up by name once per run, so the mapping does not depend on
          // the order in which SELECT * returns columns. A missing column makes
          // getColumnIndexOrThrow throw IllegalArgumentException before any row is read.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfCourseId = _cursor.getColumnIndexOrThrow("course_id");
          final int _cursorIndexOfCourseName = _cursor.getColumnIndexOrThrow("course_name");
          final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
          final int _cursorIndexOfDuration = _cursor.getColumnIndexOrThrow("duration");
          final int _cursorIndexOfMediaSrc = _cursor.getColumnIndexOrThrow("media_src");
          final int _cursorIndexOfChecked = _cursor.getColumnIndexOrThrow("checked");
          final int _cursorIndexOfFileSize = _cursor.getColumnIndexOrThrow("file_size");
          final int _cursorIndexOfFilePath = _cursor.getColumnIndexOrThrow("file_path");
          final int _cursorIndexOfLengthStr = _cursor.getColumnIndexOrThrow("length_str");
          final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
          final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
          final int _cursorIndexOfCourseImageSrc = _cursor.getColumnIndexOrThrow("course_image_src");
          final int _cursorIndexOfCourseImagePath = _cursor.getColumnIndexOrThrow("course_image_path");
          // getCount() sets the list's starting capacity. An empty table gives an empty list, not
          // null.
          final List<Downloads> _result = new ArrayList<Downloads>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Downloads _item;
            _item = new Downloads();
            _item.setId(_cursor.getString(_cursorIndexOfId));
            _item.setCourseId(_cursor.getString(_cursorIndexOfCourseId));
            _item.setCourseName(_cursor.getString(_cursorIndexOfCourseName));
            _item.setTitle(_cursor.getString(_cursorIndexOfTitle));
            _item.setDuration(_cursor.getString(_cursorIndexOfDuration));
            _item.setMediaSrc(_cursor.getString(_cursorIndexOfMediaSrc));
            // The numeric columns (checked, file_size, type, status) are read with getInt, and all
            // the text columns are read with getString.
            _item.setChecked(_cursor.getInt(_cursorIndexOfChecked));
            _item.setFileSize(_cursor.getInt(_cursorIndexOfFileSize));
            _item.setFilePath(_cursor.getString(_cursorIndexOfFilePath));
            _item.setLengthStr(_cursor.getString(_cursorIndexOfLengthStr));
            _item.setType(_cursor.getInt(_cursorIndexOfType));
            _item.setStatus(_cursor.getInt(_cursorIndexOfStatus));
            _item.setCourseImageSrc(_cursor.getString(_cursorIndexOfCourseImageSrc));
            _item.setCourseImagePath(_cursor.getString(_cursorIndexOfCourseImagePath));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // finalize puts the pooled query back only when this Callable is garbage-collected, which
        // cannot happen while the Flowable that holds it is still referenced.
        _statement.release();
      }
    });
  }

  @Override
  public Flowable<Downloads> getDownloadById(String id) {
    // The id is bound once, when the Flowable is created, and every re-run of the query reuses
    // that id.
    final String _sql = "SELECT * FROM downloads WHERE id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null id binds NULL. Because `WHERE id=NULL` matches nothing, call() then takes the no-row
    // branch.
    if (id == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, id);
    }
    return RxRoom.createFlowable(__db, new String[]{"downloads"}, new Callable<Downloads>() {
      @Override
      public Downloads call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfCourseId = _cursor.getColumnIndexOrThrow("course_id");
          final int _cursorIndexOfCourseName = _cursor.getColumnIndexOrThrow("course_name");
          final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
          final int _cursorIndexOfDuration = _cursor.getColumnIndexOrThrow("duration");
          final int _cursorIndexOfMediaSrc = _cursor.getColumnIndexOrThrow("media_src");
          final int _cursorIndexOfChecked = _cursor.getColumnIndexOrThrow("checked");
          final int _cursorIndexOfFileSize = _cursor.getColumnIndexOrThrow("file_size");
          final int _cursorIndexOfFilePath = _cursor.getColumnIndexOrThrow("file_path");
          final int _cursorIndexOfLengthStr = _cursor.getColumnIndexOrThrow("length_str");
          final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
          final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
          final int _cursorIndexOfCourseImageSrc = _cursor.getColumnIndexOrThrow("course_image_src");
          final int _cursorIndexOfCourseImagePath = _cursor.getColumnIndexOrThrow("course_image_path");
          final Downloads _result;
          // Only the first row of the cursor is mapped. Any further rows with the same id are
          // ignored.
          if(_cursor.moveToFirst()) {
            _result = new Downloads();
            _result.setId(_cursor.getString(_cursorIndexOfId));
            _result.setCourseId(_cursor.getString(_cursorIndexOfCourseId));
            _result.setCourseName(_cursor.getString(_cursorIndexOfCourseName));
            _result.setTitle(_cursor.getString(_cursorIndexOfTitle));
            _result.setDuration(_cursor.getString(_cursorIndexOfDuration));
            _result.setMediaSrc(_cursor.getString(_cursorIndexOfMediaSrc));
            _result.setChecked(_cursor.getInt(_cursorIndexOfChecked));
            _result.setFileSize(_cursor.getInt(_cursorIndexOfFileSize));
            _result.setFilePath(_cursor.getString(_cursorIndexOfFilePath));
            _result.setLengthStr(_cursor.getString(_cursorIndexOfLengthStr));
            _result.setType(_cursor.getInt(_cursorIndexOfType));
            _result.setStatus(_cursor.getInt(_cursorIndexOfStatus));
            _result.setCourseImageSrc(_cursor.getString(_cursorIndexOfCourseImageSrc));
            _result.setCourseImagePath(_cursor.getString(_cursorIndexOfCourseImagePath));
          } else {
            // When no row matches, call() returns null rather than an empty Downloads object.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flowable<List<Downloads>> getDownloadsByCourseId(String courseId) {
    // Filters on course_id, so one courseId can match many rows. Room watches the whole table, so
    // the list is rebuilt after any change to downloads, including changes to rows of other
    // courses.
    final String _sql = "SELECT * FROM  downloads WHERE course_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (courseId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, courseId);
    }
    return RxRoom.createFlowable(__db, new String[]{"downloads"}, new Callable<List<Downloads>>() {
      @Override
      public List<Downloads> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfCourseId = _cursor.getColumnIndexOrThrow("course_id");
          final int _cursorIndexOfCourseName = _cursor.getColumnIndexOrThrow("course_name");
          final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
          final int _cursorIndexOfDuration = _cursor.getColumnIndexOrThrow("duration");
          final int _cursorIndexOfMediaSrc = _cursor.getColumnIndexOrThrow("media_src");
          final int _cursorIndexOfChecked = _cursor.getColumnIndexOrThrow("checked");
          final int _cursorIndexOfFileSize = _cursor.getColumnIndexOrThrow("file_size");
          final int _cursorIndexOfFilePath = _cursor.getColumnIndexOrThrow("file_path");
          final int _cursorIndexOfLengthStr = _cursor.getColumnIndexOrThrow("length_str");
          final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
          final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
          final int _cursorIndexOfCourseImageSrc = _cursor.getColumnIndexOrThrow("course_image_src");
          final int _cursorIndexOfCourseImagePath = _cursor.getColumnIndexOrThrow("course_image_path");
          final List<Downloads> _result = new ArrayList<Downloads>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Downloads _item;
            _item = new Downloads();
            _item.setId(_cursor.getString(_cursorIndexOfId));
            _item.setCourseId(_cursor.getString(_cursorIndexOfCourseId));
            _item.setCourseName(_cursor.getString(_cursorIndexOfCourseName));
            _item.setTitle(_cursor.getString(_cursorIndexOfTitle));
            _item.setDuration(_cursor.getString(_cursorIndexOfDuration));
            _item.setMediaSrc(_cursor.getString(_cursorIndexOfMediaSrc));
            _item.setChecked(_cursor.getInt(_cursorIndexOfChecked));
            _item.setFileSize(_cursor.getInt(_cursorIndexOfFileSize));
            _item.setFilePath(_cursor.getString(_cursorIndexOfFilePath));
            _item.setLengthStr(_cursor.getString(_cursorIndexOfLengthStr));
            _item.setType(_cursor.getInt(_cursorIndexOfType));
            _item.setStatus(_cursor.getInt(_cursorIndexOfStatus));
            _item.setCourseImageSrc(_cursor.getString(_cursorIndexOfCourseImageSrc));
            _item.setCourseImagePath(_cursor.getString(_cursorIndexOfCourseImagePath));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flowable<List<Downloads>> getCheckedDownloads() {
    // Keeps only rows whose checked column is exactly 1, so a row holding 0 or 2 is left out. The
    // 1 is written into the SQL text, which is why the query is acquired with 0 bind slots.
    final String _sql = "SELECT * FROM  downloads WHERE checked=1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(__db, new String[]{"downloads"}, new Callable<List<Downloads>>() {
      @Override
      public List<Downloads> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfCourseId = _cursor.getColumnIndexOrThrow("course_id");
          final int _cursorIndexOfCourseName = _cursor.getColumnIndexOrThrow("course_name");
          final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
          final int _cursorIndexOfDuration = _cursor.getColumnIndexOrThrow("duration");
          final int _cursorIndexOfMediaSrc = _cursor.getColumnIndexOrThrow("media_src");
          final int _cursorIndexOfChecked = _cursor.getColumnIndexOrThrow("checked");
          final int _cursorIndexOfFileSize = _cursor.getColumnIndexOrThrow("file_size");
          final int _cursorIndexOfFilePath = _cursor.getColumnIndexOrThrow("file_path");
          final int _cursorIndexOfLengthStr = _cursor.getColumnIndexOrThrow("length_str");
          final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
          final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
          final int _cursorIndexOfCourseImageSrc = _cursor.getColumnIndexOrThrow("course_image_src");
          final int _cursorIndexOfCourseImagePath = _cursor.getColumnIndexOrThrow("course_image_path");
          final List<Downloads> _result = new ArrayList<Downloads>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Downloads _item;
            _item = new Downloads();
            _item.setId(_cursor.getString(_cursorIndexOfId));
            _item.setCourseId(_cursor.getString(_cursorIndexOfCourseId));
            _item.setCourseName(_cursor.getString(_cursorIndexOfCourseName));
            _item.setTitle(_cursor.getString(_cursorIndexOfTitle));
            _item.setDuration(_cursor.getString(_cursorIndexOfDuration));
            _item.setMediaSrc(_cursor.getString(_cursorIndexOfMediaSrc));
            _item.setChecked(_cursor.getInt(_cursorIndexOfChecked));
            _item.setFileSize(_cursor.getInt(_cursorIndexOfFileSize));
            _item.setFilePath(_cursor.getString(_cursorIndexOfFilePath));
            _item.setLengthStr(_cursor.getString(_cursorIndexOfLengthStr));
            _item.setType(_cursor.getInt(_cursorIndexOfType));
            _item.setStatus(_cursor.getInt(_cursorIndexOfStatus));
            _item.setCourseImageSrc(_cursor.getString(_cursorIndexOfCourseImageSrc));
            _item.setCourseImagePath(_cursor.getString(_cursorIndexOfCourseImagePath));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flowable<List<DownloadsGroup>> getAllDownloadGroups() {
    final String _sql = "SELECT * FROM download_group";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watches download_group only. An insert into downloads alone does not make this group list
    // emit again.
    return RxRoom.createFlowable(__db, new String[]{"download_group"}, new Callable<List<DownloadsGroup>>() {
      @Override
      public List<DownloadsGroup> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
          final int _cursorIndexOfCourseName = _cursor.getColumnIndexOrThrow("course_name");
          final int _cursorIndexOfCourseImage = _cursor.getColumnIndexOrThrow("course_image");
          final int _cursorIndexOfDownloads = _cursor.getColumnIndexOrThrow("downloads");
          final List<DownloadsGroup> _result = new ArrayList<DownloadsGroup>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DownloadsGroup _item;
            _item = new DownloadsGroup();
            _item.setId(_cursor.getString(_cursorIndexOfId));
            _item.setType(_cursor.getInt(_cursorIndexOfType));
            _item.setCourseName(_cursor.getString(_cursorIndexOfCourseName));
            _item.setCourseImage(_cursor.getString(_cursorIndexOfCourseImage));
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfDownloads);
            // fromJson2 turns the stored downloads column back into the member list, reversing
            // toJson2 in the group insert adapter.
            _item.setDownloads(DownloadsConverter.fromJson2(_tmp));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flowable<List<DownloadsGroup>> getDownloadGroupById(String id) {
    // Returns a list even for a single id. The list is empty when no group matches and holds one
    // entry per matching row otherwise.
    final String _sql = "SELECT * FROM download_group WHERE id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (id == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, id);
    }
    // The id bound above stays fixed for the life of the Flowable. A write to download_group
    // re-runs the query with that same id.
    return RxRoom.createFlowable(__db, new String[]{"download_group"}, new Callable<List<DownloadsGroup>>() {
      @Override
      public List<DownloadsGroup> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
          final int _cursorIndexOfCourseName = _cursor.getColumnIndexOrThrow("course_name");
          final int _cursorIndexOfCourseImage = _cursor.getColumnIndexOrThrow("course_image");
          final int _cursorIndexOfDownloads = _cursor.getColumnIndexOrThrow("downloads");
          final List<DownloadsGroup> _result = new ArrayList<DownloadsGroup>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DownloadsGroup _item;
            _item = new DownloadsGroup();
            _item.setId(_cursor.getString(_cursorIndexOfId));
            _item.setType(_cursor.getInt(_cursorIndexOfType));
            _item.setCourseName(_cursor.getString(_cursorIndexOfCourseName));
            _item.setCourseImage(_cursor.getString(_cursorIndexOfCourseImage));
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfDownloads);
            _item.setDownloads(DownloadsConverter.fromJson2(_tmp));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flowable<List<DownloadingList>> getAllDownloadingLists() {
    // Reads downloading_list with the same fourteen-column mapping as the downloads queries, but
    // builds DownloadingList objects.
    final String _sql = "SELECT * FROM downloading_list";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Emits again only after writes to downloading_list, such as insertDownloadingLists,
    // deleteDownloadingLists or deleteAllDownloadingLists.
    return RxRoom.createFlowable(__db, new String[]{"downloading_list"}, new Callable<List<DownloadingList>>() {
      @Override
      public List<DownloadingList> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfCourseId = _cursor.getColumnIndexOrThrow("course_id");
          final int _cursorIndexOfCourseName = _cursor.getColumnIndexOrThrow("course_name");
          final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
          final int _cursorIndexOfDuration = _cursor.getColumnIndexOrThrow("duration");
          final int _cursorIndexOfMediaSrc = _cursor.getColumnIndexOrThrow("media_src");
          final int _cursorIndexOfChecked = _cursor.getColumnIndexOrThrow("checked");
          final int _cursorIndexOfFileSize = _cursor.getColumnIndexOrThrow("file_size");
          final int _cursorIndexOfFilePath = _cursor.getColumnIndexOrThrow("file_path");
          final int _cursorIndexOfLengthStr = _cursor.getColumnIndexOrThrow("length_str");
          final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
          final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
          final int _cursorIndexOfCourseImageSrc = _cursor.getColumnIndexOrThrow("course_image_src");
          final int _cursorIndexOfCourseImagePath = _cursor.getColumnIndexOrThrow("course_image_path");
          final List<DownloadingList> _result = new ArrayList<DownloadingList>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DownloadingList _item;
            _item = new DownloadingList();
            _item.setId(_cursor.getString(_cursorIndexOfId));
            _item.setCourseId(_cursor.getString(_cursorIndexOfCourseId));
            _item.setCourseName(_cursor.getString(_cursorIndexOfCourseName));
            _item.setTitle(_cursor.getString(_cursorIndexOfTitle));
            _item.setDuration(_cursor.getString(_cursorIndexOfDuration));
            _item.setMediaSrc(_cursor.getString(_cursorIndexOfMediaSrc));
            _item.setChecked(_cursor.getInt(_cursorIndexOfChecked));
            _item.setFileSize(_cursor.getInt(_cursorIndexOfFileSize));
            _item.setFilePath(_cursor.getString(_cursorIndexOfFilePath));
            _item.setLengthStr(_cursor.getString(_cursorIndexOfLengthStr));
            _item.setType(_cursor.getInt(_cursorIndexOfType));
            _item.setStatus(_cursor.getInt(_cursorIndexOfStatus));
            _item.setCourseImageSrc(_cursor.getString(_cursorIndexOfCourseImageSrc));
            _item.setCourseImagePath(_cursor.getString(_cursorIndexOfCourseImagePath));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // As in the other queries, the pooled statement is returned only once this Callable has
        // been garbage-collected.
        _statement.release();
      }
    });
  }
}
