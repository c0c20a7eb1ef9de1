/*
 * Walks a signed-in user through downloading the free course c5 from its page, playing it from the
 * file on the phone, and deleting both lessons. Further tests cover a queue that waits on the
 * Wi-Fi setting, a waiting lesson deleted from the queue, a download refused for lack of space,
 * and a guest asked to sign in. setUp clears the download manager, database and Wi-Fi setting. It
 * then marks FileDownloader's files as converted, reports Wi-Fi, and binds FileDownloadService's
 * separate-process service so downloads run inside the test; tearDown clears again.
 * openDownloadList is the common path: the course page, its download button, and a list of two
 * sized lessons. Assertions read files on disk, DAO queries and visible texts.
 */
package com.jalvelix.android.page.download;

import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.jalvelix.android.AppRun;
import com.jalvelix.android.JalvelixApplication;
import com.jalvelix.android.db.AppDatabase;
import com.jalvelix.android.db.entity.Downloads;
import com.jalvelix.android.db.entity.DownloadsGroup;
import com.jalvelix.android.prefs.AppPrefs;
import com.jalvelix.android.page.course.CourseDetailActivity;
import com.jalvelix.android.page.download.service.AppDownloaderManager;
import com.jalvelix.android.utils.FileUtils;
import com.jalvelix.android.widget.dialog.CourseDownloadHintDialog;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.liulishuo.filedownloader.util.FileDownloadUtils;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A signed-in user downloads a free course from its page and plays it from the phone. */
@RunWith(RobolectricTestRunner.class)
public class CourseDownloadTest {
    /**
     * Deep link to the free course every test opens, resolved through the manifest by openCourse.
     */
    private static final String COURSE = "weilaidao://ip.code/course?courseId=c5";
    @Rule
    public final AppRun.Backend backend = new AppRun.Backend();

