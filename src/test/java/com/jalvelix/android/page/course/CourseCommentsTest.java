/*
 * Exercises the course comment screens against the test backend for user u1. The tests open all
 * comments from a course page, reply to and report a comment through its popup menu, open a
 * comment's full reply list, and post from two comment pages after recreating them. Screens are
 * reached by tapping what a user would tap and following the intent each tap starts. Results are
 * checked in the backend store's "comments" and "reports" collections rather than in the UI alone.
 * The reply and report tests target Bob's comment on c1, which the assertions identify as cm1,
 * written by u2.
 */
package com.jalvelix.android.page.course;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;

import com.jalvelix.android.AppRun;
import com.jalvelix.android.page.home.WholeCommentsActivity;
import com.jalvelix.android.page.home.WholeSubCommentsActivity;
import com.jalvelix.android.widget.dialog.ReportedDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import me.jalvelix.android.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** All comments of a course, opened from the course page; a reply and a report on one of them, and all its replies. */
@RunWith(RobolectricTestRunner.class)
public class CourseCommentsTest {
    /**
     * Built with user id "u1", the id the report test expects as the stored userId.
     */
    @Rule
    public final AppRun.Backend backend = new AppRun.Backend("u1").signOutAfter();

    @Test
    public void showMoreListsEveryCommentOfTheCourse() throws Exception {
        // openCourse goes through the app's URI router, so this test also depends on the course
        // route resolving.
        CourseDetailActivity detail = CourseDetailTest.openCourse("c1");
        AppRun.tap(detail.findViewById(R.id.course_comment_view).findViewById(R.id.tv_comment_show_more));
        // getNextStartedActivity takes the intent from Robolectric's record without starting
        // anything, so the screen is opened separately below.
        Intent all = shadowOf(detail).getNextStartedActivity();
        assertEquals(WholeCommentsActivity.class.getName(), all.getComponent().getClassName());

        Activity comments = AppRun.open(all);
        AppRun.settle(1500);
        List<String> shown = AppRun.texts(comments);
        // The comment text and its writer's name must both be visible; the list in the message
        // shows what was there on failure.
        assertTrue(shown.toString(), shown.contains("Our nights are calmer now."));
        assertTrue(shown.toString(), shown.contains("Bob"));
    }

    @Test
    public void aReplyGoesToTheCommentAndItsWriter() throws Exception {
        Activity comments = openAllComments();
        // row walks up from the text "Bob" to the nearest ancestor with a click listener, so the
        // tap lands on the whole comment row that opens the menu dialog.
        AppRun.tap(CourseUnitsTest.row(comments, "Bob"));
        pick("回复评论");
        EditText edit = comments.findViewById(R.id.edit_comment_reply);
        edit.setText("Ours too, thank you");
        AppRun.tap(comments.findViewById(R.id.tv_comment_post));
        AppRun.settle(1500);

        // A reply is stored as a comment whose attachedId is the parent comment's id; requiring
        // exactly one means a doubled post also fails.
        List<JsonObject> replies = backend.store().where("comments", "attachedId", "cm1");
        assertEquals(1, replies.size());
        assertEquals("Ours too, thank you", replies.get(0).get("content").getAsString());
        // replyTo holds the writer of the replied-to comment (u2 for Bob's), not the user who
        // replied.
        assertEquals("u2", replies.get(0).get("replyTo").getAsString());
    }

    @Test
    public void aReportKeepsTheReasonPicked() throws Exception {
        Activity comments = openAllComments();
        AppRun.tap(CourseUnitsTest.row(comments, "Bob"));
        // The first pick opens a second menu of reasons, so pick runs twice, each time on
        // whichever dialog is latest.
        pick("举报评论");
        pick("Spam");
        AppRun.settle(1500);

        List<JsonObject> reports = backend.store().where("reports", "commentId", "cm1");
        assertEquals(1, reports.size());
        assertEquals("Spam", reports.get(0).get("reason").getAsString());
        assertEquals("u1", reports.get(0).get("userId").getAsString());
        // Once the report is stored, the latest dialog is the confirmation rather than the reason
        // menu.
        assertTrue(ShadowDialog.getLatestDialog() instanceof ReportedDialog);
    }

