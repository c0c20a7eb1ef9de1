/*
 * Shows a tree's seed name, its day and its progress, with a progress label whose width grows to
 * the share done. bindTree copies the progress values and the bar's current width into fields and
 * fills the texts. updateProgressBar then either writes the number at once or animates the label's
 * width, and onProgressUpdate resizes the label each frame and writes the number on arrival.
 * getCurrentNode hands the stored progress to the parent view.
 */
package com.jalvelix.android.page.hebdomad.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvelix.android.model.trans.resp.data.hebdomad.Tree;

import me.jalvelix.android.R;

/**
 * 七日引导首页七日引导说明视图
 */

public class PlantingInstructionsView extends FrameLayout {

    @BindView(R.id.tv_planting_title)
    TextView tvPlantingTitle;
    @BindView(R.id.tv_planting_progress)
    TextView tvPlantingProgress;
    @BindView(R.id.tv_planting_day)
    TextView tvPlantingDay;
    @BindView(R.id.tv_planting_progress_total)
    TextView tvPlantingProgressTotal;
    @BindView(R.id.fl_progress)
    LinearLayout rlProgressLayout;

    /**
     * Width of the progress container, read in bindTree; it is 0 if the container has not been
     * laid out yet.
     */
    private int layoutWidth;

    private int currentProgress;
    private float totalProgress;

    public PlantingInstructionsView(Context context) {
        this(context, null);
    }

    public PlantingInstructionsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlantingInstructionsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.view_planting_instructions, this);
        ButterKnife.bind(this, this);
    }

    public void bindTree(Tree tree) {
        totalProgress = tree.getTotalProgress();
        currentProgress = tree.getCurrentProgress();
        layoutWidth = rlProgressLayout.getWidth();
        tvPlantingTitle.setText(tree.getSeedName());
        // The number is cleared here and written back only once the label reaches its target
        // width.
        tvPlantingProgress.setText("");
        tvPlantingProgressTotal.setText(String.valueOf(tree.getTotalProgress()));
        updateProgressBar();

        String indicate = getContext().getString(R.string.text_holder_grow_entry_indicate, tree.getDay());
        SpannableString spannableString = new SpannableString(indicate);
        // Enlarges to 20dp the text from the first space up to, but not including, the last one;
        // for "a 3 b" that is " 3". The string needs at least one space, because a start of -1
        // makes setSpan throw.
        spannableString.setSpan(new AbsoluteSizeSpan(20, true), indicate.indexOf(' '), indicate.lastIndexOf(' '), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvPlantingDay.setText(spannableString);
    }

    private void updateProgressBar() {
        // totalProgress is a float, so this is real division: 30 of 100 on a 600px bar gives
        // 180px.
        int maxWidth = (int) (currentProgress / totalProgress * layoutWidth);
        if(currentProgress >= totalProgress){
            // Full or overfull progress, including a zero total, sets the target to 8px less than
            // the bar width.
            maxWidth = layoutWidth -8;
        }
        if (maxWidth == tvPlantingProgress.getWidth()) {
            tvPlantingProgress.setText(String.valueOf(currentProgress));
        } else {
            final ValueAnimator animator = ValueAnimator.ofFloat(tvPlantingProgress.getWidth(), maxWidth);
            animator.setDuration(1300);
            animator.setInterpolator(new LinearInterpolator());
            animator.start();
            final int targetWidth = maxWidth;
            animator.addUpdateListener(animation -> onProgressUpdate(targetWidth, animation));
        }
    }

    final void onProgressUpdate(int maxWidth, ValueAnimator valueAnimator) {
        float width = (float) valueAnimator.getAnimatedValue();
        ViewGroup.LayoutParams layoutParams = tvPlantingProgress.getLayoutParams();
            layoutParams.width = (int) width;
            tvPlantingProgress.requestLayout();
        // The number is written only on a frame whose value equals the target width.
        if(width == maxWidth){
            tvPlantingProgress.setText(String.valueOf(currentProgress));
        }
    }

    public int getCurrentNode(){
        return currentProgress;
    }
}
