/*
 * Screen where the user picks a seed and plants it. Each start asks the presenter for seeds.
 * showSeeds fills both captions, takes the first seed as the default and requests its task, and
 * showRewards reveals the content with the first reward. Tapping a seed replaces seedId and
 * seedName and reloads the task. Planting disables the button and submits the choice.
 * showPlantingDone posts SeedChosenEvent, opens the seven-day portal and finishes this page. If
 * loading fails, initContentView shows a network-error placeholder over hidden content.
 */
package com.jalvelix.android.page.hebdomad;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalvelix.android.config.AppStats;
import com.jalvelix.android.di.module.ActivityComponent;
import com.jalvelix.android.di.module.ActivityInjector;
import com.jalvelix.android.event.SeedChosenEvent;
import com.jalvelix.android.internal.base.BaseActivity;
import com.jalvelix.android.model.trans.resp.data.hebdomad.Seed;
import com.jalvelix.android.model.trans.resp.data.task.Reward;
import com.jalvelix.android.page.course.adapter.CourseAdapter;
import com.jalvelix.android.page.dashboard.WelfareDetailsActivity;
import com.jalvelix.android.page.hebdomad.presenter.SelectSeedPresenter;
import com.jalvelix.android.page.hebdomad.viewport.SeedPlantingView;
import com.jalvelix.android.page.hebdomad.views.SeedRewardView;
import com.jalvelix.android.page.hebdomad.views.SeedView;
import com.jalvelix.android.page.portal.SignInActivity;
import com.jalvelix.android.utils.DeviceUtils;
import com.jalvelix.android.utils.ViewHelper;
import com.jalvelix.android.utils.collection.CollectionUtils;
import com.jalvelix.android.utils.text.StringUtils;
import com.jalvelix.android.widget.PagePlacementView;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import javax.inject.Inject;

import me.jalvelix.android.R;

import org.greenrobot.eventbus.EventBus;

public class SelectSeedActivity extends BaseActivity<ActivityInjector, SelectSeedPresenter> implements SeedPlantingView, SeedView.OnSeedClickListener {

  @Inject SelectSeedPresenter presenter;
  /**
   * Injected together with presenter when createComponent runs.
   */
  @Inject CourseAdapter courseAdapter;

  @BindView(R.id.tv_seed_planting) Button mPlantingButton;
  @BindView(R.id.text_select_seed_nazo_right) TextView mSeedNazoRightText;
  @BindView(R.id.placement_page_content) PagePlacementView mPagePlacement;
  @BindView(R.id.view_seed_reward) SeedRewardView mSeedRewardView;
  @BindView(R.id.text_select_seed_nazo_left) TextView mSeedNazoLeftText;
  @BindView(R.id.container_seed_content) View mContentContainer;

  /**
   * Empty until showSeeds or onSeedSelected sets it. seedName is set only by onSeedSelected, so it
   * stays null while the default seed from showSeeds is selected.
   */
  private String seedId = "";
  private String seedName;

  @Override
  protected int getLayoutResId() {
    return R.layout.activity_select_seed;
  }

  @Override
  protected void onInitData(Bundle savedInstanceState) {
    setupToolbar(true, R.string.label_newbie_seed_choice);
  }

  @Override
  protected ActivityInjector createComponent(ActivityComponent activityComponent) {
    // inject fills the @Inject fields, and createPresenter reads presenter, which is null until
    // this has run.
    ActivityInjector component = activityComponent.activityInjector();
    component.inject(this);
    return component;
  }

  @Override
  protected SelectSeedPresenter createPresenter() {
    // Attaches this activity as the presenter's view and hands the same injected instance back as
    // the page presenter.
    presenter.attachView(this);
    return this.presenter;
  }

  @Override
  protected String getPageName() {
    return "选择树苗";
  }

  @Override
  protected void onStart() {
    super.onStart();
    // Runs on every start, so coming back from sign-in or another screen reloads the seeds.
    presenter.loadSeeds();
  }

