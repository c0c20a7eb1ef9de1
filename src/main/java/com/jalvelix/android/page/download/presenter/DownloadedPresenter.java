/*
 * Loads, checks and deletes the downloaded items of one course for a DownloadsListener view,
 * moving work between the RxJava io scheduler and the Android main thread. loadDownloads reads a
 * course's rows from the database and shows them. It then fills in missing file sizes with HTTP
 * HEAD requests, saves those sizes and shows the list again. loadGroupedDownloads removes the
 * checked rows of a DownloadListAdapter from the database, the downloader and disk. It stores the
 * rest as the course's group and passes the kept rows to the view. Each view call is skipped when
 * no view is attached.
 */
package com.jalvelix.android.page.download.presenter;

import android.support.annotation.AnyThread;
import android.support.annotation.WorkerThread;

import com.jalvelix.android.JalvelixApplication;
import com.jalvelix.android.db.AppDatabase;
import com.jalvelix.android.db.dao.DownloadsDao;
import com.jalvelix.android.db.entity.Downloads;
import com.jalvelix.android.db.entity.DownloadsGroup;
import com.jalvelix.android.internal.base.BasePresenter;
import com.jalvelix.android.model.biz.course.DownloadChecked;
import com.jalvelix.android.page.download.adapter.DownloadListAdapter;
import com.jalvelix.android.page.download.view.DownloadsListener;
import com.jalvelix.android.page.download.service.AppDownloaderManager;
import com.jalvelix.android.utils.ClickUtils;
import com.jalvelix.android.utils.FileUtils;
import com.jalvelix.android.utils.collection.CollectionUtils;
import com.liulishuo.filedownloader.util.FileDownloadUtils;
import com.liulishuo.filedownloader.FileDownloader;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Flowable;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class DownloadedPresenter extends BasePresenter<DownloadsListener, BasePresenter.PresenterLifecycle> {

	private LifecycleProvider<ActivityEvent> lifecycleProvider;

	@Inject
	DownloadedPresenter(LifecycleProvider<ActivityEvent> lifecycleProvider) {
		this.lifecycleProvider = lifecycleProvider;
	}

	public void loadDownloads(String courseId) {
		// The steps run in this order: query on io, first display on main, size lookup on io,
		// second display on main. An exception in any step ends the chain at
		// Throwable::printStackTrace, so a failed HEAD request leaves only the first display.
		AppDatabase.getInstance(JalvelixApplication.getInstance()).getDownloadDao()
				.getDownloadsByCourseId(courseId)
				.subscribeOn(io.reactivex.schedulers.Schedulers.io())
				.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
				.map(this::onDownloadsLoaded)
				.observeOn(io.reactivex.schedulers.Schedulers.io())
				.map(this::fetchFileSizes)
				.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
				.subscribe(this::showDownloads, Throwable::printStackTrace);
	}

	/**
	 * 下载列表加载完成
	 */
	final List onDownloadsLoaded(List<Downloads> downloads) throws Exception {
		if (isViewAttached()) {
			view.onDownloadsRemoved(downloads);
			if (CollectionUtils.isNotEmpty(downloads)) {
				// initContentView is called only when the list is non-empty and no file check
				// reports a missing file; a missing file still lets the list reach the view
				// through onDownloadsRemoved above.
				if (allFilesExist(downloads)) {
					view.initContentView();
				}
			}
		}
		return downloads;
	}

	/**
	 * 显示课程列表
	 */
	final void showDownloads(List<Downloads> downloads) throws Exception {
		if (isViewAttached()) {
			// Second delivery of the same list, now carrying any sizes and size labels filled in
			// by fetchFileSizes.
			view.onDownloadsRemoved(downloads);
		}
	}

	private boolean allFilesExist(List<Downloads> downloads) {
		for (Downloads download : downloads) {
			try {
				String videoPath = AppDownloaderManager.videoPath(download.getTitle(), download.getType());
				File file = new File(videoPath);
				if (!file.exists()) {
					return false;
				}
			} catch (Exception e) {
				// A path lookup that throws is logged, and that item counts as present.
				e.printStackTrace();
			}
		}
		return true;
	}

	// 查询尚无大小的文件的长度，有更新时写回数据库
	private List<Downloads> fetchFileSizes(List<Downloads> downloads) throws Exception {
		boolean needUpdate = false;
		for (Downloads downloads1 : downloads) {
			// Only items with no known size (0 or below) are queried, so sizes stored by an
			// earlier load are not fetched again.
			if (downloads1.getFileSize() <= 0) {
				URL url;
				HttpURLConnection connection;
				url = new URL(downloads1.getMediaSrc());
				connection = (HttpURLConnection) url.openConnection();
				connection.setConnectTimeout(6000);
				connection.setRequestMethod("HEAD"); // 使用 HEAD 可以避免读取响应正文
				connection.setRequestProperty("Accept-Encoding", "identity");
				connection.setRequestProperty("Charset", "UTF-8");
				connection.connect();
				// Only a 200 reply updates the item. If the reply has no length header,
				// getContentLength gives -1; that value is stored, so the item is queried again on
				// the next load.
				if (connection.getResponseCode() == 200) {
					needUpdate = true;
					downloads1.setFileSize(connection.getContentLength());
					downloads1.setLengthStr("大小 " + ClickUtils.formatFileSize(downloads1.getFileSize()));
				}
			}
		}
		// The whole list is written back through insertDownloadsList, but only when at least one
		// size changed.
		if (needUpdate) {
			AppDatabase.getInstance(JalvelixApplication.getInstance()).getDownloadDao().insertDownloadsList(downloads);
		}
		return downloads;
	}

	public void loadGroupedDownloads(DownloadListAdapter adapter, String courseId) {
		// Flowable.just takes the DAO on the calling thread. Only groupDownloads runs on io, and
		// its result reaches showGroups on the main thread.
		Flowable.just(AppDatabase.getInstance(JalvelixApplication.getInstance()).getDownloadDao())
				.subscribeOn(io.reactivex.schedulers.Schedulers.io())
				.map(dao -> groupDownloads(adapter, courseId, dao))
				.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
				.subscribe(this::showGroups, Throwable::printStackTrace);
	}

	@WorkerThread
	static List groupDownloads(DownloadListAdapter adapter, String courseId, DownloadsDao dao) throws Exception {
		// Needs a non-empty adapter, since item 0 supplies the type, course name and image for the
		// group. getCheckedItems must line up index by index with the adapter items.
		DownloadsGroup downloadsGroup = new DownloadsGroup();
		List<Downloads> downloadsList = new ArrayList<>();
		int type = ((Downloads) adapter.getItemByPosition(0)).getType();
		String courseName = ((Downloads) adapter.getItemByPosition(0)).getCourseName();
		String courseImage = ((Downloads) adapter.getItemByPosition(0)).getCourseImageSrc();

		downloadsGroup.setDownloads(downloadsList);
		downloadsGroup.setType(type);
		downloadsGroup.setId(courseId);
		downloadsGroup.setCourseImage(courseImage);
		downloadsGroup.setCourseName(courseName);

		int count = adapter.getItemCount();
		for (int i = 0; i < count; i++) {
			Downloads d = (Downloads) adapter.getItemByPosition(i);
			// Example: with four items where items 1 and 3 are checked, items 0 and 2 are kept and
			// the other two are removed.
			if (!((DownloadChecked) adapter.getCheckedItems().get(i)).isChecked()) {
				downloadsList.add(d);
			} else {
				// A checked item has its status reset and its row deleted. The downloader's record
				// for the id derived from its URL and path is cleared, and its file is deleted if
				// it exists.
				d.setStatus(0);
				dao.deleteDownloads(d);
				// 删除其下载信息
				int downloadId = FileDownloadUtils.generateId(d.getMediaSrc(), d.getFilePath());
				FileDownloader.getImpl().clear(downloadId, d.getFilePath());
				File file = new File(d.getFilePath());
				if (file.exists()) {
					FileUtils.deleteFile(d.getFilePath());
				}
			}
		}
		downloadsGroup.setDownloads(downloadsList);
		// The group is saved with only the kept items, and that same list is returned to
		// showGroups.
		dao.insertDownloadGroups(downloadsGroup);
		return downloadsList;
	}

	@AnyThread
	final void showGroups(List<Downloads> finishedDownloads) throws Exception {
		if (isViewAttached()) {
			// The view receives the kept items, not the removed ones.
			view.onDownloadsAdded(finishedDownloads);
		}
	}
}
