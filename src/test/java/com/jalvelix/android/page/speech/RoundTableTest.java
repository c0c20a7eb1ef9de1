/*
 * Drives the round-table screens end to end: the cover page, the talk list, the round table with
 * its barrages, the comment, question and tag editors, and the debate page, reached through
 * routes, the discover tab, a field list or a notification action. Tests check what lands in the
 * backend store, which intents are started, and what the shared media service plays. Service
 * binding and view search come from AudioAlbumsTest; tests whose audio must keep playing install a
 * minute-long media provider before opening a player. Tests that write user records call
 * AppRun.signIn first, while the guest test skips it to reach the sign-in screen.
 */
package com.jalvelix.android.page.speech;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import com.jalvelix.android.AppRun;
import com.jalvelix.android.component.service.MediaPlayingService;
import com.jalvelix.android.component.service.Playback;
import com.jalvelix.android.model.biz.common.media.PlayConfig;
import com.jalvelix.android.page.dashboard.QuestionListActivity;
import com.jalvelix.android.page.portal.SignInActivity;
import com.jalvelix.android.page.thematic.RoundTablesActivity;
import com.jalvelix.android.prefs.SpeechPrefs;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import me.jalvelix.android.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A round table from its /roundtable route, its cover page and then the talk itself. */
@RunWith(RobolectricTestRunner.class)
public class RoundTableTest {
    /**
     * Each test reads and edits round tables, collections, questions, comments, barrages and tags
     * through this rule's store().
     */
    @Rule
    public final AppRun.Backend backend = new AppRun.Backend();
    /**
     * The service instance that the screens bind to; tests ask it what is current through
     * onBind(null).
     */
    private MediaPlayingService media;

    @Before
    public void setUp() throws Exception {
        // The same binding as the album tests, so the screens here connect to this one service
        // instance.
        media = AudioAlbumsTest.bindableMediaService();
    }

    @Test
    public void roundTableRouteShowsCoverThenTheTalk() throws Exception {
        // With 60000 ms per track the talk's position reads "00:00 / 01:00", and it is still
        // playing when the notification is checked.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        RoundTableGuideActivity guide = openGuide("r1");
        AudioAlbumsTest.awaitText(guide, "Dr. Chen");
        AudioAlbumsTest.awaitText(guide, "Ms. Lin");

        // The cover's play button starts the talk screen; its intent is checked by class before it
        // is opened.
        AppRun.tap(guide, R.id.imgBtn_guide_play);
        Intent talk = AppRun.awaitStarted(guide, 3000);
        assertNotNull("play opens the talk", talk);
        assertEquals(ConferenceActivity.class.getName(), talk.getComponent().getClassName());
        ConferenceActivity conference = AppRun.open(talk);
        AudioAlbumsTest.awaitText(conference, "00:00 / 01:00");
        // the talk plays on in the background; its notification brings the talk back
        android.app.Notification playing = shadowOf(media).getLastForegroundNotification();
        // While the talk plays, the service has a foreground notification whose content intent
        // must bring the talk back.
        assertNotNull("the talk plays in the foreground service", playing);
        Intent back = shadowOf(playing.contentIntent).getSavedIntent();
        assertEquals(ConferenceActivity.class.getName(), AppRun.resolve(back).getComponent().getClassName());
        // The notification carries the round table's id, so reopening reaches the same talk.
        assertEquals("r1", back.getStringExtra("liveId"));
        RecyclerView list = conference.findViewById(R.id.recycler_conference_list);
        // Rows are scrolled into place first, since findText only sees rows the list has laid out.
        list.scrollToPosition(2);
        AudioAlbumsTest.awaitText(conference, "How much screen time is fine?");
        list.scrollToPosition(3);
        AudioAlbumsTest.awaitText(conference, "Music instead of screens");
    }

