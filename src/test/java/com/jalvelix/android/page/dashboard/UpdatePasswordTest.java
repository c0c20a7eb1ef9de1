/*
 * Drives UpdatePassWordActivity under Robolectric against the AppRun.Backend rule. One test
 * reaches it from the login page's forgotten-password link; three reach it through the
 * password-update action. Each test types into the shown form's fields, taps its button and lets
 * the main looper run with AppRun.settle. It then checks whether the activity finishes and which
 * password the backend's store holds for PHONE. The change tests sign in u1 but read the user by
 * PHONE, so they expect those to be one account whose starting password is secret1. fragment finds
 * the form on screen, and awaitCode polls the backend for the verification code the reset form
 * requests.
 */
package com.jalvelix.android.page.dashboard;

import android.app.Application;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.jalvelix.android.AppRun;
import com.jalvelix.android.page.portal.LoginActivity;
import com.jalvelix.android.page.portal.SignInFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import me.jalvelix.android.R;

import static com.jalvelix.android.AppRun.awaitFinishing;
import static com.jalvelix.android.AppRun.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** UpdatePassWordActivity's two forms, a forgotten password reset and a password changed. */
@RunWith(RobolectricTestRunner.class)
public class UpdatePasswordTest {
    /**
     * The account the reset form is filled with, and the one whose stored password every test
     * reads back after acting.
     */
    private static final String PHONE = "13800000001";

    /**
     * A JUnit rule, so a backend is prepared around each test; its store() is where the assertions
     * read the saved password, and lastCode is where awaitCode finds the code.
     */
    @Rule
    public final AppRun.Backend backend = new AppRun.Backend();
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void forgottenPasswordIsResetFromTheLoginPage() throws Exception {
        LoginActivity login = AppRun.open(new Intent(app, LoginActivity.class));
        AppRun.settle(300);
        // The link lives in SignInFragment's view, so that view must exist before the tap; the 300
        // ms settle before it lets the fragment be attached.
        AppRun.tap(fragment(login, SignInFragment.class).getView().findViewById(R.id.tv_miss_password));
        // The tap only starts an intent; the test checks its target class and then opens the page
        // itself from that intent.
        Intent next = AppRun.awaitStarted(login, 3000);
        assertEquals(UpdatePassWordActivity.class.getName(), next.getComponent().getClassName());

        UpdatePassWordActivity update = AppRun.open(next);
        AppRun.settle(300);
        assertNotNull("the reset form is shown", fragment(update, ResetPasswordFragment.class));
        type(update, R.id.edit_reset_phone, PHONE);
        AppRun.tap(update.findViewById(R.id.btn_sign_up_verification));
        // The code comes from the backend, not from a fixed value, so the reset only gets this far
        // if the code button really sent a request for PHONE.
        String code = awaitCode();
        type(update, R.id.edit_reset_verification, code);
        type(update, R.id.edit_reset_new_password, "reset77");
        AppRun.tap(update.findViewById(R.id.btn_reset_ok));

        // Finishing is the page's sign that the reset was accepted; the store check below then
        // proves the new password was saved.
        awaitFinishing(update);
        assertTrue("the page closes", update.isFinishing());
        assertEquals("reset77", backend.store().userByPhone(PHONE).get("$password").getAsString());
    }

    @Test
    public void passwordIsChangedThroughTheUpdateAction() throws Exception {
        AppRun.signIn(backend, "u1");
        // Resolving the action string goes through the manifest's intent filter, so the filter is
        // exercised as well as the activity.
        UpdatePassWordActivity update = AppRun.open(AppRun.resolve(
                new Intent("me.jalvelix.android.action.ACCOUNT_PASSWORD_UPDATE")));
        AppRun.settle(300);
        assertNotNull("the change form is shown", fragment(update, ModifyPasswordFragment.class));
        type(update, R.id.edit_modify_odl, "secret1");
        type(update, R.id.edit_modify_new, "changed8");
        type(update, R.id.edit_modify_confirm_new, "changed8");
        AppRun.tap(update.findViewById(R.id.btn_confirm_modify));

        awaitFinishing(update);
        assertTrue("the page closes", update.isFinishing());
        assertEquals("changed8", backend.store().userByPhone(PHONE).get("$password").getAsString());
    }

    @Test
    public void wrongOldPasswordIsRefused() throws Exception {
        AppRun.signIn(backend, "u1");
        UpdatePassWordActivity update = AppRun.open(AppRun.resolve(
                new Intent("me.jalvelix.android.action.ACCOUNT_PASSWORD_UPDATE")));
        AppRun.settle(300);
        // A wrong old password passes any local check, so the request reaches the backend; 1500 ms
        // gives its refusal time to come back and be shown as a toast.
        type(update, R.id.edit_modify_odl, "secret9");
        type(update, R.id.edit_modify_new, "changed8");
        type(update, R.id.edit_modify_confirm_new, "changed8");
        AppRun.tap(update.findViewById(R.id.btn_confirm_modify));
        AppRun.settle(1500);

        assertFalse(update.isFinishing());
        assertEquals("secret1", backend.store().userByPhone(PHONE).get("$password").getAsString());
        assertNotNull("the user is told why", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unequalNewPasswordsAreRefusedBeforeAnythingIsSent() throws Exception {
        AppRun.signIn(backend, "u1");
        UpdatePassWordActivity update = AppRun.open(AppRun.resolve(
                new Intent("me.jalvelix.android.action.ACCOUNT_PASSWORD_UPDATE")));
        AppRun.settle(300);
        type(update, R.id.edit_modify_odl, "secret1");
        type(update, R.id.edit_modify_new, "changed8");
        type(update, R.id.edit_modify_confirm_new, "changed9");
        AppRun.tap(update.findViewById(R.id.btn_confirm_modify));
        // Only 800 ms, since a mismatch between the two new passwords is expected to be caught
        // without a backend round trip.
        AppRun.settle(800);

        assertFalse(update.isFinishing());
        assertEquals("secret1", backend.store().userByPhone(PHONE).get("$password").getAsString());
        // Comparing with the exact string resource ties the refusal to the local mismatch check
        // rather than to any message the backend might send.
        assertEquals(app.getString(R.string.prompt_security_password_update_not_equals_twice),
                ShadowToast.getTextOfLatestToast());
    }

    /**
     * Returns the first fragment of the requested type whose view exists; one that is attached but
     * has no view yet counts as not shown, and finding none fails the test with an AssertionError.
     */
    private static <F extends Fragment> F fragment(android.support.v4.app.FragmentActivity activity, Class<F> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && fragment.getView() != null) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " shown");
    }

    /**
     * Waits up to ten seconds of wall time, settling 100 ms per round, until the backend holds a
     * code for PHONE, then asserts that one exists and returns it.
     */
    private String awaitCode() throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10000;
        // the looper runs at least once, as between two taps on a phone: the code button's tap
        // keeps the view bindings shut until then, even when the code has already come back
        do {
            AppRun.settle(100);
        } while (backend.lastCode(PHONE) == null && System.currentTimeMillis() < deadline);
        assertNotNull("the backend sent a code", backend.lastCode(PHONE));
        return backend.lastCode(PHONE);
    }
}
