/*
 * Walks the baby-profile steps a new user sees after sign-up, plus the recommendation intro, under
 * Robolectric with the backend rule for "u2". The first test fills in nickname, gender and
 * birthday, moves on to the training emphases, and checks that the backend keeps one kid and the
 * user's "$tags". The second leaves gender and birthday unset and checks that nothing is sent. The
 * third signs in as "u1" and reads the first kid's name from the intro. dismissLatestDialog closes
 * whatever dialog the first page shows on opening, before the form is filled.
 */
package com.jalvelix.android.page.home;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.jalvelix.android.AppRun;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import me.jalvelix.android.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** After sign-up the parent enters the baby's basics, then picks the training emphases; the kid-based recommendation intro. */
@RunWith(RobolectricTestRunner.class)
public class BabyProfileTest {
    @Rule
    public final AppRun.Backend backend = new AppRun.Backend("u2");
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void babyBasicsThenTrainingEmphasesAreKept() throws Exception {
        // SignInActivity opens this page for a new user
        RudimentsActivity rudiments = AppRun.open(new Intent(app, RudimentsActivity.class));
        AppRun.settle(400);
        // Any dialog shown as the page opens is closed first, so the taps reach the form.
        dismissLatestDialog();
        ((EditText) rudiments.findViewById(R.id.edt_baby_nick_name)).setText("Dou Dou");
        AppRun.tap(rudiments.findViewById(R.id.rdb_baby_sex_girl));
        AppRun.tap(rudiments.findViewById(R.id.edt_baby_birthday));
        AppRun.settle(300);
        // Confirming the date dialog as it opens keeps its preset date.
        AppRun.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
        AppRun.tap(rudiments.findViewById(R.id.tv_investigation_next));

        // Saving the kid goes through the backend first, so the next step is awaited for up to 10
        // seconds.
        Intent next = AppRun.awaitStarted(rudiments, 10000);
        assertNotNull("the next step opens", next);
        assertEquals(TrainingEmphasisActivity.class.getName(), next.getComponent().getClassName());
        List<JsonObject> kids = backend.store().where("kids", "userId", "u2");
        assertEquals(1, kids.size());
        assertEquals("Dou Dou", kids.get(0).get("name").getAsString());
        // Gender 2 is what the girl button sends.
        assertEquals(2, kids.get(0).get("gender").getAsInt());

        TrainingEmphasisActivity emphasis = AppRun.open(next);
        AppRun.settle(1500);
        AppRun.tap(emphasis.findViewById(R.id.tv_investigation_begin));
        long deadline = System.currentTimeMillis() + 10000;
        // Polls until the page finishes or 10 seconds pass; the assertion afterwards reports a
        // timeout as a failure.
        while (!emphasis.isFinishing() && System.currentTimeMillis() < deadline) {
            AppRun.settle(100);
        }
        assertTrue("the page closes into the app", emphasis.isFinishing());
        JsonObject user = backend.store().find("users", "u2");
        // The chosen emphases are stored on the user as a non-empty "$tags" array.
        assertTrue("the chosen emphases are kept", user.has("$tags") && user.getAsJsonArray("$tags").size() > 0);
    }

    @Test
    public void babyWithoutGenderIsNotSent() throws Exception {
        RudimentsActivity rudiments = AppRun.open(new Intent(app, RudimentsActivity.class));
        AppRun.settle(400);
        dismissLatestDialog();
        ((EditText) rudiments.findViewById(R.id.edt_baby_nick_name)).setText("Dou Dou");
        // Only the nickname is set, so the next step must not open and no kid row may appear.
        AppRun.tap(rudiments.findViewById(R.id.tv_investigation_next));
        AppRun.settle(500);

        assertFalse(rudiments.isFinishing());
        assertTrue(backend.store().where("kids", "userId", "u2").isEmpty());
        // The birthday field still holds its placeholder text, showing that no date was picked.
        assertEquals("no birthday picked yet", "宝宝生日",
                ((TextView) rudiments.findViewById(R.id.edt_baby_birthday)).getText().toString());
    }

    @Test
    public void recommendationIntroShowsTheFirstKid() throws Exception {
        // Signing in as "u1" switches the session to a user whose first kid is "Mia".
        AppRun.signIn(backend, "u1");
        // the courses tab's header opens this page
        BabyRecommendActivity intro = AppRun.open(new Intent(app, BabyRecommendActivity.class));
        AppRun.settle(1500);
        assertEquals("Mia", ((TextView) intro.findViewById(R.id.tv_course_child_name)).getText().toString());
        assertFalse("the age band is described",
                ((TextView) intro.findViewById(R.id.tv_desc)).getText().toString().isEmpty());
    }

    private static void dismissLatestDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The null and isShowing checks cover a page that opened without a dialog, or whose dialog
        // is already closed.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
