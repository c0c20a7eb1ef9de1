package com.jalvelix.android.page.speech;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalvelix.android.AppRun;
import com.jalvelix.android.page.home.AudioPlayListActivity;
import com.jalvelix.android.page.shared.AudioPlayerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import me.jalvelix.android.R;
import stubs.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** J9: audio albums from the /album route, a track picked and played by the media service. */
@RunWith(RobolectricTestRunner.class)
public class AudioAlbumsTest {
    private BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        backend = AppRun.startBackend();
        // the host decodes no audio: the tracks the backend serves are one second long
        for (String track : new String[]{"a2-t3", "a1-t1", "a1-t2"}) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(backend.baseUrl() + "/media/" + track + ".wav"),
                    new ShadowMediaPlayer.MediaInfo(1000, 0));
        }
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
        AppRun.settle(1000);
        assertTrue("the track plays", screen.findViewById(R.id.btn_player_play).isSelected());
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
        throw new AssertionError("not shown: " + text);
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
            v = (View) v.getParent();
        }
        return v;
    }
}
