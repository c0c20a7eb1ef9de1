/*
 * Runs one process-wide download coordinator that turns EventBus requests into database work and
 * file-download tasks, then reports results back through EventBus. Course curricula become
 * Downloads rows, and checked rows are copied into the DownloadingList table. That table is loaded
 * into an in-memory cache and turned into a sequential queue of tasks. One shared listener posts
 * progress events for every task, and a finished task moves its row out of the downloading table
 * into a per-course group. Database work runs on RxJava io threads, and where a chain ends in an
 * event it is posted on the main thread.
 */
package com.jalvelix.android.page.download.service;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.jalvelix.android.JalvelixApplication;
import com.jalvelix.android.db.AppDatabase;
import com.jalvelix.android.db.dao.DownloadsDao;
import com.jalvelix.android.db.entity.DownloadingList;
import com.jalvelix.android.db.entity.Downloads;
import com.jalvelix.android.db.entity.DownloadsGroup;
import com.jalvelix.android.event.CourseDownloadEvent;
import com.jalvelix.android.event.DownloadEvent;
import com.jalvelix.android.event.DownloadProgressEvent;
import com.jalvelix.android.model.biz.course.CourseInfo;
import com.jalvelix.android.model.biz.course.DownloadChecked;
import com.jalvelix.android.prefs.AppPrefs;
import com.jalvelix.android.utils.ClickUtils;
import com.jalvelix.android.utils.FileUtils;
import com.jalvelix.android.utils.ToastUtils;
import com.jalvelix.android.utils.collection.CollectionUtils;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloadQueueSet;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.util.FileDownloadUtils;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.reactivestreams.Publisher;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AppDownloaderManager {

    /**
     * volatile, so the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    private static volatile AppDownloaderManager instance;
    /**
     * Set by start and cleared by reset; it is only read back through isStarted.
     */
    private boolean started = false;
    /**
     * autoResume and manualDownload are flipped together by request types 5 and 6. autoResume
     * decides whether type 8 pauses one task or every task on the shared listener.
     */
    private boolean autoResume = true;
    private boolean manualDownload = false;
    /**
     * Set by the first progress callback and cleared on completed, paused or error; it is read
     * through hasProgress.
     */
    private boolean progressReceived = false;
    /**
     * taskIds and downloadTasks are parallel lists: position i of both refers to the same task.
     * They are rebuilt together in createDownloadTasks and trimmed together in deleteTaskAt.
     */
    private List<Integer> taskIds = new ArrayList<>();
    private List<BaseDownloadTask> downloadTasks = new ArrayList<>();
    /**
     * Cache of course groups from the database, refilled by cacheGroups and searched by
     * recordCompletedGroup when a task finishes.
     */
    private List<DownloadsGroup> downloadsGroups = new ArrayList<>();
    /**
     * Cache of pending DownloadingList rows; request types 9, 10 and 12 use the event index as a
     * position in this list.
     */
    private List<DownloadingList> downloadingLists = new ArrayList<>();
    /**
     * Every task shares this one listener, so pause(taskListener) stops all of them at once. Each
     * callback posts a DownloadProgressEvent whose first argument marks which callback fired.
     */
    private final FileDownloadListener taskListener = new FileDownloadListener() {

        @Override
        protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            Log.i("AppDownloader", String.format("[pending] id[%d] %d/%d", task.getId(), soFarBytes, totalBytes));
            EventBus.getDefault().post(new DownloadProgressEvent(1, task, soFarBytes, totalBytes));
        }

        @Override
        protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {
            super.connected(task, etag, isContinue, soFarBytes, totalBytes);
            Log.i("AppDownloader", String.format("[connected] id[%d] %s %B %d/%d", task.getId(), etag, isContinue, soFarBytes, totalBytes));
            EventBus.getDefault().post(new DownloadProgressEvent(2, task, soFarBytes, totalBytes));
        }

        @Override
        protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            Log.i("AppDownloader", String.format("[progress] id[%d] %d/%d", task.getId(), soFarBytes, totalBytes));
            if (!progressReceived) {
                progressReceived = true;
            }
            DownloadProgressEvent progressEvent = new DownloadProgressEvent(3, task, soFarBytes, totalBytes);
            EventBus.getDefault().post(progressEvent);
        }

        @Override
        protected void blockComplete(BaseDownloadTask task) {
            Log.i("AppDownloader", String.format("[blockComplete] id[%d]", task.getId()));
        }

        @Override
        protected void retry(BaseDownloadTask task, Throwable ex, int retryingTimes, int soFarBytes) {
            super.retry(task, ex, retryingTimes, soFarBytes);
            Log.i("AppDownloader", String.format("[retry] id[%d] %s %d %d", task.getId(), ex, retryingTimes, soFarBytes));
            EventBus.getDefault().post(new DownloadProgressEvent(5, task));
        }

        @Override
        protected void completed(BaseDownloadTask task) {
            Log.i("AppDownloader", String.format("[completed] id[%d] oldFile[%B]", task.getId(), task.isReusedOldFile()));
            progressReceived = false;
            // onTaskCompleted sets the row's in-memory status to -3 before this event is posted,
            // so subscribers already see it.
            onTaskCompleted(task);
            EventBus.getDefault().post(new DownloadProgressEvent(-3, task));
        }

        @Override
        protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            progressReceived = false;
            // Points the entry for this id at the task instance the callback reported, so the
            // status loop below reads current state.
            int index = taskIds.indexOf(task.getId());
            if (index != -1) {
                downloadTasks.set(index, task);
            }
            // -2: paused status
            boolean allCompletion = true;
            // An empty downloadTasks leaves allCompletion true, so DownloadEvent 10 is also posted
            // when no tasks are queued.
            for (BaseDownloadTask dTask : downloadTasks) {
                if (dTask.getStatus() != -2) {
                    allCompletion = false;
                    break;
                }
            }
            if (allCompletion) {
                EventBus.getDefault().post(new DownloadEvent(10));
            }
            Log.i("AppDownloader", String.format("[paused] index[%d] %s", index, "" + allCompletion));
            EventBus.getDefault().post(new DownloadProgressEvent(-2, task, soFarBytes, totalBytes));
        }

        @Override
        protected void error(BaseDownloadTask task, Throwable e) {
            Log.i("AppDownloader", String.format("[error] id[%d] %s %s", task.getId(), e, FileDownloadUtils.getStack(e.getStackTrace(), false)));
            progressReceived = false;
            EventBus.getDefault().post(new DownloadProgressEvent(-1, task));
        }

        @Override
        protected void warn(BaseDownloadTask task) {
            Log.i("AppDownloader", String.format("[warn] id[%d]", task.getId()));
            EventBus.getDefault().post(new DownloadProgressEvent(-4, task));
        }
    };
    private FileDownloadQueueSet downloader;

    /**
     * Double-checked locking: the lock is taken only while the instance is still null.
     */
    public static AppDownloaderManager getInstance() {
        if (instance == null) {
            synchronized (AppDownloaderManager.class) {
                if (instance == null) {
                    instance = new AppDownloaderManager();
                }
            }
        }
        return instance;
    }

    /**
     * Does nothing unless Wi-Fi is connected and the preference allows downloading over it.
     * Passing true makes loadDownloading go on to queue the rows through loadTasks.
     */
    public void startIfAllowed(Context context) {
        if (ClickUtils.isWifiConnected(context)) {
            boolean downloadOverWifi = AppPrefs.getInstance(context).isDownloadOverWifi();
            if (downloadOverWifi) {
                loadDownloading(true);
            }
        }
    }

    /**
     * Must run before requests can arrive, because registration is what routes CourseDownloadEvent
     * posts to onDownloadService. The isRegistered check keeps repeated calls from registering
     * twice.
     */
    public AppDownloaderManager start() {
        if (!started) {
            started = true;
        }
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return this;
    }

    /**
     * Drops the queue set reference and empties all four caches in place; it neither pauses
     * running tasks nor touches the database.
     */
    public void reset() {
        started = false;
        downloader = null;
        if (downloadTasks != null) {
            downloadTasks.clear();
        }
        if (taskIds != null) {
            taskIds.clear();
        }
        if (downloadsGroups != null) {
            downloadsGroups.clear();
        }
        if (downloadingLists != null) {
            downloadingLists.clear();
        }
    }

    /**
     * Dispatches on the event type; a type with no case is ignored.
     */
    @Subscribe
    public void onDownloadService(CourseDownloadEvent event) {
        switch (event.getType()) {
            case -1:
                reset();
                break;
            case 7:
                loadAllDownloads();
                break;
            case 2:
                refreshGroups();
                break;
            case 3:
                CourseInfo course = event.getCourse();
                queueCourseDownloads(course);
                break;
            case 4:
                // checkedItems and itemList are paired by position in insertCheckedDownloading.
                List<DownloadChecked> checkedItems = event.getChecked();
                List<Downloads> itemList = event.getDownloads();
                saveCheckedDownloads(itemList, checkedItems);
                break;
            case 1:
                loadTasks();
                break;
            case 6:
                manualDownload = false;
                autoResume = true;
                loadTasks();
                break;
            case 5:
                manualDownload = true;
                autoResume = false;
                // The flags set here keep type 8 pausing everything until type 6 resumes and
                // reloads the tasks.
                FileDownloader.getImpl().pause(taskListener);
                break;
            case 8:
                if (autoResume) {
                    // The index is a position in taskIds, not in downloadingLists. The two can
                    // differ, because createDownloadTasks skips rows that are in use or already
                    // finished.
                    if (event.getIndex() < taskIds.size()) {
                        int taskId = taskIds.get(event.getIndex());
                        FileDownloader.getImpl().pause(taskId);
                    }
                } else {
                    FileDownloader.getImpl().pause(taskListener);
                }
                break;
            case 9:
                if (event.getIndex() < downloadingLists.size()) {
                    DownloadingList downloadingList = downloadingLists.get(event.getIndex());
                    // Starts only this row, as a standalone task outside the queue set. Its tag is
                    // the row id, which onTaskCompleted uses to find the row again.
                    BaseDownloadTask task = FileDownloader.getImpl().create(
                            downloadingList.getMediaSrc()).setPath(downloadingList.getFilePath()).setTag(downloadingList.getId()).setListener(taskListener);
                    task.start();
                }
                break;
            case 10:
                removeDownloading(event.getIndex(), event.getDownloading());
                break;
            case 11:
                loadDownloading(false);
                break;
            case 12:
                // Pauses everything first, so the chosen row is the only task started here.
                FileDownloader.getImpl().pause(taskListener);
                if (event.getIndex() < downloadingLists.size()) {
                    DownloadingList downloadingList = downloadingLists.get(event.getIndex());
                    BaseDownloadTask task = FileDownloader.getImpl().create(
                            downloadingList.getMediaSrc()).setPath(downloadingList.getFilePath()).setTag(downloadingList.getId()).setListener(taskListener);
                    task.start();
                }
                break;
        }
    }

    /**
     * On an io thread, builds a Downloads for each eligible curriculum item, reads the rows
     * already stored for the course and inserts only the missing ones. The result is discarded,
     * and errors are only printed.
     */
    private void queueCourseDownloads(CourseInfo course) {
        ArrayList<Downloads> downloads = new ArrayList<>();
        // buildDownloads fills and returns this same list, so the downloads argument given to
        // updateDownloads already holds the built items.
        Flowable.just(downloads).subscribeOn(Schedulers.io())
                .map(input -> buildDownloads(course, input))
                .flatMap(input -> loadDownloadingByCourse(course, input))
                .map(stored -> updateDownloads(downloads, stored))
                .subscribe(result -> { }, Throwable::printStackTrace);
    }

    /**
     * If the course is neither registered nor free, no item is added; otherwise only "h5" items
     * are skipped. Example: curriculum type "video" with title "A/B" gives type 2 and the path
     * <appDir>/videos/A_B.mp4.
     */
    static List<Downloads> buildDownloads(CourseInfo course, List<Downloads> input) throws Exception {
        List<CourseInfo.Course> courses = course.getCurriculum();
        for (CourseInfo.Course c : courses) {
            if ((course.isHasRegistered() || course.isFree()) && !TextUtils.equals(c.type, "h5")) {
                Downloads downloads = new Downloads();
                downloads.setId(c.id);
                downloads.setTitle(c.name);
                downloads.setCourseName(course.getTitle());
                downloads.setMediaSrc(c.videoSrcUri);
                downloads.setCourseId(course.getId());
                downloads.setType(TextUtils.equals("video", course.getCurriculumType()) ? 2 : 1);
                // The type must already be set at this point, because videoPath picks the file
                // extension from it.
                downloads.setFilePath(videoPath(downloads.getTitle(), downloads.getType()));
                downloads.setCourseImageSrc(course.getBannerUri());
                downloads.setCourseImagePath(imagePath(course.getTitle()));
                input.add(downloads);
            }
        }
        return input;
    }

    static String updateDownloads(List<Downloads> downloadsList, List<Downloads> itemList) throws Exception {
        AppDatabase database = AppDatabase.getInstance(JalvelixApplication.getInstance());
        DownloadsDao downloadsDao = database.getDownloadDao();
        // When the stored list is null or empty, every built item is inserted in a single call.
        if (CollectionUtils.isEmpty(itemList)) {
            downloadsDao.insertDownloadsList(downloadsList);
            return "";
        }
        // Membership is tested with Downloads.equals through indexOf. Example: built [a, b, c]
        // with stored [b] inserts a and then c. The empty string returned only gives the stream a
        // value.
        for (int i = 0; i < downloadsList.size(); i++) {
            int index = itemList.indexOf(downloadsList.get(i));
            if (index == -1) {
                downloadsDao.insertDownloads(downloadsList.get(i));
            }
        }
        return "";
    }

    /**
     * Returns the DAO's publisher of stored rows for the course id. The flatMap in
     * queueCourseDownloads runs updateDownloads once for each list it emits.
     */
    private static Publisher<List<Downloads>> loadDownloadingByCourse(CourseInfo course, List<Downloads> downloadedList) throws Exception {
        return AppDatabase.getInstance(JalvelixApplication.getInstance()).getDownloadDao().getDownloadsByCourseId(course.getId());
    }

    /**
     * Copies the checked items into the downloading table on an io thread, then posts
     * DownloadEvent 6 on the main thread.
     */
    void saveCheckedDownloads(List<Downloads> downloadsList, List<DownloadChecked> checkList) {
        Flowable.just(AppDatabase.getInstance(JalvelixApplication.getInstance()).getDownloadDao())
                .subscribeOn(Schedulers.io())
                .map(dao -> insertCheckedDownloading(checkList, downloadsList, dao))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> reportSynced(result), error -> error.printStackTrace());
    }

    /**
     * Position i of checked decides whether position i of downloads is copied, so downloads must
     * be at least as long as checked. All selected rows go to the DAO in one insert, even when
     * none are checked.
     */
    final Boolean insertCheckedDownloading(List checked, List downloads, DownloadsDao dao) throws Exception {
        List<DownloadingList> downloadingLists = new ArrayList<>();
        int index = 0;
        for (int size = checked.size(); index < size; index++) {
            DownloadChecked check = (DownloadChecked) checked.get(index);
            Downloads download = (Downloads) downloads.get(index);
            if (check.isChecked()) {
                downloadingLists.add(toDownloadingList(download));
            }
        }
        dao.insertDownloadingLists(downloadingLists);
        return true;
    }

    static void reportSynced(Boolean result) throws Exception {
        EventBus.getDefault().post(new DownloadEvent(6));
    }

    /**
     * An empty table is dropped by the filter, so no DownloadEvent 1 is posted and loadTasks is
     * never reached. syncedOnly is true when called from startIfAllowed and false for request type
     * 11.
     */
    void loadDownloading(boolean syncedOnly) {
        AppDatabase.getInstance(JalvelixApplication.getInstance()).getDownloadDao().getAllDownloadingLists()
                .subscribeOn(Schedulers.io())
                .filter(list -> CollectionUtils.isNotEmpty(list))
                .map(this::cacheDownloadingLists)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> publishLoaded(syncedOnly, list), Throwable::printStackTrace);
    }

    /**
     * Refills the shared cache in place, so the list object that loadTasks wraps stays the same.
     * Like the other synchronized members, it never overlaps with them on this instance.
     */
    final synchronized List cacheDownloadingLists(List downloadingLists) throws Exception {
        if (CollectionUtils.isNotEmpty(this.downloadingLists)) {
            this.downloadingLists.clear();
        }
        this.downloadingLists.addAll(downloadingLists);
        return downloadingLists;
    }

    /**
     * Posts the loaded rows first; only when syncedOnly is set does it go on to queue them for
     * download.
     */
    void publishLoaded(boolean syncedOnly, List downloadingLists) throws Exception {
        EventBus.getDefault().post(new DownloadEvent(1, downloadingLists));
        if (syncedOnly) {
            loadTasks();
        }
    }

    /**
     * Wraps the cached list itself, not a copy, and does nothing when it is empty. Tasks are built
     * and started on an io thread, and DownloadEvent 7 then carries the list on the main thread.
     */
    private void loadTasks() {
        Flowable.just(downloadingLists).subscribeOn(Schedulers.io()).filter(list -> CollectionUtils.isNotEmpty(list))
                .map(this::createDownloadTasks).observeOn(AndroidSchedulers.mainThread())
                .subscribe(AppDownloaderManager::reportLoaded, Throwable::printStackTrace);
    }

    /**
     * Rebuilds taskIds and downloadTasks side by side, leaving out any task already in use and any
     * whose status for that url and path is -3. Progress callbacks are spaced at least 1000 ms
     * apart, and each task retries once on its own. The input rows are returned unchanged.
     */
    final synchronized List createDownloadTasks(List downloadingLists) throws Exception {
        if (CollectionUtils.isNotEmpty(downloadTasks)) {
            downloadTasks.clear();
        }
        if (CollectionUtils.isNotEmpty(taskIds)) {
            taskIds.clear();
        }
        for (int i = 0, size = downloadingLists.size(); i < size; i++) {
            DownloadingList downloadingList = (DownloadingList) downloadingLists.get(i);
            BaseDownloadTask task = FileDownloader.getImpl().create(downloadingList.getMediaSrc())
                    .setPath(downloadingList.getFilePath()).setTag(downloadingList.getId());
            // -3: already completed on disk
            if (!task.isUsing() && FileDownloader.getImpl().getStatus(downloadingList.getMediaSrc(), downloadingList.getFilePath()) != -3) {
                downloadTasks.add(task);
                taskIds.add(task.getId());
            }
        }
        // The queue set is built with taskListener, so queued tasks report through the same
        // callbacks as the standalone ones.
        downloader = new FileDownloadQueueSet(taskListener);
        downloader.downloadSequentially(downloadTasks).setCallbackProgressMinInterval(1000).setAutoRetryTimes(1).start();
        return downloadingLists;
    }

    static void reportLoaded(List list) throws Exception {
        EventBus.getDefault().post(new DownloadEvent(7, list));
    }

    /**
     * observeOn comes before map here, so cacheGroups runs on the main thread. An empty table
     * posts nothing.
     */
    public void refreshGroups() {
        AppDatabase.getInstance(JalvelixApplication.getInstance()).getDownloadDao().getAllDownloadGroups()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(list -> CollectionUtils.isNotEmpty(list))
                .map(this::cacheGroups)
                .subscribe(AppDownloaderManager::postGroupList, Throwable::printStackTrace);
    }

    /**
     * Replaces the cached groups in place and passes the same list on to postGroupList.
     */
    synchronized List cacheGroups(List downloadsGroups) throws Exception {
        if (CollectionUtils.isNotEmpty(this.downloadsGroups)) {
            this.downloadsGroups.clear();
        }
        this.downloadsGroups.addAll(downloadsGroups);
        return downloadsGroups;
    }

    static void postGroupList(List groups) throws Exception {
        EventBus.getDefault().post(new DownloadEvent(2).setGroups(groups));
    }

    /**
     * Finds the cached row by the task tag, which holds the row id set when the task was created;
     * a tag with no matching row does nothing. The row is marked -3 in memory, and the toast
     * appears only once every cached row is at -3. The database move then runs on an io thread and
     * ends with refreshGroups.
     */
    private void onTaskCompleted(BaseDownloadTask task) {
        int index = downloadingLists.indexOf(new DownloadingList((String) task.getTag()));
        if (index != -1) {
            DownloadingList list = downloadingLists.get(index);
            list.setStatus(-3);
            boolean allDone = true;
            for (DownloadingList dl : downloadingLists) {
                if (dl.getStatus() != -3) {
                    allDone = false;
                }
            }
            if (allDone) {
                ToastUtils.showTextDefault("下载已完成");
            }
            AppDatabase database = AppDatabase.getInstance(JalvelixApplication.getInstance());
            DownloadsDao downloadsDao = database.getDownloadDao();
            Flowable.just(downloadsDao)
                    .subscribeOn(Schedulers.io())
                    .map(dao -> recordCompletedGroup(list, dao))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::reloadGroups, Throwable::printStackTrace);
        }
    }

    /**
     * Turns the finished row into a Downloads with status -3 and files it under its course group.
     * With no cached group for the course id, a new group holding just this item is made;
     * otherwise the item is appended unless already present. The group is written back either way,
     * then the downloading row is deleted and the Downloads row inserted.
     */
    synchronized Boolean recordCompletedGroup(DownloadingList list, DownloadsDao dao) throws Exception {
        Downloads download = toDownloads(list);
        download.setStatus(-3);
        int index = downloadsGroups.indexOf(new DownloadsGroup(download.getCourseId()));
        if (index == -1) {
            List<Downloads> downloadsList = new ArrayList<>();
            DownloadsGroup group = new DownloadsGroup();
            downloadsList.add(download);
            group.setDownloads(downloadsList);
            group.setType(list.getType());
            group.setId(list.getCourseId());
            group.setCourseImage(list.getCourseImageSrc());
            group.setCourseName(list.getCourseName());
            dao.insertDownloadGroups(group);
        } else {
            DownloadsGroup group = downloadsGroups.get(index);
            List<Downloads> downloadsList = group.getDownloads();
            // A cached group may not have a list yet; starting an empty one keeps the append from
            // failing on null.
            if (downloadsList == null) {
                downloadsList = new ArrayList<>();
            }
            int downloadsIndex = downloadsList.indexOf(download);
            if (downloadsIndex == -1) {
                downloadsList.add(download);
            }
            group.setDownloads(downloadsList);
            dao.insertDownloadGroups(group);
        }
        dao.deleteDownloadingLists(list);
        dao.insertDownloads(download);
        return true;
    }

    void reloadGroups(Boolean result) throws Exception {
        refreshGroups();
    }

    /**
     * Runs only when the in-memory cache has rows; otherwise nothing is cleared and DownloadEvent
     * 5 is not posted.
     */
    private void loadAllDownloads() {
        Flowable.just(AppDatabase.getInstance(JalvelixApplication.getInstance()).getDownloadDao())
                .subscribeOn(Schedulers.io())
                .filter(this::hasDownloadingLists)
                .map(this::clearAll)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(AppDownloaderManager::postClearedEvent, Throwable::printStackTrace);
    }

    final boolean hasDownloadingLists(DownloadsDao dao) throws Exception {
        return CollectionUtils.isNotEmpty(downloadingLists);
    }

    /**
     * Empties the cache, deletes every downloading row, then clears the downloader library's
     * stored task data.
     */
    Boolean clearAll(DownloadsDao dao) throws Exception {
        downloadingLists.clear();
        dao.deleteAllDownloadingLists();
        FileDownloader.getImpl().clearAllTaskData();
        return true;
    }

    private static void postClearedEvent(Boolean result) throws Exception {
        EventBus.getDefault().post(new DownloadEvent(5));
    }

    /**
     * Checks the index on the caller's thread, then deletes on an io thread. It posts
     * DownloadEvent 4 carrying the entry the event supplied.
     */
    private void removeDownloading(int index, DownloadingList downloadingList) {
        if (index < downloadingLists.size()) {
            AppDatabase database = AppDatabase.getInstance(JalvelixApplication.getInstance());
            DownloadsDao downloadsDao = database.getDownloadDao();
            Flowable.just(downloadsDao)
                    .subscribeOn(Schedulers.io())
                    .map(dao -> deleteTaskAt(index, dao))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(result -> postRemovedEvent(downloadingList, result), Throwable::printStackTrace);
        }
    }

    /**
     * Runs on an io thread. The index names an entry in downloadingLists; its task is found by id.
     */
    Boolean deleteTaskAt(int index, DownloadsDao dao) throws Exception {
        DownloadingList downloadingList = downloadingLists.get(index);
        // generateId over url and path yields the id the library gave a task created from them, so
        // the task can be cleared without holding the task object.
        int taskId = FileDownloadUtils.generateId(downloadingList.getMediaSrc(), downloadingList.getFilePath());
        FileDownloader.getImpl().clear(taskId, downloadingList.getFilePath());
        dao.deleteDownloadingLists(downloadingLists.get(index));
        File file = new File(downloadingList.getFilePath());
        // Deletes the file only if it is still there after clear.
        if (file.exists()) {
            FileUtils.deleteFile(downloadingList.getFilePath());
        }
        // Removing the same task index from both task lists keeps taskIds and downloadTasks aligned.
        int taskIndex = taskIds.indexOf(taskId);
        if (taskIndex != -1) {
            downloadTasks.remove(taskIndex);
            taskIds.remove(taskIndex);
        }
        // Removed last, because every earlier step reads the entry at this index.
        downloadingLists.remove(index);
        return true;
    }

    static void postRemovedEvent(DownloadingList downloadingList, Boolean result) throws Exception {
        EventBus.getDefault().post(new DownloadEvent(4, downloadingList));
    }

    private DownloadingList toDownloadingList(Downloads download) {
        return new DownloadingList(
                download.getId(),
                download.getCourseId(),
                download.getCourseName(),
                download.getTitle(),
                download.getDuration(),
                download.getMediaSrc(),
                download.getChecked(),
                download.getFileSize(),
                download.getFilePath(),
                download.getLengthStr(),
                download.getType(),
                download.getTempState(),
                download.getStatus(),
                download.getCourseImageSrc(),
                download.getCourseImagePath());
    }

    private Downloads toDownloads(DownloadingList downloadingList) {
        return new Downloads(
                downloadingList.getId(),
                downloadingList.getCourseId(),
                downloadingList.getCourseName(),
                downloadingList.getTitle(),
                downloadingList.getDuration(),
                downloadingList.getMediaSrc(),
                downloadingList.getChecked(),
                downloadingList.getFileSize(),
                downloadingList.getFilePath(),
                downloadingList.getLengthStr(),
                downloadingList.getType(),
                downloadingList.getTempState(),
                downloadingList.getStatus(),
                downloadingList.getCourseImageSrc(),
                downloadingList.getCourseImagePath());
    }

    public boolean isStarted() {
        return started;
    }

    /**
     * True after request type 5 and false again after type 6.
     */
    public boolean isManualDownload() {
        return manualDownload;
    }

    public boolean hasProgress() {
        return progressReceived;
    }

    /**
     * Type 1 gives .mp3 and any other value gives .mp4. A null name appears as the text null in
     * the path, as Java string concatenation does.
     */
    public static String videoPath(String name, int type) {
        return FileUtils.getAppDir() + File.separator + "videos/" + fileNameOf(name) + (type == 1 ? ".mp3" : ".mp4");
    }

    public static String imagePath(String name) {
        return FileUtils.getAppDir() + File.separator + "images/" + fileNameOf(name) + ".png";
    }

    /**
     * Replaces forward slashes, backslashes and the platform separator with underscores, so a
     * title cannot add directory levels. Example: "Unit 1/2" becomes "Unit 1_2".
     */
    private static String fileNameOf(String name) {
        if (name == null) {
            return null;
        }
        return name.replace('/', '_').replace('\\', '_').replace(File.separatorChar, '_');
    }
}
