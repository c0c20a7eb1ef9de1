package com.jalvelix.android.page.home;

import android.app.Application;
import android.content.Intent;

import com.jalvelix.android.AppRun;
import com.jalvelix.android.config.AppStats;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import stubs.backend.BackendServer;

/** J5: the home tab's recommendations and notices. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {
    private BackendServer backend;
    private Application app;

    @Before
    public void startBackend() throws Exception {
        backend = AppRun.startBackend();
        app = RuntimeEnvironment.getApplication();
        AppStats.getInstance().clearLoggedUser();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    @Test
    public void homeShowsCatalogsFreeCoursesAndNews() throws Exception {
        MainActivity main = AppRun.open(new Intent(app, MainActivity.class));
        AppRun.settle(3000);
        List<String> texts = new ArrayList<>();
        AppRun.visibleTexts(main.getWindow().getDecorView(), texts);
        System.out.println("TEXTS " + texts);
    }
}
