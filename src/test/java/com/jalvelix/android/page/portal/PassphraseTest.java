/*
 * Tests both ways into the password setup page: the sign-in page's reset link, and the settings
 * page, which opens it for a result and signs out once it returns RESULT_OK. Each flow fills in
 * the phone, gets an SMS code through requestCode, types the code and a new password, confirms,
 * and reads the stored password back from the backend. A third test shows that a three-letter
 * password is refused on the page, leaving the stored password and the requested code as they
 * were.
 */
package com.jalvelix.android.page.portal;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import com.jalvelix.android.AppRun;
import com.jalvelix.android.config.AppStats;
import com.jalvelix.android.page.shared.SettingsActivity;
import com.jalvelix.android.widget.text.TextInputExpandedLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import me.jalvelix.android.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A forgotten password reset from the sign-in page, a password changed from the settings. */
@RunWith(RobolectricTestRunner.class)
public class PassphraseTest {
    /**
     * The seeded account's phone; its password is secret1 until a test changes it, as the last
     * test asserts.
     */
    private static final String PHONE = "13800000001";

    @Rule
    public final AppRun.Backend backend = new AppRun.Backend();
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void forgottenPasswordIsResetFromSignIn() throws Exception {
        SignInActivity signIn = AppRun.open(new Intent(app, SignInActivity.class));
        // The form link switches the sign-in page to its password form, where the reset link is;
        // the settle lets the switch happen first.
        AppRun.tap(signIn.findViewById(R.id.text_login_form_lnk));
        AppRun.settle(400);
        AppRun.tap(signIn.findViewById(R.id.text_login_reset_password_lnk));
        Intent next = AppRun.awaitStarted(signIn, 3000);
        assertEquals(PassphraseSetupActivity.class.getName(), next.getComponent().getClassName());

        // Runs the setup page from the started intent, since Robolectric only records starts.
        PassphraseSetupActivity setup = AppRun.open(next);
        ((EditText) setup.findViewById(R.id.edit_passphrase_phone)).setText(PHONE);
        String code = requestCode(setup);
        ((EditText) setup.findViewById(R.id.edit_passphrase_verification)).setText(code);
        // The password field sits inside a TextInputExpandedLayout, so passphraseEdit fetches its
        // inner EditText.
        passphraseEdit(setup).setText("newpass1");
        AppRun.tap(setup.findViewById(R.id.btn_passphrase_setup_confirm));

        // This class's awaitFinishing asserts that the page closed within ten seconds.
        awaitFinishing(setup);
        assertEquals(Activity.RESULT_OK, shadowOf(setup).getResultCode());
        assertEquals("newpass1", backend.store().userByPhone(PHONE).get("$password").getAsString());
    }

    @Test
    public void passwordChangedFromSettingsSignsOut() throws Exception {
        // Settings is opened as u1, with extras that carry the account's phone and turn on
        // password change.
        AppRun.signIn(backend, "u1");
        SettingsActivity settings = AppRun.open(new Intent(app, SettingsActivity.class)
                .putExtra(SettingsActivity.EXTRA_ACCOUNT_PHONE_NO, PHONE)
                .putExtra(SettingsActivity.EXTRA_RESET_PASSWORD_ENABLE, true));
        AppRun.tap(settings.findViewById(R.id.text_settings_update_passphrase));
        // Settings starts the setup page for a result, so the intent comes from the for-result
        // record; the same intent is used below to deliver the result.
        Intent next = shadowOf(settings).getNextStartedActivityForResult().intent;
        assertEquals(PassphraseSetupActivity.class.getName(), next.getComponent().getClassName());

        PassphraseSetupActivity setup = AppRun.open(next);
        EditText phone = setup.findViewById(R.id.edit_passphrase_phone);
        // The phone comes from the settings extra and its field is disabled, so the change can
        // only apply to that account.
        assertEquals("the account's number is filled in and kept", PHONE, phone.getText().toString());
        assertFalse(phone.isEnabled());
        String code = requestCode(setup);
        ((EditText) setup.findViewById(R.id.edit_passphrase_verification)).setText(code);
        passphraseEdit(setup).setText("changed9");
        AppRun.tap(setup.findViewById(R.id.btn_passphrase_setup_confirm));
        awaitFinishing(setup);
        assertEquals(Activity.RESULT_OK, shadowOf(setup).getResultCode());
        assertEquals("changed9", backend.store().userByPhone(PHONE).get("$password").getAsString());

        // Hands RESULT_OK back to settings as if the setup page had returned it; settings must
        // then finish and end the session.
        shadowOf(settings).receiveResult(next, Activity.RESULT_OK, null);
        assertTrue(settings.isFinishing());
        assertFalse("the old session ends", AppStats.getInstance().isLoggedIn());
        // what a restart would restore: nobody, as after signing out
        com.jalvelix.android.prefs.UserPrefs.getInstance(app).restoreSession();
        // Reloading the saved session finds nobody, so the sign-out also cleared what was stored,
        // not only AppStats.
        assertFalse("the old session stays ended", AppStats.getInstance().isLoggedIn());
    }

    @Test
    public void shortPasswordIsRefusedBeforeAnythingIsSent() throws Exception {
        PassphraseSetupActivity setup = AppRun.open(new Intent(app, PassphraseSetupActivity.class));
        ((EditText) setup.findViewById(R.id.edit_passphrase_phone)).setText(PHONE);
        String code = requestCode(setup);
        ((EditText) setup.findViewById(R.id.edit_passphrase_verification)).setText(code);
        // Three letters is too short; phone and code are valid, so only the length can cause the
        // refusal.
        passphraseEdit(setup).setText("abc");
        AppRun.tap(setup.findViewById(R.id.btn_passphrase_setup_confirm));
        AppRun.settle(500);

        // An enabled confirm button and an open page show that no request was begun.
        assertTrue(setup.findViewById(R.id.btn_passphrase_setup_confirm).isEnabled());
        assertFalse(setup.isFinishing());
        // The password is still secret1 and the backend's last code is still the one requested, so
        // neither a reset nor a new code happened.
        assertEquals("secret1", backend.store().userByPhone(PHONE).get("$password").getAsString());
        assertEquals("the code is still unused", code, backend.lastCode(PHONE));
    }

    /**
     * Taps the code button and settles for up to ten seconds until the backend records a code for
     * PHONE, then settles once more so the page handles the reply before the form is filled; fails
     * if no code came.
     */
    private String requestCode(Activity setup) throws InterruptedException {
        AppRun.tap(setup.findViewById(R.id.btn_passphrase_verification));
        long deadline = System.currentTimeMillis() + 10000;
        while (backend.lastCode(PHONE) == null && System.currentTimeMillis() < deadline) {
            AppRun.settle(100);
        }
        AppRun.settle(200);
        assertNotNull("the backend sent a code", backend.lastCode(PHONE));
        return backend.lastCode(PHONE);
    }

    private static EditText passphraseEdit(Activity activity) {
        // The id belongs to the layout, not the field, so the inner EditText is fetched through
        // it.
        return ((TextInputExpandedLayout) activity.findViewById(R.id.expanded_input_reset_passphrase_password)).getEditText();
    }

    /**
     * Settles in steps until the activity finishes or ten seconds pass, then asserts that it
     * finished.
     */
    private static void awaitFinishing(Activity activity) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10000;
        while (!activity.isFinishing() && System.currentTimeMillis() < deadline) {
            AppRun.settle(100);
        }
        assertTrue("the page closes", activity.isFinishing());
    }
}
