/*
 * Shows one Reward in a header WelfareView above a WrapperControlsView list, and lets the user
 * redeem it. ensureLoggedIn reads the flags and the Reward from intent extras on a fresh start, or
 * from saved state after recreation. onInitData then builds the toolbar, the header and the redeem
 * button from them. A redeem click checks inventory, optionally asks for confirmation and calls
 * presenter.loadProfile. When updateUserInfo arrives, it either claims the reward directly or
 * shows the delivery-address dialog, whose confirm calls onConfirm to claim. showRewardFailure
 * marks the reward redeemed, returns the cost to the caller and rebinds the header.
 */
package com.jalvelix.android.page.dashboard;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.jalvelix.android.di.component.BaseComponent;
import com.jalvelix.android.di.module.ActivityComponent;
import com.jalvelix.android.di.module.ActivityInjector;
import com.jalvelix.android.internal.base.BaseActivity;
import com.jalvelix.android.internal.base.BasePresenter;
import com.jalvelix.android.internal.layout.LayoutManagers;
import com.jalvelix.android.model.trans.resp.data.UserInfoBean;
import com.jalvelix.android.model.trans.resp.data.task.Reward;
import com.jalvelix.android.model.trans.resp.data.task.RewardBean;
import com.jalvelix.android.page.course.adapter.CourseAdapter;
import com.jalvelix.android.page.dashboard.contract.RewardView;
import com.jalvelix.android.page.dashboard.presenter.RedeemPresenter;
import com.jalvelix.android.page.dashboard.views.CheckDeliveryAddressDialog;
import com.jalvelix.android.page.dashboard.views.WelfareView;
import com.jalvelix.android.page.shared.WebViewActivity;
import com.jalvelix.android.utils.ClickUtils;
import com.jalvelix.android.utils.ToastUtils;
import com.jalvelix.android.utils.ViewHelper;
import com.jalvelix.android.widget.RefreshRecyclerViewListener;
import com.jalvelix.android.widget.WrapperControlsView;

import javax.inject.Inject;

import me.jalvelix.android.R;

/**
 * 福利详情页.
 */
