/*
 * Follows a talk into TalentWebActivity and checks what that page shows and logs. The first test
 * seeds a comment on the live mp1, opens ThematicRecommendActivity for a tag, waits for the talk's
 * title with awaitTexts and taps it through click. It then opens the started activity and waits
 * for the related content and the seeded comment. The other tests open TalentWebActivity directly
 * with a live id: one checks the reply bar after back, and one calls the collect presenter and
 * reads the analytics log through ShadowLog.
 */
package com.jalvelix.android.page.talent;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalvelix.android.AppRun;
import com.jalvelix.android.page.shared.ThematicRecommendActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

import me.jalvelix.android.R;
import stubs.backend.J;

import static com.jalvelix.android.AppRun.awaitTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** A talent's talk, opened from a field's page through the /expound route. */
@RunWith(RobolectricTestRunner.class)
public class TalentTalkTest {
    @Rule
    public final AppRun.Backend backend = new AppRun.Backend("u1");
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void talkOfAFieldOpensWithItsRelatedContentsAndComments() throws Exception {
        // The insert runs while holding the store's monitor. The comment is attached to mp1 as a
        // live, so it belongs to the talk that is opened below.
        synchronized (backend.store()) {
            backend.store().insert("comments", J.obj("attachedId", "mp1", "attachedType", "live",
                    "content", "It changed our evenings.", "senderId", "u2", "createTime", 1544000000000L));
        }
        // the discover tab opens a field's page this way
        ThematicRecommendActivity field = AppRun.open(new Intent(app, ThematicRecommendActivity.class)
                .putExtra("PARAM_TAG", "psychology"));
        List<String> texts = awaitTexts(field, "The best of Dr. Chen");
        assertTrue(texts.toString(), texts.contains("The best of Dr. Chen"));
        // The title's own TextView may not take taps, so click climbs to the nearest ancestor that
        // has a click listener.
        click(field.getWindow().getDecorView(), "The best of Dr. Chen");
        Intent next = AppRun.awaitStarted(field, 3000);
        assertNotNull("the talk opens", next);
        assertEquals(TalentWebActivity.class.getName(), next.getComponent().getClassName());
        // The live id travels as a query parameter of the intent's data, under the same key name
        // the page uses for its extra.
        assertEquals("mp1", next.getData().getQueryParameter(TalentWebActivity.EXTRA_LIVE_ID));

        TalentWebActivity talk = AppRun.open(next);
        // awaitTexts waits for the given text and returns the texts on screen, so a failure
        // message lists what the page did show.
        List<String> shown = awaitTexts(talk, "Sleep well, grow well");
        assertTrue("the talent's related contents are listed: " + shown, shown.contains("Sleep well, grow well"));
        shown = awaitTexts(talk, "It changed our evenings.");
        assertTrue("the talk's comments are shown: " + shown, shown.contains("It changed our evenings."));
    }

    @Test
    public void backFromAReplyLeavesTheCoverPostButtonOn() throws Exception {
        TalentWebActivity talk = AppRun.open(new Intent(app, TalentWebActivity.class)
                .putExtra(TalentWebActivity.EXTRA_LIVE_ID, "mp1"));
        // The fixed 1.5 second settle lets the page load before the reply bar is driven.
        AppRun.settle(1500);
        com.jalvelix.android.utils.widget.EditTextPostLayout bar = talk.findViewById(R.id.edit_comment_reply_layout);
        // the talk's page has loaded (the cover shows), then a reply is begun and left with back
        bar.showReplyCover();
        bar.showEdit(talk, "Bob");
        // Back must leave the reply editor and return the bar to its cover with the post button
        // enabled.
        talk.onBackPressed();
        assertTrue("the cover's post button takes taps again", talk.findViewById(R.id.tv_comment_post).isEnabled());
    }

    @Test
    public void collectingTheTalkIsTrackedAsACollect() throws Exception {
        // a live the stand-in backend can collect
        TalentWebActivity talk = AppRun.open(new Intent(app, TalentWebActivity.class)
                .putExtra(TalentWebActivity.EXTRA_LIVE_ID, "r1"));
        AppRun.settle(1500);
        // collectSpeech is called on the presenter directly, skipping the UI. The settle lets the
        // request complete, and flush(true) writes the pending analytics events so that ShadowLog
        // holds them.
        talk.commentsPresenter.collectSpeech("r1");
        AppRun.settle(1500);
        talk.getStatHelper().flush(true);
        String events = ShadowLog.getLogsForTag("AnalyticsPresenter").toString();
        // The log must contain the collect event for r1 and no cancel-collect entry, so a tap that
        // collects and then uncollects fails.
        assertTrue(events, events.contains("达人谈|添加收藏|r1") && !events.contains("取消收藏"));
    }

    /** Taps the text as a finger would: the nearest view around it that takes the tap. */
    private static boolean click(View view, String text) {
        // Matches a TextView whose text equals the given one exactly. From there the loop climbs
        // parent by parent and stops at the root, where the parent is no longer a View.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
                if (v.hasOnClickListeners()) {
                    AppRun.tap(v);
                    return true;
                }
            }
        }
        // Otherwise the search goes depth first through the children in order and stops at the
        // first tap made. false means no match, or a match with no clickable ancestor.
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
