/*
 * Drives the older pager-based login page through Robolectric against the test backend from the
 * AppRun.Backend rule: password sign-in, a refused password, WeChat sign-in without WeChat, SMS
 * sign-up followed by the questionnaire, and a questionnaire with no answer. Each test opens the
 * page with openLogin, finds the shown fragment's view with page, fills fields with type and taps
 * buttons, then settles until the app reacts or a deadline passes. Results are read from the
 * activity's finishing state and result code, the AppStats session, and the backend's store of
 * users and surveys.
 */
package com.jalvelix.android.page.portal;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.jalvelix.android.AppRun;
import com.jalvelix.android.config.AppStats;
import com.jalvelix.android.page.home.InvestigationActivity;
import com.jalvelix.android.page.home.MainActivity;
import com.jalvelix.android.prefs.AppPrefs;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import me.jalvelix.android.R;

import static com.jalvelix.android.AppRun.awaitFinishing;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * On the older login page (LoginActivity, opened by the course and talent pages): sign
 * in by password, sign up with an SMS code and fill in the questionnaire that follows.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginPagerTest {
    /**
     * A number with no account until the sign-up test creates one; that test looks it up in the
     * store only afterwards.
     */
    private static final String NEW_PHONE = "13712345678";

    /**
     * JUnit builds a new test instance for each test, so each test gets its own backend; its store
     * and lastCode are how the tests check what the app sent.
     */
    @Rule
    public final AppRun.Backend backend = new AppRun.Backend();
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void passwordSignInClosesTheLoginPage() throws Exception {
        LoginActivity login = openLogin();
        View page = page(login, SignInFragment.class);
        // The assertions below require that phone 13800000001 with password secret1 belongs to
        // user u1; the next test types secret2 to be refused.
        type(page, R.id.edit_login_phone, "13800000001");
        type(page, R.id.edit_login_passphrase, "secret1");
        AppRun.tap(page.findViewById(R.id.btn_login_sign_in));

        // Sign-in finishes the page only after the backend replies, so the test waits before
        // reading the result code.
        awaitFinishing(login);
        assertTrue("signing in closes the page", login.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertTrue(AppStats.getInstance().isLoggedIn());
        assertEquals("u1", AppStats.getInstance().getUserState().userId);
        // The token saved in AppStats must map to u1 in the backend, so a token that is only
        // stored locally fails here.
        JsonObject owner = backend.store().userByToken(AppStats.getInstance().getUserState().userToken);
        assertEquals("u1", owner.get("_id").getAsString());
    }

    @Test
    public void wrongPasswordKeepsTheLoginPageOpen() throws Exception {
        LoginActivity login = openLogin();
        View page = page(login, SignInFragment.class);
        type(page, R.id.edit_login_phone, "13800000001");
        type(page, R.id.edit_login_passphrase, "secret2");
        AppRun.tap(page.findViewById(R.id.btn_login_sign_in));
        // Settles in steps for up to ten seconds until the sign-in button is enabled again, which
        // is taken as the refused reply having been handled; the assertions after the loop decide
        // the outcome.
        long deadline = System.currentTimeMillis() + 10000;
        do {
            AppRun.settle(100);
        } while (!page.findViewById(R.id.btn_login_sign_in).isEnabled() && System.currentTimeMillis() < deadline);

        assertTrue("the sign-in button is usable again", page.findViewById(R.id.btn_login_sign_in).isEnabled());
        assertFalse(login.isFinishing());
        assertFalse(AppStats.getInstance().isLoggedIn());
    }

    @Test
    public void wechatSignInWithoutWechatLeavesTheUserSignedOut() throws Exception {
        LoginActivity login = openLogin();
        AppRun.tap(page(login, SignInFragment.class).findViewById(R.id.btn_access_thirdparty_wechat));
        // The WeChat button must start WXEntryActivity with the OAuth action within 3000 ms.
        Intent next = AppRun.awaitStarted(login, 3000);
        assertEquals(me.jalvelix.android.wxapi.WXEntryActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("me.jalvelix.android.action.WECHAT_ENTRY_OAUTH", next.getAction());

        // Robolectric only records a started intent, so the test builds the WeChat activity from
        // it and runs its lifecycle with setup.
        Activity wechat = org.robolectric.Robolectric.buildActivity(me.jalvelix.android.wxapi.WXEntryActivity.class, next)
                .setup().get();
        AppRun.settle(300);
        assertTrue("the WeChat request ends at once", wechat.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(wechat).getResultCode());
        assertNotNull("the user is told", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // Cancelling leaves the login page open and no session stored.
        assertFalse(login.isFinishing());
        assertFalse(AppStats.getInstance().isLoggedIn());
    }

    @Test
    public void signUpLeadsToTheQuestionnaireWhichIsKept() throws Exception {
        LoginActivity login = openLogin();
        // straight to the sign-up page: Robolectric draws no frames, so a smooth page scroll never moves
        ((ViewPager) login.findViewById(R.id.pager_portal_login)).setCurrentItem(1, false);
        // Gives the pager time to create the sign-up fragment's view, which page looks up next.
        AppRun.settle(300);
        View page = page(login, SignUpFragment.class);
        type(page, R.id.edit_login_phone, NEW_PHONE);
        AppRun.tap(page.findViewById(R.id.btn_sign_up_verification));
        // Settles for up to ten seconds until the backend records an SMS code for the new number;
        // lastCode is null until then.
        long deadline = System.currentTimeMillis() + 10000;
        do {
            AppRun.settle(100);
        } while (backend.lastCode(NEW_PHONE) == null && System.currentTimeMillis() < deadline);
        assertNotNull("the backend sent a code", backend.lastCode(NEW_PHONE));
        // Types the code the backend recorded, as a user would type the one from the SMS.
        type(page, R.id.edit_login_verification, backend.lastCode(NEW_PHONE));
        type(page, R.id.edit_login_passphrase, "first66");
        AppRun.tap(page.findViewById(R.id.btn_login_sign_up));

        // Sign-up must start the questionnaire and finish the login page; the next line reports it
        // if nothing started within ten seconds.
        Intent next = AppRun.awaitStarted(login, 10000);
        assertNotNull("the questionnaire opens", next);
        assertEquals(InvestigationActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(login.isFinishing());
        JsonObject user = backend.store().userByPhone(NEW_PHONE);
        assertNotNull("the backend keeps the new account", user);
        // The store keeps the password under the $password field, so it can be compared with what
        // was typed.
        assertEquals("first66", user.get("$password").getAsString());
        assertEquals(user.get("_id").getAsString(), AppStats.getInstance().getUserState().userId);

        // The questionnaire is run from the very intent the login page started, so whatever extras
        // it carries are kept.
        InvestigationActivity questionnaire = AppRun.open(next);
        AppRun.settle(300);
        // One option is picked so the questionnaire has an answer; the last test shows that Done
        // with no answer sends nothing.
        AppRun.tap(questionnaire.findViewById(R.id.rl_investigation_pregnant));
        AppRun.settle(100);
        AppRun.tap(questionnaire.findViewById(R.id.tv_investigation_done));
        Intent main = AppRun.awaitStarted(questionnaire, 10000);
        // The latest toast goes into the failure message, so a refused submission shows its
        // reason.
        assertNotNull("the home page opens (last message: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast() + ")", main);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(questionnaire.isFinishing());
        // Exactly one survey row for the new user's id: no row or a second submit would both fail
        // here.
        List<JsonObject> surveys = backend.store().where("surveys", "userId", user.get("_id").getAsString());
        assertEquals("the answers are kept for the new user", 1, surveys.size());
        assertTrue(AppPrefs.getInstance(app).hasSurveyId());
    }

    @Test
    public void questionnaireWithoutAnAnswerIsNotSent() throws Exception {
        // Signing in first means the missing answer is the only thing that differs from a
        // successful submit.
        AppRun.signIn(backend, "u1");
        InvestigationActivity questionnaire = AppRun.open(new Intent(app, InvestigationActivity.class));
        AppRun.settle(300);
        AppRun.tap(questionnaire.findViewById(R.id.tv_investigation_done));
        // A fixed wait, since there is nothing to poll for when no request should be sent.
        AppRun.settle(800);

        assertFalse(questionnaire.isFinishing());
        assertNull(shadowOf(questionnaire).getNextStartedActivity());
        // The whole surveys table is checked, not only rows for u1.
        assertTrue(backend.store().table("surveys").isEmpty());
    }

    /**
     * Opens the login page with a plain intent and lets its pager lay out its fragments.
     */
    private LoginActivity openLogin() throws Exception {
        LoginActivity login = AppRun.open(new Intent(app, LoginActivity.class));
        AppRun.settle(300);
        return login;
    }

    /**
     * Returns the view of the first fragment of the given type that has one; fragments without a
     * view are skipped. Throws AssertionError, so a missing page fails the test with its class
     * name.
     */
    private static View page(LoginActivity login, Class<? extends Fragment> type) {
        for (Fragment fragment : login.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && fragment.getView() != null) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " shown");
    }

    /**
     * setText fires the field's text watchers just as typing would, without needing focus or key
     * events.
     */
    private static void type(View page, int id, String text) {
        ((EditText) page.findViewById(id)).setText(text);
    }
}
