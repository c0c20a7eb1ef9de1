/*
 * Card that shows a growing tree, its progress panel and a comparison line, and runs a watering
 * sequence. bindTree stores the level thresholds, binds the nested instructions view and picks the
 * tree image from that view's progress. A tap on the layout calls the registered listener.
 * startPlanting locks the layout, pulses and swaps the tree image, and shows a kettle animation;
 * stopPlanting hides it 3.2s later. cancelAnimation stops the pulse.
 */
package com.jalvelix.android.page.hebdomad.views;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.Animatable;
import android.support.v7.widget.CardView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalvelix.android.model.trans.resp.data.hebdomad.Tree;
import com.jalvelix.android.utils.anim.SimpleAnimatorListener;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import me.jalvelix.android.R;

/**
 * 七日引导首页种植视图
 */

public class PlantingProgressView extends CardView {

  @BindView(R.id.tv_planting_progress_exceed_count)
  TextView tvPlantingProgressExceedCount;
  @BindView(R.id.view_planting_instructions)
  PlantingInstructionsView viewPlantingInstructions;
  @BindView(R.id.iv_planting_progress_tree)
  ImageView ivPlantingProgressTree;

  @BindView(R.id.sdv_kettle_gif)
  SimpleDraweeView sdvKettleGif;
  @BindView(R.id.text_planting_status)
  TextView mPlantStatusText;

  @BindView(R.id.iv_planting_kettle)
  ImageView ivPlantingKettle;
  @BindView(R.id.tv_planting_kettle)
  TextView tvPlantingKettle;
  @BindView(R.id.rl_planting_layout)
  RelativeLayout rlPlantingLayout;

  @BindColor(R.color.background_blue_saturated)
  int colorSaturated;

  /**
   * Scale animator of the current watering run, kept so cancelAnimation can stop it.
   */
  private ValueAnimator animator;
  private SeedIrrigationListener irrigationListener;
  /**
   * Progress thresholds from the tree; updateTreeImage reads indexes 1 and 2, each multiplied by
   * 10.
   */
  private List<Integer> levelUpAt;

  public interface SeedIrrigationListener {
    void onSeedIrrigation();
  }

  public void setTaskCompletionStatus(boolean done) {
    mPlantStatusText.setText(done ? R.string.text_newbie_task_seed_plant_done : R.string.text_newbie_task_seed_plant);
  }

  public void setOnSeedIrrigationListener(SeedIrrigationListener irrigationListener) {
    this.irrigationListener = irrigationListener;
  }


  public PlantingProgressView(Context context) {
    this(context, null);
  }

