/*
 * Drives a cold start under Robolectric: it resolves the package's launcher intent, opens the
 * splash, and follows the intent each screen starts, first to the guide and then to the main
 * activity. Each hop checks the started component's class name before opening it, so a wrong route
 * fails at the hop that took it. On the main screen it taps the bottom tabs in turn and checks
 * which fragment is visible after each tap. The Backend rule here is built with no user id, and
 * the last step relies on nobody being signed in.
 */
package com.jalvelix.android;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.jalvelix.android.page.guide.GuideIntroActivity;
import com.jalvelix.android.page.home.CoursesMainFragment;
import com.jalvelix.android.page.home.DiscoveryHostFragment;
import com.jalvelix.android.page.home.HomepageMainFragment;
import com.jalvelix.android.page.home.MainActivity;
import com.jalvelix.android.page.portal.SignInActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import me.jalvelix.android.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** From the launcher through the splash and the first-run guide to the main screen's tabs. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    /**
     * JUnit applies this rule around each test; unlike the course tests, it is given no user id.
     */
    @Rule
    public final AppRun.Backend backend = new AppRun.Backend();

    @Test
    public void launcherReachesMainScreenWithFourSwitchableTabs() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Asking the package manager for the launch intent means the manifest's launcher entry is
        // tested, not a class named by the test.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = AppRun.open(launch);

        // The splash gets the longest wait in this test; a null result means it started no screen
        // within that time.
        Intent guideIntent = AppRun.awaitStarted(splash, 15000);
        assertNotNull("the splash opens the next screen", guideIntent);
        assertEquals(GuideIntroActivity.class.getName(), guideIntent.getComponent().getClassName());

        Activity guide = AppRun.open(guideIntent);
        // Entering through the guide's anonymous button leaves no user signed in, which is the
        // state the Mine-tab check at the end depends on.
        AppRun.tap(guide.findViewById(R.id.btn_guide_portal_anonymous));
        Intent mainIntent = AppRun.awaitStarted(guide, 5000);
        assertEquals(MainActivity.class.getName(), mainIntent.getComponent().getClassName());

        MainActivity main = AppRun.open(mainIntent);
        AppRun.settle(500);
        assertShown(main, HomepageMainFragment.class);
        // tabs and pages are parallel arrays: tapping tabs[i] must show pages[i]. Home comes last,
        // so the loop ends on the page it started from, which the final assertion after the Mine
        // tap needs.
        int[] tabs = {R.id.radio_main_bottom_discovery, R.id.radio_main_bottom_course, R.id.radio_main_bottom_home};
        Class<?>[] pages = {DiscoveryHostFragment.class, CoursesMainFragment.class, HomepageMainFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            AppRun.tap(main.findViewById(tabs[i]));
            AppRun.settle(300);
            assertShown(main, pages[i]);
        }
        // The Mine tab asks a signed-out user to sign in first.
        AppRun.tap(main.findViewById(R.id.radio_main_bottom_mine));
        Intent signIn = AppRun.awaitStarted(main, 3000);
        assertEquals(SignInActivity.class.getName(), signIn.getComponent().getClassName());
        // The tab content must not change: the home page, tapped last in the loop, stays shown
        // while sign-in opens.
        assertShown(main, HomepageMainFragment.class);
    }

    /**
     * Passes if any top-level fragment of the activity's manager is of the given class, added, not
     * hidden, and has a view whose isShown is true (isShown also checks ancestors). Child
     * fragments are not searched. Several matches are fine as long as one qualifies.
     */
    private static void assertShown(MainActivity main, Class<?> page) {
        boolean shown = false;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(fragment) && fragment.isAdded() && !fragment.isHidden()
                    && fragment.getView() != null && fragment.getView().isShown()) {
                shown = true;
            }
        }
        assertTrue(page.getSimpleName() + " is shown", shown);
    }
}
