package com.jalvelix.android.page.talent;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalvelix.android.AppRun;
import com.jalvelix.android.page.shared.ThematicRecommendActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import stubs.backend.BackendServer;
import stubs.backend.J;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** J22: a talent's talk, opened from a field's page through the /expound route. */
@RunWith(RobolectricTestRunner.class)
public class TalentTalkTest {
    private BackendServer backend;
    private Application app;

    @Before
    public void startBackend() throws Exception {
        backend = AppRun.startBackend();
        app = RuntimeEnvironment.getApplication();
        AppRun.signIn(backend, "u1");
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    @Test
    public void talkOfAFieldOpensWithItsRelatedContentsAndComments() throws Exception {
        synchronized (backend.store()) {
            backend.store().insert("comments", J.obj("attachedId", "mp1", "attachedType", "live",
                    "content", "It changed our evenings.", "senderId", "u2", "createTime", 1544000000000L));
        }
        // the discover tab opens a field's page this way
        ThematicRecommendActivity field = AppRun.open(new Intent(app, ThematicRecommendActivity.class)
                .putExtra("PARAM_TAG", "psychology"));
        List<String> texts = awaitTexts(field, "The best of Dr. Chen");
        assertTrue(texts.toString(), texts.contains("The best of Dr. Chen"));
        click(field.getWindow().getDecorView(), "The best of Dr. Chen");
        Intent next = AppRun.awaitStarted(field, 3000);
        assertNotNull("the talk opens", next);
        assertEquals(TalentWebActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("mp1", next.getData().getQueryParameter(TalentWebActivity.EXTRA_LIVE_ID));

        TalentWebActivity talk = AppRun.open(next);
        List<String> shown = awaitTexts(talk, "Sleep well, grow well");
        assertTrue("the talent's related contents are listed: " + shown, shown.contains("Sleep well, grow well"));
        shown = awaitTexts(talk, "It changed our evenings.");
        assertTrue("the talk's comments are shown: " + shown, shown.contains("It changed our evenings."));
    }

    private static List<String> awaitTexts(Activity page, String expected) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 5000;
        List<String> texts = new ArrayList<>();
        while (System.currentTimeMillis() < deadline) {
            AppRun.settle(100);
            View decor = page.getWindow().getDecorView();
            decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            decor.layout(0, 0, 1080, 1920);
            texts = new ArrayList<>();
            AppRun.visibleTexts(decor, texts);
            if (texts.contains(expected)) {
                break;
            }
        }
        return texts;
    }

    /** Taps the text as a finger would: the nearest view around it that takes the tap. */
    private static boolean click(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
                if (v.hasOnClickListeners()) {
                    return v.performClick();
                }
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (click(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