    @Test
    public void allRepliesOfACommentOpenAndTakeANewOne() throws Exception {
        // three replies under Bob's comment: the list shows two and a link to all of them
        for (String text : new String[]{"Same here", "What helped most?", "The bath before bed"}) {
            // Each seeded reply carries the fields of a reply to cm1 by u3, with an empty $likedBy
            // array rather than none.
            JsonObject reply = new JsonObject();
            reply.addProperty("attachedId", "cm1");
            reply.addProperty("attachedType", "comment");
            reply.addProperty("parentId", "cm1");
            reply.addProperty("senderId", "u3");
            reply.addProperty("content", text);
            reply.add("$likedBy", new com.google.gson.JsonArray());
            backend.store().insert("comments", reply);
        }
        Activity comments = openAllComments();
        // The link is matched by text prefix, so it is found only if all three seeded replies were
        // counted.
        AppRun.tap(CourseUnitsTest.find(comments, R.id.tv_course_comment_show_all, "共3条回复"));
        Intent all = shadowOf(comments).getNextStartedActivity();
        assertEquals(WholeSubCommentsActivity.class.getName(), all.getComponent().getClassName());

        Activity replies = AppRun.open(all);
        AppRun.settle(1500);
        List<String> shown = AppRun.texts(replies);
        assertTrue(shown.toString(), shown.contains("Our nights are calmer now."));
        assertTrue(shown.toString(), shown.contains("回复：The bath before bed"));

        // Tapping the parent comment at the top of the reply page opens the same menu as on the
        // comments page.
        AppRun.tap(CourseUnitsTest.row(replies, "Our nights are calmer now."));
        pick("回复评论");
        ((EditText) replies.findViewById(R.id.edit_comment_reply)).setText("Reading together");
        AppRun.tap(replies.findViewById(R.id.tv_comment_post));
        AppRun.settle(1500);
        boolean kept = false;
        // The new reply is searched among all comments attached to cm1, since the three seeded
        // replies are there too; it must be u1's.
        for (JsonObject c : backend.store().where("comments", "attachedId", "cm1")) {
            kept |= "Reading together".equals(c.get("content").getAsString()) && "u1".equals(c.get("senderId").getAsString());
        }
        assertTrue(kept);
    }

    @Test
    public void theCommentPageTurnedSidewaysStillPostsTheComment() throws Exception {
        // as a talk's page opens it for a new comment; then the phone is turned
        ActivityController<CommentPostActivity> controller = Robolectric.buildActivity(CommentPostActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CommentPostActivity.class)
                        .putExtra("title", "The best of Dr. Chen").putExtra("from", "live").putExtra("id", "mp1"))
                .setup().recreate();
        // setup() creates, starts and resumes the activity, and recreate() rebuilds it as a
        // rotation would, so get() returns the new instance built from the same intent.
        CommentPostActivity post = controller.get();
        // A page that cannot rebuild its state after recreation would finish itself; this catches
        // that before anything is typed.
        assertFalse("the comment page closed when turned", post.isFinishing());

        AppRun.type(post, R.id.edit_course_comment, "Calmer evenings for us");
        AppRun.tap(post, R.id.btn_course_comment_confirm);
        AppRun.settle(1500);
        // The "id" extra mp1 is what the comment must be attached to; exactly one stored record
        // shows it was sent once.
        List<JsonObject> posted = backend.store().where("comments", "attachedId", "mp1");
        assertEquals(1, posted.size());
        assertEquals("Calmer evenings for us", posted.get(0).get("content").getAsString());
    }

    @Test
    public void theCourseCommentPageTurnedSidewaysStillPostsForTheCourse() throws Exception {
        // The same rotation check for the course comment page, whose only extra is the course id.
        CommentActivity page = Robolectric.buildActivity(CommentActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CommentActivity.class).putExtra("courseId", "c1"))
                .setup().recreate().get();
        AppRun.type(page, R.id.edit_comment, "Worth every evening");
        AppRun.tap(page, R.id.btn_submit);
        AppRun.settle(1500);
        // Other comments on c1 may exist, so this looks for the new text instead of counting.
        boolean kept = false;
        for (JsonObject c : backend.store().where("comments", "attachedId", "c1")) {
            kept |= "Worth every evening".equals(c.get("content").getAsString());
        }
        assertTrue("the comment went out for the course", kept);
    }

    /**
     * Shared start for the reply and report tests: the course page, its show-more link, then the
     * comments page with time to load.
     */
    private static Activity openAllComments() throws Exception {
        CourseDetailActivity detail = CourseDetailTest.openCourse("c1");
        AppRun.tap(detail.findViewById(R.id.course_comment_view).findViewById(R.id.tv_comment_show_more));
        Activity comments = AppRun.open(shadowOf(detail).getNextStartedActivity());
        AppRun.settle(1500);
        return comments;
    }

    /** Taps the row of the open menu dialog that shows the given text. */
    private static void pick(String text) {
        // Uses the most recently shown dialog, so after a pick that opens another menu, the next
        // call acts on that menu.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        RecyclerView menu = dialog.findViewById(R.id.ry_comment_menu);
        // the app drops a tap that comes within a second of the one before as a double tap
        AppRun.frames(1100);
        // Every row's texts are collected so a failure message lists what the menu offered.
        List<String> shown = new ArrayList<>();
        // Only rows the RecyclerView has laid out as children are searched; an entry outside them
        // cannot be found.
        for (int i = 0; i < menu.getChildCount(); i++) {
            View row = menu.getChildAt(i);
            List<String> texts = new ArrayList<>();
            AppRun.visibleTexts(row, texts);
            shown.addAll(texts);
            if (texts.contains(text)) {
                AppRun.tap(row);
                // A short wait lets the tap's effects run before the caller checks the result.
                AppRun.frames(50);
                return;
            }
        }
        throw new AssertionError(text + " not in " + shown);
    }
}
