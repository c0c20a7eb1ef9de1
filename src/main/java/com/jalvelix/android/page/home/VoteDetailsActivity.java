/*
 * Shows the daily minority vote screen: today's question with its two options and the result of
 * the previous vote, where the side with fewer votes wins. The presenter loads data into
 * showVotes, which binds today's vote (list index 0) and the previous one (index 1), then starts a
 * timer-driven animation loop. Tapping an option opens a PickerOneDialog whose confirmation
 * returns through onPickerWhich to the presenter, and showVoteSubmitResult reloads the data and
 * reports the finished task. The hasVoted, voteId, userPoints and pointsText fields are filled by
 * bindTodayVote and read by the click handler, so data must load before a vote can be started.
 */
package com.jalvelix.android.page.home;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalvelix.android.component.service.KoalaTasksService;
import com.jalvelix.android.config.AppStats;
import com.jalvelix.android.prefs.AppPrefs;
import com.jalvelix.android.di.component.BaseComponent;
import com.jalvelix.android.di.module.ActivityComponent;
import com.jalvelix.android.di.module.ActivityInjector;
import com.jalvelix.android.event.TaskFinishedEvent;
import com.jalvelix.android.event.VoteSubmittedEvent;
import com.jalvelix.android.internal.base.BaseActivity;
import com.jalvelix.android.internal.base.BasePresenter;
import com.jalvelix.android.model.biz.common.SharingPattern;
import com.jalvelix.android.model.trans.resp.data.UserInfoBean;
import com.jalvelix.android.model.trans.resp.data.home.Vote;
import com.jalvelix.android.model.trans.resp.data.home.VoteResponse;
import com.jalvelix.android.model.trans.resp.data.home.Votes;
import com.jalvelix.android.model.trans.resp.data.task.CheckInBean;
import com.jalvelix.android.page.home.presenter.VoteDetailsPresenter;
import com.jalvelix.android.page.home.view2.VoteView;
import com.jalvelix.android.page.portal.SignInActivity;
import com.jalvelix.android.utils.ClickUtils;
import com.jalvelix.android.utils.ToastUtils;
import com.jalvelix.android.utils.ViewHelper;
import com.jalvelix.android.utils.anim.SimpleAnimatorListener;
import com.jalvelix.android.utils.collection.CollectionUtils;
import com.jalvelix.android.utils.share.ShareConfig;
import com.jalvelix.android.utils.share.ShareHelper;
import com.jalvelix.android.utils.statistics.PageEventHelper;
import com.jalvelix.android.widget.EmptyView;
import com.jalvelix.android.widget.dialog.PickerOneDialog;
import com.jalvelix.android.widget.dialog.PickerRuleDialog;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import me.jalvelix.android.R;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the presenter's VoteView, the picker dialog's listener and the dialog's show listener,
 * so every callback of the voting flow lands in this activity.
 */
