/*
 * Tests TalentDetailsActivity as the app opens it for a server action: openTalent resolves a
 * /master view intent and opens the resulting component, then waits for the nickname. The follow
 * tests tap the focus counter, whose text is the follower count. awaitFollowing polls the follows
 * rows until they match the expected state, and the count is checked after each toggle. Signed
 * out, the same tap starts SignInActivity and writes nothing, and the message button starts
 * PrivateChatActivity with the talent's id and name.
 */
package com.jalvelix.android.page.talent;

import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.jalvelix.android.AppRun;
import com.jalvelix.android.page.home.PrivateChatActivity;
import com.jalvelix.android.page.portal.SignInActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import me.jalvelix.android.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** A talent's page, opened by the server's /master route; follow, unfollow, write to him. */
@RunWith(RobolectricTestRunner.class)
public class TalentDetailsTest {
    @Rule
    public final AppRun.Backend backend = new AppRun.Backend();

    @Test
    public void talentPageFollowsAndUnfollows() throws Exception {
        AppRun.signIn(backend, "u1");
        TalentDetailsActivity page = openTalent("m2");
        assertEquals("Ms. Lin", ((TextView) page.findViewById(R.id.tv_talent_nick)).getText().toString());
        TextView follow = page.findViewById(R.id.tv_talent_focus);
        // m2 starts with no followers, so the counter reads 0 and must read 1 after u1 follows.
        assertEquals("0", follow.getText().toString());
        assertFalse(following("u1", "m2"));

        AppRun.tap(follow);
        awaitFollowing("u1", "m2", true);
        assertEquals("the follower count goes up", "1", follow.getText().toString());

        // Settling between the two taps lets the first toggle finish before the second one is
        // made.
        AppRun.settle(100);
        AppRun.tap(follow);
        awaitFollowing("u1", "m2", false);
    }

    @Test
    public void unfollowTakesTheFollowerCountBackDown() throws Exception {
        AppRun.signIn(backend, "u2");
        TalentDetailsActivity page = openTalent("m1");
        TextView follow = page.findViewById(R.id.tv_talent_focus);
        // m1 already has one follower and u2 is not among them, since the first tap must make u2
        // follow. The count therefore goes 1, 2 and back to 1.
        assertEquals("1", follow.getText().toString());

        AppRun.tap(follow);
        awaitFollowing("u2", "m1", true);
        assertEquals("2", follow.getText().toString());

        AppRun.settle(100);
        AppRun.tap(follow);
        awaitFollowing("u2", "m1", false);
        assertEquals("the follower count goes back down", "1", follow.getText().toString());
    }

    @Test
    public void signedOutFollowAsksToSignIn() throws Exception {
        // With no session, the follow tap must route to sign-in. u1, the user the other tests sign
        // in, must still have no follows row for m2.
        AppRun.signOut();
        TalentDetailsActivity page = openTalent("m2");
        // Draining the intent left by opening the page makes awaitStarted return the one the tap
        // starts.
        shadowOf(page).getNextStartedActivity();
        AppRun.tap(page.findViewById(R.id.tv_talent_focus));
        Intent next = AppRun.awaitStarted(page, 2000);
        assertEquals(SignInActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(following("u1", "m2"));
    }

    @Test
    public void messageButtonOpensTheChatWithTheTalent() throws Exception {
        AppRun.signIn(backend, "u1");
        TalentDetailsActivity page = openTalent("m1");
        shadowOf(page).getNextStartedActivity();
        AppRun.tap(page.findViewById(R.id.btn_master_msg));
        Intent chat = AppRun.awaitStarted(page, 2000);
        assertEquals(PrivateChatActivity.class.getName(), chat.getComponent().getClassName());
        // The chat intent carries the talent's id and display name as extras. m1's seeded name is
        // "Dr. Chen".
        assertEquals("m1", chat.getStringExtra("userId"));
        assertEquals("Dr. Chen", chat.getStringExtra("userName"));
    }

    /** Opens the talent page as the app opens it from a server action. */
    private TalentDetailsActivity openTalent(String id) throws Exception {
        // the intent UriRouter sends for a talent's action
        Intent target = AppRun.resolve(new Intent(Intent.ACTION_VIEW, Uri.parse("weilaidao://ip.code/master?userId=" + id)));
        // resolve turns the view intent into the component intent the router picks, and this
        // assert makes a routing change fail here rather than inside open.
        assertEquals(TalentDetailsActivity.class.getName(), target.getComponent().getClassName());
        TalentDetailsActivity page = AppRun.open(target);
        // Settles in 100 ms steps and breaks once the nickname has text. After 5 seconds the page
        // is returned even if it is still empty, and the caller's first assert then fails.
        long deadline = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < deadline) {
            AppRun.settle(100);
            if (((TextView) page.findViewById(R.id.tv_talent_nick)).getText().length() > 0) {
                break;
            }
        }
        return page;
    }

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

    /**
     * Polls the store every 50 ms for up to 5 seconds until the follow state matches. It then
     * settles 200 ms more, so the counter text is updated before the caller reads it, and asserts
     * the state.
     */
    private void awaitFollowing(String userId, String talentId, boolean expected) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 5000;
        while (following(userId, talentId) != expected && System.currentTimeMillis() < deadline) {
            AppRun.settle(50);
        }
        AppRun.settle(200);
        assertEquals(expected, following(userId, talentId));
    }
}
