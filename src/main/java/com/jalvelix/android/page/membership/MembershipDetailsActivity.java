/*
 * Shows the user's membership: a header with avatar, level, growth progress and counters for
 * growth value, coupons and points, followed by a grid of privileges and a list of membership
 * tasks. onInitData builds the header and the list and requests a refresh. beginRefresh asks
 * MembershipPresenter for data, and onMembershipLoaded fills the header, stores the upgrade links
 * and the level, and passes tasks and privileges to their adapters. A posted task then animates
 * the growth bar and slides its value label along it. Taps on privileges, tasks, counters and the
 * rules menu item log a statistics event and open the matching screen.
 */
package com.jalvelix.android.page.membership;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.OnClick;

import com.jalvelix.android.prefs.AppPrefs;
import com.jalvelix.android.di.module.ActivityComponent;
import com.jalvelix.android.di.module.ActivityInjector;
import com.jalvelix.android.di.component.BaseComponent;
import com.jalvelix.android.internal.base.BaseActivity;
import com.jalvelix.android.internal.base.BasePresenter;
import com.jalvelix.android.internal.layout.LayoutManagers;
import com.jalvelix.android.model.trans.resp.data.UserInfoBean;
import com.jalvelix.android.model.trans.resp.data.home.ScheduleData;
import com.jalvelix.android.model.trans.resp.data.user.Membership;
import com.jalvelix.android.page.course.CourseScheduleProgressActivity;
import com.jalvelix.android.page.course.CourseScheduleShowcaseActivity;
import com.jalvelix.android.page.dashboard.CheckInActivity;
import com.jalvelix.android.page.dashboard.UserPointActivity;
import com.jalvelix.android.page.hebdomad.RulesActivity;
import com.jalvelix.android.page.membership.adapter.MembershipTaskAdapter;
import com.jalvelix.android.page.membership.adapter.PrivilegeAdapter;
import com.jalvelix.android.page.membership.presenter.MembershipPresenter;
import com.jalvelix.android.page.membership.view.MembershipView;
import com.jalvelix.android.page.payment.CouponShowcaseActivity;
import com.jalvelix.android.page.shared.WebViewActivity;
import com.jalvelix.android.utils.ClickUtils;
import com.jalvelix.android.utils.DateUtils;
import com.jalvelix.android.utils.SpanBuilder;
import com.jalvelix.android.utils.UriRouter;
import com.jalvelix.android.utils.statistics.PageEventHelper;
import com.jalvelix.android.utils.image.FrescoHelperProvider;
import com.jalvelix.android.utils.image.FrescoLoadHelper;
import com.jalvelix.android.utils.image.ImageLoadHelper;
import com.jalvelix.android.widget.RefreshRecyclerViewListener;
import com.jalvelix.android.widget.WrapperControlsView;
import com.facebook.drawee.view.SimpleDraweeView;

import javax.inject.Inject;

import me.jalvelix.android.R;

/**
 * 会员详情页面
 * <p>
 */
