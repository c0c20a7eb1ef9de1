package com.jalvelix.android.db.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import com.jalvelix.android.db.entity.DownloadingList;
import com.jalvelix.android.db.entity.Downloads;
import com.jalvelix.android.db.entity.DownloadsGroup;

import io.reactivex.Flowable;

import java.util.List;

/**
 * Read methods return a Flowable the caller subscribes to. Write and delete methods return nothing
 * and run synchronously, so call them off the main thread.
 */
@Dao
public interface DownloadsDao {

    /**
     * query the Downloads from downloads which id is `id`
     * @return Downloads
     */
    @Query(value = "SELECT * FROM downloads WHERE id=:id")
    Flowable<Downloads> getDownloadById(String id);
    /**
     * query Downloads list from downloads
     * @return Downloads list
     */
    @Query(value = "SELECT * FROM downloads")
    Flowable<List<Downloads>> getAllDownloads();


    /**
     * query Downloads list from  downloads which are checked
     * @return Downloads list
     */
    @Query(value = "SELECT * FROM  downloads WHERE checked=1")
    Flowable<List<Downloads>> getCheckedDownloads();

    /**
     * query Downloads list from  downloads which course_id is `courseId`
     * @return Downloads list
     */
    @Query(value = "SELECT * FROM  downloads WHERE course_id=:courseId")
    Flowable<List<Downloads>> getDownloadsByCourseId(String courseId);

    /**
     * query DownloadsGroup list from download_group
     * @return DownloadsGroup list
     */
    @Query(value = "SELECT * FROM download_group")
    Flowable<List<DownloadsGroup>> getAllDownloadGroups();


    /**
     * id is the primary key of download_group, so this list holds at most one group. It is empty
     * when no row matches.
     */
    @Query(value = "SELECT * FROM download_group WHERE id=:id")
    Flowable<List<DownloadsGroup>> getDownloadGroupById(String id);


    /**
     * query DownloadingList list from downloading_list
     * @return DownloadingList list
     */
    @Query(value = "SELECT * FROM downloading_list")
    Flowable<List<DownloadingList>> getAllDownloadingLists();
    /**
     * insert downloads list into table `downloads`
     * @param downloads list
     */
    @Insert(onConflict = 1) // 1: replace on conflict
    void insertDownloadsList(List<Downloads> downloads);

    /**
     * insert downloads into table `downloads`
     * @param downloads downloads
     */
    @Insert(onConflict = 1) // 1: replace on conflict
    void insertDownloads(Downloads... downloads);


    /**
     * insert DownloadsGroup into download_group
     * @param downloadGroups object
     */
    @Insert(onConflict = 1) // 1: replace on conflict
    void insertDownloadGroups(DownloadsGroup... downloadGroups);

    /**
     * insert DownloadingList list into table `downloading_list`
     * @param downloadingLists DownloadingList list
     */
    @Insert(onConflict = 1) // 1: replace on conflict
    void insertDownloadingLists(List<DownloadingList> downloadingLists);

    /**
     * Rows are matched by primary key (id) only. Other field values of the passed objects do not
     * affect which rows go.
     */
    @Delete
    void deleteDownloadingLists(DownloadingList... downloadingLists);


    /**
     * Updates the row whose id matches each object and overwrites every column. An object with no
     * stored row changes nothing and is not inserted.
     */
    @Update
    void updateDownloads(Downloads... downloads);

    /**
     * Rows are matched by id only. An object whose id is not stored is skipped.
     */
    @Delete
    void deleteDownloads(Downloads... downloads);

    /**
     * delete DownloadingList list from table `downloading_list`
     */
    @Query(value = "DELETE FROM downloading_list")
    void deleteAllDownloadingLists();

    /**
     * Removes only the group row. The Downloads inside it are stored in that row's own column, so
     * rows in table downloads are left untouched.
     */
    @Query(value = "DELETE FROM download_group WHERE id=:id")
    void deleteDownloadGroupById(String id);

    /**
     * delete Downloads list from table `downloads`
     */
    @Query(value = "DELETE FROM downloads")
    void deleteAllDownloads();

    /**
     * delete DownloadsGroup list from table `download_group`
     */
    @Query(value = "DELETE FROM download_group")
    void deleteAllDownloadGroups();


}
