package com.jalvelix.android.page.speech;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalvelix.android.AppRun;
import com.jalvelix.android.component.service.MediaPlayingService;
import com.jalvelix.android.page.home.AudioPlayListActivity;
import com.jalvelix.android.page.shared.AudioPlayerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.List;

import me.jalvelix.android.R;
import stubs.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J9: audio albums from the /album route, a track picked and played by the media service. */
@RunWith(RobolectricTestRunner.class)
public class AudioAlbumsTest {
    private BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        backend = AppRun.startBackend();
        bindableMediaService();
    }

    /**
     * Android creates the media service on the first bind and hands its binder to every bind; its
     * player reads the backend's media as the one-second tones they are (the host decodes none).
     */
    static MediaPlayingService bindableMediaService() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        Application app = RuntimeEnvironment.getApplication();
        MediaPlayingService service = Robolectric.setupService(MediaPlayingService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MediaPlayingService.class),
                service.onBind(new Intent(app, MediaPlayingService.class)));
        return service;
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    @Test
    public void albumRouteListsAlbumsAndPlaysPickedTrack() throws Exception {
        AudioPlayListActivity list = AppRun.open(AppRun.resolve(
                new Intent(Intent.ACTION_VIEW, Uri.parse("weilaidao://ip.code/album"))));

        View album = awaitText(list, "Talks for parents");
        clickable(album).performClick();
        View track = awaitText(list, "Saying no kindly");
        clickable(track).performClick();

        Intent player = AppRun.awaitStarted(list, 5000);
        assertNotNull("picking a track opens the player", player);
        assertEquals("me.jalvelix.android.action.AUDIO_PLAYER", player.getAction());
        AudioPlayerActivity screen = AppRun.open(AppRun.resolve(player));
        awaitText(screen, "Saying no kindly");
        awaitText(screen, "Dr. Chen");

        // the one-second track plays to its end in the background: a finished listen is reported
        Intent listened = null;
        for (int i = 0; i < 50 && listened == null; i++) {
            AppRun.settle(100);
            Intent started;
            while ((started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
                if ("me.jalvelix.android.action.TASK_ACP".equals(started.getAction())) {
                    listened = started;
                }
            }
        }
        assertNotNull("the finished track is reported as a listen task", listened);
    }

    @Test
    public void childrenTabListsOnlyChildrensAlbums() throws Exception {
        AudioPlayListActivity list = AppRun.open(AppRun.resolve(
                new Intent(Intent.ACTION_VIEW, Uri.parse("weilaidao://ip.code/dailyHearing"))));
        awaitText(list, "Talks for parents");
        ((TabLayout) list.findViewById(R.id.tabs_sermon_play_list)).getTabAt(1).select();
        awaitText(list, "Bedtime stories");
        View children = list.getSupportFragmentManager().getFragments().get(1).getView();
        assertNotNull(findText(children, "Bedtime stories"));
        assertNull(findText(children, "Talks for parents"));
    }

    static View awaitText(Activity activity, String text) throws InterruptedException {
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
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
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
            assertTrue("nothing to tap around " + view, v.getParent() instanceof View);
            v = (View) v.getParent();
        }
        return v;
    }
}