  @Override
  protected int getMenuResId() {
    return R.menu.menu_newbie_portal_seed;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == R.id.action_rule) {
      // The rules page gets its title, URL and statistics title as extras. All three come from
      // this activity's resources or literals.
      Intent intent = new Intent(this, RulesActivity.class)
              .putExtra("key_web_title", getString(R.string.label_menu_rules_desc))
              .putExtra("key_web_url", getString(R.string.lnk_newbie_seven_days_rule))
              .putExtra("extra_page_statistics_title", "规则说明");
      startActivity(intent);
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  public void initContentView() {
    // Failure state: the placeholder shows its network prompt and the content stays hidden until
    // showRewards reveals it.
    mPagePlacement.promptNetworkError();
    ViewHelper.hideInvisible(mContentContainer);
  }

  @Override
  public void showSeeds(List<Seed> seeds, String nazo_left, String nazo_right) {
    mSeedNazoLeftText.setText(StringUtils.toNonNullString(nazo_left));
    mSeedNazoRightText.setText(StringUtils.toNonNullString(nazo_right));
    // The seed list must not be empty, because get(0) throws on an empty list. The first seed
    // becomes the selection until the user taps another one.
    seedId = seeds.get(0).getSeed();
    presenter.loadTask(seedId);
  }

  @Override
  public void showRewards(List<Reward> rewards) {
    // With a null list nothing changes. With an empty list the content is shown and the
    // placeholder hidden, but the reward view keeps its old reward.
    if (null != rewards) {
      ViewHelper.showIfHidden(mContentContainer);
      if (CollectionUtils.isNotEmpty(rewards)) {
        Reward reward = rewards.get(0);
        mSeedRewardView.setReward(reward);
      }
      mPagePlacement.hide();
    }
  }

  @Override
  public void showPlantingDone() {
    // The event goes out before this page finishes, so subscribers learn of the choice while the
    // portal is opening.
    EventBus.getDefault().post(new SeedChosenEvent());
    startActivity(new Intent(this, SevenDaysPortalActivity.class));
    finish();
  }

  @Override
  public void showPlantingStart() {
    // Turns the button back on after planting() disabled it.
    mPlantingButton.setEnabled(true);
  }

  @OnClick(R.id.tv_seed_planting)
  void planting() {
    // Guests are sent to sign-in and nothing is submitted. For logged-in users the button stays
    // disabled, so a second submit can't happen until showPlantingStart or showPlantingDone.
    if (!AppStats.getInstance().isLoggedIn()) {
      startActivity(new Intent(this, SignInActivity.class));
    } else {
      mPlantingButton.setEnabled(false);
      presenter.submitSeed(seedId, seedName, DeviceUtils.getUniqueId());
    }
  }

  @OnClick(R.id.view_seed_reward)
  void viewRewardDetails() {
    // Uses the reward the view currently holds; onRewardSelected ignores a null reward.
    onRewardSelected(mSeedRewardView.getReward());
  }

  @Override
  public void onSeedSelected(Seed seed) {
    // A null seed keeps the current selection. Otherwise the task is reloaded, and showRewards
    // then refreshes the reward view.
    if (null != seed) {
      seedId = seed.getSeed();
      seedName = seed.getName();
      presenter.loadTask(seedId);
    }
  }

  @Override
  public void onRewardSelected(Reward reward) {
    if (null != reward) {
      // Tracks the view event first, then opens WelfareDetailsActivity with a "seed" flag and the
      // reward itself as extras.
      getPresenter().trackEvent("选择树苗", "奖励查看", reward.getName());
      Intent intent = new Intent(this, WelfareDetailsActivity.class);
      intent.putExtra("seed", true);
      intent.putExtra("reward", reward);
      startActivity(intent);
    }
  }

  @Override
  public void onItemSelected(String name, String desc) {
    // The label joins both parts with an underscore: name "A" and desc "B" give "A_B".
    presenter.trackEvent("选择树苗", "奖品露出", name + "_" + desc);
  }

  private View createSeedPanel() {
    // Inflates the seed panel without a parent. It keeps the intro image and seed view in fields
    // and registers this activity for seed taps, so they reach onSeedSelected.
    View rewardPanel = View.inflate(this, R.layout.view_select_seed_layout, null);

    introImage = ViewHelper.findSimpleDraweeView(rewardPanel, R.id.img_select_seed_intro);
    seedView = rewardPanel.findViewById(R.id.seed_view);
    seedView.setOnSeedClickListener(this);

    return rewardPanel;
  }

  private SimpleDraweeView introImage;
  private SeedView seedView;
}
