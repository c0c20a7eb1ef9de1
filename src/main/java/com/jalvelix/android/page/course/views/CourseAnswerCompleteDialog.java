package com.jalvelix.android.page.course.views;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;

import com.jalvelix.android.widget.dialog.BaseAppCompatDialog;

import me.jalvelix.android.R;

/**
 * Result dialog shown after answering, in a gold or silver variant chosen at construction. It
 * scales in, spins its background without end and plays the star frame animations.
 */
public class CourseAnswerCompleteDialog extends BaseAppCompatDialog {


    @BindView(R.id.tv_answer_top_text)
    TextView tvAnswerTopText;
    @BindView(R.id.iv_answer_title)
    ImageView ivAnswerTitle;
    @BindView(R.id.iv_answer_star3)
    ImageView ivAnswerStar3;
    @BindView(R.id.tv_answer_text)
    TextView tvAnswerText;
    @BindView(R.id.iv_answer_bg_rotate)
    ImageView ivAnswerBgRotate;
    @BindView(R.id.iv_answer_star1)
    ImageView ivAnswerStar1;
    @BindView(R.id.iv_answer_trophy)
    ImageView ivAnswerTrophy;
    @BindView(R.id.rl_root)
    RelativeLayout rlCenter;
    @BindView(R.id.iv_answer_star2)
    ImageView ivAnswerStar2;

    @BindString(R.string.text_answer_finish)
    String finishStr;
    @BindString(R.string.text_answer_silver_text)
    String silverStr;
    @BindString(R.string.text_answer_complete)
    String completeStr;
    @BindString(R.string.text_answer_gold_text)
    String goldStr;

    /**
     * False selects the gold texts and images, true the silver ones.
     */
    private boolean isSilver;

    private ObjectAnimator rotateAnimator;

    public CourseAnswerCompleteDialog(Context context, boolean silver) {
        super(context);
        this.isSilver = silver;
    }

    @Override
    protected int getDialogLayoutRes() {
        return R.layout.dialog_answer_complete;
    }

    @Override
    protected void initDialogView() {
        // Dims whatever is behind the dialog to 80%.
        getWindow().getAttributes().dimAmount = 0.8f;
        updateContent();
        startAnimations();
    }

    private void updateContent() {
        tvAnswerText.setText(!isSilver ? goldStr : silverStr);
        tvAnswerTopText.setText(!isSilver ? completeStr : finishStr);
        ivAnswerTitle.setImageResource(!isSilver ? R.drawable.icon_answer_text_great : R.drawable.icon_answer_text_blue_great);
        ivAnswerTrophy.setImageResource(!isSilver ? R.drawable.icon_answer_gold_trophy : R.drawable.icon_answer_silver_trophy);
        // Taps on the centre dismiss only after 1000 ms, the same length as the scale-in, so a tap
        // during the entrance does not close it.
        rlCenter.postDelayed(this::setupClickListener, 1000);
    }

    final void onCloseClicked(View view) {
        dismiss();

    }

    @Override
    protected void onStart() {
        super.onStart();
        if (rotateAnimator != null && !rotateAnimator.isStarted()) {
            rotateAnimator.start();
        }
    }

    @Override
    protected void onStop() {
        if (rotateAnimator != null) {
            rotateAnimator.cancel();
        }
        super.onStop();
    }

    final void setupClickListener() {
        rlCenter.setOnClickListener(this::onCloseClicked);
    }

    private void startAnimations() {

        // Grows from nothing to full size around its own centre. fillAfter keeps the final scale
        // once the animation ends.
        ScaleAnimation scale = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scale.setDuration(1000);
        scale.setFillAfter(true);
        scale.setInterpolator(new OvershootInterpolator());
        rlCenter.startAnimation(scale);

        // One full turn every 10 s at constant speed, restarting forever.
        ObjectAnimator a = ObjectAnimator.ofFloat(ivAnswerBgRotate, "rotation", 0, 360);
        a.setDuration(10000);
        a.setRepeatMode(ValueAnimator.RESTART);
        a.setRepeatCount(ValueAnimator.INFINITE);
        a.setInterpolator(new LinearInterpolator());
        a.start();
        rotateAnimator = a;
        ((AnimationDrawable) ivAnswerStar1.getDrawable()).start();
        // Stars 2 and 3 start 50 ms after star 1.
        ivAnswerStar2.postDelayed(this::startStar2Animation, 50);
        ivAnswerStar3.postDelayed(this::startStar3Animation, 50);

    }

    final void startStar2Animation() {
        AnimationDrawable mPlay = (AnimationDrawable) ivAnswerStar2.getDrawable();
        mPlay.start();
    }

    final void startStar3Animation() {
        AnimationDrawable mPlay = (AnimationDrawable) ivAnswerStar3.getDrawable();
        mPlay.start();
    }

}
