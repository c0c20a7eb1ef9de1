/*
 * Lets a user write a question for one item and submit it from a toolbar menu action. The item id
 * comes from the intent or saved state in ensureLoggedIn and is given to the presenter in
 * buildPresenter; text edits keep questionText and the submit item's enabled state in step, and
 * the presenter answers through questionPosted. A successful post clears the field, starts
 * KoalaTasksService with a task-finished record and closes the page after a delay; a
 * CourseUnlockEvent closes it at once.
 */
package com.jalvelix.android.page.speech;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnTextChanged;

import com.jalvelix.android.component.service.KoalaTasksService;
import com.jalvelix.android.di.component.BaseComponent;
import com.jalvelix.android.di.module.ActivityComponent;
import com.jalvelix.android.event.CourseUnlockEvent;
import com.jalvelix.android.event.TaskFinishedEvent;
import com.jalvelix.android.internal.base.BaseActivity;
import com.jalvelix.android.internal.base.BasePresenter;
import com.jalvelix.android.page.speech.presenter.TakeQuestionPresenter;
import com.jalvelix.android.page.speech.viewport.QuestionView;
import com.jalvelix.android.utils.KeyboardUtils;

import javax.inject.Inject;

import me.jalvelix.android.R;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class QuestionActivity extends BaseActivity implements QuestionView {

    /**
     * 附加内容id的参数键
     **/
    public static final String attachedIdKey = "attachedId";
    @BindView(R.id.edit_question_ask_content)
    EditText mQuestionEdit;
    @Inject
    TakeQuestionPresenter presenter;
    /** 是否有效输入 **/
    private boolean hasText;
    /**
     * Trimmed field text, null before the first edit; submitQuestion reads it.
     */
    private String questionText;
    private String attachedId;
    /**
     * Bundle key under which attachedId survives recreation.
     */
    private static final String attachedContentKey = "stat_attached_content_id";

    @Override
    protected BaseComponent createComponent(ActivityComponent activityComponent) {
        return buildComponent(activityComponent);
    }

    @Override
    protected BasePresenter createPresenter() {
        return buildPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_ask_question;
    }

    @Override
    protected void onInitData(Bundle savedInstanceState) {
        setupToolbar(true, R.string.label_take_question);
    }

    /**
     * 如需使用{@link org.greenrobot.eventbus.EventBus}，重写此方法，设置为true
     */
    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    protected SpeechComponent buildComponent(ActivityComponent component) {
        SpeechComponent pt = component.speechComponent();
        pt.inject(this);
        return pt;
    }

    /**
     * Needs presenter already injected by buildComponent, and passes attachedId as ensureLoggedIn
     * left it.
     */
    protected TakeQuestionPresenter buildPresenter() {
        presenter.attachView(this);
        presenter.setSpeechId(attachedId);
        return presenter;
    }

    @Override
    public String getPageName() {
        return getString(R.string.label_take_question);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(attachedContentKey, attachedId);
    }

    @Override
    protected boolean ensureLoggedIn(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            attachedId = getStringExtra(attachedIdKey);
        } else {
            // Restored state falls back to "" while a fresh launch may give null; isEmpty rejects
            // both.
            attachedId = savedInstanceState.getString(attachedContentKey, "");
        }
        return !TextUtils.isEmpty(attachedId);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.question_ask, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Runs again after supportInvalidateOptionsMenu in onTextChanged, so submit is enabled
        // only while the field holds non-blank text.
        MenuItem item = menu.findItem(R.id.action_submit);
        item.setEnabled(hasText);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_submit) {
            KeyboardUtils.hideSoftInput(this); // 收起键盘
            submitQuestion();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void questionPosted(boolean valid, String toast) {
        // The presenter's message is shown whether or not the post succeeded; an empty message
        // shows nothing.
        if (!TextUtils.isEmpty(toast)) {
            Snackbar.make(mQuestionEdit, toast, Snackbar.LENGTH_LONG).show();
        }
        if (valid) {
            // 延迟1500ms，执行关闭界面
            mQuestionEdit.postDelayed(() -> finish(), 1500);
            // Clearing the text fires onTextChanged, which disables the submit item for the rest
            // of the 1500 ms wait.
            mQuestionEdit.clearComposingText();
            mQuestionEdit.clearFocus();
            mQuestionEdit.setText("");

            // Records the finished task with attachedId as its source and passes it as an intent
            // extra to KoalaTasksService.
            TaskFinishedEvent taskData = new TaskFinishedEvent.TaskFinishedEventBuilder()
                    .setType("comment")
                    .setTag("圆桌提问")
                    .setSource(attachedId)
                    .build();
            Intent intent = new Intent("me.jalvelix.android.action.TASK_ACP").setClass(this, KoalaTasksService.class);
            intent.putExtra("extra_acp_task_data", taskData);
            startService(intent);
        }
    }

    private void submitQuestion() {
        // Checks again even though the menu item is disabled for empty text, and explains the
        // rejection with a snackbar.
        if (TextUtils.isEmpty(questionText)) {
            Snackbar.make(mQuestionEdit, R.string.prompt_invalidate_take_question, Snackbar.LENGTH_LONG).show();
        } else {
            presenter.takeQuestion(questionText);
        }
    }

    @OnTextChanged(R.id.edit_question_ask_content)
    void onTextChanged() {
        // Trimming makes whitespace-only input count as empty.
        questionText = mQuestionEdit.getText().toString().trim();
        boolean hasText = !TextUtils.isEmpty(questionText);
        // The menu is rebuilt only when emptiness flips, not on every keystroke.
        if (hasText != this.hasText) {
            this.hasText = hasText;
            supportInvalidateOptionsMenu();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCourseUnlockEvent(CourseUnlockEvent event) {
        finish();
    }

}