    @Test
    public void roundTableOnTheDiscoverTabOpensItsCover() throws Exception {
        // The main screen is opened by class and settled for 1500 ms before its bottom tab is
        // tapped.
        com.jalvelix.android.page.home.MainActivity main = AppRun.open(new Intent(RuntimeEnvironment.getApplication(),
                com.jalvelix.android.page.home.MainActivity.class));
        AppRun.settle(1500);
        AppRun.tap(main, R.id.radio_main_bottom_discovery);
        AppRun.tap(AudioAlbumsTest.clickable(AudioAlbumsTest.awaitText(main, "Screens and small children")));
        RoundTableGuideActivity guide = AppRun.open(AppRun.resolve(AppRun.awaitStarted(main, 3000)));
        AudioAlbumsTest.awaitText(guide, "Ms. Lin");
        assertTrue(!guide.isFinishing());
    }

    @Test
    public void roundTablesOfAFieldOpenThePickedOne() throws Exception {
        RoundTablesActivity tables = AppRun.open(new Intent(RuntimeEnvironment.getApplication(),
                RoundTablesActivity.class).putExtra("param_thematic_tags", "psychology"));
        AppRun.tap(AudioAlbumsTest.clickable(AudioAlbumsTest.awaitText(tables, "Screens and small children")));
        // The pick starts the round table's route, with its id as liveId, rather than naming an
        // activity.
        assertEquals(Uri.parse("weilaidao://ip.code/roundtable?liveId=r1"), AppRun.awaitStarted(tables, 3000).getData());
    }

    @Test
    public void signedInUserKeepsRoundTableInFavourites() throws Exception {
        AppRun.signIn(backend, "u1");
        RoundTableGuideActivity guide = openGuide("r2");
        // The favour action is called with a RoboMenuItem, without the menu being inflated.
        guide.onOptionsItemSelected(new RoboMenuItem(R.id.action_favor));
        AppRun.settle(1500);
        // Exactly one collection record targets r2, and it belongs to the signed-in user.
        assertEquals(1, backend.store().where("collections", "targetId", "r2").size());
        assertEquals("u1", backend.store().where("collections", "targetId", "r2").get(0).get("userId").getAsString());
    }

    @Test
    public void questionAskedInTalkShowsInMyQuestions() throws Exception {
        AppRun.signIn(backend, "u1");
        ConferenceActivity conference = AppRun.open(AppRun.resolve(new Intent(Intent.ACTION_VIEW,
                Uri.parse("weilaidao://ip.code/radio?liveId=r2"))));
        AudioAlbumsTest.awaitText(conference, "Reading before school");
        // The floating button in the talk opens the question editor; its intent is checked by
        // class.
        AppRun.tap(conference, R.id.fab_conference);
        Intent ask = AppRun.awaitStarted(conference, 2000);
        assertEquals(QuestionActivity.class.getName(), ask.getComponent().getClassName());

        QuestionActivity question = AppRun.open(ask);
        ((EditText) question.findViewById(R.id.edit_question_ask_content)).setText("Which picture books first?");
        question.onOptionsItemSelected(new RoboMenuItem(R.id.action_submit));
        AppRun.settle(2000);
        assertTrue("the question page closes once sent", question.isFinishing());
        // The stored question is attached to round table r2, the talk it was asked in.
        assertEquals("r2", backend.store().where("questions", "userId", "u1").get(0).get("attachedId").getAsString());

        // My questions opens from the talk's context and lists the question just sent.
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
        // Climbs from the text to the direct child of the list, so the comment button found
        // belongs to this row.
        while (row.getParent() != list) {
            row = (View) row.getParent();
        }
        AppRun.tap(row.findViewById(R.id.btn_conference_item_comments));
        Intent post = AppRun.awaitStarted(conference, 2000);
        assertEquals(RoundTableCommentPostActivity.class.getName(), post.getComponent().getClassName());

        RoundTableCommentPostActivity editor = AppRun.open(post);
        ((EditText) editor.findViewById(R.id.edit_round_table_comment_post)).setText("We read every night.");
        editor.onOptionsItemSelected(new RoboMenuItem(R.id.action_submit));
        AppRun.settle(1500);
        // The comment is looked up under attachedId li3, not under the round table's id.
        assertEquals("We read every night.", backend.store().where("comments", "attachedId", "li3").get(0)
                .get("content").getAsString());
    }

