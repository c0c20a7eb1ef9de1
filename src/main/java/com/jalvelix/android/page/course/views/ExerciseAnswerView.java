/*
 * Card that runs a quiz over the questions in a CourseQuestionsData, one at a time.
 * setAnswerContentData slides it in and calls showNextQuestion. That method fills in the number,
 * the title and the layout, posts ExerciseAnswerSetRunnable 50 ms later, requests the question
 * audio through EventBus and advances currentIndex. When the AnswerAdapter reports a choice,
 * onAnswerChecked records it, highlights the right answer on a miss and posts
 * ExerciseAnswerDismissRunnable 800 ms later. Once showNextQuestion finds the index past the last
 * question, finishExercise slides the card out, writes the results back into the data, tells the
 * listener and resets the counters for reuse.
 */
package com.jalvelix.android.page.course.views;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvelix.android.event.VideoPlayEvent;
import com.jalvelix.android.internal.layout.LayoutManagers;
import com.jalvelix.android.model.trans.resp.data.course.CourseAnswers;
import com.jalvelix.android.model.trans.resp.data.course.CourseQuestions;
import com.jalvelix.android.model.trans.resp.data.course.CourseQuestionsData;
import com.jalvelix.android.page.course.views.adapter.AnswerAdapter;
import com.jalvelix.android.widget.recycleranimator.OvershootInRightAnimator;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import me.jalvelix.android.R;

public class ExerciseAnswerView extends CardView implements AnswerAdapter.AnswerListener {

    @BindView(R.id.iv_voice_anim)
    ImageView ivVoiceAnim;
    @BindView(R.id.tv_course_answer_num)
    TextView tvCourseAnswerNum;
    @BindView(R.id.ry_course_answer)
    RecyclerView ryCourseAnswer;
    @BindView(R.id.tv_course_answer_title)
    TextView tvCourseAnswerTitle;

    /**
     * Set when any answer in the current round is wrong; finishExercise copies it into the data
     * and then clears it.
     */
    private boolean hasError;
    /**
     * Set once the final question's answer is checked; finishExercise passes it on as
     * setShowAnswerCompleteDialog, so ending the round before that passes false.
     */
    private boolean lastQuestionReached;
    /**
     * Index of the next question to show, not the one on screen: showNextQuestion increments it
     * after displaying, so the visible question is currentIndex - 1.
     */
    private int currentIndex;

    private AnswerAdapter answerAdapter;
    private List<CourseQuestions> questions;
    private CourseQuestionsData exerciseData;
    private ExerciseDismissListener dismissListener;
    private AnimationDrawable voiceAnimation;

    /**
     * onAnswerSelected receives the chosen position, the exercise name and the question content;
     * onExerciseFinished receives the data with the round's results written into it.
     */
    public interface ExerciseDismissListener {

        void onAnswerSelected(int position, String type, String actionDetail);

        void onExerciseFinished(CourseQuestionsData data);
    }

    public ExerciseAnswerView(Context context) {
        super(context);
    }

    public ExerciseAnswerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExerciseAnswerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setExerciseDismissListener(ExerciseDismissListener listener) {
        dismissListener = listener;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Inflates the answer layout into this card before binding so ButterKnife can find the
        // four views. Android calls onFinishInflate only for views inflated from XML, so a card
        // built in code is never set up.
        inflate(getContext(), R.layout.view_course_exercise_answer, this);
        ButterKnife.bind(this);
        answerAdapter = new AnswerAdapter(getContext());
        answerAdapter.setAnswerListener(this);
        // New answer rows are animated in with OvershootInRightAnimator, each over 400 ms.
        ryCourseAnswer.setItemAnimator(new OvershootInRightAnimator(1.2F));
        ryCourseAnswer.getItemAnimator().setAddDuration(400);
        ryCourseAnswer.setAdapter(answerAdapter);
        // The image's drawable must be an AnimationDrawable, or this cast throws.
        voiceAnimation = (AnimationDrawable) ivVoiceAnim.getDrawable();
    }

    @Override
    public void onAnswerChecked(boolean isCorrect, int position) {
        // The question being answered is the one shown last, one behind currentIndex. With 3
        // questions, after the third is shown currentIndex is 3, so questionIndex is 2, which
        // equals size - 1, and lastQuestionReached becomes true.
        int questionIndex = this.currentIndex - 1;
        if (questionIndex == questions.size() - 1) {
            lastQuestionReached = true;
        }
        // On a wrong choice the correct answer is highlighted and the round is marked as having an
        // error.
        if (!isCorrect) {
            markCorrectAnswer();
            hasError = true;
        }
        if (dismissListener != null) {
            dismissListener.onAnswerSelected(position,
                    exerciseData.getName(),
                    questions.get(questionIndex).getContent());
        }
        // Appends to the question's choice list, so answering the same question again adds a
        // second entry rather than replacing the first.
        questions.get(questionIndex).getChoice().add(position);
        // Leaves the checked answer, and any highlight, on screen for 800 ms before the posted
        // runnable runs.
        ryCourseAnswer.postDelayed(ExerciseAnswerDismissRunnable.create(this), 800);
    }

