/*
 * Checks the older followed-talent screens and the talents tab of FollowingContentActivity against
 * the backend fixture for u1. FollowingActivity must list the talent u1 follows and leave out the
 * one u1 does not follow. FollowListActivity's unfollow button must delete u1's follow record and
 * drop the row. The talents tab, reached by tapping its tab, must drop the talent after the follow
 * record "f1" is deleted outside the app and the list is pulled to refresh.
 */
package com.jalvelix.android.page.dashboard;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalvelix.android.AppRun;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import me.jalvelix.android.R;

import static com.jalvelix.android.AppRun.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The older lists of followed talents: FollowingActivity and FollowListActivity, as the manifest declares them. */
@RunWith(RobolectricTestRunner.class)
public class FollowedTalentsTest {
    @Rule
    public final AppRun.Backend backend = new AppRun.Backend("u1").signOutAfter();

    @Test
    public void followingListShowsTheTalentsTheUserFollows() throws Exception {
        Activity page = AppRun.open(new Intent(RuntimeEnvironment.getApplication(), FollowingActivity.class));
        AppRun.settle(1500);
        List<String> shown = texts(page);
        assertEquals("Following", page.getTitle().toString());
        assertTrue(shown.toString(), shown.contains("Dr. Chen"));
        // The fixture holds a second talent that u1 does not follow, and it must not show up.
        assertFalse(shown.toString(), shown.contains("Ms. Lin"));
    }

    @Test
    public void followListShowsTheTalentsAndUnfollowRemovesOne() throws Exception {
        Activity page = AppRun.open(new Intent(RuntimeEnvironment.getApplication(), FollowListActivity.class));
        AppRun.settle(1500);
        // Rows join the name with more text, so a prefix match is used and not an exact one.
        assertTrue(texts(page).toString(), startsWith(texts(page), "Dr. Chen"));

        // findViewById returns the first matching button in the page's tree, which is the button
        // of the first card.
        View card = page.findViewById(R.id.iv_talent_intro_card_unfollow);
        AppRun.tap(card);
        AppRun.settle(1500);
        // Empty afterwards, so the one follow u1 had is the one just removed.
        assertTrue(backend.store().where("follows", "userId", "u1").isEmpty());
        assertFalse(texts(page).toString(), startsWith(texts(page), "Dr. Chen"));
    }

    @Test
    public void followingTabRefreshedAfterEveryUnfollowNoLongerShowsTheTalent() throws Exception {
        FollowingContentActivity page = AppRun.open(new Intent(RuntimeEnvironment.getApplication(), FollowingContentActivity.class));
        AppRun.settle(1000);
        // The tab strip's first child holds the tab views, and its child 1 is the second tab, the
        // talents.
        AppRun.tap(((ViewGroup) ((ViewGroup) page.findViewById(R.id.tabs_following_content)).getChildAt(0)).getChildAt(1));
        AppRun.settle(1500);
        View talents = AppRun.fragmentView(page, FollowingTalentsFragment.class);
        List<String> shown = new ArrayList<>();
        AppRun.visibleTexts(talents, shown);
        assertTrue("the followed talent is listed: " + shown, shown.toString().contains("Dr. Chen"));

        // unfollowed elsewhere (another phone), then the list refreshes through its pull-to-refresh layout
        synchronized (backend.store()) {
            // "f1" is the id of u1's follow record in the fixture.
            backend.store().remove("follows", "f1");
        }
        shown = AppRun.refreshedTexts(talents);
        assertFalse("a refresh that finds no follows still lists the talent: " + shown, shown.toString().contains("Dr. Chen"));
    }

    /**
     * Returns true as soon as any shown text begins with the given text. For example, ["Hello
     * world"] with "Hello" gives true, and an empty list gives false.
     */
    private static boolean startsWith(List<String> shown, String text) {
        for (String s : shown) {
            if (s.startsWith(text)) {
                return true;
            }
        }
        return false;
    }
}
