/*
 * Lets the user write a comment on a round-table item and submit it through CommentPresenter.
 * ensureLoggedIn fills liveId, brief and attachedId from the launch intent or the saved state, and
 * reports whether both ids are present. providePresenter then attaches this screen and passes
 * those values, so they must already be read by that point. Each text change re-trims the input
 * and toggles the submit menu item. Submitting calls presenter.sendComment, which answers through
 * showComment or showCommentError, and both of them close the screen.
 */
package com.jalvelix.android.page.speech;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnTextChanged;

import com.jalvelix.android.component.service.KoalaTasksService;
import com.jalvelix.android.di.component.BaseComponent;
import com.jalvelix.android.di.module.ActivityComponent;
import com.jalvelix.android.event.TaskFinishedEvent;
import com.jalvelix.android.event.CommentEvent;
import com.jalvelix.android.internal.base.BaseActivity;
import com.jalvelix.android.internal.base.BasePresenter;
import com.jalvelix.android.model.biz.common.CommentEntry;
import com.jalvelix.android.page.speech.presenter.CommentPresenter;
import com.jalvelix.android.page.speech.viewport.CommentCallback;
import com.jalvelix.android.utils.KeyboardUtils;
import com.jalvelix.android.utils.ViewHelper;
import com.jalvelix.android.utils.text.StringUtils;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Inject;

import me.jalvelix.android.R;

public class RoundTableCommentPostActivity extends BaseActivity implements CommentCallback {

    /**
     * Bundle keys that keep the comment target across recreation of the activity.
     */
    private static final String STAT_LIVE_ID = "stat_live_id";
    private static final String STAT_ATTACHED_BRIEF = "stat_attached_brief";
    private static final String STAT_ATTACHED_CONTENT_ID = "stat_attached_content_id";

    /**
     * Extras that callers put on the launching intent; attachedId is read under a literal key
     * instead.
     */
    public static final String EXTRA_LIVE_ID = "liveId";
    public static final String EXTRA_BRIEF = "brief";

    @BindView(R.id.edit_round_table_comment_post)
    EditText mPostEdit;

    private String liveId;
    private String brief;
    private String attachedId;

    @Inject
    CommentPresenter presenter;

    @Override
    protected BaseComponent createComponent(ActivityComponent activityComponent) {
        return buildComponent(activityComponent);
    }

    @Override
    protected BasePresenter createPresenter() {
        return providePresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_round_table_comment_post;
    }

    @Override
    protected void onInitData(Bundle savedInstanceState) {
        setupToolbar(true, true, getString(R.string.label_common_comment));
    }

    /**
     * Injection fills the presenter field, which stays null until this runs.
     */
    protected SpeechComponent buildComponent(ActivityComponent activityComponent) {
        SpeechComponent component = activityComponent.speechComponent();
        component.inject(this);
        return component;
    }

    protected CommentPresenter providePresenter() {
        presenter.attachView(this);
        // Uses the fields set in ensureLoggedIn; if that has not run yet, the presenter gets
        // nulls.
        presenter.setCommentTarget(liveId,attachedId, brief);
        return presenter;
    }

    @Override
    protected void onDestroy() {
        // The keyboard is hidden while the window still exists, before super tears the activity
        // down.
        KeyboardUtils.hideKeyboard(this);
        super.onDestroy();
    }

    @Override
    public String getPageName() {
        return "新圆桌_发表评论";
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(STAT_LIVE_ID, liveId);
        outState.putString(STAT_ATTACHED_BRIEF, brief);
        outState.putString(STAT_ATTACHED_CONTENT_ID, attachedId);
    }

    @Override
    protected boolean ensureLoggedIn(Bundle savedInstanceState) {
        // A fresh launch reads the intent; a restored activity reads the bundle, with "" for any
        // missing key.
        if (savedInstanceState == null) {
            liveId = getIntent().getStringExtra(EXTRA_LIVE_ID);
            brief = getIntent().getStringExtra(EXTRA_BRIEF);
            attachedId = getIntent().getStringExtra("attachedId");
        } else {
            liveId = savedInstanceState.getString(STAT_LIVE_ID, "");
            brief = savedInstanceState.getString(STAT_ATTACHED_BRIEF, "");
            attachedId = savedInstanceState.getString(STAT_ATTACHED_CONTENT_ID, "");
        }

        // False if either id is null or empty; brief may be empty. For example, liveId "a" with no
        // attachedId extra gives false.
        return !TextUtils.isEmpty(liveId) && !TextUtils.isEmpty(attachedId);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.question_ask, menu);
        return true;
    }

    /**
     * commentText holds the latest trimmed input; submitEnabled caches the enabled state of the
     * submit item.
     */
    private String commentText;
    private boolean submitEnabled;

    @OnTextChanged(R.id.edit_round_table_comment_post)
    void onTextChanged() {
        commentText = ViewHelper.getTrimmedText(mPostEdit);
        // The comment must measure at least 5 by StringUtils.displayWidth before submit is
        // allowed.
        boolean enabled = StringUtils.displayWidth(commentText) >= 5;
        // Rebuilds the menu only when the state flips, not on every keystroke;
        // onPrepareOptionsMenu then reads submitEnabled.
        if (enabled != submitEnabled) {
            submitEnabled = enabled;
            supportInvalidateOptionsMenu();
        }
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The inflated question_ask menu must contain action_submit.
        menu.findItem(R.id.action_submit).setEnabled(submitEnabled);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean consumed;
        // The empty check also covers a submit before any text change, when commentText is still
        // null.
        if (item.getItemId() == R.id.action_submit && !TextUtils.isEmpty(commentText)) {
            presenter.sendComment(commentText ,"live_item");
            consumed = true;
        } else {
            consumed = super.onOptionsItemSelected(item);
        }
        return consumed;
    }

    @Override
    public void showCommentError(String message) {
        // On failure the screen closes after the toast, and the typed text is lost.
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        finishWithAnimation();
    }

    @Override
    public void showComment(CommentEntry comment) {
        // Subscribers receive the new comment before this screen finishes.
        EventBus.getDefault().post(new CommentEvent(comment));
        // 通知服务更新任务状态
        TaskFinishedEvent event = new TaskFinishedEvent.TaskFinishedEventBuilder()
                .setType("comment")
                .setTag("新圆桌评论")
                .setSource(liveId)
                .build();
        // The explicit service intent carries the finished-task event, with liveId as its source.
        startService(new Intent("me.jalvelix.android.action.TASK_ACP")
                .setClass(this, KoalaTasksService.class)
                .putExtra("extra_acp_task_data", event));
        finishWithAnimation();
    }

}
