/*
 * Screen where a user writes and submits a comment on a course. The course id, title and source
 * tag arrive as intent extras on a fresh start and are restored from the saved state after
 * recreation, and the page continues only with a non-empty course id. The submit button stays
 * disabled until the trimmed text is wide enough. A tap sends the text through the injected
 * presenter, which reports back through onCommentClick; a non-null result starts a task service,
 * may log an analytics event, and returns the comment to the caller.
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

import com.jalvelix.android.JalvelixApplication;
import com.jalvelix.android.component.service.KoalaTasksService;
import com.jalvelix.android.config.AppStats;
import com.jalvelix.android.di.component.BaseComponent;
import com.jalvelix.android.di.module.ActivityComponent;
import com.jalvelix.android.di.module.ActivityInjector;
import com.jalvelix.android.event.TaskFinishedEvent;
import com.jalvelix.android.internal.base.BaseActivity;
import com.jalvelix.android.internal.base.BasePresenter;
import com.jalvelix.android.model.biz.common.CommentEntry;
import com.jalvelix.android.page.course.presenter.CommentPresenter;
import com.jalvelix.android.page.course.view.CommentClickView;
import com.jalvelix.android.utils.ClickUtils;
import com.jalvelix.android.utils.KeyboardUtils;
import com.jalvelix.android.utils.ToastUtils;
import com.jalvelix.android.utils.ViewHelper;
import com.jalvelix.android.utils.text.StringUtils;

import javax.inject.Inject;

import me.jalvelix.android.R;

public class CommentPostActivity extends BaseActivity implements CommentClickView {

    /**
     * Keys used both for the incoming intent extras and for the saved-state bundle, so the two
     * sources stay in step.
     */
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_FROM = "from";
    public static final String EXTRA_ID = "id";

    @BindView(R.id.edit_course_comment) EditText mCommentEdit;
    @BindView(R.id.text_course_appraisal_label) TextView textTitle;
    @BindView(R.id.btn_course_comment_confirm) TextView mSubmitButton;

    /**
     * Null until injectActivity runs, so getCommentPresenter relies on injection having already
     * happened.
     */
    @Inject CommentPresenter commentPresenter;

    private String courseId;
    /**
     * Starts as an empty string, but ensureLoggedIn overwrites it with whatever the extra or saved
     * state holds.
     */
    private String title = "";
    private String from;

    @Override
    protected BaseComponent createComponent(ActivityComponent activityComponent) {
        return injectActivity(activityComponent);
    }

    @Override
    protected BasePresenter createPresenter() {
        return getCommentPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_course_comment;
    }

    @Override
    protected void onInitData(Bundle savedInstanceState) {
        setupToolbar(true, true, getString(R.string.label_course_comment_add));
        textTitle.setText(title);
        // Disabled at start because the edit text is empty; onCommentTextChange enables it once
        // enough text is typed.
        mSubmitButton.setEnabled(false);
    }

    protected ActivityInjector injectActivity(ActivityComponent activityComponent) {
        ActivityInjector activityInjector = activityComponent.activityInjector();
        activityInjector.inject(this);
        return activityInjector;
    }

    /**
     * Attaches this activity as the presenter's view before handing it to the base class, so
     * presenter callbacks such as onCommentClick can reach the page.
     */
    protected CommentPresenter getCommentPresenter() {
        commentPresenter.attachView(this);
        return commentPresenter;
    }

    @Override
    protected boolean ensureLoggedIn(Bundle savedInstanceState) {
        // Extras are read only on a fresh start; otherwise the values come from the saved state.
        // The page continues only when courseId is non-empty.
        if (savedInstanceState == null) {
            title = getStringExtra(EXTRA_TITLE);
            from = getStringExtra(EXTRA_FROM);
            courseId = getStringExtra(EXTRA_ID);
        } else {
            title = savedInstanceState.getString(EXTRA_TITLE);
            from = savedInstanceState.getString(EXTRA_FROM);
            courseId = savedInstanceState.getString(EXTRA_ID);
        }
        return !StringUtils.isEmpty(courseId);
    }

    /**
     * Saves the same three values that ensureLoggedIn reads back when the bundle is non-null.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(EXTRA_TITLE, title);
        outState.putString(EXTRA_FROM, from);
        outState.putString(EXTRA_ID, courseId);
    }

    @Override
    public String getPageName() {
        return "课程详情_评价";
    }

    /**
     * Hides the keyboard and marks the result as cancelled so the caller can tell a back press
     * from a posted comment; returning false does not consume the press.
     */
    @Override protected boolean interceptBackPress() {
        KeyboardUtils.hideKeyboard(this);
        setResult(RESULT_CANCELED);
        return false;
    }

    /**
     * Presenter callback after a submit. The button is re-enabled in every case, so after a null
     * result the user can retry from the same page.
     */
    @Override
    public void onCommentClick(CommentEntry data) {
        mSubmitButton.setEnabled(true);
        if (data != null) {
            startService(new Intent("me.jalvelix.android.action.TASK_ACP")
                    .setClass(this, KoalaTasksService.class)
                    .putExtra("extra_acp_task_data",
                            new TaskFinishedEvent.TaskFinishedEventBuilder()
                                    .setType("comment")
                                    .setTag("评论")
                                    .setSource(courseId).build()));

            // The analytics event is logged only when the caller passed this exact source tag in
            // EXTRA_FROM.
            if (TextUtils.equals("touTiao", from)) {
                JalvelixApplication.getInstance().getAnalyticsManager()
                        .trackEvent("头条详情_%s", "评论", title);
            }
            // The posted comment goes back to the caller under the "courseComment" key, and the
            // page closes.
            finishWithResult(RESULT_OK, new Intent().putExtra("courseComment", data));
        }
    }

    /**
     * Sends the trimmed comment text only for a logged-in user; otherwise a toast asks them to log
     * in.
     */
    @OnClick(R.id.btn_course_comment_confirm)
    void submitComment() {
        if (AppStats.getInstance().isLoggedIn()) {
            // Taps within 800 ms of the last one are ignored. The button is then disabled until
            // onCommentClick re-enables it, which blocks a second submit while one is in flight.
            if (!ClickUtils.isFastClick(800L)) {
                KeyboardUtils.hideKeyboard(this);
                mSubmitButton.setEnabled(false);
                commentPresenter.submitComment(courseId, mCommentEdit.getText().toString().trim(), from);
            }
        } else {
            ToastUtils.showResId(this, R.string.prompt_user_no_logged);
        }
    }

    @OnTextChanged(R.id.edit_course_comment)
    void onCommentTextChange() {
        String content = ViewHelper.getTrimmedText(mCommentEdit);
        // a comment needs a display width of at least 5 before it can be sent
        mSubmitButton.setEnabled(StringUtils.displayWidth(content) >= 5);
    }

}
