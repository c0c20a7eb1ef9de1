/*
 * Covers the letter box opened from the Mine tab dashboard, and the private chat a personal letter
 * leads to, all against the store for user u1. The first test checks the app's messages, the read
 * flag they get once shown, and the /msg deep link. The second test seeds a letter from u3 and
 * moves to the personal letters page. It taps the row into PrivateChatActivity with u3's id, sends
 * a reply, and checks that it is stored from u1 to u3 and that the input is cleared. The third
 * test shows that whitespace stores nothing. openFromMineTab and findRecycler are the shared
 * navigation and lookup helpers.
 */
package com.jalvelix.android.page.dashboard;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.jalvelix.android.AppRun;
import com.jalvelix.android.page.home.MainActivity;
import com.jalvelix.android.page.home.PrivateChatActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import me.jalvelix.android.R;
import stubs.backend.J;

import static com.jalvelix.android.AppRun.awaitTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The letter box the Mine tab opens, its messages and letters, and a private chat. */
@RunWith(RobolectricTestRunner.class)
public class LetterBoxTest {
    @Rule
    public final AppRun.Backend backend = new AppRun.Backend("u1");
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void mineTabOpensTheLetterBoxWithTheAppsMessages() throws Exception {
        LetterBoxActivity box = openFromMineTab();
        // awaitTexts waits until the given text is shown and returns the texts visible at that
        // moment.
        List<String> texts = awaitTexts(box, "Welcome! Write to us any time.");
        assertTrue(texts.toString(), texts.contains("Welcome! Write to us any time."));
        assertTrue(texts.toString(), texts.contains("See the courses"));
        // Message l1 must be marked read in the store only because it was displayed; nothing here
        // taps it.
        assertTrue("the message is read once shown", J.bool(backend.store().find("letters", "l1"), "read"));
        // the /msg route of the server's actions opens the same page
        assertEquals(LetterBoxActivity.class.getName(), AppRun.resolve(
                new Intent(Intent.ACTION_VIEW, Uri.parse("weilaidao://ip.code/msg"))).getComponent().getClassName());
    }

    @Test
    public void letterFromATalentIsAnsweredInThePrivateChat() throws Exception {
        synchronized (backend.store()) {
            // A non-system, unread letter from u3 to u1, so it belongs on the personal letters
            // page and names u3 as the one to answer.
            backend.store().insert("letters", J.obj("from", "u3", "to", "u1", "content", "Thanks for the question!",
                    "sys", false, "read", false));
        }
        LetterBoxActivity box = openFromMineTab();
        ((ViewPager) box.findViewById(R.id.pager_letter_box)).setCurrentItem(1, false);
        List<String> texts = awaitTexts(box, "Dr. Chen");
        assertTrue(texts.toString(), texts.contains("Dr. Chen"));

        RecyclerView letters = null;
        // Scans every fragment; if more than one PersonalLetterFragment were present, the last one
        // found would win.
        for (Fragment f : box.getSupportFragmentManager().getFragments()) {
            if (f instanceof PersonalLetterFragment) {
                letters = findRecycler(f.getView());
            }
        }
        assertNotNull(letters);
        // Starts from the sender's name inside the first matching row and climbs to the list's
        // direct child, so the tap lands on the row itself.
        View row = letters.findViewById(R.id.text_letter_commenter_name);
        while (row.getParent() != letters) {
            row = (View) row.getParent();
        }
        AppRun.tap(row);
        Intent next = AppRun.awaitStarted(box, 3000);
        assertNotNull("a letter opens the chat", next);
        assertEquals(PrivateChatActivity.class.getName(), next.getComponent().getClassName());
        // The chat is opened for the letter's sender, u3.
        assertEquals("u3", next.getStringExtra(PrivateChatActivity.EXTRA_USER_ID));

        PrivateChatActivity chat = AppRun.open(next);
        List<String> shown = awaitTexts(chat, "Thanks for the question!");
        assertTrue(shown.toString(), shown.contains("Thanks for the question!"));
        ((EditText) chat.findViewById(R.id.edit_comment_reply)).setText("Which book first?");
        AppRun.tap(chat.findViewById(R.id.btn_comment_post));
        shown = awaitTexts(chat, "Which book first?");
        assertTrue(shown.toString(), shown.contains("Which book first?"));
        // Exactly one letter from u1, addressed to u3, shows that one tap sends one letter to the
        // right person.
        List<JsonObject> sent = backend.store().where("letters", "from", "u1");
        assertEquals(1, sent.size());
        assertEquals("u3", J.str(sent.get(0), "to"));
        assertEquals("", ((EditText) chat.findViewById(R.id.edit_comment_reply)).getText().toString());
    }

    @Test
    public void blankLetterIsNotSent() throws Exception {
        // Opened directly with u3's id and name, skipping the letter box, since only the send path
        // is under test.
        PrivateChatActivity chat = AppRun.open(new Intent(app, PrivateChatActivity.class)
                .putExtra(PrivateChatActivity.EXTRA_USER_ID, "u3").putExtra(PrivateChatActivity.EXTRA_USER_NAME, "Dr. Chen"));
        AppRun.settle(500);
        ((EditText) chat.findViewById(R.id.edit_comment_reply)).setText("   ");
        AppRun.tap(chat.findViewById(R.id.btn_comment_post));
        AppRun.settle(500);
        // Spaces only: no letter from u1 may reach the store.
        assertTrue(backend.store().where("letters", "from", "u1").isEmpty());
    }

    /**
     * Taps the messages entry on the Mine tab dashboard and checks that LetterBoxActivity is what
     * starts before opening it.
     */
    private LetterBoxActivity openFromMineTab() throws Exception {
        MainActivity main = AppRun.openMineTab();
        View dashboard = AppRun.dashboard(main);
        AppRun.tap(dashboard.findViewById(R.id.container_dashboard_menu_messages));
        Intent next = AppRun.awaitStarted(main, 3000);
        assertNotNull(next);
        assertEquals(LetterBoxActivity.class.getName(), next.getComponent().getClassName());
        return AppRun.open(next);
    }

    /**
     * Depth-first, in child order: returns the first RecyclerView met, the view itself if it is
     * one, or null when none is found.
     */
    private static RecyclerView findRecycler(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = findRecycler(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
