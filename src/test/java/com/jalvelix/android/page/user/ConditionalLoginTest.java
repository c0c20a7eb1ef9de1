/*
 * Checks AppPrefs.redirectToLoginIfNeeded from a page opened with no signed-in user. With the
 * count reset to 0, the first call starts nothing, the second starts ConditionalLoginActivity and
 * the third starts nothing again. The started prompt is then opened, and the positive button of
 * its MaterialDialog must start SignInActivity.
 */
package com.jalvelix.android.page.user;

import android.app.Application;
import android.content.Intent;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.jalvelix.android.AppRun;
import com.jalvelix.android.page.dashboard.AboutAppActivity;
import com.jalvelix.android.page.portal.SignInActivity;
import com.jalvelix.android.prefs.AppPrefs;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** A signed-out user is asked once a day, at the second chance, to sign in. */
@RunWith(RobolectricTestRunner.class)
public class ConditionalLoginTest {
    @Rule
    public final AppRun.Backend backend = new AppRun.Backend();

    @Test
    public void secondChanceOfTheDayAsksToSignIn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // any page of the app that the user is on (AppRun.open reports it as the task's top)
        AboutAppActivity page = AppRun.open(new Intent(app, AboutAppActivity.class));
        AppRun.settle(300);
        // Draining the start left by opening the page means each getNextStartedActivity below sees
        // only what the call before it started.
        shadowOf(page).getNextStartedActivity();

        AppPrefs prefs = AppPrefs.getInstance(page);
        // Resetting the count to 0 keeps the sequence from depending on prefs left by earlier
        // runs.
        prefs.setLoginAddUpCount(0);
        prefs.redirectToLoginIfNeeded(page, 591);
        assertNull("the first chance asks nothing", shadowOf(page).getNextStartedActivity());
        prefs.redirectToLoginIfNeeded(page, 591);
        Intent prompt = shadowOf(page).getNextStartedActivity();
        assertEquals(ConditionalLoginActivity.class.getName(), prompt.getComponent().getClassName());
        // A third call on the same day must start nothing.
        prefs.redirectToLoginIfNeeded(page, 591);
        assertNull("asked once a day", shadowOf(page).getNextStartedActivity());

        ConditionalLoginActivity ask = AppRun.open(prompt);
        AppRun.settle(300);
        // The latest dialog is cast to MaterialDialog, so the prompt page must show its question
        // with that library.
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        AppRun.tap(dialog.getActionButton(DialogAction.POSITIVE));
        Intent signIn = AppRun.awaitStarted(ask, 3000);
        assertEquals(SignInActivity.class.getName(), signIn.getComponent().getClassName());
    }
}
