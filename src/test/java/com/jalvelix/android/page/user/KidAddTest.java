/*
 * Adds and edits kids from the Mine tab's dashboard and checks the backend store afterwards.
 * Adding taps the dashboard's add button, fills a name, picks girl, confirms the birthday dialog
 * and saves from the menu. Editing taps the row for Mia, renames it and saves. In both tests the
 * store is read only once the edit page is finishing.
 */
package com.jalvelix.android.page.user;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.jalvelix.android.AppRun;
import com.jalvelix.android.page.home.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import me.jalvelix.android.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A kid added from the Mine tab's kids panel is kept on the backend. */
@RunWith(RobolectricTestRunner.class)
public class KidAddTest {
    @Rule
    public final AppRun.Backend backend = new AppRun.Backend("u1");

    @Test
    public void kidAddedFromMineTabIsKept() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MainActivity main = AppRun.openMineTab();
        View dashboard = AppRun.dashboard(main);
        // awaitStarted waits up to 3 seconds for the intent the add button starts, and its class
        // is checked before that intent is opened.
        AppRun.tap(dashboard.findViewById(R.id.btn_dashboard_children_add));
        Intent next = AppRun.awaitStarted(main, 3000);
        assertEquals(KidInfoEditActivity.class.getName(), next.getComponent().getClassName());

        KidInfoEditActivity edit = AppRun.open(next);
        AppRun.settle(300);
        ((EditText) edit.findViewById(R.id.edit_investigation_baby_nick)).setText("Zoe");
        AppRun.tap(edit.findViewById(R.id.ll_investigation_girl));
        AppRun.settle(300);
        // Tapping the birthday field opens a dialog, and tapping its OK keeps the date it offers.
        // The save then has a birthday without one being typed.
        AppRun.tap(edit.findViewById(R.id.tv_investigation_baby_birthday));
        AppRun.settle(300);
        AppRun.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
        AppRun.settle(300);
        shadowOf(edit).clickMenuItem(R.id.action_save);

        // Saving is asynchronous, so the loop waits up to 10 seconds, in 100 ms steps, for the
        // page to start finishing.
        long deadline = System.currentTimeMillis() + 10000;
        while (!edit.isFinishing() && System.currentTimeMillis() < deadline) {
            AppRun.settle(100);
        }
        assertTrue("the page closes once saved", edit.isFinishing());
        List<JsonObject> kids = backend.store().where("kids", "userId", "u1");
        // u1 already has two kids, so the new one is the third row returned, and the girl choice
        // is stored as gender 2.
        assertEquals(3, kids.size());
        assertEquals("Zoe", kids.get(2).get("name").getAsString());
        assertEquals(2, kids.get(2).get("gender").getAsInt());
    }

    @Test
    public void kidEditedFromMineTabSaysSaved() throws Exception {
        MainActivity main = AppRun.openMineTab();
        // rowWithText from OrdersTest finds the row showing Mia in the dashboard's kids list. The
        // edit page it opens is for k1, which the last assert reads.
        AppRun.tap(com.jalvelix.android.page.order.OrdersTest.rowWithText(main.findViewById(R.id.recycler_dashboard_kids), "Mia"));
        KidInfoEditActivity edit = AppRun.open(AppRun.awaitStarted(main, 3000));
        AppRun.settle(300);
        ((EditText) edit.findViewById(R.id.edit_investigation_baby_nick)).setText("Mila");
        shadowOf(edit).clickMenuItem(R.id.action_save);
        AppRun.awaitFinishing(edit);
        // The confirmation toast is checked before the store, once the page is finishing.
        assertEquals("Child's details saved", ShadowToast.getTextOfLatestToast());
        assertEquals("Mila", backend.store().find("kids", "k1").get("name").getAsString());
    }

}
