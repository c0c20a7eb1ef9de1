package com.jalvelix.android.page.course.views;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jalvelix.android.event.VideoPlayEvent;
import com.jalvelix.android.internal.layout.LayoutManagers;
import com.jalvelix.android.model.trans.resp.data.course.CourseAnswers;
import com.jalvelix.android.model.trans.resp.data.course.CourseQuestions;
import com.jalvelix.android.model.trans.resp.data.course.CourseQuestionsData;
import com.jalvelix.android.page.course.views.adapter.AnswerAdapter;
import com.jalvelix.android.utils.ClickUtils;
import com.jalvelix.android.widget.dialog.BaseAppCompatDialog;

import java.util.List;

import me.jalvelix.android.R;

import org.greenrobot.eventbus.EventBus;

/**
 * Quiz dialog that shows the questions in data one at a time and records each chosen answer. On
 * dismiss it posts data back through EventBus.
 */
public class CourseAnswerDialog extends BaseAppCompatDialog implements DialogInterface.OnDismissListener, AnswerAdapter.AnswerListener {

    @BindView(R.id.iv_voice_anim)
    ImageView ivVoiceAnim;
    @BindView(R.id.rc_course_answer_content)
    RecyclerView ryCourseAnswerContent;
    @BindView(R.id.tv_course_answer_title)
    TextView tvCourseAnswerTitle;
    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;

    private AnimationDrawable VoiceAnimation;
    /**
     * Once a question is shown, currentIndex is one past it, so answer handling uses currentIndex
     * - 1.
     */
    private int currentIndex = 0;
    private CourseQuestionsData data;
    private AnswerAdapter answerAdapter;
    private List<CourseQuestions> questions;

    public CourseAnswerDialog(Context context, CourseQuestionsData data, int layoutMode) {
        super(context);
        this.layoutMode = layoutMode;
        this.data = data;
        this.questions = this.data.getQuestions();
    }

    @Override
    protected int getDialogLayoutRes() {
        return R.layout.dialog_course_answer;
    }

    @Override
    protected void initDialogView() {
        setOnDismissListener(this);
        // The dialog is not cancelable and the back key is consumed, so it closes only through
        // dismiss after the last question.
        setCancelable(false);
        setOnKeyListener(CourseAnswerDialog::isBackKey);
        answerAdapter = new AnswerAdapter(getContext());
        answerAdapter.setAnswerListener(this);
        ryCourseAnswerContent.setAdapter(answerAdapter);
        VoiceAnimation = (AnimationDrawable) ivVoiceAnim.getDrawable();
        showNextQuestion();
    }

    static boolean isBackKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Returns true for both down and up back-key events, consuming them. Other keys pass
        // through.
        return KeyEvent.KEYCODE_BACK == keyCode;
    }

    @Override
    public void onAnswerChecked(boolean isRight, int answerIndex) {
        // A wrong answer also highlights the correct option. Either way, the next question follows
        // 2 s later.
        if (!isRight) {
            markCorrectAnswer();
        }
        // Relies on showNextQuestion having already advanced currentIndex.
        questions.get(currentIndex - 1).getChoice().add(answerIndex);
        rlRoot.postDelayed(this::showNextQuestion, 2000);
        EventBus.getDefault().post(new VideoPlayEvent(1014, answerIndex, data.getName(), this.questions.get(currentIndex - 1).getContent()).setType(1));
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Choices are written back before posting, so receivers of the event see them.
        data.setQuestions(questions);
        EventBus.getDefault().post(new VideoPlayEvent(1011, this.data).setType(1));
    }

    private int layoutMode;

    static void playQuestionAudio(CourseQuestions questions, View view) {
        EventBus.getDefault().post(new VideoPlayEvent(questions.getQuestionTitleAudio(), 1013).setType(1));
    }

    private void setupLayoutManager() {
        // View type 0 uses a single column. Type 1 uses a horizontal row when layoutMode is 2,
        // otherwise a two-column grid. Any other type keeps the current layout manager.
        switch (answerAdapter.getViewType()) {
            case 0:
                ryCourseAnswerContent.setLayoutManager(LayoutManagers.linear().createLayoutManager(getContext()));
                break;
            case 1:
                answerAdapter.setLayoutMode(layoutMode);
                ryCourseAnswerContent.setLayoutManager(layoutMode == 2
                        ? LayoutManagers.orientedLinear(LinearLayoutManager.HORIZONTAL, false).createLayoutManager(getContext())
                        : LayoutManagers.grid(2).createLayoutManager(getContext()));
                break;
        }
    }

    private void markCorrectAnswer() {
        int size = answerAdapter.getItems().size();
        int correctIndex = -1;
        for (int i = 0; i < size; i++) {
            // The loop keeps the last correct item. If no item is correct, nothing is marked.
            correctIndex = ((CourseAnswers) answerAdapter.getItemByPosition(i)).isCorrect() ? i : correctIndex;
        }
        if (correctIndex != -1) {
            ((CourseAnswers) answerAdapter.getItemByPosition(correctIndex)).setShowRight(true);
            answerAdapter.notifyItemChanged(correctIndex);
        }
    }

    public void setupWindowSize() {
        WindowManager.LayoutParams p = getWindow().getAttributes();
        if (p != null) {
            // The window is the screen size less 40 dp on each axis, which leaves 20 dp per side
            // when centred.
            p.width = ClickUtils.getScreenWidth(getContext()) - ClickUtils.dip2px(getContext(), 40);
            p.height = ClickUtils.getScreenHeight(getContext()) - ClickUtils.dip2px(getContext(), 40);
            getWindow().setBackgroundDrawableResource(R.drawable.bg_rect_white_corner_8);
            getWindow().setGravity(Gravity.CENTER);
            getWindow().setAttributes(p);
        }

    }

    public void startVoiceAnimation() {
        // Skips the start call if the animation is already running, so it is not restarted.
        if (null != VoiceAnimation && !VoiceAnimation.isRunning()) {
            VoiceAnimation.start();
        }
    }

    public void stopVoiceAnimation() {
        if (null != VoiceAnimation) {
            VoiceAnimation.stop();
        }
    }

    final void showNextQuestion() {
        int size = questions.size();
        // An empty list, or moving past the last question, dismisses the dialog, which triggers
        // onDismiss and posts the results.
        if (size > 0 && currentIndex < size) {
            startVoiceAnimation();
            CourseQuestions q = questions.get(currentIndex);
            // For a null entry nothing is shown and currentIndex does not advance, so the previous
            // question stays on screen.
            if (null != q) {
                // Type "text" gives view type 0. Any other type, including null, gives 1.
                answerAdapter.setViewType(TextUtils.equals(q.getType(), "text") ? 0 : 1);
                setupLayoutManager();
                tvCourseAnswerTitle.setText(q.getContent());
                answerAdapter.setAwaitingAnswer(true);
                answerAdapter.clearItems();
                // Answers are added 50 ms after the list is cleared and its layout manager
                // swapped. The lambda captures q, not the index.
                ryCourseAnswerContent.postDelayed(() -> loadAnswers(q), 50);
                ivVoiceAnim.setOnClickListener(view -> playQuestionAudio(q, view));
                EventBus.getDefault().post(new VideoPlayEvent(q.getQuestionTitleAudio(), 1013).setType(1));
                currentIndex++;
            }
        } else {
            dismiss();
        }
    }

    final void loadAnswers(CourseQuestions q) {
        answerAdapter.addItems(q.getAnswers());
    }

}
