/*
 * Opens the feedback screen the way a user reaches it, through the settings screen's feedback
 * entry, and checks what gets sent to the store's feedbacks table. A text with surrounding spaces
 * must arrive trimmed, as exactly one record, before the screen closes itself. A text of only
 * spaces must leave the submit button disabled and send nothing. Both tests rely on openFeedback
 * for the navigation and on feedbacks() for reading the store.
 */
package com.jalvelix.android.page.dashboard;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.jalvelix.android.AppRun;
import com.jalvelix.android.page.shared.SettingsActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import me.jalvelix.android.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Feedback written on the screen the settings open reaches the backend. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {
    @Rule
    public final AppRun.Backend backend = new AppRun.Backend("u1");
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void feedbackFromSettingsIsSentAndTheScreenCloses() throws Exception {
        // openFeedback also checks that settings start FeedbackActivity, so a broken route fails
        // here and not at a later lookup.
        FeedbackActivity feedback = openFeedback();
        assertEquals("Scan to tell us what you think",
                ((TextView) feedback.findViewById(R.id.tv_feedback_qr_desc)).getText().toString());

        ((EditText) feedback.findViewById(R.id.edit_feedback_content)).setText("  More bedtime stories please ");
        assertTrue(feedback.findViewById(R.id.btn_feedback_submit).isEnabled());
        AppRun.tap(feedback.findViewById(R.id.btn_feedback_submit));
        // Submitting is asynchronous, so the test polls the store in 100 ms steps for up to 5 s
        // before asserting.
        long deadline = System.currentTimeMillis() + 5000;
        while (feedbacks().isEmpty() && System.currentTimeMillis() < deadline) {
            AppRun.settle(100);
        }
        // Exactly one record, so a single tap sends once.
        assertEquals(1, feedbacks().size());
        assertEquals("More bedtime stories please", feedbacks().get(0).get("content").getAsString());
        AppRun.settle(300);
        // Advances frames past the thank-you delay so the screen has had time to finish before
        // isFinishing is checked.
        AppRun.frames(1600);
        assertTrue("the screen closes after thanking", feedback.isFinishing());
    }

    @Test
    public void blankFeedbackCannotBeSent() throws Exception {
        FeedbackActivity feedback = openFeedback();
        ((EditText) feedback.findViewById(R.id.edit_feedback_content)).setText("   ");
        // The button is tapped even though it is disabled, to prove that nothing is sent and the
        // screen stays open.
        assertFalse(feedback.findViewById(R.id.btn_feedback_submit).isEnabled());
        AppRun.tap(feedback.findViewById(R.id.btn_feedback_submit));
        AppRun.settle(500);
        assertTrue(feedbacks().isEmpty());
        assertFalse(feedback.isFinishing());
    }

    private FeedbackActivity openFeedback() throws Exception {
        // The settings screen is opened with the account phone extra that the feedback entry sits
        // beside.
        SettingsActivity settings = AppRun.open(new Intent(app, SettingsActivity.class)
                .putExtra(SettingsActivity.EXTRA_ACCOUNT_PHONE_NO, "13800000001"));
        AppRun.tap(settings.findViewById(R.id.text_settings_feedback));
        Intent next = AppRun.awaitStarted(settings, 3000);
        assertNotNull("the settings open the feedback screen", next);
        assertEquals(FeedbackActivity.class.getName(), next.getComponent().getClassName());
        FeedbackActivity feedback = AppRun.open(next);
        AppRun.settle(1000);
        return feedback;
    }

    /**
     * Reads u1's feedback records under the store's lock, so polling does not race the app's
     * writes.
     */
    private List<JsonObject> feedbacks() {
        synchronized (backend.store()) {
            return backend.store().where("feedbacks", "userId", "u1");
        }
    }
}
