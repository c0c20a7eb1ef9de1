/*
 * Drives the audio album screens end to end under Robolectric: each test reaches a screen through
 * an app route or intent, waits for its text, taps the nearest view that owns a click listener,
 * and then checks the started intent or what the media service plays. setUp registers one
 * MediaPlayingService for binding, so the screens and the test's own queries through onBind(null)
 * share the same Playback. The ShadowMediaPlayer info provider sets every track's length, and
 * tests that need playback to keep going replace it with a minute before a player prepares
 * anything. The static helpers awaitText, findText and clickable are also used by RoundTableTest.
 */
package com.jalvelix.android.page.speech;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.jalvelix.android.AppRun;
import com.jalvelix.android.component.service.MediaPlayingService;
import com.jalvelix.android.component.service.Playback;
import com.jalvelix.android.dialog.AudioPlayerListDialog;
import com.jalvelix.android.model.biz.common.media.PlayConfig;
import com.jalvelix.android.model.biz.home.recommended.SermonInfo;
import com.jalvelix.android.page.home.AudioPlayListActivity;
import com.jalvelix.android.page.shared.AudioPlayerActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.List;

import me.jalvelix.android.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Audio albums from the /album route, a track picked and played by the media service. */
@RunWith(RobolectricTestRunner.class)
public class AudioAlbumsTest {
    /**
     * Tests read and seed the backend's records through store(); this suite reads the album data
     * it serves.
     */
    @Rule
    public final AppRun.Backend backend = new AppRun.Backend();
    /**
     * The service registered in setUp; playing() and the notification tests query it directly, and
     * bound screens reach the same instance.
     */
    private MediaPlayingService media;

    @Before
    public void setUp() throws Exception {
        media = bindableMediaService();
    }