public class VoteDetailsActivity extends BaseActivity implements DialogInterface.OnShowListener, VoteView,
        PickerOneDialog.OnPickerOneListener {

    @Inject VoteDetailsPresenter presenter;

    @BindView(R.id.empty_view)      EmptyView emptyView;
    @BindView(R.id.content_view)    ScrollView contentView;

    @BindView(R.id.tv_vote_mine_content)        TextView tvVoteMineContent;
    @BindView(R.id.tv_picker_topic_no_text)     TextView tvPickerTopicNoText;
    @BindView(R.id.tv_picker_topic_ok_text)     TextView tvPickerTopicOkText;
    @BindView(R.id.tv_vote_orange_count)        TextView tvVoteOrangeCount;
    @BindView(R.id.tv_vote_purple_count)        TextView tvVotePurpleCount;
    @BindView(R.id.tv_vote_last_fast_content)   TextView tvVoteLastFastContent;
    @BindView(R.id.tv_vote_about_target)        TextView tvVoteAboutTarget;
    @BindView(R.id.tv_today_topic)              TextView tvTodayTopic;
    @BindView(R.id.tv_previous_topic)           TextView tvPreviousTopic;
    @BindView(R.id.rl_vote_count_layout)        RelativeLayout rlVoteCountLayout;
    @BindView(R.id.rl_last_layout)              RelativeLayout rlLastLayout;
    @BindView(R.id.fl_selected_all_topic)       FrameLayout flSelectedAllTopic;
    @BindView(R.id.tv_picker_topic_ok)          ImageView tvPickerTopicOk;
    @BindView(R.id.tv_picker_topic_no)          ImageView tvPickerTopicNo;
    @BindView(R.id.tv_vote_detail_vote_count)   TextView tvVoteCount;
    @BindView(R.id.tv_vote_detail_rule_count)   TextView tvVoteRuleCountView;
    @BindView(R.id.ll_today_topic_layout)
    LinearLayout llTodayTopicLayout;

    /**
     * Screen width in pixels, used both to park the vote count label off-screen and as the start
     * and end x of its slide animation.
     */
    private int screenWidth;
    private String voteId;
    /**
     * Drives the alternating slide of the rule label and the vote count label; its timers are
     * disposed in onDestroy.
     */
    private VoteAnimationController animController;
    private int userPoints;
    private String pointsText;
    private PickerOneDialog pickerDialog;
    /**
     * True once today's vote has a recorded side (LOR not empty); it blocks a second vote in
     * onClicks until the data is reloaded.
     */
    private boolean hasVoted;
    /**
     * Read by onPrepareOptionsMenu; showVotes sets it from the server and then invalidates the
     * menu so the share item appears or hides.
     */
    private boolean shareEnabled;

    @Nullable
    @Override
    protected BaseComponent createComponent(ActivityComponent component) {
        return buildActivityComponent(component);
    }

    @Nullable
    @Override
    protected BasePresenter createPresenter() {
        return bindPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_minority_sect_report;
    }

    /**
     * Hides the animated views first so they can be revealed later: tvVoteCount is shifted a full
     * screen width to the right until the controller slides it in, and both layouts start at alpha
     * 0 for the one-second fade in bindPreviousVote.
     */
    @Override
    protected void onInitData(Bundle savedInstanceState) {
        setupToolbar(true, "少数派报告");
        screenWidth = ClickUtils.getScreenWidth(this);
        tvVoteCount.setTranslationX(screenWidth);
        rlLastLayout.setAlpha(0f);
        llTodayTopicLayout.setAlpha(0f);
        animController = new VoteAnimationController(this);
        ((VoteDetailsPresenter) getPresenter()).loadDetailsData();

        getStatHelper().trackEvent("少数派报告", "曝光");
    }

    @Override
    protected String getPageName() {
        return "少数派报告";
    }

    /**
     * Injects the presenter field; bindPresenter reads that field, so it depends on this injection
     * having already happened.
     */
    @Nullable
    protected ActivityInjector buildActivityComponent(ActivityComponent component) {
        ActivityInjector injector = component.activityInjector();
        injector.inject(this);
        return injector;
    }

    @Nullable
    protected VoteDetailsPresenter bindPresenter() {
        presenter.attachView(this);
        return presenter;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.vote_share_menu, menu);
        return true;
    }

    /**
     * Runs after each supportInvalidateOptionsMenu call in showVotes, so the share item follows
     * the latest shareEnabled value.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        menu.findItem(R.id.action_share).setVisible(shareEnabled);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_share) {
            shareVote();
            getStatHelper().trackEvent("少数派报告", "分享", tvTodayTopic.getText().toString());
            return true;
        }
        return false;
    }

    /**
     * Both options go through the same gate: a signed-out user is sent to sign-in, and a user who
     * already voted today only gets a toast. Otherwise a PickerOneDialog is opened with true for
     * the left option or false for the right, the option's visible text, the stake text and the
     * known point balance; registering this as the show listener makes the dialog refresh the
     * balance through onShow.
     */
    @OnClick({R.id.tv_picker_topic_ok_text, R.id.tv_picker_topic_no_text})
    void onClicks(View v) {
        if (!AppStats.getInstance().isLoggedIn()) {
            startActivity(new Intent(this, SignInActivity.class));
            return;
        }
        if (hasVoted) {
            ToastUtils.showText(this, "每天只能投票一次哦。");
            return;
        }
        switch (v.getId()) {
            case R.id.tv_picker_topic_ok_text:  // 左边
                pickerDialog = new PickerOneDialog(this, true,
                        tvTodayTopic.getText().toString(),
                        tvPickerTopicOkText.getText().toString(),
                        pointsText, userPoints, this);
                pickerDialog.setOnShowListener(this);
                pickerDialog.show();
                getStatHelper().trackEvent("少数派报告", "投票",
                        tvTodayTopic.getText().toString(),
                        PageEventHelper.buildParams("Vote", tvPickerTopicOkText.getText().toString()).build());
                break;
            case R.id.tv_picker_topic_no_text:  // 右边
                pickerDialog = new PickerOneDialog(this, false,
                        tvTodayTopic.getText().toString(),
                        tvPickerTopicNoText.getText().toString(),
                        pointsText, userPoints, this);
                pickerDialog.setOnShowListener(this);
                pickerDialog.show();
                getStatHelper().trackEvent("少数派报告", "投票",
                        tvTodayTopic.getText().toString(),
                        PageEventHelper.buildParams("Vote", tvPickerTopicNoText.getText().toString()).build());
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        animController.cancelAll();
        super.onDestroy();
    }

    /**
     * Reply to fetchUserTotalPoints, which onShow triggers; it only pushes the new balance into an
     * open dialog, and does nothing when there is no dialog or the response lacks user info.
     */
    @Override
    public void showVoteCheckIn(CheckInBean checkInBean) {
        if (pickerDialog != null) {
            if (checkInBean.getUserInfo() != null) {
                pickerDialog.updateUserPoints(checkInBean.getUserInfo().getPoints());
            }
        }
    }

    /**
     * On success it reloads the details, which re-binds today's vote and sets hasVoted from the
     * new LOR. It also sends a TaskFinishedEvent to KoalaTasksService and posts VoteSubmittedEvent
     * on the EventBus. The dialog is told the outcome in both cases.
     */
    @Override
    public void showVoteSubmitResult(boolean success, VoteResponse voteResponse) {
        if (success) {
            ((VoteDetailsPresenter) getPresenter()).loadDetailsData();
            TaskFinishedEvent event = new TaskFinishedEvent.TaskFinishedEventBuilder()
                    .setType("vote")
                    .setTag("每日投票")
                    .setSource(voteResponse.getVote().getId())
                    .setTarget(voteResponse.getVote().getQuestion())
                    .build();
            startService(new Intent("me.jalvelix.android.action.TASK_ACP")
                    .setClass(this, KoalaTasksService.class)
                    .putExtra("extra_acp_task_data", event));
            EventBus.getDefault().post(new VoteSubmittedEvent());
        }
        pickerDialog.finishVote(success);
    }

    /**
     * The dialog either confirms a vote or asks to share. A confirmed vote keeps the dialog so
     * showVoteSubmitResult can finish it, and maps which=true to "left" and false to "right" for
     * the presenter.
     */
    @Override
    public void onPickerWhich(boolean which, boolean isShare, PickerOneDialog dialog) {
        if (!isShare) {
          pickerDialog = dialog;
          ((VoteDetailsPresenter) getPresenter()).confirmVote(voteId, which ? "left" : "right");
        } else {
            shareVote();
        }
    }

    /**
     * Reads the stored "vote" sharing pattern on the io scheduler. A null pattern is dropped by
     * the filter, so nothing is shared. Otherwise a ShareConfig is built and the share starts on
     * the main thread, and any error is only printed.
     */
    private void shareVote() {
        Observable.just(AppPrefs.getInstance(this))
                .subscribeOn(Schedulers.io())
                .map(VoteDetailsActivity::fetchSharingPattern)
                .filter(VoteDetailsActivity::isPatternPresent)
                .map(VoteDetailsActivity::buildShareConfig)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::startShare, Throwable::printStackTrace);
    }

    static SharingPattern fetchSharingPattern(AppPrefs prefs) throws Exception {
        return prefs.getSharingPattern("vote");
    }

    static boolean isPatternPresent(SharingPattern pattern) throws Exception {
        return pattern != null;
    }

    /**
     * The pattern's link holds a {{userId}} placeholder that is replaced with the signed-in user's
     * id, so each shared link carries the sharer's id.
     */
    static ShareConfig buildShareConfig(SharingPattern pattern) throws Exception {
        return new ShareConfig("vote",
                pattern.desc(),
                pattern.title(),
                pattern.link().replace("{{userId}}", AppStats.getInstance().getUserState().userId),
                pattern.imgUrl());
    }

    void startShare(ShareConfig config) throws Exception {
        Bundle extras = new Bundle();
        extras.putString("_extra_page_from", "首页_发现");
        extras.putString("extra_share_track_label", "分享投票");
        ShareHelper.shareWithExtras(this, config, extras);
    }

    /**
     * A null response changes no views but still refreshes the menu. A non-null one swaps the
     * empty view for the content and binds whatever votes exist, and the rule timer starts even
     * when the list is empty. Because startRuleTimer disposes any pending timer, each reload after
     * a vote restarts the five-second countdown instead of stacking timers.
     */
    @Override
    public void showVotes(Votes votes) {
        if (votes != null) {
            shareEnabled = votes.isEnableShare();
            List<Vote> voteList = votes.getVotes();
            emptyView.setVisibility(View.GONE);
            contentView.setVisibility(View.VISIBLE);
            if (CollectionUtils.isNotEmpty(voteList)) {
                // 绑定今天的投票
                bindTodayVote(voteList, votes.getUserInfoBean());
                // 绑定前一天投票
                bindPreviousVote(voteList);
            }
            animController.startRuleTimer();
        }

        supportInvalidateOptionsMenu();
    }

    /**
     * Error state for a failed load: the content is hidden and the empty view shows its network
     * error.
     */
    @Override
    public void initContentView() {
        contentView.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
        emptyView.showNetworkError();
    }

    /**
     * 绑定当前投票数据
     * @param voteList 推荐投票
     * @param userInfoBean 用户信息
     */
    private void bindTodayVote(List<Vote> voteList, UserInfoBean userInfoBean) {
        Vote voteData = voteList.get(0);
        voteId = voteData.getId();
        voteId = voteData.getId();
        hasVoted = !TextUtils.isEmpty(voteData.getLOR());
        pointsText = voteData.getPoints() + "积分";
        tvTodayTopic.setText(voteData.getQuestion());
        tvPickerTopicOkText.setText(voteData.getLeftText());
        tvPickerTopicNoText.setText(voteData.getRightText());
        tvVoteCount.setText("已有" + voteData.getTotalCount() + "人投票");

        if (userInfoBean != null) {
            userPoints = userInfoBean.getPoints();
        }

        if (TextUtils.equals("left", voteData.getLOR())) {
            tvPickerTopicOkText.setText("");
            tvPickerTopicOk.setVisibility(View.VISIBLE);
            tvPickerTopicNo.setVisibility(View.GONE);
        } else if (TextUtils.equals("right", voteData.getLOR())) {
            tvPickerTopicNoText.setText("");
            tvPickerTopicOk.setVisibility(View.GONE);
            tvPickerTopicNo.setVisibility(View.VISIBLE);
        } else {
            tvPickerTopicOk.setVisibility(View.GONE);
            tvPickerTopicNo.setVisibility(View.GONE);
        }
    }

    /**
     * 绑定前一天投票
     * @param voteList 推荐投票
     */
    private void bindPreviousVote(List<Vote> voteList) {
        if (voteList.size() > 1) {
            Vote vote = voteList.get(1);
            tvPreviousTopic.setText("# " + vote.getQuestion() + " #");
            tvVoteOrangeCount.setText(vote.getVotesLeft() + "票");
            tvVotePurpleCount.setText(vote.getVotesRight() + "票");
            tvVoteLastFastContent.setText(buildFirstWinnerSpan(vote));
            tvVoteAboutTarget.setText(describeWinSide(vote, tvVoteAboutTarget));
            tvVoteMineContent.setText(buildMyVoteSpan(vote, tvVoteMineContent));
            // 等view绘制完成才更新
            rlVoteCountLayout.post(() -> updateVoteBar(vote));
            rlLastLayout.setVisibility(View.VISIBLE);
            flSelectedAllTopic.setVisibility(View.VISIBLE);
        } else {
            rlLastLayout.setVisibility(View.GONE);
            flSelectedAllTopic.setVisibility(View.GONE);
        }

        llTodayTopicLayout.animate().alpha(1f).setDuration(1000).start();
        rlLastLayout.animate().alpha(1f).setDuration(1000).start();
    }

    /**
     * 更新投票进度
     * @param vote 投票数据
     */
    void updateVoteBar(Vote vote) {
        int totalWidth = rlVoteCountLayout.getWidth();
        float totalCount = vote.getTotalCount();
        float voteLeftCount = vote.getVotesLeft();
        int maxLeftWidth = (int) (totalWidth * 0.80f);
        int minLeftWidth = totalWidth == 0 ? getResources().getDimensionPixelSize(R.dimen.vote_total_min_width)
                : (int) (totalWidth * 0.25f);
        int calculateLeft = (int) (totalWidth * (voteLeftCount / totalCount));
        ViewGroup.LayoutParams params = tvVoteOrangeCount.getLayoutParams();
        params.width = calculateLeft >= maxLeftWidth ? maxLeftWidth : (calculateLeft <= minLeftWidth ?
                minLeftWidth : calculateLeft);
        tvVoteOrangeCount.requestLayout();
    }

    /**
     * 描述获胜方信息
     * @param vote 投票数据
     * @param view 绑定的view
     * @return 获胜方文字
     */
    private String describeWinSide(Vote vote, TextView view) {
        boolean leftWinning = vote.getVotesLeft() < vote.getVotesRight();
        ViewHelper.setLeftDrawable(view, leftWinning ? R.drawable.icon_vote_orange : R.drawable.icon_vote_purple);
        return "票数少, 为获胜方（投票项：" + (leftWinning ? vote.getLeftText() : vote.getRightText()) + ")";
    }

    /**
     * 用户投票信息
     * @param vote 投票
     * @return 描述
     */
    private SpannableString buildMyVoteSpan(Vote vote, TextView textView) {
        SpannableString mineString;
        if (TextUtils.isEmpty(vote.getLOR())) {
            ViewHelper.clearDrawables(textView);
            mineString = new SpannableString("没有参与本次投票");
        } else {
            boolean chooseLeft = TextUtils.equals("left", vote.getLOR());
            boolean leftWinning = vote.getVotesLeft() < vote.getVotesRight();
            ViewHelper.setLeftDrawable(textView, chooseLeft ? R.drawable.icon_vote_orange : R.drawable.icon_vote_purple);
            if (chooseLeft) {
                if (leftWinning) {  // 左边獲勝
                    String outDrawSize = String.valueOf(vote.getPoints() * 2);
                    mineString = new SpannableString("收获" + outDrawSize + "积分");
                    mineString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorAccentRed)), 2, outDrawSize.length() + 2, Spannable
                            .SPAN_INCLUSIVE_EXCLUSIVE);
                } else {
                    String outDrawSize = String.valueOf(vote.getPoints());
                    mineString = new SpannableString("撒出" + outDrawSize + "积分");
                    mineString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorAccentRed)), 2, outDrawSize.length() + 2, Spannable
                            .SPAN_INCLUSIVE_EXCLUSIVE);
                }
            } else {
                if (leftWinning) {  // 左邊獲勝
                    String outDrawSize = String.valueOf(vote.getPoints());
                    mineString = new SpannableString("撒出" + outDrawSize + "积分");
                    mineString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorAccentRed)), 2, outDrawSize.length() + 2, Spannable
                            .SPAN_INCLUSIVE_EXCLUSIVE);
                } else {
                    String outDrawSize = String.valueOf(vote.getPoints() * 2);
                    mineString = new SpannableString("收获" + outDrawSize + "积分");
                    mineString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorAccentRed)), 2, outDrawSize.length() + 2, Spannable
                            .SPAN_INCLUSIVE_EXCLUSIVE);
                }
            }
        }
        return mineString;
    }

    /**
     * 前一天第一个投票信息
     * @param vote 投票
     * @return 描述
     */
    private SpannableString buildFirstWinnerSpan(Vote vote) {
        SpannableString firstString;
        if (TextUtils.isEmpty(vote.getFirstWinner())) {
            firstString = new SpannableString("--");
        } else {
            String points = String.valueOf(vote.getPoints() == 0 ? 0 : vote.getPoints() * 2);
            String content = vote.getFirstWinner() + "收获";
            firstString = new SpannableString(content + points + "积分");
            ForegroundColorSpan span = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorAccentRed));
            firstString.setSpan(span, content.length(), points.length() + content.length(), Spannable
                    .SPAN_INCLUSIVE_EXCLUSIVE);
        }

        return firstString;
    }

    @OnClick(R.id.tv_vote_detail_enter_history)
    void showHistory() {
        startActivity(new Intent(this, VotesHistoryActivity.class));
        getStatHelper().trackEvent("少数派报告", "查看往期");
    }


    @OnClick(R.id.rl_rule_count_vote)
    void showVoteRule() {
        new PickerRuleDialog(this).show();
        getStatHelper().trackEvent("少数派报告", "规则");
    }

    /**
     * Refreshes the user's point balance each time a picker dialog appears; the reply arrives in
     * showVoteCheckIn.
     */
    @Override
    public void onShow(DialogInterface dialog) {
        ((VoteDetailsPresenter) getPresenter()).fetchUserTotalPoints();
    }

    /**
     * Runs a loop on the main thread. Five seconds after startRuleTimer, the rule label slides
     * right by its own width. The end of that first animation slides the vote count in from the
     * right edge. From then on, every end of the rule animation schedules a tick five seconds
     * later that swaps the two labels. Only ruleAnimator has this class as its listener, so the
     * vote count animation never schedules ticks itself.
     */
    static final class VoteAnimationController extends SimpleAnimatorListener {

        /**
         * A weak reference does not keep the activity reachable, so pending timers and animators
         * do not hold it after it is destroyed.
         */
        private WeakReference<VoteDetailsActivity> activityRef;
        private Disposable ruleCountTimer;
        private Disposable loopTimer;
        private ObjectAnimator ruleAnimator;
        private ObjectAnimator voteCountAnimator;

        /**
         * True after the rule label has slid out and false after it has slid back; onLoopTick
         * reads it to choose the next direction of both labels.
         */
        private boolean ruleShown;
        /**
         * Makes the vote count slide in only after the first rule animation ends; later ends only
         * schedule the next loop tick.
         */
        private boolean firstAnimation = true;

        VoteAnimationController(VoteDetailsActivity activityRef) {
            this.activityRef = new WeakReference<>(activityRef);
        }

        void onRuleTimerTick(Long tick) throws Exception {
            animateRuleCount(false);
        }

        /**
         * Disposes any pending countdown first, so repeated loads leave only one timer.
         */
        void startRuleTimer() {
            if (ruleCountTimer != null) {
                ruleCountTimer.dispose();
            }
            ruleCountTimer = Observable.timer(5L, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onRuleTimerTick, Throwable::printStackTrace);
        }

        /**
         * Listeners are removed before cancelling because cancel() calls onAnimationEnd on a
         * running animator, which would start a new loop timer after teardown. Timers are disposed
         * but not set to null.
         */
        public void cancelAll() {
            if (ruleAnimator != null) {
                ruleAnimator.removeAllListeners();
                ruleAnimator.cancel();
                ruleAnimator = null;
            }
            if (voteCountAnimator != null) {
                voteCountAnimator.removeAllListeners();;
                voteCountAnimator.cancel();
                voteCountAnimator = null;
            }
            if (ruleCountTimer != null) {
                ruleCountTimer.dispose();
            }
            if (loopTimer != null) {
                loopTimer.dispose();
            }
        }

        /**
         * Skips the call while a slide is running, so overlapping ticks cannot restart it halfway.
         * The animator is built once, on first use, from the label's current width: it moves x
         * from screenWidth, just off the right edge, to screenWidth minus the width. reverse()
         * then slides the label back out.
         */
        private void animateVoteCount(boolean reverse) {
            boolean shouldAnimate = voteCountAnimator == null || !voteCountAnimator.isRunning();
            if (!shouldAnimate) {
                return;
            }
            if (voteCountAnimator == null) {
                TextView voteCount = activityRef.get().tvVoteCount;
                if (voteCount == null) {
                    return;
                }
                voteCountAnimator = ObjectAnimator.ofFloat(voteCount, "x",
                        activityRef.get().screenWidth, activityRef.get().screenWidth - voteCount.getWidth());
                voteCountAnimator.setInterpolator(new DecelerateInterpolator());
                voteCountAnimator.setDuration(900);
            }

            if (reverse) voteCountAnimator.reverse();
            else voteCountAnimator.start();
        }

        /**
         * Same single-run guard as animateVoteCount. The animator is built on first use from the
         * label's position at that moment and moves it right by its own width; later calls reuse
         * those fixed end points. ruleShown is updated only when an animation actually starts.
         */
        private void animateRuleCount(boolean reverse) {
            boolean shouldAnimate = ruleAnimator == null || !ruleAnimator.isRunning();
            if (!shouldAnimate) {
                return;
            }
            if (ruleAnimator == null) {
                TextView ruleCount = activityRef.get().tvVoteRuleCountView;
                if (ruleCount == null) {
                    return;
                }
                ruleAnimator = ObjectAnimator.ofFloat(ruleCount, "x", ruleCount.getX(), ruleCount.getX() + ruleCount.getWidth());
                ruleAnimator.setInterpolator(new DecelerateInterpolator());
                ruleAnimator.setDuration(900);
                ruleAnimator.addListener(this);
            }

            if (!reverse) {
                ruleShown = true;
                ruleAnimator.start();
            } else {
                ruleShown = false;
                ruleAnimator.reverse();
            }
        }

        /**
         * Every end of the rule animation, including one after reverse(), replaces the pending
         * loop timer with a new five-second timer, so only one tick is ever scheduled.
         */
        @Override
        public void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);
            if (firstAnimation) {
                firstAnimation = false;
                animateVoteCount(false);
            }
            if (loopTimer != null) {
                loopTimer.dispose();
            }
            loopTimer = Observable.timer(5L, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onLoopTick, Throwable::printStackTrace);
        }

        /**
         * The rule label moves first and flips ruleShown, and the vote count then moves against
         * the new value. Example: with ruleShown true, the rule label slides back (ruleShown
         * becomes false) and the vote count reverses off-screen. On the next tick the rule label
         * slides out again and the vote count slides in.
         */
        void onLoopTick(Long tick) throws Exception {
            animateRuleCount(ruleShown);
            animateVoteCount(!ruleShown);
        }
    }
}
