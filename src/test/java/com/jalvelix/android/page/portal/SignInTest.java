/*
 * Tests the newer SignInActivity against the test backend: SMS sign-in that creates an account for
 * an unknown number, password sign-in followed by sign-out from settings, refused codes and
 * passwords, a link that needs sign-in opened while signed out, and the hidden WeChat entry. Tests
 * fill fields with AppRun.type, get codes through requestCode, and wait with awaitFinishing or
 * awaitEnabled. Those loops end on a deadline without failing, so the assertions that follow
 * decide the outcome. assertSignedInAs checks both the AppStats session and the backend's token
 * record.
 */
package com.jalvelix.android.page.portal;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.jalvelix.android.AppRun;
import com.jalvelix.android.config.AppStats;
import com.jalvelix.android.page.home.RudimentsActivity;
import com.jalvelix.android.page.shared.SettingsActivity;
import com.jalvelix.android.prefs.UserPrefs;
import com.jalvelix.android.widget.text.TextInputExpandedLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import me.jalvelix.android.R;

import static com.jalvelix.android.AppRun.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Sign up and sign in by SMS code, sign in by password, sign out; wrong codes and passwords refused. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    /**
     * A number with no account, so signing in by code creates one; the wrong-code test asserts
     * that none exists after a refusal.
     */
    private static final String NEW_PHONE = "13912345678";

    @Rule
    public final AppRun.Backend backend = new AppRun.Backend();
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void smsCodeSignInOfNewNumberSignsUpAndOpensBabyProfile() throws Exception {
        SignInActivity signIn = openSignIn();
        type(signIn, R.id.edit_login_phone, NEW_PHONE);
        // The code is read from the backend's record and typed back into the form.
        String code = requestCode(signIn, NEW_PHONE);
        type(signIn, R.id.edit_login_verification, code);
        AppRun.tap(signIn.findViewById(R.id.btn_login_sign_in));

        // A new user is sent on to RudimentsActivity; the next line reports it if nothing started
        // within ten seconds.
        Intent next = AppRun.awaitStarted(signIn, 10000);
        assertNotNull("a new user is led to the baby profile", next);
        assertEquals(RudimentsActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(signIn.isFinishing());
        JsonObject user = backend.store().userByPhone(NEW_PHONE);
        assertNotNull("the backend keeps the new account", user);
        // The session must be the new account's, with a token the backend knows.
        assertSignedInAs(user.get("_id").getAsString());
    }

    @Test
    public void passwordSignInThenSignOutFromSettings() throws Exception {
        SignInActivity signIn = openSignIn();
        // Switches to the password form; the settle lets it appear before the phone and password
        // are typed.
        AppRun.tap(signIn.findViewById(R.id.text_login_form_lnk));
        AppRun.settle(400);
        type(signIn, R.id.edit_login_phone, "13800000001");
        passwordEdit(signIn).setText("secret1");
        AppRun.tap(signIn.findViewById(R.id.btn_login_sign_in));
        // This awaitFinishing does not assert; the next line does.
        awaitFinishing(signIn, 10000);
        assertTrue("signing in closes the page", signIn.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(signIn).getResultCode());
        assertSignedInAs("u1");

        SettingsActivity settings = AppRun.open(new Intent(app, SettingsActivity.class)
                .putExtra("extra_account_phone_no", "13800000001")
                .putExtra("extra_reset_password_enable", true));
        AppRun.tap(settings.findViewById(R.id.text_settings_logout));
        // Sign-out asks for confirmation in an AlertDialog, and its positive button confirms.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        AppRun.tap(confirm.getButton(AlertDialog.BUTTON_POSITIVE));

        // Signing out sends the user back to SignInActivity.
        Intent next = AppRun.awaitStarted(settings, 3000);
        assertEquals(SignInActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(AppStats.getInstance().isLoggedIn());
        // what a restart would restore: nobody
        UserPrefs.getInstance(app).restoreSession();
        assertFalse(AppStats.getInstance().isLoggedIn());
    }

    @Test
    public void wrongSmsCodeIsRefusedAndNoAccountMade() throws Exception {
        SignInActivity signIn = openSignIn();
        type(signIn, R.id.edit_login_phone, NEW_PHONE);
        String code = requestCode(signIn, NEW_PHONE);
        // Types a code sure to differ from the real one: if the backend sent 000000 it types
        // 111111, otherwise 000000.
        type(signIn, R.id.edit_login_verification, code.equals("000000") ? "111111" : "000000");
        AppRun.tap(signIn.findViewById(R.id.btn_login_sign_in));

        // Waits until the sign-in button takes taps again, which marks the refused reply as
        // handled.
        awaitEnabled(signIn, 10000);
        assertTrue("the sign-in button is usable again", signIn.findViewById(R.id.btn_login_sign_in).isEnabled());
        assertFalse(signIn.isFinishing());
        // No page started and no account stored: a wrong code must not create an account.
        assertNull(shadowOf(signIn).getNextStartedActivity());
        assertNull(backend.store().userByPhone(NEW_PHONE));
        assertFalse(AppStats.getInstance().isLoggedIn());
        assertNotNull("the user is told why", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void wrongPasswordIsRefused() throws Exception {
        SignInActivity signIn = openSignIn();
        AppRun.tap(signIn.findViewById(R.id.text_login_form_lnk));
        AppRun.settle(400);
        type(signIn, R.id.edit_login_phone, "13800000001");
        passwordEdit(signIn).setText("secret2");
        AppRun.tap(signIn.findViewById(R.id.btn_login_sign_in));

        awaitEnabled(signIn, 10000);
        assertFalse(signIn.isFinishing());
        assertFalse(AppStats.getInstance().isLoggedIn());
        assertNotNull("the user is told why", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void linkThatNeedsSignInOpensSignInWhenSignedOut() throws Exception {
        com.jalvelix.android.page.home.MainActivity main = AppRun.open(
                new Intent(app, com.jalvelix.android.page.home.MainActivity.class));
        AppRun.settle(300);
        // getNextStartedActivity removes the intent it returns, so this empty loop drops every
        // start queued while the home page opened; the checks below then see only what the router
        // starts.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // what the home page started on its own
        }
        // Asks the router for a coupons link whose needLogin parameter is true while nobody is
        // signed in.
        Intent opened = com.jalvelix.android.utils.UriRouter.createIntent(main,
                android.net.Uri.parse("weilaidao://ip.code/myCoupons?needLogin=true"));

        // The router returns no intent for the coupons page and starts SignInActivity itself,
        // exactly once, as the last check shows.
        assertNull("the coupons page is not opened", opened);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(SignInActivity.class.getName(), next.getComponent().getClassName());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void wechatEntryIsHiddenWithoutWechat() throws Exception {
        SignInActivity signIn = openSignIn();
        AppRun.settle(300);
        // With WeChat absent, the whole WeChat container is GONE, not just disabled.
        assertEquals(View.GONE, signIn.findViewById(R.id.container_login_third_party_wechat).getVisibility());
    }

    private SignInActivity openSignIn() throws Exception {
        return AppRun.open(new Intent(app, SignInActivity.class));
    }

    private static EditText passwordEdit(Activity activity) {
        // The id belongs to the layout, so its inner EditText is returned.
        return ((TextInputExpandedLayout) activity.findViewById(R.id.expanded_input_login_passphrase)).getEditText();
    }

    /**
     * Taps the code button and settles for up to ten seconds until the backend records a code for
     * phone, then settles once more so the page handles the reply; fails if no code came.
     */
    private String requestCode(Activity signIn, String phone) throws InterruptedException {
        AppRun.tap(signIn.findViewById(R.id.btn_login_verification));
        long deadline = System.currentTimeMillis() + 10000;
        while (backend.lastCode(phone) == null && System.currentTimeMillis() < deadline) {
            AppRun.settle(100);
        }
        AppRun.settle(200);
        assertNotNull("the backend sent a code", backend.lastCode(phone));
        return backend.lastCode(phone);
    }

    /**
     * Passes only if AppStats is logged in as userId and the backend maps the stored token to that
     * same user; a token from another account, or one the backend does not know, fails.
     */
    private void assertSignedInAs(String userId) {
        AppStats.UserState state = AppStats.getInstance().getUserState();
        assertTrue(AppStats.getInstance().isLoggedIn());
        assertEquals(userId, state.userId);
        JsonObject owner = backend.store().userByToken(state.userToken);
        assertNotNull("the backend knows the token", owner);
        assertEquals(userId, owner.get("_id").getAsString());
    }

    /**
     * Settles in steps until the activity finishes or the timeout passes; it returns quietly on
     * timeout, so callers assert.
     */
    private static void awaitFinishing(Activity activity, long timeoutMillis) throws InterruptedException {
        long deadline = System.currentTimeMillis() + timeoutMillis;
        while (!activity.isFinishing() && System.currentTimeMillis() < deadline) {
            AppRun.settle(100);
        }
    }

    private static void awaitEnabled(Activity activity, long timeoutMillis) throws InterruptedException {
        // Gives the sign-in request time to start, so the loop is not ended by the button's state
        // from before the tap.
        AppRun.settle(300);
        long deadline = System.currentTimeMillis() + timeoutMillis;
        while (!activity.findViewById(R.id.btn_login_sign_in).isEnabled() && System.currentTimeMillis() < deadline) {
            AppRun.settle(100);
        }
    }
}
