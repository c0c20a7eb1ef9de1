package com.jalvelix.android.page.course;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jalvelix.android.AppRun;
import com.jalvelix.android.page.home.MainActivity;
import com.jalvelix.android.widget.WrapperControlsView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import me.jalvelix.android.R;
import stubs.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** J7: the courses tab lists the backend's courses and opens one. */
@RunWith(RobolectricTestRunner.class)
public class CoursesTabTest {
    private BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        backend = AppRun.startBackend();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    @Test
    public void coursesTabListsCoursesAndOpensOne() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppRun.settle(500);
        main.findViewById(R.id.radio_main_bottom_course).performClick();
        AppRun.settle(3000);
        List<String> texts = new ArrayList<>();
        AppRun.visibleTexts(main.getWindow().getDecorView(), texts);
        System.out.println("TEXTS " + texts);
        WrapperControlsView list = main.findViewById(R.id.wrapper_control);
        RecyclerView rv = list.getRecyclerView();
        System.out.println("ROWS " + rv.getChildCount() + " " + rv.getAdapter().getItemCount());
        View row = null;
        for (int i = 0; i < rv.getChildCount(); i++) {
            View c = rv.getChildAt(i);
            List<String> t = new ArrayList<>();
            AppRun.visibleTexts(c, t);
            System.out.println("ROW " + i + " " + t);
            if (t.contains("Sing and move")) {
                row = c;
            }
        }
        assertNotNull(row);
        row.performClick();
        Intent course = AppRun.awaitStarted(main, 3000);
        System.out.println("INTENT " + course);
        CourseDetailActivity detail = AppRun.open(AppRun.resolve(course));
        AppRun.settle(3000);
        texts.clear();
        AppRun.visibleTexts(detail.getWindow().getDecorView(), texts);
        System.out.println("DETAIL " + texts);
    }
}
