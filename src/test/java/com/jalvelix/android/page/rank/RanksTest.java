package com.jalvelix.android.page.rank;

import android.content.Intent;
import android.widget.TextView;

import com.jalvelix.android.AppRun;
import com.jalvelix.android.page.home.MainActivity;
import com.jalvelix.android.page.portal.SignInActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import me.jalvelix.android.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** J20: the rank entrance of the main screen, the rank lists and one rank with its users. */
@RunWith(RobolectricTestRunner.class)
public class RanksTest {
    @Rule
    public final AppRun.Backend backend = new AppRun.Backend("u1");

    @Test
    public void rankEntranceOpensRanksAndComboRankListsUsers() throws Exception {
        MainActivity main = AppRun.open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        AppRun.settle(1500);
        // the koala of the bottom bar raises the rank banner, which opens the ranks
        AppRun.tap(main.findViewById(R.id.iv_koala_rank_entrance));
        AppRun.frames(1000);
        AppRun.tap(main.findViewById(R.id.ll_koala_rank_entrance));
        Intent route = AppRun.awaitStarted(main, 3000);
        assertNotNull("the entrance opens its route", route);
        Intent ranksIntent = AppRun.resolve(route);
        assertEquals(RankingsActivity.class.getName(), ranksIntent.getComponent().getClassName());

        RankingsActivity ranks = AppRun.open(ranksIntent);
        AppRun.tap(ranks.findViewById(R.id.iv_rank_star));
        Intent next = AppRun.awaitStarted(ranks, 3000);
        assertEquals(RankingDetailsActivity.class.getName(), next.getComponent().getClassName());

        RankingDetailsActivity details = AppRun.open(next);
        AppRun.settle(1500);
        List<String> texts = new ArrayList<>();
        AppRun.visibleTexts(details.findViewById(R.id.rank_star_view), texts);
        assertTrue("the best check-in combo leads: " + texts, texts.contains("Dr. Chen"));
        assertTrue("the others follow: " + texts, texts.contains("Alice") && texts.contains("Bob"));
    }

    @Test
    public void signedOutUserIsAskedToSignInToJoinRank() throws Exception {
        AppRun.signOut();
        RankingDetailsActivity details = AppRun.open(new Intent(RuntimeEnvironment.getApplication(),
                RankingDetailsActivity.class).putExtra(RankingDetailsActivity.EXTRA_RANK_TYPE, RankingDetailsActivity.TYPE_STAR));
        AppRun.settle(1500);
        TextView join = details.findViewById(R.id.rank_star_view).findViewById(R.id.tv_rank_button_text);
        assertEquals("我也要上榜", join.getText().toString());
        AppRun.tap(join);
        Intent next = AppRun.awaitStarted(details, 3000);
        assertNotNull(next);
        assertEquals(SignInActivity.class.getName(), next.getComponent().getClassName());
    }
}