  public PlantingProgressView(final Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public PlantingProgressView(final Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    LayoutInflater.from(context).inflate(R.layout.view_planting_progress, this);
    ButterKnife.bind(this, this);
    // The kettle controller is built with autoplay off, so the animation waits for
    // startKettleAnimation.
    sdvKettleGif.setController(Fresco.newDraweeControllerBuilder().setUri("res:///2130838387").setAutoPlayAnimations(false).build());
  }

  @OnClick(R.id.rl_planting_layout)
  void plantingSeedling() {
    // Taps are ignored while no listener is registered.
    if (irrigationListener != null) {
      irrigationListener.onSeedIrrigation();
    }
  }

  private void playWateringAnimation() {
    // The pulse and the image swap run only while progress is below 170.
    if (viewPlantingInstructions.getCurrentNode() < 170) {
      // Scales 1 to 1.3, holds, then returns to 1 over 1.5s; one repeat gives two pulses, 3s in
      // all.
      animator = ValueAnimator.ofFloat(1, 1.3f, 1.3f, 1).setDuration(1500);
      animator.setRepeatCount(1);
      animator.start();

      animator.addListener(new SimpleAnimatorListener() {
        @Override
        public void onAnimationEnd(Animator animation) {
          // After the pulses the tree fades out over 0.6s, its image is chosen again from the
          // current progress, and it fades back in over 0.6s.
          PlantingProgressView.this.ivPlantingProgressTree.animate().alpha(0).setDuration(600).setListener(new SimpleAnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
              super.onAnimationEnd(animation);
              updateTreeImage();
              ivPlantingProgressTree.animate().alpha(1).setDuration(600).setListener(null).start();
            }
          }).start();
        }
      });
      animator.addUpdateListener(this::updateTreeScale);
    }

  }

  void updateTreeScale(ValueAnimator animation) {
    Float value = (Float) animation.getAnimatedValue();
    ivPlantingProgressTree.setScaleX(value);
    ivPlantingProgressTree.setScaleY(value);
  }

  final void startKettleAnimation() {
    // Nothing starts while the controller has no animatable.
    Animatable drawableAnimatable = sdvKettleGif.getController().getAnimatable();
    if (drawableAnimatable != null) {
      drawableAnimatable.start();
    }
  }

  private void setKettleVisible(boolean visible) {
    // true shows the GIF and hides the still kettle and its label while keeping their space; false
    // removes the GIF and shows both again.
    sdvKettleGif.setVisibility(visible ? VISIBLE : GONE);
    ivPlantingKettle.setVisibility(visible ? INVISIBLE : VISIBLE);
    tvPlantingKettle.setVisibility(!visible ? VISIBLE : INVISIBLE);
  }

  public void bindTree(Tree tree) {
    levelUpAt = tree.getLevelUpAt();
    // Must run before updateTreeImage, which reads the progress this call stores.
    viewPlantingInstructions.bindTree(tree);
    updateTreeImage();

    int colorStartIndex;
    int colorEndIndex;
    String exceedText = getContext().getString(R.string.text_holder_newbie_seven_days_effort_compare, tree.getSurpassed());
    // The highlighted range runs from the first space up to the last; the string needs a space, or
    // setSpan throws on -1.
    colorStartIndex = exceedText.indexOf(' ');
    colorEndIndex = exceedText.lastIndexOf(' ');

    SpannableString spannableString = new SpannableString(exceedText);
    spannableString.setSpan(new ForegroundColorSpan(colorSaturated), colorStartIndex, colorEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    spannableString.setSpan(new AbsoluteSizeSpan(20, true), colorStartIndex, colorEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    tvPlantingProgressExceedCount.setText(spannableString);
  }

  private void updateTreeImage() {
    int currentNode = viewPlantingInstructions.getCurrentNode();
    // With levelUpAt [0, 5, 12] the bounds are 50 and 120: progress 30 gives tree2, 80 gives
    // tree3, 150 gives tree4, and 0 or below gives tree1. levelUpAt needs at least three entries.
    if (currentNode > 0 && currentNode < levelUpAt.get(1) * 10) {
      ivPlantingProgressTree.setImageResource(R.drawable.icon_sevenday_tree2);
    } else if (currentNode >= levelUpAt.get(1) * 10 && currentNode < levelUpAt.get(2) * 10) {
      ivPlantingProgressTree.setImageResource(R.drawable.icon_sevenday_tree3);
    } else if (currentNode >= levelUpAt.get(2) * 10) {
      ivPlantingProgressTree.setImageResource(R.drawable.icon_sevenday_tree4);
    } else {
      ivPlantingProgressTree.setImageResource(R.drawable.icon_sevenday_tree1);
    }
  }

  public void startPlanting() {
    // The disabled layout blocks further taps until stopPlanting enables it again.
    rlPlantingLayout.setEnabled(false);
    playWateringAnimation();
    setKettleVisible(true);
    // Both delays count from this call: the kettle starts at 0.2s and the sequence ends at 3.2s.
    ivPlantingKettle.postDelayed(this::startKettleAnimation, 200);
    ivPlantingKettle.postDelayed(this::stopPlanting, 3200);
  }

  final void stopPlanting() {
    setKettleVisible(false);
    rlPlantingLayout.setEnabled(true);
  }

  public void cancelAnimation() {
    // Only the scale animator is cancelled; the posted kettle callbacks still run.
    if (animator != null) {
      animator.cancel();
      animator = null;
    }
  }
}
