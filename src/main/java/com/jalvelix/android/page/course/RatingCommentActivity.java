/*
 * Lets the user rate a course with stars and write a comment about it. The course id, name and
 * initial star level come from the intent on first start, or from saved state after recreation.
 * The post button is enabled only once the trimmed comment is wide enough. Pressing it disables
 * the button and hands the star position and text to RatingPresenter.submitRating. The
 * CommentSelectCallback method onCommentSelected then reports a comment task to KoalaTasksService
 * and finishes with the rating level when a comment is given, and re-enables the button in every
 * case.
 */
package com.jalvelix.android.page.course;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.jalvelix.android.component.service.KoalaTasksService;
import com.jalvelix.android.di.component.BaseComponent;
import com.jalvelix.android.di.module.ActivityComponent;
import com.jalvelix.android.di.module.ActivityInjector;
import com.jalvelix.android.event.TaskFinishedEvent;
import com.jalvelix.android.internal.base.BaseActivity;
import com.jalvelix.android.internal.base.BasePresenter;
import com.jalvelix.android.model.biz.common.CommentEntry;
import com.jalvelix.android.page.course.presenter.RatingPresenter;
import com.jalvelix.android.page.course.view.CommentSelectCallback;
import com.jalvelix.android.page.course.views.CourseRatingView;
import com.jalvelix.android.utils.ViewHelper;
import com.jalvelix.android.utils.text.StringUtils;

import javax.inject.Inject;

import me.jalvelix.android.R;

public class RatingCommentActivity extends BaseActivity implements CommentSelectCallback,
        CourseRatingView.RatingChecker {

    /**
     * Public keys for the intent extras this screen reads and for the int rating it returns in its
     * result.
     */
    public static final String COURSE_ID = "courseId";
    public static final String RATING_LEVEL = "rating_level";
    public static final String EXTRA_COURSE_NAME = "extra_course_name";
    public static final String COURSE_COMMENT = "courseComment";

    /**
     * Saved-state keys for name and rating differ from the intent keys, so both sets are used in
     * ensureLoggedIn.
     */
    private static final String STAT_COURSE_NAME = "stat_course_name";
    private static final String STAT_COURSE_RATE = "stat_course_rate";


    @BindView(R.id.text_course_appraisal_label)
    TextView tvCourseTitle;

    @BindView(R.id.rating_bar)
    CourseRatingView ratingBar;

    @BindView(R.id.edt_course_comment_content)
    EditText edtCourseCommentContent;

    @BindView(R.id.tv_course_comment_post)
    TextView tvCourseCommentPost;

    private String courseId;

    private String courseName;

    /**
     * Star level, updated by canRateAt each time the rating view asks, and returned to the caller
     * on success.
     */
    private int ratingLevel;

    @Inject RatingPresenter presenter;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_rating_comment;
    }

    @Override
    protected void onInitData(Bundle savedInstanceState) {
        setupToolbar(true, true, "提交评论");
        tvCourseTitle.setText(StringUtils.toNonNullString(courseName));
        ratingBar.setRatingChecker(this);
        // Selects the initial star level; canRateAt is installed first so it can record that
        // level.
        ratingBar.performStarClick(ratingLevel);
        // Disabled until onCommentTextChange finds enough text.
        tvCourseCommentPost.setEnabled(false);
    }


    @Override
    protected boolean ensureLoggedIn(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            courseId = getStringExtra(COURSE_ID);
            courseName = getStringExtra(EXTRA_COURSE_NAME);
            ratingLevel = getIntExtra(RATING_LEVEL);
        } else {
            courseId = savedInstanceState.getString(COURSE_ID);
            courseName = savedInstanceState.getString(STAT_COURSE_NAME);
            // After recreation the level defaults to 4 when the key is absent. The method returns
            // false when there is no course id.
            ratingLevel = savedInstanceState.getInt(STAT_COURSE_RATE, 4);
        }
        return !TextUtils.isEmpty(courseId);
    }

    @Override
    protected BaseComponent createComponent(ActivityComponent dependency) {
        return buildComponent(dependency);
    }

    @Override
    protected BasePresenter createPresenter() {
        return attachPresenter();
    }

    protected ActivityInjector buildComponent(ActivityComponent dependency) {
        ActivityInjector injector = dependency.activityInjector();
        injector.inject(this);
        return injector;
    }

    protected RatingPresenter attachPresenter() {
        presenter.attachView(this);
        return presenter;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(COURSE_ID, courseId);
        outState.putString(STAT_COURSE_NAME, courseName);
        outState.putInt(STAT_COURSE_RATE, ratingLevel);
    }


    @Override
    public void onCommentSelected(CommentEntry comment) {
        // A null comment sends no task event and keeps the screen open, with the button re-enabled
        // for another try.
        if (comment != null) {
            TaskFinishedEvent taskFinishedEvent = new TaskFinishedEvent.TaskFinishedEventBuilder()
                    .setType("comment")
                    .setTag("课程评论")
                    .setSource(courseId)
                    .build();

            Intent intent = new Intent("me.jalvelix.android.action.TASK_ACP");
            intent.setClass(RatingCommentActivity.this, KoalaTasksService.class);
            intent.putExtra("extra_acp_task_data", taskFinishedEvent);
            startService(intent);

            // The result carries the int ratingLevel under COURSE_COMMENT, not the comment text.
            finishWithResult(RESULT_OK, new Intent().putExtra(COURSE_COMMENT, ratingLevel));
        }
        tvCourseCommentPost.setEnabled(true);
    }

    @Override
    public boolean canRateAt(int position) {
        // Every position is accepted and recorded as the new level.
        ratingLevel = position;
        return true;
    }

    @OnClick(R.id.tv_course_comment_post)
    void postComment() {
        // Disabled first so a second tap cannot submit again before onCommentSelected re-enables
        // it. The star position is taken from ratingBar, not from ratingLevel.
        tvCourseCommentPost.setEnabled(false);
        String commentText = edtCourseCommentContent.getText().toString().trim();
        ((RatingPresenter) getPresenter()).submitRating(courseId, courseName, ratingBar.getPosition(), commentText);
    }


    @OnTextChanged(R.id.edt_course_comment_content)
    void onCommentTextChange() {
        String comment = ViewHelper.getTrimmedText(edtCourseCommentContent);
        // Enabled only when StringUtils.displayWidth of the trimmed text is at least 5.
        tvCourseCommentPost.setEnabled(StringUtils.displayWidth(comment) >= 5);
    }
}