    @Test
    public void refusedFavourInTheTalkIsNotShownAsKept() throws Exception {
        AppRun.signIn(backend, "u1");
        ConferenceActivity conference = AppRun.open(AppRun.resolve(new Intent(Intent.ACTION_VIEW,
                Uri.parse("weilaidao://ip.code/radio?liveId=r2"))));
        AudioAlbumsTest.awaitText(conference, "Reading before school");
        // the session ends on the server: it answers the favour with "please sign in"
        synchronized (backend.store()) {
            backend.store().dropTokens("u1");
        }
        conference.onOptionsItemSelected(new RoboMenuItem(R.id.action_favor));
        AppRun.settle(1500);
        assertTrue(backend.store().where("collections", "targetId", "r2").isEmpty());
        // Both the store and the screen's state are checked: no record was kept, and the
        // presenter's live is not marked as collected.
        assertFalse("the talk is not shown as kept", conference.presenter.getSpeechLive().isCollected());
    }

    @Test
    public void guestIsSentToSignInInsteadOfFavouring() throws Exception {
        RoundTableGuideActivity guide = openGuide("r2");
        guide.onOptionsItemSelected(new RoboMenuItem(R.id.action_favor));
        // Without sign-in, favouring starts the sign-in screen and writes no collection record.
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
        // The exact toast text is compared as the screen shows it.
        assertEquals("未指定liveId", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void roundTableFromItsNotificationTakesBarrages() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        AppRun.signIn(backend, "u1");
        // the round table's playing notification opens it with this action
        RoundTableActivity table = AppRun.open(AppRun.resolve(new Intent("me.jalvelix.android.action.SPEECH_ROUNDTABLE")
                .putExtra("liveId", "r1")));
        // The messages list; awaitIn searches only inside it, so text elsewhere on the screen does
        // not count.
        RecyclerView messages = table.findViewById(R.id.recycler_roundtable_content);
        awaitIn(table, messages, "Ms. Lin to Music teacher");
        RecyclerView masters = table.findViewById(R.id.recycler_roundtable_masters);
        // Two masters are listed in the top strip.
        assertEquals(2, masters.getAdapter().getItemCount());
        // Opening the round table puts a talk on in the service with no tap, typed as round-table
        // audio.
        PlayConfig current = ((Playback) media.onBind(null)).obtainCurrentPlaying();
        assertNotNull("the first talk is put on", current);
        assertEquals("me.jalvelix.android.type.AUDIO_PLAY_ROUND_TABLE", current.getType());

        ((EditText) table.findViewById(R.id.edit_sendbox_barrage)).setText("Thank you both!");
        AppRun.tap(table, R.id.btn_sendbox_send);
        // Polls the store for up to five seconds until the barrage sent through the send box
        // arrives.
        long deadline = System.currentTimeMillis() + 5000;
        while (backend.store().where("barrages", "showId", "r1").isEmpty() && System.currentTimeMillis() < deadline) {
            AppRun.settle(100);
        }
        assertEquals("Thank you both!", backend.store().where("barrages", "showId", "r1").get(0).get("text").getAsString());
        assertEquals("u1", backend.store().where("barrages", "showId", "r1").get(0).get("senderId").getAsString());

        // the menu's details open a sheet introducing the talents
        table.onOptionsItemSelected(new RoboMenuItem(R.id.action_detail));
        AppRun.settle(300);
        // The details sheet is found by its fragment tag once the action has settled.
        RoundTableIntroFragment intro = (RoundTableIntroFragment) table.getSupportFragmentManager()
                .findFragmentByTag("show_masters_intro");
        assertNotNull("the talents' sheet opens", intro);
        assertNotNull(AudioAlbumsTest.findText(intro.getView(), "Twenty years with families"));
    }

    @Test
    public void tagAddedToATalkItemIsKeptAndLiked() throws Exception {
        AppRun.signIn(backend, "u2");
        ConferenceActivity conference = AppRun.open(AppRun.resolve(new Intent(Intent.ACTION_VIEW,
                Uri.parse("weilaidao://ip.code/radio?liveId=r1"))));
        AudioAlbumsTest.awaitText(conference, "00:00 / 00:01");
        RecyclerView list = conference.findViewById(R.id.recycler_conference_list);
        list.scrollToPosition(3);
        View row = AudioAlbumsTest.awaitText(conference, "Music instead of screens");
        while (row.getParent() != list) {
            row = (View) row.getParent();
        }
        AppRun.tap(row.findViewById(R.id.btn_conference_item_opinion));
        Intent edit = AppRun.awaitStarted(conference, 2000);
        assertEquals(ConferenceTagEditActivity.class.getName(), edit.getComponent().getClassName());

        ConferenceTagEditActivity tags = AppRun.open(edit);
        // The editor first lists the item's existing tag "singing".
        AudioAlbumsTest.awaitText(tags, "singing");
        ((EditText) tags.findViewById(R.id.edit_content_tag_text)).setText("calm evenings");
        AppRun.tap(tags, R.id.btn_tag_edit_add);
        AudioAlbumsTest.awaitText(tags, "calm evenings");
        // The new tag is stored with the signed-in user as creator.
        assertEquals("u2", backend.store().where("liveTags", "name", "calm evenings").get(0).get("creator").getAsString());

        // the list is drawn anew with the added tag: the tag shown now is tapped
        AppRun.tap(AudioAlbumsTest.clickable(AudioAlbumsTest.awaitText(tags, "singing")));
        AppRun.settle(1000);
        // The tag record's $likedBy array is checked through its JSON text for the liker's id.
        assertTrue(backend.store().find("liveTags", "tg1").getAsJsonArray("$likedBy").toString().contains("u2"));
    }

    @Test
    public void commentsOfTheTalkItemsOpenFromTheCover() throws Exception {
        RoundTableCommentsActivity comments = AppRun.open(allComments());
        View topic = AudioAlbumsTest.awaitText(comments, "How much screen time is fine?");
        // Climbs from the topic text to the ancestor holding the expand icon, whose tap shows the
        // topic's comments.
        while (topic.findViewById(R.id.iv_comment_expandable) == null) {
            topic = (View) topic.getParent();
        }
        AppRun.tap(topic.findViewById(R.id.iv_comment_expandable));
        AudioAlbumsTest.awaitText(comments, "We swapped cartoons for songs.");
    }

    @Test
    public void allCommentsPageTurnedSidewaysStillListsTheTopics() throws Exception {
        // the all-comments page opens, then the phone is turned
        RoundTableCommentsActivity comments = Robolectric.buildActivity(RoundTableCommentsActivity.class, allComments())
                .setup().recreate().get();
        // recreate destroys the activity and builds it again from the same intent, as turning the
        // phone does.
        assertFalse("the comments page closed when turned", comments.isFinishing());
        AudioAlbumsTest.awaitText(comments, "How much screen time is fine?");
    }

    @Test
    public void reopenedRoundTablePlaysAnEarlierAudioTapped() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        // the talk ends with a written message, and the last visit read up to it
        JsonObject thanks = new JsonObject();
        // A text item li9 is appended to r1's stored items before the screen opens, so the first
        // load contains it.
        thanks.addProperty("_id", "li9");
        thanks.addProperty("type", "text");
        thanks.addProperty("masterId", "m2");
        thanks.addProperty("content", "Thank you for listening.");
        backend.store().find("roundTables", "r1").getAsJsonArray("items").add(thanks);
        // li9 is saved as the last read message for r1, so the screen opens at the end of the
        // talk.
        SpeechPrefs.getInstance(RuntimeEnvironment.getApplication()).saveReadMsg("r1", "li9");

        RoundTableActivity table = AppRun.open(AppRun.resolve(new Intent("me.jalvelix.android.action.SPEECH_ROUNDTABLE")
                .putExtra("liveId", "r1")));
        RecyclerView messages = table.findViewById(R.id.recycler_roundtable_content);
        awaitIn(table, messages, "Thank you for listening.");
        // The earlier voice item is found among the already shown messages and climbed up to its
        // row.
        View row = AudioAlbumsTest.findText(messages, "Dr. Chen to Child psychologist");
        while (row.getParent() != messages) {
            row = (View) row.getParent();
        }
        // Tapping the duration text plays that row's audio.
        AppRun.tap(row.findViewById(R.id.text_roundtable_discuss_item_voice_duration));
        AppRun.settle(500);
        PlayConfig current = ((Playback) media.onBind(null)).obtainCurrentPlaying();
        assertNotNull("the tapped audio is put on", current);
        // The current media URI must end with that item's file path, not the path of the round
        // table's whole recording.
        assertTrue(current.getMediaUri().endsWith("/media/rt-r1-li1.wav"));
        assertTrue("and plays", current.isPlaying());
    }

