package com.jalvelix.android.page.download;

import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.jalvelix.android.AppRun;
import com.jalvelix.android.JalvelixApplication;
import com.jalvelix.android.db.AppDatabase;
import com.jalvelix.android.db.entity.Downloads;
import com.jalvelix.android.page.course.CourseDetailActivity;
import com.jalvelix.android.page.download.service.AppDownloaderManager;
import com.jalvelix.android.utils.FileUtils;
import com.jalvelix.android.widget.dialog.CourseDownloadHintDialog;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.jalvelix.android.R;
import stubs.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J11: a signed-in user downloads a free course from its page and plays it from the phone. */
@RunWith(RobolectricTestRunner.class)
public class CourseDownloadTest {
    private static final String COURSE = "weilaidao://ip.code/course?courseId=c5";
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        forgetDownloads();
        backend = AppRun.startBackend();
        Application app = RuntimeEnvironment.getApplication();
        // the phone is on Wi-Fi, and Android runs the downloader's service when the app binds it
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Application.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, FileDownloadService.SeparateProcessService.class),
                Robolectric.setupService(FileDownloadService.SeparateProcessService.class).onBind(new Intent()));
    }

    @After
    public void tearDown() {
        forgetDownloads();
        backend.stop();
    }

    /** Each test is a fresh install: the downloader's memory is reset and its database reopened. */
    private static void forgetDownloads() {
        AppDownloaderManager.getInstance().reset();
        AppDatabase.getInstance(JalvelixApplication.getInstance()).closeDatabase();
    }

    @Test
    public void downloadsCourseAndPlaysItOffline() throws Exception {
        AppRun.signIn(backend, "u1");
        ShadowStatFs.registerStats(FileUtils.getAppDir(), 1 << 20, 1 << 19, 1 << 19);
        DownloadListActivity list = openDownloadList();
        list.findViewById(R.id.tv_download_selected_info).performClick();
        AppRun.settle(200);
        assertTrue(text(list, R.id.tv_download_selected_info).contains("已选择2条"));
        list.findViewById(R.id.tv_download).performClick();
        Intent managerIntent = AppRun.awaitStarted(list, 5000);
        assertNotNull("downloading goes on in the download manager", managerIntent);
        assertEquals(DownloadManagerActivity.class.getName(), managerIntent.getComponent().getClassName());

        DownloadManagerActivity manager = AppRun.open(managerIntent);
        File lesson = new File(AppDownloaderManager.videoPath("Warm water", 2));
        File other = new File(AppDownloaderManager.videoPath("Bubbles", 2));
        // the list asked the backend for each lesson's size before the download
        long served = ((Downloads) list.adapter.getItems().get(0)).getFileSize();
        long deadline = System.currentTimeMillis() + 30000;
        while (!(lesson.length() == served && other.length() == served) && System.currentTimeMillis() < deadline) {
            AppRun.settle(200);
        }
        assertTrue("both lessons are on the phone", served > 0 && lesson.length() == served && other.length() == served);
        AppRun.settle(1500);
        // the downloaded tab shows the course with its two lessons
        List<String> texts = texts(manager.findViewById(R.id.viewpager));
        assertTrue(texts.toString(), texts.contains("Bath time fun") && texts.contains("共 2 节"));

        // back on the course page, the lesson plays from the phone's copy
        CourseDetailActivity detail = openCourse();
        detail.findViewById(R.id.tv_course_detail_play).performClick();
        AppRun.settle(1000);
        assertEquals("file://" + lesson.getPath(), GSYVideoManager.instance().getPlayingUrl());
    }

    @Test
    public void notEnoughSpaceKeepsTheDownloadFromStarting() throws Exception {
        AppRun.signIn(backend, "u1");
        ShadowStatFs.registerStats(FileUtils.getAppDir(), 1 << 20, 0, 0);
        DownloadListActivity list = openDownloadList();
        list.findViewById(R.id.tv_download_selected_info).performClick();
        AppRun.settle(200);
        list.findViewById(R.id.tv_download).performClick();
        assertNull(AppRun.awaitStarted(list, 2000));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        String shown = texts(dialog.getWindow().getDecorView()).toString();
        assertTrue(shown, shown.contains("当前手机剩余空间"));
        assertTrue(AppDatabase.getInstance(JalvelixApplication.getInstance()).getDownloadDao()
                .getAllDownloadingLists().blockingFirst().isEmpty());
    }

    @Test
    public void guestIsAskedToSignInBeforeDownloading() throws Exception {
        CourseDetailActivity detail = openCourse();
        detail.findViewById(R.id.course_app_bar).findViewById(R.id.iv_download).performClick();
        assertNull(AppRun.awaitStarted(detail, 1000));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof CourseDownloadHintDialog);
        assertEquals(detail.getString(R.string.text_course_download_login),
                ((TextView) dialog.findViewById(R.id.tv_content_text)).getText().toString());
    }

    private CourseDetailActivity openCourse() throws Exception {
        CourseDetailActivity detail = AppRun.open(AppRun.resolve(new Intent(Intent.ACTION_VIEW, Uri.parse(COURSE))));
        AppRun.settle(3000);
        return detail;
    }

    /** The user opens the free course and taps the download button of its app bar. */
    private DownloadListActivity openDownloadList() throws Exception {
        CourseDetailActivity detail = openCourse();
        detail.findViewById(R.id.course_app_bar).findViewById(R.id.iv_download).performClick();
        Intent listIntent = AppRun.awaitStarted(detail, 3000);
        assertNotNull("the download button opens the course's download list", listIntent);
        assertEquals(DownloadListActivity.class.getName(), listIntent.getComponent().getClassName());
        DownloadListActivity list = AppRun.open(listIntent);
        // the list shows both lessons once it has asked the backend for their sizes
        long deadline = System.currentTimeMillis() + 10000;
        while (!(list.adapter.getItemCount() == 2 && sized(list)) && System.currentTimeMillis() < deadline) {
            AppRun.settle(200);
        }
        assertEquals(2, list.adapter.getItemCount());
        assertTrue(sized(list));
        return list;
    }

    private static boolean sized(DownloadListActivity list) {
        for (Object item : list.adapter.getItems()) {
            if (((Downloads) item).getFileSize() <= 0) {
                return false;
            }
        }
        return true;
    }

    private static String text(DownloadListActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        AppRun.visibleTexts(view, texts);
        return texts;
    }
}
