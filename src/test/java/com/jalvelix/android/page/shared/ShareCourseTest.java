/*
 * Opens a course through its deep link, taps its share button and opens the sharing stage, with
 * the "coursev2" sharing patterns loaded first. One test checks the title and target URL the stage
 * received. It also checks that choosing WeChat with the app absent shows the not-installed toast
 * and finishes the stage. The other test chooses Weibo and polls until the stage finishes. It then
 * checks that no success toast was shown and that no recorded service start carries the TASK_ACP
 * action.
 */
package com.jalvelix.android.page.shared;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;

import com.jalvelix.android.AppRun;
import com.jalvelix.android.app.dialog.ShareBoardDialog;
import com.jalvelix.android.page.course.CourseDetailActivity;
import com.jalvelix.android.utils.share.ShareConfig;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import me.jalvelix.android.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A course is shared through the board of the sharing stage, with the patterns the
 * assistant service loaded at start; the phone has none of the share apps.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareCourseTest {
    /**
     * Deep link that openCourse resolves to the course page for id c5.
     */
    private static final String COURSE = "weilaidao://ip.code/course?courseId=c5";
    @Rule
    public final AppRun.Backend backend = new AppRun.Backend("u1");
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void courseSharedToWeChatWithoutTheAppTellsSoAndCloses() throws Exception {
        AppRun.loadSharingPatterns("coursev2");
        SharingStageActivity stage = openSharingStage();
        ShareConfig config = stage.getIntent().getParcelableExtra(SharingStageActivity.EXTRA_SHARING_CONFIG);
        assertEquals("A course for you", config.shareTitle);
        // The target URL is built on the backend's base URL, so only its prefix is fixed.
        assertTrue(config.shareTargetUrl, config.shareTargetUrl.startsWith(backend.baseUrl() + "/share/course"));

        Dialog board = ShadowDialog.getLatestDialog();
        assertTrue("the share board is shown", board instanceof ShareBoardDialog && board.isShowing());
        AppRun.tap(board.findViewById(R.id.view_share_media_wechat));
        AppRun.settle(300);
        // The install check fails, so the latest toast is the not-installed prompt.
        assertEquals(app.getString(R.string.prompt_wechat_no_install), ShadowToast.getTextOfLatestToast());
        assertTrue(stage.isFinishing());
    }

    @Test
    public void failedWeiboShareClosesTheStageWithoutATask() throws Exception {
        AppRun.loadSharingPatterns("coursev2");
        SharingStageActivity stage = openSharingStage();
        // Weibo is tried without an install check; its image is fetched first, then the share fails
        AppRun.tap(ShadowDialog.getLatestDialog().findViewById(R.id.view_share_media_weibo));
        long deadline = System.currentTimeMillis() + 5000;
        // The image fetch and the failure happen asynchronously, so the test polls every 100 ms
        // for up to 5 seconds.
        while (!stage.isFinishing() && System.currentTimeMillis() < deadline) {
            AppRun.settle(100);
        }
        assertTrue(stage.isFinishing());
        assertTrue("no success is told", !app.getString(R.string.prompt_sharing_succeed, "微博")
                .equals(ShadowToast.getTextOfLatestToast()));
        Intent service;
        // getNextStartedService removes one recorded start at a time until it returns null, so
        // every start recorded during the test is checked.
        while ((service = shadowOf(app).getNextStartedService()) != null) {
            assertTrue("no share task is reported", !"me.jalvelix.android.action.TASK_ACP".equals(service.getAction()));
        }
    }

    private SharingStageActivity openSharingStage() throws Exception {
        CourseDetailActivity detail = openCourse();
        AppRun.tap(detail.findViewById(R.id.tv_course_menu_share));
        Intent next = AppRun.awaitStarted(detail, 3000);
        assertNotNull("the share button opens the sharing stage", next);
        assertEquals(SharingStageActivity.class.getName(), next.getComponent().getClassName());
        SharingStageActivity stage = AppRun.open(next);
        AppRun.settle(200);
        return stage;
    }

    private CourseDetailActivity openCourse() throws Exception {
        CourseDetailActivity detail = AppRun.open(AppRun.resolve(new Intent(Intent.ACTION_VIEW, Uri.parse(COURSE))));
        // The long settle gives the course details time to load before the share button is looked
        // up.
        AppRun.settle(3000);
        return detail;
    }
}
