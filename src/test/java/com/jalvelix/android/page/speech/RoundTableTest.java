package com.jalvelix.android.page.speech;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;

import android.view.View;
import android.widget.EditText;

import com.jalvelix.android.AppRun;
import com.jalvelix.android.page.dashboard.QuestionListActivity;
import com.jalvelix.android.page.portal.SignInActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import me.jalvelix.android.R;
import stubs.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** J10: a round table from its /roundtable route, its cover page and then the talk itself. */
@RunWith(RobolectricTestRunner.class)
public class RoundTableTest {
    private BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        backend = AppRun.startBackend();
        AudioAlbumsTest.bindableMediaService();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    @Test
    public void roundTableRouteShowsCoverThenTheTalk() throws Exception {
        RoundTableGuideActivity guide = openGuide("r1");
        AudioAlbumsTest.awaitText(guide, "Dr. Chen");
        AudioAlbumsTest.awaitText(guide, "Ms. Lin");

        guide.findViewById(R.id.imgBtn_guide_play).performClick();
        Intent talk = AppRun.awaitStarted(guide, 3000);
        assertNotNull("play opens the talk", talk);
        assertEquals(ConferenceActivity.class.getName(), talk.getComponent().getClassName());
        ConferenceActivity conference = AppRun.open(talk);
        AudioAlbumsTest.awaitText(conference, "00:00 / 00:01");
        RecyclerView list = conference.findViewById(R.id.recycler_conference_list);
        list.scrollToPosition(2);
        AudioAlbumsTest.awaitText(conference, "How much screen time is fine?");
        list.scrollToPosition(3);
        AudioAlbumsTest.awaitText(conference, "Music instead of screens");
    }

    @Test
    public void signedInUserKeepsRoundTableInFavourites() throws Exception {
        AppRun.signIn(backend, "u1");
        RoundTableGuideActivity guide = openGuide("r2");
        guide.onOptionsItemSelected(new RoboMenuItem(R.id.action_favor));
        AppRun.settle(1500);
        assertEquals(1, backend.store().where("collections", "targetId", "r2").size());
        assertEquals("u1", backend.store().where("collections", "targetId", "r2").get(0).get("userId").getAsString());
    }

    @Test
    public void questionAskedInTalkShowsInMyQuestions() throws Exception {
        AppRun.signIn(backend, "u1");
        ConferenceActivity conference = AppRun.open(AppRun.resolve(new Intent(Intent.ACTION_VIEW,
                Uri.parse("weilaidao://ip.code/radio?liveId=r2"))));
        AudioAlbumsTest.awaitText(conference, "Reading before school");
        conference.findViewById(R.id.fab_conference).performClick();
        Intent ask = AppRun.awaitStarted(conference, 2000);
        assertEquals(QuestionActivity.class.getName(), ask.getComponent().getClassName());

        QuestionActivity question = AppRun.open(ask);
        ((EditText) question.findViewById(R.id.edit_question_ask_content)).setText("Which picture books first?");
        question.onOptionsItemSelected(new RoboMenuItem(R.id.action_submit));
        AppRun.settle(2000);
        assertTrue("the question page closes once sent", question.isFinishing());
        assertEquals("r2", backend.store().where("questions", "userId", "u1").get(0).get("attachedId").getAsString());

        QuestionListActivity mine = AppRun.open(new Intent(conference, QuestionListActivity.class));
        AudioAlbumsTest.awaitText(mine, "Which picture books first?");
    }

    @Test
    public void commentOnATalkItemIsKept() throws Exception {
        AppRun.signIn(backend, "u2");
        ConferenceActivity conference = AppRun.open(AppRun.resolve(new Intent(Intent.ACTION_VIEW,
                Uri.parse("weilaidao://ip.code/radio?liveId=r2"))));
        AudioAlbumsTest.awaitText(conference, "Reading before school");
        RecyclerView list = conference.findViewById(R.id.recycler_conference_list);
        list.scrollToPosition(2);
        View row = AudioAlbumsTest.awaitText(conference, "Start with pictures");
        while (row.getParent() != list) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.btn_conference_item_comments).performClick();
        Intent post = AppRun.awaitStarted(conference, 2000);
        assertEquals(RoundTableCommentPostActivity.class.getName(), post.getComponent().getClassName());

        RoundTableCommentPostActivity editor = AppRun.open(post);
        ((EditText) editor.findViewById(R.id.edit_round_table_comment_post)).setText("We read every night.");
        editor.onOptionsItemSelected(new RoboMenuItem(R.id.action_submit));
        AppRun.settle(1500);
        assertEquals("We read every night.", backend.store().where("comments", "attachedId", "li3").get(0)
                .get("content").getAsString());
    }

    @Test
    public void guestIsSentToSignInInsteadOfFavouring() throws Exception {
        RoundTableGuideActivity guide = openGuide("r2");
        guide.onOptionsItemSelected(new RoboMenuItem(R.id.action_favor));
        Intent next = AppRun.awaitStarted(guide, 2000);
        assertEquals(SignInActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(backend.store().where("collections", "targetId", "r2").isEmpty());
    }

    @Test
    public void routeWithoutRoundTableIsRefused() throws Exception {
        RoundTableGuideActivity guide = AppRun.open(AppRun.resolve(
                new Intent(Intent.ACTION_VIEW, Uri.parse("weilaidao://ip.code/roundtable"))));
        AppRun.settle(300);
        assertTrue("the cover page closes", guide.isFinishing());
        assertEquals("未指定liveId", ShadowToast.getTextOfLatestToast());
    }

    private static RoundTableGuideActivity openGuide(String liveId) throws Exception {
        RoundTableGuideActivity guide = AppRun.open(AppRun.resolve(new Intent(Intent.ACTION_VIEW,
                Uri.parse("weilaidao://ip.code/roundtable?liveId=" + liveId))));
        AudioAlbumsTest.awaitText(guide, "r1".equals(liveId) ? "Screens and small children" : "Reading before school");
        return guide;
    }
}
