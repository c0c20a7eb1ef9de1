/*
 * Drives a three-phase monthly check-in screen. onCreate either loads check-in data through the
 * injected presenter or first sends the user to a login screen, loading only after a successful
 * result. The presenter calls back showCheckIn, showCheckInResult or showLoadError. These rebuild
 * checkInStats, one state per reward phase, and update the three CheckInPhaseView pages held by
 * the pager adapter. onPageSelected reads that list to set the start button's text, selection,
 * fade and slide for the visible phase. Tapping the button either opens the promotion link or
 * hands performCheckIn to the button so that it leads to presenter.signIn.
 */
package com.jalvelix.android.page.dashboard;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindDimen;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.jalvelix.android.config.AppStats;
import com.jalvelix.android.di.module.ActivityComponent;
import com.jalvelix.android.di.module.ActivityInjector;
import com.jalvelix.android.event.DailySignEvent;
import com.jalvelix.android.internal.base.BaseActivity;
import com.jalvelix.android.model.trans.resp.data.task.CheckInBean;
import com.jalvelix.android.model.trans.resp.data.task.CheckInMonthly;
import com.jalvelix.android.model.trans.resp.data.task.CheckInReward;
import com.jalvelix.android.model.trans.resp.data.task.CheckInStat;
import com.jalvelix.android.model.trans.resp.data.task.Task;
import com.jalvelix.android.page.dashboard.adapter.CheckInPageAdapter;
import com.jalvelix.android.page.dashboard.contract.CheckInView;
import com.jalvelix.android.page.dashboard.presenter.CheckInPresenter;
import com.jalvelix.android.page.dashboard.views.CheckInPhaseView;
import com.jalvelix.android.page.dashboard.views.CheckInStartButton;
import com.jalvelix.android.page.hebdomad.RulesActivity;
import com.jalvelix.android.prefs.AppPrefs;
import com.jalvelix.android.utils.ClickUtils;
import com.jalvelix.android.utils.DisplayUtils;
import com.jalvelix.android.utils.ToastUtils;
import com.jalvelix.android.utils.UriRouter;
import com.jalvelix.android.utils.collection.CollectionUtils;
import com.jalvelix.android.widget.EmptyView;
import com.jalvelix.android.widget.ProgressWheel;
import com.jalvelix.android.widget.observable.ViewAnimHelper;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import me.jalvelix.android.R;