    @Before
    public void setUp() throws Exception {
        // Clearing before and after each test keeps a test from seeing downloads, rows or settings
        // that another one left, in whichever order they run.
        forgetDownloads();
        Application app = RuntimeEnvironment.getApplication();
        downloaderHasRunBefore(app);
        // the phone is on Wi-Fi, and Android runs the downloader's service when the app binds it
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Application.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // The app binds the downloader's SeparateProcessService; registering that service's binder
        // under its component name hands the bind a live service in this process.
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, FileDownloadService.SeparateProcessService.class),
                Robolectric.setupService(FileDownloadService.SeparateProcessService.class).onBind(new Intent()));
    }

    @After
    public void tearDown() {
        forgetDownloads();
    }

    /** Each test is a fresh install: the downloader's memory is reset and its database reopened. */
    private static void forgetDownloads() {
        AppDownloaderManager.getInstance().reset();
        AppDatabase.getInstance(JalvelixApplication.getInstance()).closeDatabase();
        // the app keeps its settings object for the life of the process: back to the default
        AppPrefs.getInstance(JalvelixApplication.getInstance()).setDownloadOverWifi(true);
    }

    /**
     * FileDownloader reports a finished file as finished (status -3, which the app checks before
     * fetching a lesson again) only once its service has marked the install's files as converted,
     * and it keeps the first answer for the life of the process. The phone here is one on which
     * the downloader's service has run before; else every finished lesson would be fetched again
     * each time the downloading table changes.
     */
    private static void downloaderHasRunBefore(Application app) throws ReflectiveOperationException {
        // markConverted records the install as converted; the cached field is then set to null by
        // reflection, so the next read answers from that mark instead of an answer cached earlier
        // in the process.
        FileDownloadUtils.markConverted(app);
        java.lang.reflect.Field converted = FileDownloadUtils.class.getDeclaredField("filenameConverted");
        converted.setAccessible(true);
        converted.set(null, null);
    }

    @Test
    public void downloadsCourseAndPlaysItOffline() throws Exception {
        AppRun.signIn(backend, "u1");
        // ShadowStatFs reports the app directory as 1 << 20 blocks, with 1 << 19 free and
        // available, which leaves room for both lessons; the no-space test registers zero instead.
        ShadowStatFs.registerStats(FileUtils.getAppDir(), 1 << 20, 1 << 19, 1 << 19);
        DownloadListActivity list = openDownloadList();
        // The test expects one tap on the selection label to choose both listed lessons, which the
        // label's text then confirms.
        AppRun.tap(list.findViewById(R.id.tv_download_selected_info));
        AppRun.settle(200);
        assertTrue(text(list, R.id.tv_download_selected_info).contains("已选择2条"));
        // Starting the download moves to DownloadManagerActivity; awaitStarted returns that
        // intent, or null if nothing started within five seconds.
        AppRun.tap(list.findViewById(R.id.tv_download));
        Intent managerIntent = AppRun.awaitStarted(list, 5000);
        assertNotNull("downloading goes on in the download manager", managerIntent);
        assertEquals(DownloadManagerActivity.class.getName(), managerIntent.getComponent().getClassName());

        DownloadManagerActivity manager = AppRun.open(managerIntent);
        // The same videoPath call, with the same second argument, gives the file each lesson is
        // expected in, for the size checks and later for the deletion checks.
        File lesson = new File(AppDownloaderManager.videoPath("Warm water", 2));
        File other = new File(AppDownloaderManager.videoPath("Bubbles", 2));
        // the list asked the backend for each lesson's size before the download
        long served = ((Downloads) list.adapter.getItems().get(0)).getFileSize();
        long deadline = System.currentTimeMillis() + 30000;
        // A file whose length equals the served size counts as complete; the loop settles in 200
        // ms steps for up to thirty seconds until both are.
        while (!(lesson.length() == served && other.length() == served) && System.currentTimeMillis() < deadline) {
            AppRun.settle(200);
        }
        // served > 0 keeps two empty files from passing as complete downloads.
        assertTrue("both lessons are on the phone", served > 0 && lesson.length() == served && other.length() == served);
        // Settling after the files are complete gives the manager's tabs time to update before
        // their texts are read.
        AppRun.settle(1500);
        // the downloaded tab shows the course with its two lessons
        List<String> texts = texts(manager.findViewById(R.id.viewpager));
        assertTrue(texts.toString(), texts.contains("Bath time fun") && texts.contains("共 2 节"));

        // back on the course page, the lesson plays from the phone's copy
        CourseDetailActivity detail = openCourse();
        AppRun.tap(detail.findViewById(R.id.tv_course_detail_play));
        AppRun.settle(1000);
        // A file URL built from the lesson's path shows the page played the phone's copy, not the
        // network source.
        assertEquals("file://" + lesson.getPath(), GSYVideoManager.instance().getPlayingUrl());

        // from the downloaded tab, the course's page deletes both lessons from the phone
        android.support.design.widget.TabLayout tabs = manager.findViewById(R.id.tab_layout);
        // The TabLayout's first child holds the tab views, so its first child is the first tab.
        AppRun.tap(((android.view.ViewGroup) tabs.getChildAt(0)).getChildAt(0));
        AppRun.settle(500);
        // the pager slides to the page as the phone draws its frames
        android.support.v4.view.ViewPager pager = manager.findViewById(R.id.viewpager);
        for (int i = 0; i < 10; i++) {
            pager.computeScroll();
            AppRun.frames(32);
        }
        // row ignores text on pages beside the shown one, so the pager must have finished sliding
        // before this lookup.
        AppRun.tap(row(manager.findViewById(R.id.viewpager), "Bath time fun"));
        Intent downloadedIntent = AppRun.awaitStarted(manager, 3000);
        assertEquals(DownloadedActivity.class.getName(), downloadedIntent.getComponent().getClassName());
        DownloadedActivity downloaded = AppRun.open(downloadedIntent);
        // clickMenuItem fires the delete item as if the user chose it from the menu; it leads back
        // to a DownloadListActivity, where the same two views now end in a deletion confirmation.
        shadowOf(downloaded).clickMenuItem(R.id.action_delete);
        Intent deleteIntent = AppRun.awaitStarted(downloaded, 3000);
        assertEquals(DownloadListActivity.class.getName(), deleteIntent.getComponent().getClassName());
        DownloadListActivity delete = AppRun.open(deleteIntent);
        AppRun.settle(200);
        AppRun.tap(delete.findViewById(R.id.tv_download_selected_info));
        AppRun.settle(100);
        AppRun.tap(delete.findViewById(R.id.tv_download));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(texts(confirm.getWindow().getDecorView()).toString().contains("是否删除所选2条内容"));
        // Confirming the MaterialDialog's positive action starts the deletion; the files are then
        // polled for up to five seconds until both are gone.
        AppRun.tap(((MaterialDialog) confirm).getActionButton(DialogAction.POSITIVE));
        deadline = System.currentTimeMillis() + 5000;
        while ((lesson.exists() || other.exists()) && System.currentTimeMillis() < deadline) {
            AppRun.settle(100);
        }
        assertTrue("the lessons are gone from the phone", !lesson.exists() && !other.exists());
        // blockingFirst takes the first value the DAO's stream emits. An empty result, a null list
        // of downloads and an empty one all count as the course keeping no lesson.
        List<DownloadsGroup> groups = AppDatabase.getInstance(JalvelixApplication.getInstance()).getDownloadDao()
                .getDownloadGroupById("c5").blockingFirst();
        assertTrue("the course keeps no downloaded lesson",
                groups.isEmpty() || groups.get(0).getDownloads() == null || groups.get(0).getDownloads().isEmpty());
        // the download manager opened again queues neither lesson
        AppRun.open(new Intent(RuntimeEnvironment.getApplication(), DownloadManagerActivity.class).putExtra("from_where", 1));
        // Three seconds give a reopened manager time to queue and fetch anything left behind,
        // which would recreate a file and fail the check below.
        AppRun.settle(3000);
        assertTrue("the deleted lessons stay deleted", !lesson.exists() && !other.exists());
    }

    /** The row of a list that shows the given text. */
    private static View row(View root, String text) {
        // Collects every view under root whose text matches, through the platform's text search.
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // the one on the page shown, not on a page beside it
        found.removeIf(v -> !v.getGlobalVisibleRect(new android.graphics.Rect()));
        assertTrue(text + " is shown", !found.isEmpty());
        View view = found.get(0);
        // Climbs parents until the parent is a RecyclerView, so the view returned is the whole
        // row, which is what takes clicks and long presses.
        while (!(view.getParent() instanceof android.support.v7.widget.RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    @Test
    public void withWifiDownloadsSwitchedOffQueuedLessonsWait() throws Exception {
        AppRun.signIn(backend, "u1");
        ShadowStatFs.registerStats(FileUtils.getAppDir(), 1 << 20, 1 << 19, 1 << 19);
        // the download manager as the Mine tab opens it, and its settings
        DownloadManagerActivity manager = AppRun.open(new Intent(RuntimeEnvironment.getApplication(),
                DownloadManagerActivity.class).putExtra("from_where", 1));
        // clickMenuItem fires the settings item directly, without opening the options menu.
        shadowOf(manager).clickMenuItem(R.id.action_setting);
        Intent settingsIntent = AppRun.awaitStarted(manager, 2000);
        assertEquals(DownloadSettingsActivity.class.getName(), settingsIntent.getComponent().getClassName());
        DownloadSettingsActivity settings = AppRun.open(settingsIntent);
        SwitchCompat wifi = settings.findViewById(R.id.swc_wifi);
        assertTrue("downloading on Wi-Fi is on by default", wifi.isChecked());
        // Tapping the checked switch turns downloading on Wi-Fi off, which is what makes the
        // lessons queued below wait.
        AppRun.tap(wifi);

        DownloadListActivity list = openDownloadList();
        AppRun.tap(list.findViewById(R.id.tv_download_selected_info));
        AppRun.settle(200);
        AppRun.tap(list.findViewById(R.id.tv_download));
        Intent managerIntent = AppRun.awaitStarted(list, 5000);
        DownloadManagerActivity downloading = AppRun.open(managerIntent);
        AppRun.settle(2000);
        // Two seconds without either file, yet two rows in the downloading table: the lessons are
        // queued but not fetched.
        assertTrue("nothing is fetched", !new File(AppDownloaderManager.videoPath("Warm water", 2)).exists()
                && !new File(AppDownloaderManager.videoPath("Bubbles", 2)).exists());
        assertEquals(2, AppDatabase.getInstance(JalvelixApplication.getInstance()).getDownloadDao()
                .getAllDownloadingLists().blockingFirst().size());
        List<String> texts = new ArrayList<>();
        long deadline = System.currentTimeMillis() + 3000;
        while (!(texts.contains("Warm water") && texts.contains("Bubbles")) && System.currentTimeMillis() < deadline) {
            AppRun.settle(100);
            // a frame of the phone's screen lays the list out
            View decor = downloading.getWindow().getDecorView();
            android.util.DisplayMetrics phone = decor.getResources().getDisplayMetrics();
            // Measuring and laying out the decor at the display's size gives the RecyclerView a
            // size; without it the list binds no rows and no lesson text would be found.
            decor.measure(View.MeasureSpec.makeMeasureSpec(phone.widthPixels, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(phone.heightPixels, View.MeasureSpec.EXACTLY));
            decor.layout(0, 0, phone.widthPixels, phone.heightPixels);
            texts = texts(downloading.findViewById(R.id.viewpager));
        }
        assertTrue("the lessons wait in the downloading tab: " + texts,
                texts.contains("Warm water") && texts.contains("Bubbles"));
    }

    @Test
    public void aWaitingLessonDeletedFromTheDownloadingTabLeavesTheQueue() throws Exception {
        AppRun.signIn(backend, "u1");
        ShadowStatFs.registerStats(FileUtils.getAppDir(), 1 << 20, 1 << 19, 1 << 19);
        // downloading on Wi-Fi is switched off in the download settings, so queued lessons wait
        AppPrefs.getInstance(JalvelixApplication.getInstance()).setDownloadOverWifi(false);
        DownloadListActivity list = openDownloadList();
        AppRun.tap(list.findViewById(R.id.tv_download_selected_info));
        AppRun.settle(200);
        AppRun.tap(list.findViewById(R.id.tv_download));
        DownloadManagerActivity manager = AppRun.open(AppRun.awaitStarted(list, 5000));
        // Waits until Bubbles is on screen, so the row lookup below finds it.
        AppRun.awaitTexts(manager, "Bubbles");
        // a long press on the second waiting lesson, and the user confirms its deletion
        assertTrue(row(manager.findViewById(R.id.viewpager), "Bubbles").performLongClick());
        // The latest dialog is the one the long press opened; its positive action confirms
        // deleting that lesson.
        AppRun.tap(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE));
        AppRun.settle(1500);
        List<String> waiting = new ArrayList<>();
        // Reads the titles of all rows left in the downloading table; only Warm water may remain,
        // so deleting one lesson must leave the other queued.
        for (com.jalvelix.android.db.entity.DownloadingList d : AppDatabase.getInstance(JalvelixApplication.getInstance())
                .getDownloadDao().getAllDownloadingLists().blockingFirst()) {
            waiting.add(d.getTitle());
        }
        assertEquals("only the deleted lesson leaves the queue", java.util.Collections.singletonList("Warm water"), waiting);
    }

    @Test
    public void notEnoughSpaceKeepsTheDownloadFromStarting() throws Exception {
        AppRun.signIn(backend, "u1");
        // Zero free and zero available blocks leave room for no lesson at all.
        ShadowStatFs.registerStats(FileUtils.getAppDir(), 1 << 20, 0, 0);
        DownloadListActivity list = openDownloadList();
        AppRun.tap(list.findViewById(R.id.tv_download_selected_info));
        AppRun.settle(200);
        AppRun.tap(list.findViewById(R.id.tv_download));
        // A null intent means no page was started within two seconds. The dialog checked below is
        // shown instead, and the downloading table must stay empty.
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
        // No signIn here, so the download button is tapped as a guest.
        CourseDetailActivity detail = openCourse();
        AppRun.tap(detail.findViewById(R.id.course_app_bar).findViewById(R.id.iv_download));
        assertNull(AppRun.awaitStarted(detail, 1000));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The page shows CourseDownloadHintDialog with the sign-in prompt string instead of
        // opening the download list.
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
        AppRun.tap(detail.findViewById(R.id.course_app_bar).findViewById(R.id.iv_download));
        Intent listIntent = AppRun.awaitStarted(detail, 3000);
        assertNotNull("the download button opens the course's download list", listIntent);
        assertEquals(DownloadListActivity.class.getName(), listIntent.getComponent().getClassName());
        DownloadListActivity list = AppRun.open(listIntent);
        // the list shows both lessons once it has asked the backend for their sizes
        long deadline = System.currentTimeMillis() + 10000;
        // Polls in 200 ms steps for up to ten seconds until there are two rows and every row has a
        // size.
        while (!(list.adapter.getItemCount() == 2 && sized(list)) && System.currentTimeMillis() < deadline) {
            AppRun.settle(200);
        }
        assertEquals(2, list.adapter.getItemCount());
        assertTrue(sized(list));
        return list;
    }

    /**
     * False as soon as any row's size is zero or less; an empty list counts as sized, which is why
     * the loop in openDownloadList also requires two rows.
     */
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

    /**
     * Gathers the texts that AppRun.visibleTexts finds under the view, the list most assertions in
     * this class search.
     */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        AppRun.visibleTexts(view, texts);
        return texts;
    }
}
