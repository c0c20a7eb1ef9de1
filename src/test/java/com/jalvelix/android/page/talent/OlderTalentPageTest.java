/*
 * Checks DetailsActivity opened directly with a /master URI in its intent data. The test waits for
 * the overview text and the story list to load, checks their content, then taps follow and polls
 * the backend's follows rows until u1 follows m2. After that it checks that the followed label
 * replaces the button. The following helper holds the store's monitor while it scans, as the
 * polling loop reads it between UI settles.
 */
package com.jalvelix.android.page.talent;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.jalvelix.android.AppRun;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import me.jalvelix.android.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The older talent page (talent DetailsActivity, its manifest entry): the talent, his stories, follow. */
@RunWith(RobolectricTestRunner.class)
public class OlderTalentPageTest {
    @Rule
    public final AppRun.Backend backend = new AppRun.Backend();

    @Test
    public void showsTheTalentAndHisStoriesAndFollows() throws Exception {
        AppRun.signIn(backend, "u1");
        // the page reads the talent's id from the data of its intent
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailsActivity.class)
                .setData(Uri.parse("weilaidao://ip.code/master?userId=m2"));
        DetailsActivity page = AppRun.open(intent);
        TextView overview = page.findViewById(R.id.tv_description_overview);
        RecyclerView stories = page.findViewById(R.id.lv_story_contents);
        // The overview and the adapter fill in asynchronously. The loop settles in 100 ms steps
        // for up to 5 seconds and stops once both are non-empty.
        long deadline = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < deadline
                && (overview.getText().length() == 0 || stories.getAdapter().getItemCount() == 0)) {
            AppRun.settle(100);
        }
        // The overview joins the talent's name and title with a newline.
        assertEquals("Ms. Lin\nMusic teacher", overview.getText().toString());
        assertTrue(((TextView) page.findViewById(R.id.tv_description_more)).getText().toString()
                .contains("Ms. Lin teaches music to children from two to eight."));
        // one course and one round table of hers
        assertEquals(2, stories.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, page.findViewById(R.id.cv_story_list_layout).getVisibility());

        View follow = page.findViewById(R.id.btn_follow);
        assertEquals(View.VISIBLE, follow.getVisibility());
        // Before the tap, u1 has no follows row for m2, so a true result afterwards is caused by
        // the tap.
        assertFalse(following("u1", "m2"));
        AppRun.tap(follow);
        deadline = System.currentTimeMillis() + 5000;
        while (!following("u1", "m2") && System.currentTimeMillis() < deadline) {
            AppRun.settle(50);
        }
        // The extra 200 ms after the row appears lets the page swap the follow button for the
        // followed label before those views are checked.
        AppRun.settle(200);
        assertTrue(following("u1", "m2"));
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_followed).getVisibility());
        assertEquals(View.GONE, follow.getVisibility());
    }

    /**
     * Returns true on the first of the user's follows rows whose followId equals the talent's id.
     * Every row scanned must have a followId, or getAsString fails.
     */
    private boolean following(String userId, String talentId) {
        synchronized (backend.store()) {
            for (com.google.gson.JsonObject f : backend.store().where("follows", "userId", userId)) {
                if (talentId.equals(f.get("followId").getAsString())) {
                    return true;
                }
            }
            return false;
        }
    }
}