public class WelfareDetailsActivity extends BaseActivity implements RewardView,
        CheckDeliveryAddressDialog.OnConfirmListener, RefreshRecyclerViewListener {

    /**
     * Intent extra keys; KEY_SEED is also reused as the saved-state key for isNewbie.
     */
    public static final String KEY_SEED = "seed";
    public static final String KEY_REWARD = "reward";
    public static final String KEY_USER_POINTS = "userPoints";

    public static final String EXTRA_IS_REWARD_COUPON = "extra_is_reward_coupon";
    public static final String EXTRA_IGNORE_MAILING_ADDRESS = "extra_ignore_mailing_address";
    public static final String EXTRA_IGNORE_PROMPT_REDEEMED = "extra_ignore_prompt_redeemed";

    /**
     * Result extra that carries the reward's point cost, set by showRewardFailure.
     */
    public static final String RESULT_EXCHANGE_COST = "result_exchange_cost";
    public static final int REQUEST_CODE_WELFARE = 569;

    /**
     * Saved-state keys; these differ from the intent extra names, unlike KEY_SEED.
     */
    private static final String STAT_REWARD_COUPON = "stat_reward_coupon";
    private static final String STAT_REWARD_ENTITY = "stat_reward_entity";
    private static final String STAT_IGNORE_MAILING_ADDRESS = "stat_ignore_mailing_address";
    private static final String STAT_IGNORE_PROMPT_REDEEMED = "stat_ignore_prompt_redeemed";

    @BindView(R.id.btn_welfare_redeem) Button mRedeemButton;
    @BindView(me.jalvelix.android.R.id.wrapper_controls) WrapperControlsView wrapperControlsView;

    @Inject RedeemPresenter presenter;

    private Reward reward;
    private WelfareView welfareView;

    private boolean ignoreMailingAddress;
    private boolean ignorePromptRedeemed;
    private boolean isRewardCoupon;
    private boolean isNewbie;

    /**
     * Starts from the reward's inventory and is replaced from the RewardBean after a redemption;
     * the click handler blocks redemption while it is 0 or less.
     */
    private int inventory;


    @Override
    protected BaseComponent createComponent(ActivityComponent component) {
        return buildInjector(component);
    }

    @Override
    protected BasePresenter createPresenter() {
        return attachPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_welfare_zone;
    }

    @Override
    protected void onInitData(Bundle savedInstanceState) {
        // isNewbie and reward are read here, so ensureLoggedIn must have set them first.
        setupToolbar(true, isNewbie ? R.string.label_welfare_newbie_seven_days : R.string.label_welfare_common);
        presenter.setRewardInfo(reward.getName(), reward.getId());
        updateRedeemLayout();
        wrapperControlsView.disabledRefresh(true);
        wrapperControlsView.setRecyclerViewListener(this);
        wrapperControlsView.setLayoutManager(LayoutManagers.linear().createLayoutManager(this));
        // The header gets the user's points from the KEY_USER_POINTS extra, or 0 if that extra is
        // absent.
        wrapperControlsView.addHeader(createHeader(reward, getIntent().getIntExtra(KEY_USER_POINTS, 0)));
        wrapperControlsView.setAdapter(new CourseAdapter());
        wrapperControlsView.postRefresh();
        // Runs after the header is created; a reward that is already redeemed shows the button in
        // its done state.
        setRedeemedState(reward.isRedeemed());
    }

    @Override
    protected boolean ensureLoggedIn(Bundle savedInstanceState) {
        // A null bundle means a fresh start, so values come from the intent; after recreation the
        // saved copies are used and the intent is not read again.
        if (savedInstanceState == null) {
            isNewbie = getBooleanExtra(KEY_SEED);
            isRewardCoupon = getBooleanExtra(EXTRA_IS_REWARD_COUPON);
            ignoreMailingAddress = getBooleanExtra(EXTRA_IGNORE_MAILING_ADDRESS);
            ignorePromptRedeemed = getBooleanExtra(EXTRA_IGNORE_PROMPT_REDEEMED);
            reward = (Reward) getParcelableExtra(KEY_REWARD);
        } else {
            isNewbie = savedInstanceState.getBoolean(KEY_SEED);
            isRewardCoupon = savedInstanceState.getBoolean(STAT_REWARD_COUPON);
            ignoreMailingAddress = savedInstanceState.getBoolean(STAT_IGNORE_MAILING_ADDRESS);
            ignorePromptRedeemed = savedInstanceState.getBoolean(STAT_IGNORE_PROMPT_REDEEMED);
            reward = savedInstanceState.getParcelable(STAT_REWARD_ENTITY);
        }

        // Example: a null reward gives an inventory of 0 and a false return.
        inventory = reward != null ? reward.getInventory() : 0;
        return reward != null;
    }

    protected ActivityInjector buildInjector(ActivityComponent component) {
        ActivityInjector injector = component.activityInjector();
        injector.inject(this);
        return injector;
    }

    protected RedeemPresenter attachPresenter() {
        presenter.attachView(this);
        return presenter;
    }

    @Override
    protected String getPageName() {
        return isNewbie ? "奖励详情" : "考拉市集_福利详情";
    }

    @Override
    protected void releasePresenter() {
        super.releasePresenter();
        // welfareView exists only once createHeader has run, hence the null check.
        if (welfareView != null) {
            welfareView.release();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The exposure event is skipped if the activity is already finishing after super.onCreate.
        if (!isFinishing()) {
            getStatHelper().trackEvent("福利详情", "曝光");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(KEY_SEED, isNewbie);
        outState.putBoolean(STAT_REWARD_COUPON, isRewardCoupon);
        outState.putBoolean(STAT_IGNORE_MAILING_ADDRESS, ignoreMailingAddress);
        outState.putBoolean(STAT_IGNORE_PROMPT_REDEEMED, ignorePromptRedeemed);
        outState.putParcelable(STAT_REWARD_ENTITY, reward);
    }

    @Override
    public void updateUserInfo(UserInfoBean userInfoBean) {
        // With the mailing address ignored, the claim goes out at once; otherwise the dialog calls
        // onConfirm through this listener.
        if (ignoreMailingAddress) {
            onConfirm();
        } else {
            new CheckDeliveryAddressDialog.Builder(this)
                    .setUserInfo(userInfoBean)
                    .setConfirmListener(this)
                    .show();
        }
    }

    @Override
    public void onConfirm() {
        presenter.claimReward(reward.getId());
    }

    @Override
    public void showReward(RewardBean rewardBean) {

    }

    @Override
    public void showRewardFailure(RewardBean rewardBean) {
        // Returns RESULT_OK with the reward's points under RESULT_EXCHANGE_COST.
        setResult(RESULT_OK, new Intent().putExtra(RESULT_EXCHANGE_COST, reward.getPoints()));
        setRedeemedState(true);
        inventory = rewardBean.getReward().getInventory();
        // The header is rebound with reward.copy of the response's reward and with the user's
        // points from the response.
        welfareView.bindReward(reward.copy(rewardBean.getReward()), rewardBean.getUserInfo().getPoints());
        // ignorePromptRedeemed chooses a short toast instead of opening the redeemed-points page
        // in WebViewActivity.
        if (ignorePromptRedeemed) {
            ToastUtils.showText(WelfareDetailsActivity.this, "兑换成功");
        } else {
            startActivity(new Intent(WelfareDetailsActivity.this, WebViewActivity.class)
                    .putExtra("url", getString(R.string.lnk_prompt_redeemed_points)));
        }
    }

    @Override
    public void beginRefresh() {
        // Refresh is disabled and nothing is fetched, so the refresh indicator is just closed.
        wrapperControlsView.refreshComplete();
    }

    @Override
    public void beginLoadMore() {

    }

    @Override
    public void onLoadMoreViewRetryLoad() {

    }

    private void updateRedeemLayout() {
        // The redeem button is shown only for non-newbie rewards.
        ViewHelper.setVisibilityState(mRedeemButton, !isNewbie, true);
        if (isNewbie) {
            // The cast requires the wrapper's layout params to be RelativeLayout.LayoutParams; the
            // bottom margin is then set to 2dp.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) wrapperControlsView.getLayoutParams();
            layoutParams.bottomMargin = ClickUtils.dipToPx(this, 2f);
            wrapperControlsView.requestLayout();
        }
    }

    private View createHeader(Reward reward, int points) {
        // Kept in a field so showRewardFailure can rebind it and releasePresenter can release it.
        welfareView = new WelfareView(this);
        if (isNewbie) {
            welfareView.hidePrice();
        }

        welfareView.bindReward(reward, points);
        return welfareView;
    }

    private void setRedeemedState(boolean redeemed) {
        // When redeemed, the button is disabled with the text_course_tag background and the done
        // text; otherwise it is enabled with the accent background.
        mRedeemButton.setEnabled(!redeemed);
        mRedeemButton.setBackgroundResource(redeemed ? R.color.text_course_tag : R.color.colorAccentBright);
        mRedeemButton.setText(redeemed ? R.string.button_redeem_done : R.string.button_redeem_go);
    }

    @OnClick(R.id.btn_welfare_redeem)
    void onClick() {
        // The tap is dropped when ClickUtils reports a fast repeat click.
        if (ClickUtils.isFastClick()) {
            return;
        }

        // Example: with an inventory of 0 the out-of-stock toast is shown and the presenter is
        // never called.
        if (inventory <= 0) {
            ToastUtils.showText(WelfareDetailsActivity.this, "暂时没有库存了喔~");
        } else {
            // Coupon rewards ask for confirmation first; the positive button leads to the same
            // loadProfile call as the else branch.
            if (isRewardCoupon) {
                new MaterialDialog.Builder(this)
                        .title(R.string.title_koala_back_pressed)
                        .canceledOnTouchOutside(false)
                        .content("是否确认兑换？")
                        .positiveColor(ContextCompat.getColor(this, R.color.colorAccent))
                        .positiveText(R.string.p_ok)
                        .negativeColor(Color.GRAY)
                        .negativeText(R.string.n_delete_cancel)
                        .onNegative(WelfareDetailsActivity::dismissDialog)
                        .onPositive(this::onDialogConfirm)
                        .show();
            } else {
                presenter.loadProfile();
            }
        }
    }

    /**
     * Static because it needs only the dialog.
     */
    static void dismissDialog(MaterialDialog dialog, DialogAction which) {
        dialog.dismiss();
    }

    void onDialogConfirm(MaterialDialog dialog, DialogAction which) {
        presenter.loadProfile();
        dialog.dismiss();
    }
}
