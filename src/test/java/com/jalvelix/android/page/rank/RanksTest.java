/*
 * Tests the rank screens against the test backend. The bottom-bar koala raises a banner that
 * routes to RankingsActivity and then the check-in combo rank. A signed-out user's join button
 * leads to sign-in. A full first page of thirty users keeps loading. The banner animation and the
 * top-bar rank leave the home tab and the banner usable. Routes are turned into target intents
 * with AppRun.resolve, each next activity is run from its intent, and list content is read as the
 * visible texts gathered by AppRun.visibleTexts.
 */
package com.jalvelix.android.page.rank;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.jalvelix.android.AppRun;
import com.jalvelix.android.page.home.MainActivity;
import com.jalvelix.android.page.portal.SignInActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.backend.J;

import java.util.ArrayList;
import java.util.List;

import me.jalvelix.android.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The rank entrance of the main screen, the rank lists and one rank with its users. */
@RunWith(RobolectricTestRunner.class)
public class RanksTest {
    @Rule
    public final AppRun.Backend backend = new AppRun.Backend("u1");

    @Test
    public void rankEntranceOpensRanksAndComboRankListsUsers() throws Exception {
        MainActivity main = AppRun.open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // A long settle so the home page has loaded before the entrance is tapped.
        AppRun.settle(1500);
        // the koala of the bottom bar raises the rank banner, which opens the ranks
        AppRun.tap(main.findViewById(R.id.iv_koala_rank_entrance));
        // Plays frames so the banner has risen before it is tapped.
        AppRun.frames(1000);
        AppRun.tap(main.findViewById(R.id.ll_koala_rank_entrance));
        Intent route = AppRun.awaitStarted(main, 3000);
        assertNotNull("the entrance opens its route", route);
        // The entrance starts a route intent; resolve maps it to the page it names, which must be
        // RankingsActivity.
        Intent ranksIntent = AppRun.resolve(route);
        assertEquals(RankingsActivity.class.getName(), ranksIntent.getComponent().getClassName());

        RankingsActivity ranks = AppRun.open(ranksIntent);
        // The star entry opens the combo rank details.
        AppRun.tap(ranks.findViewById(R.id.iv_rank_star));
        Intent next = AppRun.awaitStarted(ranks, 3000);
        assertEquals(RankingDetailsActivity.class.getName(), next.getComponent().getClassName());

        RankingDetailsActivity details = AppRun.open(next);
        AppRun.settle(1500);
        List<String> texts = new ArrayList<>();
        AppRun.visibleTexts(details.findViewById(R.id.rank_star_view), texts);
        // The collected texts must include the three users this test expects in the combo rank.
        assertTrue("the best check-in combo leads: " + texts, texts.contains("Dr. Chen"));
        assertTrue("the others follow: " + texts, texts.contains("Alice") && texts.contains("Bob"));
    }

    @Test
    public void signedOutUserIsAskedToSignInToJoinRank() throws Exception {
        AppRun.signOut();
        RankingDetailsActivity details = AppRun.open(new Intent(RuntimeEnvironment.getApplication(),
                RankingDetailsActivity.class).putExtra(RankingDetailsActivity.EXTRA_RANK_TYPE, RankingDetailsActivity.TYPE_STAR));
        AppRun.settle(1500);
        // The join button sits inside the rank view, and its text must be the one shown to
        // signed-out users.
        TextView join = details.findViewById(R.id.rank_star_view).findViewById(R.id.tv_rank_button_text);
        assertEquals("我也要上榜", join.getText().toString());
        AppRun.tap(join);
        Intent next = AppRun.awaitStarted(details, 3000);
        assertNotNull(next);
        assertEquals(SignInActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void fullFirstPageOfRankLoadsMoreInsteadOfEndingTheList() throws Exception {
        // thirty-one ranked users: a full first page of thirty and one more after it
        for (int i = 1; i <= 28; i++) {
            // Each reader has comboDays 0; with the three users from the first test, 28 more make
            // 31, so Reader 27 is the thirtieth and Reader 28 the thirty-first.
            backend.store().insert("users", J.obj("name", "Reader " + i, "comboDays", 0));
        }
        RankingDetailsActivity details = AppRun.open(new Intent(RuntimeEnvironment.getApplication(),
                RankingDetailsActivity.class).putExtra(RankingDetailsActivity.EXTRA_RANK_TYPE, RankingDetailsActivity.TYPE_STAR));
        AppRun.settle(1500);
        View view = details.findViewById(R.id.rank_star_view);
        RecyclerView list = view.findViewById(R.id.wrapper_recycler_view);
        // Reaching the end starts the next page's load, and scrollToEnd returns before that page
        // is shown.
        scrollToEnd(list);
        // at the end of the thirty, before the next page arrives
        List<String> texts = new ArrayList<>();
        AppRun.visibleTexts(view, texts);
        assertTrue("the thirtieth user is shown: " + texts, texts.contains("Reader 27"));
        // The no-more prompt must not appear after a page of exactly thirty.
        assertFalse("a full page is not the end of the list: " + texts,
                texts.contains(details.getString(R.string.prompt_content_no_more)));
        // Waits for the next page, then scrolls again to bring it into view.
        AppRun.settle(1500);
        scrollToEnd(list);
        texts.clear();
        AppRun.visibleTexts(view, texts);
        assertTrue("the thirty-first user follows: " + texts, texts.contains("Reader 28"));
    }

    @Test
    public void homeTabStaysSelectedAfterRankEntranceTap() throws Exception {
        MainActivity main = AppRun.open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        AppRun.settle(1500);
        AppRun.tap(main.findViewById(R.id.iv_koala_rank_entrance));
        // the rank banner rises, waits and goes down again
        AppRun.frames(5000);
        // The home tab must still have the ic_blue_gray_5c text color the assertion expects for a
        // selected tab.
        TextView home = main.findViewById(R.id.radio_main_bottom_recommend);
        assertEquals("the home tab still shows as selected", ContextCompat.getColor(main, R.color.ic_blue_gray_5c),
                home.getCurrentTextColor());
    }

    @Test
    public void topBarRankTapLeavesBottomRankBannerEnabled() throws Exception {
        MainActivity main = AppRun.open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        AppRun.settle(1500);
        AppRun.tap(main.findViewById(R.id.tv_home_top_nav_rank));
        // The top bar's rank must start its route within three seconds.
        assertNotNull("the top-bar rank opens its route", AppRun.awaitStarted(main, 3000));
        AppRun.frames(1000);
        // After the animation frames, the bottom banner must still be enabled.
        assertTrue("the bottom rank banner takes taps again",
                main.findViewById(R.id.ll_koala_rank_entrance).isEnabled());
    }

    /**
     * Drags the list up, as a person does, until it can scroll no further; returns at once when
     * the end is reached, before an answer to the load it starts there is shown.
     */
    private static void scrollToEnd(RecyclerView list) {
        // At most fifty drags of half the list's height each, stopping once canScrollVertically(1)
        // reports no further downward scroll; the frames before each drag let layout and loading
        // catch up.
        for (int i = 0; i < 50 && list.canScrollVertically(1); i++) {
            AppRun.frames(100);
            list.scrollBy(0, list.getHeight() / 2);
        }
    }
}