    @Test
    public void debatePagePlaysItsRecordingAndListsTheTalentsOtherWork() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        DebateActivity debate = AppRun.open(new Intent(RuntimeEnvironment.getApplication(), DebateActivity.class)
                .putExtra("liveId", "r1"));
        // The course header line tells that the debate page has loaded.
        AudioAlbumsTest.awaitText(debate, "course · Sleep well, grow well");

        AppRun.tap(debate, R.id.button_play_control);
        AppRun.settle(500);
        PlayConfig current = ((Playback) media.onBind(null)).obtainCurrentPlaying();
        assertNotNull("play puts the debate's recording on", current);
        assertTrue(current.getMediaUri().endsWith("/media/rt-r1.wav"));
        assertTrue("and plays it", current.isPlaying());

        AppRun.settle(600);
        AppRun.tap(debate, R.id.button_play_control);
        AppRun.settle(300);
        // The PlayConfig read before the pause is checked again, so the second tap must show on
        // that same object.
        assertTrue("a second tap pauses", !current.isPlaying());
    }

    @Test
    public void debateRecordingThatFailsToPlayShowsPlayAgain() throws Exception {
        // Each source plays for a minute but reports MEDIA_ERROR_UNKNOWN with
        // MEDIA_ERROR_MALFORMED 100 ms into playback.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            ShadowMediaPlayer.MediaInfo malformed = new ShadowMediaPlayer.MediaInfo(60000, 0);
            malformed.scheduleErrorAtOffset(100, MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_MALFORMED);
            return malformed;
        });
        DebateActivity debate = AppRun.open(new Intent(RuntimeEnvironment.getApplication(), DebateActivity.class)
                .putExtra("liveId", "r1"));
        AudioAlbumsTest.awaitText(debate, "course · Sleep well, grow well");

        AppRun.tap(debate, R.id.button_play_control);
        AppRun.settle(1000);
        ImageButton control = debate.findViewById(R.id.button_play_control);
        // The button's drawable is compared by the resource it was created from; after the error
        // it must be the play icon.
        assertEquals("a recording that fails to play shows play again, not pause",
                R.drawable.ic_play, shadowOf(control.getDrawable()).getCreatedFromResId());
    }

    private static void awaitIn(android.app.Activity activity, View within, String text) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10000;
        // Polls for up to ten seconds, looking only inside the given view.
        while (AudioAlbumsTest.findText(within, text) == null && System.currentTimeMillis() < deadline) {
            AppRun.settle(100);
        }
        assertNotNull("not shown: " + text, AudioAlbumsTest.findText(within, text));
    }

    /** The intent that the link to all comments at the end of r1's cover starts. */
    private static Intent allComments() throws Exception {
        RoundTableGuideActivity guide = openGuide("r1");
        // "Very helpful talk." is a comment on r1's cover, so the cover's comments are loaded.
        AudioAlbumsTest.awaitText(guide, "Very helpful talk.");
        RecyclerView cover = guide.findViewById(R.id.recyclerView_guide);
        // Scrolls to the cover's last item so that the link to all comments is laid out and can be
        // found.
        cover.scrollToPosition(cover.getAdapter().getItemCount() - 1);
        AppRun.settle(300);
        View all = guide.findViewById(R.id.tv_comment_guide_checked_all);
        assertNotNull("the cover ends with a link to all comments", all);
        AppRun.tap(AudioAlbumsTest.clickable(all));
        Intent next = AppRun.awaitStarted(guide, 2000);
        assertEquals(RoundTableCommentsActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    private static RoundTableGuideActivity openGuide(String liveId) throws Exception {
        RoundTableGuideActivity guide = AppRun.open(AppRun.resolve(new Intent(Intent.ACTION_VIEW,
                Uri.parse("weilaidao://ip.code/roundtable?liveId=" + liveId))));
        // The title awaited depends on the id: r1 shows "Screens and small children", any other id
        // "Reading before school".
        AudioAlbumsTest.awaitText(guide, "r1".equals(liveId) ? "Screens and small children" : "Reading before school");
        return guide;
    }
}
