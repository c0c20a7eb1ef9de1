/*
 * Covers DetailsActivity, opened by class on a VIEW intent whose data URI carries the course id,
 * and CommentActivity, which it starts from its menu. The tests check that the pager's last page
 * shows comments. Joining a free course must store one participation and disable the purchase
 * button, while a paid course must store none and leave the button enabled. A comment and the
 * final like/unlike choice must reach the store. openDetails holds the backend store's monitor
 * while the screen opens and draws its first frames, and settles only after releasing it.
 */
package com.jalvelix.android.page.course;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.jalvelix.android.AppRun;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import me.jalvelix.android.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The tabbed course details screen (its manifest entry, a course id in the data) and its comment screen. */
@RunWith(RobolectricTestRunner.class)
public class CourseDetailsTabsTest {
    @Rule
    public final AppRun.Backend backend = new AppRun.Backend("u1").signOutAfter();

    DetailsActivity openDetails(String courseId) throws Exception {
        // setClass makes the intent explicit, while the course id travels only in the data URI, as
        // a link would deliver it.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("weilaidao://ip.code/course?courseId=" + courseId))
                .setClass(RuntimeEnvironment.getApplication(), DetailsActivity.class);
        DetailsActivity details;
        // the backend answers after the screen's first frame, as it does on a phone
        synchronized (backend.store()) {
            details = AppRun.open(intent);
            AppRun.frames(100);
        }
        AppRun.settle(1500);
        return details;
    }

    /**
     * Returns a snapshot of the whole window's visible texts, so callers call it again after each
     * change.
     */
    static List<String> texts(DetailsActivity activity) {
        List<String> shown = new ArrayList<>();
        AppRun.visibleTexts(activity.getWindow().getDecorView(), shown);
        return shown;
    }

    @Test
    public void theCourseShowsItsTabsAndCommentsAndAFreeCourseIsJoined() throws Exception {
        DetailsActivity details = openDetails("c1");
        List<String> shown = texts(details);
        assertTrue(shown.toString(), shown.contains("Sleep well, grow well"));

        ViewPager pager = details.findViewById(R.id.vp_details_content);
        // count - 1 is the index of the pager's last page, where the comment text is expected.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1);
        AppRun.settle(1500);
        // texts runs twice, once for the failure message and once for the check; both see the same
        // settled state.
        assertTrue(texts(details).toString(), texts(details).contains("Our nights are calmer now."));

        Button purchase = details.findViewById(R.id.btn_details_purchase);
        // The button is checked before and after joining, so the state change is tested and not
        // only the stored record.
        assertTrue(purchase.isEnabled());
        AppRun.tap(purchase);
        AppRun.settle(1500);
        // Exactly one participation for c1; more than one would mean the join was sent twice.
        assertEquals(1, backend.store().where("participations", "courseId", "c1").size());
        assertFalse(purchase.isEnabled());
    }

    @Test
    public void aPaidCourseIsNotJoinedWithoutBuyingIt() throws Exception {
        DetailsActivity details = openDetails("c3");
        Button purchase = details.findViewById(R.id.btn_details_purchase);
        AppRun.tap(purchase);
        AppRun.settle(1500);
        assertEquals(0, backend.store().where("participations", "courseId", "c3").size());
        // the refusal leaves the button to try again
        assertTrue(purchase.isEnabled());
    }

    @Test
    public void aJoinedUserCommentsFromTheMenu() throws Exception {
        // Seeds u1 as already joined to c1 with empty progress before the screen opens.
        JsonObject joined = new JsonObject();
        joined.addProperty("userId", "u1");
        joined.addProperty("courseId", "c1");
        joined.add("progress", new JsonObject());
        backend.store().insert("participations", joined);

        DetailsActivity details = openDetails("c1");
        // clickMenuItem fires the options-menu handler directly, without showing the menu.
        shadowOf(details).clickMenuItem(R.id.action_course_comment);
        Intent next = shadowOf(details).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(CommentActivity.class.getName(), next.getComponent().getClassName());

        CommentActivity comment = AppRun.open(next);
        ((EditText) comment.findViewById(R.id.edit_comment)).setText("Bedtime is easy now.");
        AppRun.tap(comment.findViewById(R.id.btn_submit));
        AppRun.settle(1500);
        boolean stored = false;
        for (JsonObject c : backend.store().where("comments", "attachedId", "c1")) {
            stored |= "Bedtime is easy now.".equals(c.get("content").getAsString());
        }
        assertTrue(stored);
        // After a successful submit, the comment screen finishes itself.
        assertTrue(comment.isFinishing());
    }

    @Test
    public void theCommentSendsThePraiseTheUserChecked() throws Exception {
        CommentActivity comment = AppRun.open(new Intent(RuntimeEnvironment.getApplication(), CommentActivity.class)
                .putExtra("courseId", "c1"));
        // first "not worth it", then the user changes their mind
        AppRun.tap(comment.findViewById(R.id.opt_unlike));
        // Confirming the unlike tap took effect first means the final value proves the switch, not
        // a default.
        assertTrue(((RadioButton) comment.findViewById(R.id.opt_unlike)).isChecked());
        AppRun.tap(comment.findViewById(R.id.opt_like));
        ((EditText) comment.findViewById(R.id.edit_comment)).setText("Bedtime is easy now.");
        AppRun.tap(comment.findViewById(R.id.btn_submit));
        AppRun.settle(1500);
        // Exactly one evaluation is stored, so the earlier unlike choice must not have been sent;
        // worthy must be true for the like option.
        List<JsonObject> evaluations = backend.store().where("evaluations", "courseId", "c1");
        assertEquals(1, evaluations.size());
        assertTrue(evaluations.get(0).get("worthy").getAsBoolean());
    }
}