    /**
     * Android creates the media service on the first bind and hands its binder to every bind; its
     * player reads the backend's media as the one-second tones they are (the host decodes none).
     */
    static MediaPlayingService bindableMediaService() {
        // MediaInfo takes a duration and a preparation delay in milliseconds: every source plays
        // for 1000 ms and prepares at once.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        Application app = RuntimeEnvironment.getApplication();
        MediaPlayingService service = Robolectric.setupService(MediaPlayingService.class);
        // Registering the binder under the service's component makes every bindService call from a
        // screen connect to this one instance instead of creating a second service.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MediaPlayingService.class),
                service.onBind(new Intent(app, MediaPlayingService.class)));
        return service;
    }

    @Test
    public void albumRouteListsAlbumsAndPlaysPickedTrack() throws Exception {
        // The view intent for the album route is resolved to the list activity, so the route table
        // decides which screen opens.
        AudioPlayListActivity list = AppRun.open(AppRun.resolve(
                new Intent(Intent.ACTION_VIEW, Uri.parse("weilaidao://ip.code/album"))));

        View album = awaitText(list, "Talks for parents");
        // The match is a TextView, so clickable climbs to the row that handles the tap.
        AppRun.tap(clickable(album));
        View track = awaitText(list, "Saying no kindly");
        AppRun.tap(clickable(track));

        // The player is not launched directly; the intent the list started is taken and checked
        // for the player action before it is opened.
        Intent player = AppRun.awaitStarted(list, 5000);
        assertNotNull("picking a track opens the player", player);
        assertEquals("me.jalvelix.android.action.AUDIO_PLAYER", player.getAction());
        AudioPlayerActivity screen = AppRun.open(AppRun.resolve(player));
        awaitText(screen, "Saying no kindly");
        awaitText(screen, "Dr. Chen");

        // the one-second track plays to its end in the background: a finished listen is reported
        Intent listened = null;
        // At most 50 rounds of settle(100), about five seconds, in which the one-second track must
        // end and its report be sent.
        for (int i = 0; i < 50 && listened == null; i++) {
            AppRun.settle(100);
            Intent started;
            // getNextStartedService removes each intent it returns, so this loop drains every
            // start queued since the last round and keeps only the TASK_ACP one.
            while ((started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
                if ("me.jalvelix.android.action.TASK_ACP".equals(started.getAction())) {
                    listened = started;
                }
            }
        }
        assertNotNull("the finished track is reported as a listen task", listened);
    }

    @Test
    public void sermonWithoutLyricsGetsNoLyricsPage() throws Exception {
        AudioPlayListActivity list = AppRun.open(AppRun.resolve(
                new Intent(Intent.ACTION_VIEW, Uri.parse("weilaidao://ip.code/album"))));
        AppRun.tap(clickable(awaitText(list, "Talks for parents")));
        AppRun.tap(clickable(awaitText(list, "Saying no kindly")));
        AudioPlayerActivity screen = AppRun.open(AppRun.resolve(AppRun.awaitStarted(list, 5000)));
        awaitText(screen, "Saying no kindly");
        ViewPager pages = screen.findViewById(R.id.pager_player_show);
        // The pager count is 1 when only the album page exists; the message prints the lyrics so a
        // failure shows what the sermon carried.
        assertEquals("only the album page: " + playing().getLyrics(), 1, pages.getAdapter().getCount());
    }

    @Test
    public void childrenTabListsOnlyChildrensAlbums() throws Exception {
        // two audios of a minute each: the list counts the audios
        for (com.google.gson.JsonElement t : backend.store().find("albums", "a1").getAsJsonArray("tracks")) {
            // Every track of album a1 gets a length of 60 seconds in the store before the route
            // opens, so the first load of the list already reads the edited tracks.
            t.getAsJsonObject().addProperty("audioLength", 60);
        }
        AudioPlayListActivity list = AppRun.open(AppRun.resolve(
                new Intent(Intent.ACTION_VIEW, Uri.parse("weilaidao://ip.code/dailyHearing"))));
        awaitText(list, "Talks for parents");
        showChildrensTab(list);
        awaitText(list, "Bedtime stories");
        // The fragment at index 1 is taken as the children's page, so the absence of "Talks for
        // parents" is checked only inside that page, not in the whole window where the other tab
        // still shows it.
        View children = list.getSupportFragmentManager().getFragments().get(1).getView();
        assertNotNull(findText(children, "Bedtime stories"));
        assertNotNull(findText(children, "2 units"));
        assertNull(findText(children, "Talks for parents"));
    }

    @Test
    public void playerSkipsSeeksAndPicksFromThePlaylist() throws Exception {
        // the host reads every track as a minute long: none ends while the user handles the player
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        // playFromChildrensAlbum returns only once the title shows the picked track, so the
        // playlist holds the children's album in order.
        AudioPlayerActivity player = playFromChildrensAlbum("The moon and the owl");
        TextView title = player.findViewById(R.id.tv_audio_playing_title);

        AppRun.tap(player, R.id.btn_play_next);
        awaitTitle(title, "The sleepy train");
        // The service's playing id is checked as well as the title, so a title change without a
        // real track switch fails.
        assertEquals("t2", playing().getId());
        AppRun.settle(600);
        AppRun.tap(player, R.id.btn_play_previous);
        awaitTitle(title, "The moon and the owl");
        assertEquals("t1", playing().getId());

        // a drag of the bar moves the track on, and the player shows where it plays
        SeekBar bar = player.findViewById(R.id.seek_bar_audio);
        AppRun.settle(600);
        // The seek time is taken on the uptime clock, the same clock playsFromSeek reads
        // afterwards.
        long seekedAt = SystemClock.uptimeMillis();
        // The listener is called directly with fromUser true, as a drag of the bar to 30000 ms
        // would call it.
        shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, 30000, true);
        long deadline = System.currentTimeMillis() + 5000;
        // Polls for up to five seconds until the bar reports a place at or just past the seek.
        while (!playsFromSeek(bar.getProgress(), 30000, seekedAt) && System.currentTimeMillis() < deadline) {
            AppRun.settle(100);
        }
        assertTrue("progress after the seek: " + bar.getProgress(), playsFromSeek(bar.getProgress(), 30000, seekedAt));

        AppRun.settle(600);
        AppRun.tap(player, R.id.btn_playing_console_list);
        AppRun.settle(300);
        // The list button opens a dialog, so the newest dialog is taken and checked to be the
        // playlist sheet and showing.
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue("the playlist sheet is up", sheet instanceof AudioPlayerListDialog && sheet.isShowing());
        View decor = sheet.getWindow().getDecorView();
        assertNotNull(findText(decor, "The moon and the owl"));
        // The pick is made inside the sheet's own window, not in the player's views.
        AppRun.tap(clickable(findText(decor, "The sleepy train")));
        awaitTitle(title, "The sleepy train");
        assertEquals("t2", playing().getId());
        assertTrue("the sheet closes on a pick", !sheet.isShowing());
    }

    @Test
    public void notificationButtonsSwitchPauseAndClose() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        playFromChildrensAlbum("The moon and the owl");
        // Playing keeps the service in the foreground, so its last foreground notification is the
        // playing one.
        Notification shown = shadowOf(media).getLastForegroundNotification();
        assertNotNull("playing keeps the service in the foreground", shown);
        // The notification's content intent is read from its PendingIntent and resolved, to check
        // it leads back to the player screen.
        Intent open = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(AudioPlayerActivity.class.getName(), AppRun.resolve(open).getComponent().getClassName());

        notificationAction("me.jalvelix.android.action.PLAYER_NOTIFICATION_SWITCH_NEXT");
        assertEquals("t2", playing().getId());
        notificationAction("me.jalvelix.android.action.PLAYER_NOTIFICATION_SWITCH_PREVIOUS");
        assertEquals("t1", playing().getId());
        // Switching back to the first track leaves it playing, so the play-or-pause steps below
        // start from a playing state.
        assertTrue("the first track plays again", ((Playback) media.onBind(null)).obtainCurrentPlaying().isPlaying());

        notificationAction("me.jalvelix.android.action.PLAYER_NOTIFICATION_PLAY_OR_PAUSE");
        assertTrue("the middle button pauses", !((Playback) media.onBind(null)).obtainCurrentPlaying().isPlaying());
        notificationAction("me.jalvelix.android.action.PLAYER_NOTIFICATION_PLAY_OR_PAUSE");
        assertTrue("and plays on", ((Playback) media.onBind(null)).obtainCurrentPlaying().isPlaying());

        notificationAction("me.jalvelix.android.action.PLAYER_NOTIFICATION_CLOSE_SHADER");
        // playing() gives null when the service has no current PlayConfig.
        assertNull("close stops the playing", playing());
        assertTrue("and takes the notification away", shadowOf(media).isForegroundStopped());
    }

    @Test
    public void playerOpenedWithNothingPlayingCloses() throws Exception {
        // The service was just set up and nothing was started, so the player opens with no current
        // sermon.
        AudioPlayerActivity player = AppRun.open(AppRun.resolve(new Intent("me.jalvelix.android.action.AUDIO_PLAYER")));
        AppRun.settle(300);
        assertTrue("no sermon plays: the player has nothing to show", player.isFinishing());
    }

    /** A tap on the children's tab; the pager slides to its page over the frames the phone draws. */
    private static void showChildrensTab(AudioPlayListActivity list) {
        TabLayout tabs = list.findViewById(R.id.tabs_sermon_play_list);
        // The TabLayout keeps its tab views inside its first child; index 1 is the second tab, the
        // children's one.
        AppRun.tap(((ViewGroup) tabs.getChildAt(0)).getChildAt(1));
        View decor = list.getWindow().getDecorView();
        for (int i = 0; i < 2; i++) {
            // Each pass draws the whole window into a bitmap of its size and then runs 32 frames,
            // twice over.
            decor.draw(new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888)));
            AppRun.frames(32);
        }
    }

    /** A tap on a button of the notification: Android starts the service with the button's action. */
    private void notificationAction(String action) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        // The intent is delivered straight to onStartCommand with flags 0 and start id 1, then the
        // main loop is settled.
        media.onStartCommand(new Intent(action).setClass(app, MediaPlayingService.class), 0, 1);
        AppRun.settle(300);
    }

    /** The bar shows a place at most as far past the seek as the phone's clock went on since (plus a poll). */
    private static boolean playsFromSeek(int progress, int seek, long seekedAt) {
        // For a seek to 30000 with 1200 ms of uptime since, progress must lie between 30000 and
        // 31800; the extra 600 covers one poll.
        return progress >= seek && progress <= seek + SystemClock.uptimeMillis() - seekedAt + 600;
    }

    private SermonInfo playing() {
        PlayConfig current = ((Playback) media.onBind(null)).obtainCurrentPlaying();
        // The current sermon travels as the PlayConfig's extra; null when nothing is current.
        return current == null ? null : (SermonInfo) current.getExtra();
    }

    private AudioPlayerActivity playFromChildrensAlbum(String track) throws Exception {
        AudioPlayListActivity list = AppRun.open(AppRun.resolve(
                new Intent(Intent.ACTION_VIEW, Uri.parse("weilaidao://ip.code/dailyHearing"))));
        awaitText(list, "Talks for parents");
        showChildrensTab(list);
        AppRun.tap(clickable(awaitText(list, "Bedtime stories")));
        AppRun.tap(clickable(awaitText(list, track)));
        Intent player = AppRun.awaitStarted(list, 5000);
        assertNotNull("picking a track opens the player", player);
        AudioPlayerActivity screen = AppRun.open(AppRun.resolve(player));
        awaitTitle(screen.findViewById(R.id.tv_audio_playing_title), track);
        return screen;
    }

    private static void awaitTitle(TextView title, String text) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 5000;
        // Polls up to five seconds; the final assertEquals then reports the title actually shown
        // if it never matched.
        while (!text.contentEquals(title.getText()) && System.currentTimeMillis() < deadline) {
            AppRun.settle(100);
        }
        assertEquals(text, title.getText().toString());
    }

    static View awaitText(Activity activity, String text) throws InterruptedException {
        // Polls for up to ten seconds, settling before each look so the first look already follows
        // a settle; on timeout the error lists every visible text.
        long deadline = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < deadline) {
            AppRun.settle(100);
            View found = findText(activity.getWindow().getDecorView(), text);
            if (found != null) {
                return found;
            }
        }
        List<String> shown = new ArrayList<>();
        AppRun.visibleTexts(activity.getWindow().getDecorView(), shown);
        throw new AssertionError("not shown: " + text + " in " + shown);
    }

    static View findText(View view, String text) {
        // A view that is not VISIBLE is skipped with all of its children, so text on hidden pages
        // is never matched.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Depth-first in child order: the first matching view is returned.
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static View clickable(View view) {
        View v = view;
        while (!v.hasOnClickListeners()) {
            // Climbing stops with a failed assertion when the parent is no longer a View, so a
            // chain with no click listener fails with the tapped view named.
            assertTrue("nothing to tap around " + view, v.getParent() instanceof View);
            v = (View) v.getParent();
        }
        return v;
    }
}