public class MembershipDetailsActivity extends BaseActivity
        implements PrivilegeAdapter.PrivilegeClickListener, MembershipTaskAdapter.TaskClickListener, MembershipView, RefreshRecyclerViewListener {

    @BindView(R.id.wrapper_control)
    WrapperControlsView wrapperControl;

    @Inject
    MembershipPresenter membershipPresenter;
    @Inject
    PrivilegeAdapter privilegeAdapter;
    @Inject
    MembershipTaskAdapter membershipTaskAdapter;

    @BindView(R.id.img_user_avatar)
    SimpleDraweeView imgUserAvatar;
    @BindView(R.id.iv_bg_mask)
    ImageView ivBgMask;
    @BindView(R.id.progress_user_growth)
    ProgressBar progressUserGrowth;
    @BindView(R.id.tv_user_level)
    TextView tvUserLevel;
    @BindView(R.id.tv_user_growth_pre)
    TextView tvUserGrowthPre;
    /**
     * Not bound by id like the fields around it, because it lives in the header layout that
     * createHeaderView inflates and assigns; it stays null until then.
     */
    TextView tvUserMembershipTime;
    @BindView(R.id.tv_growth_value)
    TextView tvGrowthValue;
    @BindView(R.id.tv_coupon_count)
    TextView tvCouponCount;
    @BindView(R.id.tv_points)
    TextView tvPoints;
    @BindView(R.id.tv_fast_upgrade)
    TextView tvFastUpgrade;
    @BindView(R.id.ll_user_progress_layout)
    LinearLayout llUserProgressLayout;

    /**
     * Pixel width of the growth bar, used to turn a growth value into the label's horizontal
     * offset.
     */
    @BindDimen(R.dimen.membership_progress_width)
    int progressTotalWidth;

    /**
     * Link targets taken from the last loaded membership. They are null until onMembershipLoaded
     * runs and are used by the fast upgrade button and the upgrade gift privilege.
     */
    private String fastUpgradeAction;
    private String upgradeGiftAction;

    /**
     * Level of the loaded user, 0 until data with a user arrives. It is passed to privilege
     * details and sent as the Level parameter of task and privilege events.
     */
    private int membershipLevel;


    @NonNull
    @Override
    protected BaseComponent createComponent(ActivityComponent activityComponent) {
        return createInjector(activityComponent);
    }

    @NonNull
    @Override
    protected BasePresenter createPresenter() {
        return providePresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_membership;
    }

    @Override
    protected int getMenuResId() {
        return R.menu.menu_membership;
    }

    @Override
    protected String getPageName() {
        return "我的会员";
    }

    @Override
    protected void onInitData(Bundle savedInstanceState) {
        Toolbar toolbar = setupToolbar(true, true, true, R.drawable.trans, "");
        // The toolbar can be null, so the white back icon and the 5 dp right padding are applied
        // only when it exists.
        if (toolbar != null) {
            toolbar.setNavigationIcon(R.drawable.ic_appbar_back_white);  //修改导航按钮
            toolbar.setPadding(0, 0, ClickUtils.dp2px(this, 5), 0);
        }
        wrapperControl.setRecyclerViewListener(this);
        wrapperControl.resolveWrapperNestScroll();
        wrapperControl.setLayoutManager(LayoutManagers.linear().createLayoutManager(this));
        // The header, which holds the profile, the counters and the privilege grid, is added ahead
        // of the task adapter.
        wrapperControl.addHeader(createHeaderView());
        wrapperControl.setAdapter(membershipTaskAdapter);
        membershipTaskAdapter.setListener(this);
        wrapperControl.postRefresh();
        getStatHelper().trackEvent("我的会员", "曝光");
    }

    /**
     * Inflates the header without a parent, lays out the privileges three per row, and captures
     * tvUserMembershipTime, which onMembershipLoaded later fills.
     */
    private View createHeaderView() {
        View headerView = View.inflate(this, R.layout.view_membership_privilege, null);
        RecyclerView privilegeRecycler = headerView.findViewById(R.id.privilege_recycler);
        privilegeRecycler.setLayoutManager(LayoutManagers.grid(3).createLayoutManager(this));
        privilegeRecycler.setAdapter(privilegeAdapter);
        privilegeAdapter.setListener(this);
        tvUserMembershipTime = ((TextView) headerView.findViewById(R.id.tv_user_membership_time));
        return headerView;
    }

    @NonNull
    protected ActivityInjector createInjector(ActivityComponent activityComponent) {
        ActivityInjector activityInjector = activityComponent.activityInjector();
        activityInjector.inject(this);
        return activityInjector;
    }

    @NonNull
    protected MembershipPresenter providePresenter() {
        membershipPresenter.attachView(this);
        return membershipPresenter;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_membership) {
            //会员规则
            Intent intent = new Intent(this, RulesActivity.class);
            intent.putExtra("key_web_title", getString(R.string.label_menu_membership_rules_desc));
            intent.putExtra("key_web_url", getString(R.string.lnk_membership_rule));
            intent.putExtra("extra_page_statistics_title", "会员规则");
            intent.putExtra("extra_track_exposure_label", "会员规则曝光");
            startActivity(intent);
            getStatHelper().trackEvent("我的会员", "会员规则");
        }
        // After the rules page opens, the item still goes to the base handler, whose result is
        // returned for every item.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void beginRefresh() {
        ((MembershipPresenter) getPresenter()).loadMembership();
    }

    @Override
    public void beginLoadMore() {

    }

    @Override
    public void onLoadMoreViewRetryLoad() {

    }

    @Override
    public void onMembershipLoaded(Membership membership) {
        UserInfoBean userInfoBean = membership.getUser();
        wrapperControl.complete();
        // The links are stored even when the user is missing, so the upgrade button and the gift
        // privilege work with any loaded membership.
        fastUpgradeAction = membership.getPremium();
        upgradeGiftAction = membership.getUpgradeGiftAction();
        // Without a user the header keeps its previous content, but the tasks and privileges below
        // are still updated.
        if (userInfoBean != null) {
            membershipLevel = userInfoBean.getMembershipLevel();
            FrescoLoadHelper frescoHelper = FrescoHelperProvider.getFrescoHelper();
            frescoHelper.loadUriWithOptions(imgUserAvatar, frescoHelper.getScaledUri(userInfoBean.getAvatar(), ImageLoadHelper.SizeMode.LITTLE), null);
            // The label above the bar shows current over next-level growth, for example 120/500.
            tvUserGrowthPre.setText(userInfoBean.getGrowthValue() + "/" + membership.getNextLevelGrowthValue());

            final int colorText = ContextCompat.getColor(this, R.color.text_gray_dark);
            final int colorValue = ContextCompat.getColor(this, R.color.colorAccentBright);
            // Each counter shows its number in the accent colour at size 18 and a caption on a
            // second line in grey at size 12.
            tvGrowthValue.setText(new SpanBuilder()
                    .append(String.valueOf(userInfoBean.getGrowthValue())).setForegroundColor(colorValue).setTextSize(18, true)
                    .append("\n成长值").setTextSize(12, true).setForegroundColor(colorText)
                    .build());
            tvCouponCount.setText(new SpanBuilder()
                    .append(String.valueOf(membership.getValidCouponCount())).setTextSize(18, true).setForegroundColor(colorValue)
                    .append("张").setForegroundColor(colorValue)
                    .append("\n优惠券").setTextSize(12, true).setForegroundColor(colorText)
                    .build());
            tvPoints.setText(new SpanBuilder()
                    .append(String.valueOf(userInfoBean.getPoints())).setTextSize(18, true).setForegroundColor(colorValue)
                    .append("\n积分").setTextSize(12, true).setForegroundColor(colorText)
                    .build());
            // The level badge reads V, then the level number, then 会员, all in white.
            tvUserLevel.setText(new SpanBuilder()
                    .append("V").setTextSize(14, true).setForegroundColor(ContextCompat.getColor(this, R.color.white))
                    .append(String.valueOf(membershipLevel)).setTextSize(12, true).setForegroundColor(ContextCompat.getColor(this, R.color.white))
                    .append("会员").setTextSize(14, true).setForegroundColor(ContextCompat.getColor(this, R.color.white))
                    .build());
            tvUserMembershipTime.setText("会员等级有效期至： " + DateUtils.formatDateLocale("yyyy-MM-dd", userInfoBean.getMembershipLevelExpire()));
            // Posted so it runs after the label has laid out its new text; onGrowthProgressUpdate
            // reads the label's width to centre it over the bar.
            tvUserGrowthPre.post(MembershipDetailsRunnable.create(this, userInfoBean, membership));

        }
        membershipTaskAdapter.setTask(membership.getMembershipTask());
        privilegeAdapter.setItems2(membership.getPrivileges());
    }

    /**
     * Animates the progress bar over 800 ms from its current progress to the user's growth value,
     * with a listener that moves the label in step.
     */
    void animateGrowthProgress(UserInfoBean userInfoBean, Membership membership) {
        float userGrowthValue = userInfoBean.getGrowthValue();
        float nextLevelGrowthValue = membership.getNextLevelGrowthValue();
        // ProgressBar counts in whole steps, so a next-level value below 100 would give a coarse
        // animation, and both the maximum and the target are scaled by 100. For example, next
        // level 50 and growth 30 become a maximum of 5000 and a target of 3000, while 150 and 90
        // stay as they are.
        boolean isChallengeLess = nextLevelGrowthValue < 100;
        /** 如果挑战值小于100 放大100倍处理**/
        progressUserGrowth.setMax(isChallengeLess ? membership.getNextLevelGrowthValue() * 100 : membership.getNextLevelGrowthValue());
        ValueAnimator progressAnimator = ValueAnimator.ofFloat(progressUserGrowth.getProgress(),
                isChallengeLess ? userGrowthValue * 100 : userGrowthValue);
        progressAnimator.setDuration(800);
        progressAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        progressAnimator.addUpdateListener(MembershipDetailsAnimatorListener.create(this, isChallengeLess, nextLevelGrowthValue));
        progressAnimator.start();
    }

    /**
     * Runs on each animation frame. The animated value is scaled back to growth units when
     * isChallengeLess, mapped to a position along the bar, and used to move the label and set the
     * bar.
     */
    void onGrowthProgressUpdate(boolean isChallengeLess, float nextLevelGrowthValue, ValueAnimator animation) {
        final float growthValue = isChallengeLess ? ((float) animation.getAnimatedValue()) / 100f : (float) animation.getAnimatedValue();
        // Distance along the bar in proportion to progress: with a 600 px bar, next level 500 and
        // growth 250, the offset is 300 px.
        final float movedMarginLeft = (growthValue * progressTotalWidth / nextLevelGrowthValue);
        final float pivot = tvUserGrowthPre.getWidth() / 2f;
        // The label is centred on that point once the point is past half the label's width, and
        // clamped so its right edge never passes the bar's end. With a 100 px label, the 300 px
        // offset gives a translation of 250, and the limit is 500. Before that point the
        // translation keeps its earlier value.
        if (movedMarginLeft > pivot) {
            final float tempTranslation = movedMarginLeft - pivot;
            final float translationX = tempTranslation < progressTotalWidth - tvUserGrowthPre.getWidth() ? tempTranslation : progressTotalWidth - tvUserGrowthPre.getWidth();
            tvUserGrowthPre.setTranslationX(translationX);
        }
        // Progress takes the raw animated value, which is already in the scaled units set by
        // animateGrowthProgress.
        progressUserGrowth.setProgress(((Float) (animation.getAnimatedValue())).intValue());
    }

    @Override
    public void onPrivilegeSelected(String privilegeTitle, String title) {
        Intent intent;
        switch (privilegeTitle) {
            case "":
                break;
            case "UPGRADE_GIFT":
                //会员升级礼物页面
                UriRouter.createIntent(this, UriRouter.normalizeUri(upgradeGiftAction));
                break;
            default:     //非会员升级礼物特权
                intent = new Intent(this, PrivilegeDetailsActivity.class);
                intent.putExtra("privilege_type", privilegeTitle);
                intent.putExtra("membership_level", membershipLevel);
                startActivity(intent);
                break;
        }
        getStatHelper().trackEventWithLabel("我的会员", "我的特权", title, PageEventHelper.buildParams("Level", String.valueOf(membershipLevel)).build());
    }

    @Override
    public void onTaskClick(String type) {
        getStatHelper().trackEventWithLabel("我的会员", "会员任务", type, PageEventHelper.buildParams("Level", String.valueOf(membershipLevel)).build());
        switch (type) {
            case "每日签到":
                startActivity(new Intent(this, CheckInActivity.class));
                break;
            case "购买课程/活动":
                UriRouter.createIntent(this, UriRouter.buildUri("/courses"));
                break;
            // Both task kinds open the same screen through an implicit intent action rather than a
            // named class.
            case "日常积分任务":
            case "学习时长任务":
                //学习/成长值任务
                startActivity(new Intent("me.jalvelix.android.action.USER_POINT_TASKS"));
                break;
            case "邀请好友任务":
                startActivity(new Intent(this, WebViewActivity.class)
                        .putExtra("url", getString(R.string.lnk_page_invitation))
                        .putExtra("extra_page_label_additional", "invitation"));
                break;
            case "课程表任务":
                // Uses the schedule saved in preferences: if one exists, its progress screen opens
                // with its id, name and time range; otherwise the schedule list opens.
                ScheduleData scheduleData = AppPrefs.getInstance(this).getScheduleData();
                if (scheduleData != null) {
                    Intent intent = new Intent(this, CourseScheduleProgressActivity.class);
                    intent.putExtra("scheduleId", scheduleData.getId());
                    intent.putExtra("scheduleTitle", scheduleData.getName());
                    intent.putExtra("endTime", scheduleData.getEndTime());
                    intent.putExtra("startTime", scheduleData.getStartTime());
                    startActivity(intent);
                } else {
                    startActivity(new Intent(this, CourseScheduleShowcaseActivity.class));
                }
                break;
        }
    }

    /**
     * Handles the four header buttons; each one logs its own event before opening its screen. Fast
     * upgrade follows the link from the last load, which is null before any data arrives.
     */
    @OnClick({R.id.tv_fast_upgrade, R.id.tv_points, R.id.tv_coupon_count, R.id.tv_growth_value})
    void onClicks(View view) {
        switch (view.getId()) {
            case R.id.tv_fast_upgrade:
                // 快速升级
                getStatHelper().trackEvent("我的会员", "快速升级");
                UriRouter.createIntent(this, UriRouter.normalizeUri(fastUpgradeAction));
                break;
            case R.id.tv_growth_value:
                // 成长值
                getStatHelper().trackEvent("我的会员", "成长值");
                startActivity(new Intent(this, GrowthValueShowcaseActivity.class));
                break;
            case R.id.tv_coupon_count:
                // 优惠券
                getStatHelper().trackEvent("我的会员", "优惠券");
                startActivity(new Intent(this, CouponShowcaseActivity.class));
                break;
            case R.id.tv_points:
                // 积分
                getStatHelper().trackEvent("我的会员", "积分");
                startActivity(new Intent(this, UserPointActivity.class));
                break;
        }
    }
}