public class CheckInActivity extends BaseActivity
        implements ViewPager.OnPageChangeListener, CheckInView {
    @BindView(R.id.check_in_button)
    CheckInStartButton  checkInStartButton;
    @BindView(R.id.tv_check_in_get_points)
    TextView            tvCheckInGetPoints;
    @BindView(R.id.tv_check_in_reward)
    TextView            tvCheckInReward;
    @BindView(R.id.tv_check_in_days)
    TextView            tvCheckInDays;
    @BindView(R.id.tv_check_in_reward_level)
    TextView            tvCheckInRewardLevel;
    @BindView(R.id.progress_load)
    ProgressWheel       progressWheel;
    @BindView(R.id.rl_check_in_layout)
    LinearLayout        linearLayout;
    @BindView(R.id.ll_sign_text_layout)
    LinearLayout        llSignTextLayout;
    @BindView(R.id.tv_check_in_point)
    TextView            tvCheckInPoints;
    @BindView(R.id.iv_next_mask_view)
    ImageView           ivNextMaskView;
    @BindView(R.id.vp_check_in_progress)
    ViewPager           viewPager;
    @BindView(R.id.empty_view)
    EmptyView           emptyView;
    @BindDimen(R.dimen.check_in_default_margin_top)
    int defaultMarginTop;
    @BindDimen(R.dimen.check_in_nav_margin)
    int navMargin;
    @BindDimen(R.dimen.check_in_nav_margin_5)
    int navMargin5;
    @Inject
    CheckInPresenter   presenter;
    @Inject
    CheckInPageAdapter pageAdapter;
    @BindString(R.string.text_check_in)
    String checkInStr;
    /**
     * Bound from resources but replaced by the monthly prom text in showCheckInResult; onClick
     * compares the button text against it to decide whether to open promAction instead of checking
     * in.
     */
    @BindString(R.string.text_check_in_finish)
    String checkInFinishStr;
    /**
     * Per-phase states rebuilt by updateCheckInStats and read by onPageSelected. The list stays
     * empty until data with rewards arrives, and while it is empty onPageSelected skips its button
     * switch.
     */
    private List<CheckInStat> checkInStats = new ArrayList<>();

    /**
     * Link taken from the monthly data in showCheckInResult and opened by the button click when
     * the button shows checkInFinishStr.
     */
    private String promAction;
    /**
     * Created lazily by the first animateStartButton call and reused afterwards, so its start and
     * end values are the ones read on that first call.
     */
    private ValueAnimator translationAnimator;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_check_in;
    }

    @Override
    protected int getMenuResId() {
        return R.menu.menu_rule;
    }

    @Override protected void onInitData(Bundle savedInstanceState) {
        // Calendar.MONTH is zero based, so the title gets the month number plus one, e.g. March
        // gives 2 + 1 = 3.
        setupToolbar(true, getString(R.string.text_check_in_month, Calendar.getInstance().get(Calendar.MONTH) + 1));
        // Phase views are handed to the adapter before the pager gets it; offscreen limit 3 keeps
        // all three pages alive, which getPhases().get(index) and updateMask rely on.
        pageAdapter.setPhases(createPhaseViews());
        viewPager.setAdapter(pageAdapter);
        viewPager.setOffscreenPageLimit(3);
        viewPager.addOnPageChangeListener(this);
        // Content starts transparent and fades in only once data or an error arrives.
        emptyView.setAlpha(0);
        linearLayout.setAlpha(0);
        llSignTextLayout.setAlpha(0);
        // With a navigation bar, the pager's top and bottom margins each shrink by navMargin and
        // the day count's margins by navMargin5.
        if (DisplayUtils.hasNavigationBar(this)) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) viewPager.getLayoutParams();
            layoutParams.setMargins(0, layoutParams.topMargin - navMargin, 0, layoutParams.bottomMargin - navMargin);
            viewPager.requestLayout();

            ViewGroup.MarginLayoutParams layoutParamsForDay = (ViewGroup.MarginLayoutParams) tvCheckInDays.getLayoutParams();
            layoutParamsForDay.setMargins(0, layoutParamsForDay.topMargin - navMargin5, 0, layoutParamsForDay.bottomMargin - navMargin5);
            tvCheckInDays.requestLayout();
        }

        // The guide arrow over the next phase stays hidden once dismissed (onPageSelected
        // dismisses it on reaching phase 2); otherwise the arrow animation runs.
        if (!AppPrefs.getInstance(this).isCheckInGuideArrowShown()) {
            ivNextMaskView.setAlpha(0);
        } else {
            ivNextMaskView.startAnimation(AnimationUtils.loadAnimation(this, R.anim.anim_arrow));
        }
    }

    /**
     * presenter and pageAdapter are null until this injects them, and createPresenter and
     * onInitData both use them.
     */
    @Override protected ActivityInjector createComponent(ActivityComponent activityComponent) {
        ActivityInjector injector = activityComponent.activityInjector();
        injector.inject(this);
        return injector;
    }

    @Override protected CheckInPresenter createPresenter() {
        presenter.attachView(this);
        return presenter;
    }

    @Override
    protected String getPageName() {
        return "签到页";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Logged-out users go to login first; onActivityResult loads data on RESULT_OK and closes
        // the page on any other result.
        if (AppStats.getInstance().isLoggedIn()) {
            presenter.loadCheckInData();
        } else {
            // 591: login request code
            startActivityForResult(new Intent("me.jalvelix.android.action.LOGIN"), 591);
        }
        getStatHelper().trackEvent("签到", "曝光");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        pageAdapter.release();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 591) {
            if (resultCode == RESULT_OK) {
                presenter.loadCheckInData();
            } else {
                finishWithAnimation();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Opens the rules page with its title and URL from resources; any other item returns false, so
     * it is not consumed here.
     */
    @Override public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_rule) {
            Intent intent = new Intent(this, RulesActivity.class);
            intent.putExtra("key_web_title", getString(R.string.label_menu_rule));
            intent.putExtra("key_web_url", getString(R.string.lnk_koala_score_rules_check_in));
            intent.putExtra("extra_page_statistics_title", "我的积分_积分规则");
            startActivity(intent);
            getStatHelper().trackEvent("签到","说明");

            return true;
        }

        return false;
    }

    @Override
    public void showLoadError() {
        progressWheel.stopSpinning();
        progressWheel.setVisibility(View.GONE);
        emptyView.showNetworkError();
        emptyView.animate().alpha(1).setDuration(400).start();
    }

    /**
     * The start button's delayed start runs even for null data. With data, the phase states are
     * rebuilt and onPageSelected is rerun for the current page so the button matches them. The
     * current phase view then gets a listener that animates its mask, and a DailySignEvent is
     * posted before the monthly null check.
     */
    @Override
    public void showCheckIn(CheckInBean data) {
        checkInStartButton.delayedStart();
        if (data != null) {
            final int result;
            updateCheckInStats(data);
            onPageSelected(viewPager.getCurrentItem());

            final int currentItem = viewPager.getCurrentItem();
            final CheckInMonthly checkInMonthly = data.getCheckInMonthly();
            final CheckInPhaseView phaseView = pageAdapter.getPhases().get(currentItem);
            phaseView.setListener(() -> updatePhaseView(phaseView, checkInMonthly));
            EventBus.getDefault().post(new DailySignEvent(null));
            if (checkInMonthly == null) {
                return;
            }
            // Exactly 9, 18 or 27 days skip the toast. Otherwise it shows the days left to the
            // current phase's target, e.g. phase 1 with 14 days shows 18 - 14 = 4; above 27 days
            // it shows the finished text. Page indices past 2 also target 27.
            switch (result = checkInMonthly.getMonthlySignedInDays()) {
                case 9:
                case 18:
                case 27:
                    break;
                default:
                    int targetDays;
                    switch (currentItem) {
                        case 0:
                            targetDays = 9;
                            break;
                        case 1:
                            targetDays = 18;
                            break;
                        case 2:
                            targetDays = 27;
                            break;
                        default:
                            targetDays = 27;
                    }

                    ToastUtils.showText(CheckInActivity.this, result > 27
                            ? getString(R.string.text_checked_in_finish)
                            : getString(R.string.text_checked_in_points, targetDays - result));
            }

            // The label is FULL from 27 days on; otherwise it is the phase number and the position
            // inside the nine-day block, e.g. phase 0 with 13 days gives 1_5 (13 % 9 = 4, plus 1).
            getStatHelper().trackEvent("我的积分","签到" , result >= 27 ? "FULL" : String.format("%s_%s", currentItem + 1, (result % 9) + 1));

            // For a milestone, the reward name of the current phase is logged only when the
            // rewards list has that index; otherwise an empty string is logged.
            if (phaseView.isMilestone(checkInMonthly)) {
                getStatHelper().trackEvent("签到","领取奖品", String.format("%s_%s_%s"
                        ,Calendar.getInstance().get(Calendar.MONTH) + 1, currentItem + 1,
                        CollectionUtils.size(checkInMonthly.getRewards()) >= currentItem + 1 ? checkInMonthly.getRewards().get(currentItem).getName() : ""));
            }
        }
    }

    /**
     * Called from the listener set in showCheckIn, passing the pager's current index for the mask
     * animation.
     */
    void updatePhaseView(CheckInPhaseView view, CheckInMonthly checkInMonthly) {
        view.animateMask(checkInMonthly, viewPager.getCurrentItem());
    }

    /**
     * Runs after sign-in and does nothing while presenter.getSignedInDays() is -1. Points come
     * from the task, falling back to 5 when there is none.
     */
    @Override
    public void showCheckInResult(final CheckInBean data) {
        final int currentDay;

        if ((currentDay = presenter.getSignedInDays()) != -1) {
            final int points;
            if (data.getTask() != null) {
                points = data.getTask().getSignInPoints();
            } else {
                points = 5;
            }
            CheckInMonthly checkInMonthly;
            // Prom text and action from the monthly data replace the finish label and the link
            // that onClick later compares and opens.
            if ((checkInMonthly = data.getCheckInMonthly()) != null) {
                checkInFinishStr = checkInMonthly.getPromText();
                promAction = checkInMonthly.getPromAction();
            }
            tvCheckInPoints.setText(String.format(Locale.CHINA, "+%d 积分", points));
            if (data.getTask() != null) {
                tvCheckInDays.setText(getString(R.string.text_check_in_day, data.getTask().getComboDays()));
            }
            tvCheckInGetPoints.setText(getString(R.string.text_check_in_points, points));
            // All three phases get the same mask height (the pager height less WheelItemSpace) and
            // the current day count. updateMask is called on indices 0 to 2, so the adapter must
            // hold the three phases that createPhaseViews builds.
            final int lastHeight = viewPager.getHeight() - getResources().getDimensionPixelSize(R.dimen.WheelItemSpace);
            pageAdapter.getPhases().get(0).updateMask(lastHeight, currentDay, presenter.getCheckInIcons());
            pageAdapter.getPhases().get(1).updateMask(lastHeight, currentDay, presenter.getCheckInIcons());
            pageAdapter.getPhases().get(2).updateMask(lastHeight, currentDay, presenter.getCheckInIcons());
            updateCheckInStats(data);
            // The reveal is posted 200 ms later, after the stats list is refreshed, so
            // showCurrentPage and onPageSelected read the updated states.
            progressWheel.postDelayed(this::showCurrentPage, 200);
        }
    }

    /**
     * Moves to the phase the presenter reports, where -1 means none. setCurrentItem on the index
     * already shown does not fire onPageSelected, so that case calls it directly to refresh the
     * button.
     */
    final void showCurrentPage() {
        progressWheel.stopSpinning();
        progressWheel.setVisibility(View.GONE);
        final int position = presenter.getCheckInStatus();
        if (position != -1 && pageAdapter.getCount() > 0) {
            if (position == viewPager.getCurrentItem()) {
                onPageSelected(position);
            }
            viewPager.setCurrentItem(position);
            getStatHelper().trackEvent("签到", "拼图曝光", String.valueOf(position + 1));
        }

        linearLayout.animate().alpha(1).setDuration(600).start();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Does nothing until the presenter has a signed-in day count. State 0 is the current phase not
     * yet signed: check-in label plus points. State 1 is the current phase signed today: finish
     * label, combo days and points, with the button slid by defaultMarginTop. State 2 is a later
     * phase: the button is selected and both texts are hidden. State 3 is an earlier phase: the
     * button is hidden and that phase's reward is shown.
     */
    @Override
    public void onPageSelected(int position) {
        if (presenter.getSignedInDays() != -1) {
            // Reaching the last phase dismisses the guide arrow for good and fades it out.
            if (position == 2 && AppPrefs.getInstance(this).isCheckInGuideArrowShown()) {
                AppPrefs.getInstance(this).dismissCheckInGuideArrow();
                ivNextMaskView.animate().alpha(0).setDuration(400).start();
            }

            if (position < checkInStats.size()) {
                switch (checkInStats.get(position).getCheckStat()) {
                    case 0:
                        checkInStartButton.setText(checkInStr);
                        checkInStartButton.setSelected(false);
                        checkInStartButton.animate().alpha(1).setDuration(400).start();

                        llSignTextLayout.animate().alpha(0).setDuration(200).start();
                        tvCheckInPoints.animate().alpha(1).setDuration(200).start();
                        animateStartButton(false);
                        break;
                    case 1:
                        checkInStartButton.setText(checkInFinishStr);
                        checkInStartButton.setSelected(false);
                        checkInStartButton.animate().alpha(1).setDuration(400).start();

                        llSignTextLayout.animate().alpha(1).setDuration(400).start();
                        tvCheckInPoints.animate().alpha(0).setDuration(200).start();
                        animateStartButton(true);
                        tvCheckInDays.setText(getString(R.string.text_check_in_day, presenter.getTask().getComboDays()));
                        final int points;
                        if (presenter.getTask() != null) {
                            points = presenter.getTask().getSignInPoints();
                        } else {
                            points = 5;
                        }
                        tvCheckInGetPoints.setText(getString(R.string.text_check_in_points, points));
                        break;
                    case 2:
                        checkInStartButton.setText(checkInStr);
                        checkInStartButton.setSelected(true);
                        checkInStartButton.animate().alpha(1).setDuration(400).start();

                        llSignTextLayout.animate().alpha(0).setDuration(200).start();
                        tvCheckInPoints.animate().alpha(0).setDuration(200).start();
                        animateStartButton(false);
                        break;
                    case 3:
                        checkInStartButton.setSelected(true);
                        checkInStartButton.animate().alpha(0).setDuration(400).start();
                        tvCheckInPoints.animate().alpha(0).setDuration(200).start();
                        llSignTextLayout.animate().alpha(1).setDuration(400).start();
                        tvCheckInGetPoints.setText(getString(R.string.text_check_in_reward,
                                presenter.getCheckInMonthly().getRewards().get(position).getName()));
                        break;
                    default:
                        break;
                }
            }

            if (presenter.hasReward(position == 0 ? 1 : position)) {
                tvCheckInReward.setText(presenter.getCheckInMonthly().getRewards().get(position).getName());
            }

            // Indices 0 and 1 get their own level label; every other index gets the third.
            tvCheckInRewardLevel.setText(position == 0 ? "一重好礼" : position == 1 ? "二重好礼" : "三重好礼");
            getStatHelper().trackEvent("签到", "拼图曝光", String.valueOf(position + 1));
        }
    }


    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Slides the button between its translation and that value plus defaultMarginTop. Signed plays
     * forward unless the two are equal. Not signed reverses only when the button is already offset
     * and ClickUtils.isFastClick(400) does not report a fast repeat.
     */
    private void animateStartButton(boolean isSigned) {
        float start = ViewAnimHelper.getTranslationY(checkInStartButton);
        float end = ViewAnimHelper.getTranslationY(checkInStartButton) + defaultMarginTop;
        if (translationAnimator == null) {
            translationAnimator = ValueAnimator.ofFloat(start, end).setDuration(400);
            translationAnimator.addUpdateListener(this::onTranslationUpdate);
        }

        if (isSigned && start != end) {
            translationAnimator.start();
        } else if (!isSigned && start != 0 && !ClickUtils.isFastClick(400)) {
            translationAnimator.reverse();
        }
    }

    /**
     * The arrow advances one phase and stops at index 2. The button acts only when not selected.
     * If its text equals checkInFinishStr it routes to promAction; otherwise it hands
     * performCheckIn to the button as its start listener instead of signing in directly.
     */
    @OnClick({R.id.iv_next_mask_view, R.id.check_in_button})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_next_mask_view:
                if (viewPager.getCurrentItem() != 2) {
                    viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                }
                break;
            case R.id.check_in_button:
                if (!checkInStartButton.isSelected()) {
                    if (TextUtils.equals(checkInFinishStr, checkInStartButton.getText())) {
                        UriRouter.createIntent(this, UriRouter.normalizeUri(promAction));
                        getStatHelper().trackEvent("签到后","跳转", checkInStartButton.getText());
                        return;
                    }
                    checkInStartButton.setStartListener(this::performCheckIn);
                }
                break;
        }
    }

    /**
     * Applies each animated value as the button's translationY.
     */
    void onTranslationUpdate(ValueAnimator animation) {
        final float v = (float) animation.getAnimatedValue();
        ViewAnimHelper.setTranslationY(checkInStartButton, v);
    }

    final void performCheckIn() {
        presenter.signIn();
    }

    /**
     * Builds three phase views with indices 0, 1 and 2; the rest of the activity addresses them by
     * those positions.
     */
    private List<CheckInPhaseView> createPhaseViews() {
        List<CheckInPhaseView> phases = new ArrayList<>();

        CheckInPhaseView firstPhase = new CheckInPhaseView(this);
        firstPhase.setPhase(0);
        CheckInPhaseView secondPhase = new CheckInPhaseView(this);
        secondPhase.setPhase(1);
        CheckInPhaseView thirdPhase = new CheckInPhaseView(this);
        thirdPhase.setPhase(2);

        phases.add(firstPhase);
        phases.add(secondPhase);
        phases.add(thirdPhase);
        return phases;
    }

    /**
     * Leaves the list untouched when the task or monthly data is missing or the rewards are empty.
     * Otherwise it rebuilds one state per reward against the presenter's current phase index: 0 or
     * 1 for that phase depending on whether today is signed, 3 for earlier phases and 2 for later
     * ones. For example, index 1 with today signed and three rewards gives 3, 1, 2.
     */
    private void updateCheckInStats(CheckInBean data) {
        Task task = data.getTask();
        CheckInMonthly checkInMonthly = data.getCheckInMonthly();

        if (checkInMonthly == null || task == null) {
            return;
        }
        final int index = presenter.getCheckInStatus();
        List<CheckInReward> rewards = checkInMonthly.getRewards();

        if (CollectionUtils.isNotEmpty(rewards)) {
            checkInStats.clear();
            // one state per reward phase, relative to the current phase index
            for (int i = 0, rewardsSize = rewards.size(); i < rewardsSize; i++) {
                CheckInStat stat = new CheckInStat();
                if (index == i && !task.isSignedInToday()) {
                    stat.setCheckStat(0);
                } else if (index == i) {
                    stat.setCheckStat(1);
                } else if (index > i) {
                    stat.setCheckStat(3);
                } else if (index < i) {
                    stat.setCheckStat(2);
                } else if (checkInMonthly.getMonthlySignedInDays() >= 27) {
                    stat.setCheckStat(4);
                }
                checkInStats.add(stat);
            }
        }
    }
}