    public void setAnswerContentData(CourseQuestionsData contents) {
        setVisibility(View.VISIBLE);
        startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.slide_in_right_fade));
        exerciseData = contents;
        questions = contents.getQuestions();
        showNextQuestion();
    }

    final void showNextQuestion() {
        // Does nothing before data is set. With an empty list, or once every question has been
        // shown, it finishes instead: with 2 questions, the third call sees currentIndex 2 >= 2
        // and calls finishExercise.
        if (questions == null) return;
        int count = questions.size();
        if (count <= 0 || currentIndex >= count) {
            finishExercise();
            return;
        }
        startVoiceAnimation();
        // 1-based position over the total, for example "1/3" for the first of three.
        String numberText = (currentIndex + 1) + "/" + count;
        tvCourseAnswerNum.setText(numberText);
        // Questions of type "text" use view type 0, a single-column list, and all others use 1, a
        // two-column grid; the type must be set before updateLayoutManager reads it.
        answerAdapter.setViewType(TextUtils.equals(questions.get(currentIndex).getType(), "text") ? 0 : 1);
        updateLayoutManager();
        CourseQuestions nextQuestions = questions.get(currentIndex);
        tvCourseAnswerTitle.setText(nextQuestions.getContent());
        // Clears the previous answers now; this question's answers are handed to
        // ExerciseAnswerSetRunnable, which is posted to run 50 ms later.
        answerAdapter.setAwaitingAnswer(true);
        answerAdapter.clearItems();
        ryCourseAnswer.postDelayed(ExerciseAnswerSetRunnable.create(this, nextQuestions), 50);
        EventBus.getDefault().post(new VideoPlayEvent(nextQuestions.getQuestionTitleAudio(), 1013).setType(1));
        // Incremented last, so every lookup above uses the index of the question being shown.
        currentIndex++;
    }

    final void loadAnswers(CourseQuestions questions) {
        // Skipped after release, which sets the adapter to null.
        if (answerAdapter == null) return;
        answerAdapter.addItems(questions.getAnswers());
    }

    public void finishExercise() {
        // Does nothing without a listener, so after release it neither animates nor resets.
        // Results are written into the data and the listener is notified before the three fields
        // are reset for the next round.
        if (dismissListener != null) {
            startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.slide_out_right_fade));
            // The card is hidden by ExerciseAnswerHideRunnable, posted 400 ms after the slide-out
            // starts.
            postDelayed(ExerciseAnswerHideRunnable.create(this), 400);
            exerciseData.setQuestions(questions);
            exerciseData.setAnswerHasError(hasError);
            exerciseData.setShowAnswerCompleteDialog(lastQuestionReached);
            dismissListener.onExerciseFinished(exerciseData);
            lastQuestionReached = false;
            hasError = false;
            currentIndex = 0;
        }
    }

    final void hide() {
        setVisibility(GONE);
    }

    /**
     * Call at most once, and only after onFinishInflate: it dereferences the adapter and the voice
     * animation before setting them to null.
     */
    public void release() {
        dismissListener = null;
        currentIndex = 0;
        answerAdapter.clearItems();
        answerAdapter = null;
        if (questions != null && questions.size() > 0) {
            // Clears the list in place, which also empties the list held by exerciseData when both
            // refer to the same list.
            questions.clear();
        }
        questions = null;
        voiceAnimation.stop();
        voiceAnimation = null;
    }

    private void updateLayoutManager() {
        // A view type other than 0 or 1 leaves the current layout manager unchanged.
        switch (answerAdapter.getViewType()) {
            case 0:
                ryCourseAnswer.setLayoutManager(LayoutManagers.linear().createLayoutManager(getContext()));
                break;
            case 1:
                ryCourseAnswer.setLayoutManager(LayoutManagers.grid(2).createLayoutManager(getContext()));
                break;
        }
    }

    private void markCorrectAnswer() {
        // Scans every item and keeps the last one marked correct; if none is correct, nothing is
        // highlighted. For items [wrong, right, right], index ends as 2.
        int index = -1;
        int size = answerAdapter.getItems().size();
        for (int i = 0; i < size; i++) {
            CourseAnswers answers = (CourseAnswers) answerAdapter.getItemByPosition(i);
            index = answers.isCorrect() ? i : index;
        }
        if (index != -1) {
            ((CourseAnswers) answerAdapter.getItemByPosition(index)).setShowRight(true);
            answerAdapter.notifyItemChanged(index);
        }
    }

    private void startVoiceAnimation() {
        // Starts only when not already running, so moving to the next question does not restart
        // the frames.
        if (voiceAnimation != null && !voiceAnimation.isRunning()) {
            voiceAnimation.start();
        }
    }

    public void stopVoiceAnimation() {
        if (voiceAnimation != null) {
            voiceAnimation.stop();
        }
    }

}
