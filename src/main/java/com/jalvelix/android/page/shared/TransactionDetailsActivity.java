/*
 * Shows one purchase order's details for the order id passed in or saved, loading them through the
 * injected presenter once the user is signed in. onStart either loads the detail or starts sign-in
 * once, and a successful sign-in result runs onStart again. The presenter answers through
 * bindTransactionDetails, showEmptyPrompt or onNetworkError, which switch between the content
 * container and the placement view. Prices arrive as integers, in hundredths of money when paid in
 * RMB and otherwise in points, and the amount, payment and coupon rows are derived from them. A
 * refund event reloads the detail, and the refund and logistics buttons open follow-up pages.
 */
package com.jalvelix.android.page.shared;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalvelix.android.config.AppStats;
import com.jalvelix.android.di.module.ActivityComponent;
import com.jalvelix.android.di.component.BaseComponent;
import com.jalvelix.android.event.RefundEvent;
import com.jalvelix.android.internal.base.BaseActivity;
import com.jalvelix.android.internal.base.BasePresenter;
import com.jalvelix.android.model.biz.course.PayChannel;
import com.jalvelix.android.model.biz.shared.TransactionConfig;
import com.jalvelix.android.model.biz.shared.TransactionDetail;
import com.jalvelix.android.model.biz.shared.TransactionSummary;
import com.jalvelix.android.model.trans.resp.data.course.ActionMeta;
import com.jalvelix.android.page.dashboard.presenter.TransactionListPresenter;
import com.jalvelix.android.page.order.RefundApplyActivity;
import com.jalvelix.android.page.portal.SignInActivity;
import com.jalvelix.android.page.shared.viewport.ITransactionsView;
import com.jalvelix.android.utils.DateFormatter;
import com.jalvelix.android.utils.UriRouter;
import com.jalvelix.android.utils.ViewHelper;
import com.jalvelix.android.utils.text.StringUtils;
import com.jalvelix.android.widget.PagePlacementView;

import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import me.jalvelix.android.R;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TransactionDetailsActivity extends BaseActivity implements ITransactionsView {

    private static final String TAG = "TransactionDetails";
    public static final String KEY_ORDER_ID = "orderId";
    private static final String KEY_STAT_ORDER_ID = "stat_orderId";

    /**
     * Order to show, taken from the "orderId" extra or saved state. It is passed to the presenter
     * in onPresenterReady and shown in the order number row, where a long press copies it.
     */
    private String orderId;

    @Inject
    TransactionListPresenter orderPresenter;

    @BindView(R.id.container_transaction_details)
    View mContentContainer;

    @BindView(R.id.tv_show_logistics)
    TextView mTvShowLogistics;
    @BindView(R.id.text_transaction_subject)
    TextView mSubjectTitleText;
    @BindView(R.id.text_transaction_order_detail_no)
    TextView mDetailIdentityText;
    @BindView(R.id.text_transaction_order_detail_create)
    TextView mDetailCreateText;
    @BindView(R.id.text_transaction_order_detail_stat)
    TextView mDetailStatText;
    @BindView(R.id.text_transaction_order_detail_amount)
    TextView mDetailAmountText;
    @BindView(R.id.text_transaction_order_payment_platform_label)
    TextView mPaymentPlatformText;
    @BindView(R.id.text_transaction_order_payment_platform_cost)
    TextView mPaymentCostText;
    @BindView(R.id.text_transaction_order_payment_coupon_label)
    TextView mPaymentCouponLabelText;
    @BindView(R.id.text_transaction_order_payment_coupon_worth)
    TextView mPaymentCouponWorthText;

    @BindView(R.id.tv_show_refund)
    TextView mTvShowRefund;
    @BindView(R.id.tv_refund_stat)
    TextView mTvRefundStat;

    @BindView(R.id.page_placement)
    PagePlacementView mPagePlacement;

    /**
     * Route taken by the logistics button; it changes only when a bound detail has action meta.
     */
    private String postAction;
    /**
     * Last bound detail; the refund button does nothing while it is null.
     */
    private TransactionDetail detail;
    /**
     * Set once sign-in has been started, so onStart does not start it again.
     */
    private boolean signInAsked;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_transaction_order_details;
    }

    @Override
    protected BasePresenter createPresenter() {
        return providePresenter();
    }

    @Override
    protected BaseComponent createComponent(ActivityComponent parentComponent) {
        return buildPresenter(parentComponent);
    }

    protected SharedActivityInjector buildPresenter(ActivityComponent parentComponent) {
        SharedActivityInjector component = parentComponent.sharedComponent();
        component.inject(this);
        return component;
    }

    protected TransactionListPresenter providePresenter() {
        orderPresenter.attachView(this);
        return orderPresenter;
    }

    @Override
    protected void onInitData(Bundle savedInstanceState) {
        setupToolbar(true, R.string.label_transaction_details);
        // The content stays hidden until a detail arrives, but the order number is filled in now
        // from orderId.
        ViewHelper.hideInvisible(mContentContainer);
        mDetailIdentityText.setText(orderId);
        mDetailIdentityText.setOnLongClickListener(this::onNavigationClick);
    }

    // Copies the order number to the clipboard.
    boolean onNavigationClick(View v) {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            ClipData clipData = ClipData.newPlainText(KEY_ORDER_ID, mDetailIdentityText.getText().toString());
            clipboard.setPrimaryClip(clipData);
        }
        Toast.makeText(TransactionDetailsActivity.this, "订单号已复制到剪贴板。", Toast.LENGTH_LONG).show();
        // Returning true consumes the long press, so no click follows it.
        return true;
    }

    @Override
    protected void onPresenterReady() {
        orderPresenter.setOrderId(orderId);
    }

    @Override
    protected boolean ensureLoggedIn(Bundle savedInstanceState) {
        // A fresh start takes the id from the intent, and a recreated page takes it from the saved
        // key with "" as the default. The method returns false when the id is empty.
        if (savedInstanceState == null) {
            // first time init.
            orderId = getStringExtra(KEY_ORDER_ID);
        } else {
            orderId = savedInstanceState.getString(KEY_STAT_ORDER_ID, "");
        }
        Log.d(TAG, "prepareDataAndState: orderId=" + orderId);
        return !StringUtils.isEmpty(orderId);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(KEY_STAT_ORDER_ID, orderId);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Skips the load once the presenter already holds a detail, so returning to the screen
        // does not refetch it. Sign-in is asked for once: the start on return from it comes before
        // its result, so a cancelled sign-in is not asked for again.
        if (!orderPresenter.hasDetail()) {
            if (AppStats.getInstance().isLoggedIn()) {
                orderPresenter.loadOrderDetail();
            } else if (!signInAsked) {
                signInAsked = true;
                startActivityForResult(new Intent(TransactionDetailsActivity.this, SignInActivity.class), 591);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result of the sign-in request from onStart runs onStart again, which
        // loads the detail if the user is now logged in; a cancelled sign-in leaves the page
        // unloaded.
        if (resultCode == RESULT_OK && requestCode == 591) {
            onStart();
        }
    }

    @Override
    protected String getPageName() {
        return "购买详情";
    }

    @Override
    public void bindTransactionSummary(List<TransactionSummary> summaryList, boolean hasMore) {

    }

    @Override
    public void bindTransactionDetails(@org.jetbrains.annotations.Nullable TransactionDetail order) {
        if (order != null) {
            detail = order;
            // Payment in "RMB" is treated as money in hundredths and anything else as points.
            // payWorthString holds what was actually paid and stays empty for a non-RMB order with
            // no points cost.
            boolean isPayFromCoin = TextUtils.equals("RMB", order.getPayIn());
            int originalPrice = order.getOriginalPrice();
            String payWorthString = "";
            if (isPayFromCoin) {
                payWorthString = getString(R.string.text_holder_transaction_cost_amount, order.getAmountFormated());
            } else if(order.getPointsCost() > 0) {
                payWorthString = getString(R.string.text_holder_transaction_cost_points, order.getPointsCost());
            }

            ViewHelper.showIfHidden(mContentContainer);
            mSubjectTitleText.setText(order.getSubject());
            mDetailCreateText.setText(DateFormatter.format("yyyy-MM-dd  HH:mm", order.getCreateTime()));
            mDetailStatText.setText(TransactionConfig.INSTANCE.mapPaymentStat(order.getStatus()));
            // With no original price the paid amount is shown; otherwise the original price is
            // shown, so 1990 in RMB gives "19.90元" and 500 points gives "500积分".
            mDetailAmountText.setText((originalPrice == 0) ? payWorthString : String.format(
                    isPayFromCoin ? "%s元" : "%d积分",
                    isPayFromCoin ? String.format(Locale.CHINA, "%.2f", (float)originalPrice * 1.0f / 100.0f) : originalPrice
            ));
            PayChannel payChannel = new PayChannel(order.getPayment());
            mPaymentPlatformText.setText(payChannel.getPayTitle());

            mPaymentCostText.setText(payWorthString);

            // The coupon rows appear only when an original price exists and differs from the
            // amount paid, compared in money or in points to match the payment type.
            boolean showCouponLayout = (originalPrice > 0) && (originalPrice != (isPayFromCoin ? order.getAmount() : order.getPointsCost()));
            ViewHelper.setVisibilityState(mPaymentCouponLabelText, showCouponLayout, true);
            ViewHelper.setVisibilityState(mPaymentCouponWorthText, showCouponLayout, true);
            if (showCouponLayout) {
                // The discount is the original price minus the amount paid, and whole money
                // amounts drop their decimals. In RMB, 1990 − 1490 = 500 gives "-5元" and 1990 −
                // 1500 = 490 gives "-4.90元"; in points, 500 − 300 gives "-200积分".
                int couponDiscount = originalPrice - (isPayFromCoin ? order.getAmount() : order.getPointsCost());
                mPaymentCouponWorthText.setText(String.format(
                        isPayFromCoin ? "-%s元" : "-%d积分",
                        isPayFromCoin ? (couponDiscount % 100) > 0 ? String.format(Locale.CHINA, "%.2f", (float)couponDiscount * 1.0f / 100f) : (couponDiscount / 100) : couponDiscount
                ));
            }

            mPagePlacement.hide();

            // The logistics button shows only when the action meta has a non-empty post action.
            // Without action meta, postAction and the button keep their earlier state.
            ActionMeta actionMeta = order.getActionMeta();
            if (actionMeta != null) {
                postAction = actionMeta.getPostAction();
                mTvShowLogistics.setVisibility(TextUtils.isEmpty(actionMeta.getPostAction()) ? View.GONE : View.VISIBLE);
            }
            getStatHelper().logEvent("购买详情", "曝光");
        }
    }

    @Override
    public void showEmptyPrompt(@org.jetbrains.annotations.Nullable  String message) {
        // Both failure paths hide the content container and let the placement view show its
        // prompt; the message argument is not used.
        ViewHelper.hideInvisible(mContentContainer);
        mPagePlacement.promptContentEmpty();
    }

    @Override
    public void onNetworkError() {
        ViewHelper.hideInvisible(mContentContainer);
        mPagePlacement.promptNetworkError();
    }

    @Override
    public void startRefresh() {

    }

    @Override
    public void finishRefresh() {

    }

    @Override
    public void finishLoad() {

    }

    /**
     * Any refund event reloads the detail on the main thread, so a status change shows without
     * leaving the page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefundEvent(RefundEvent event){
        orderPresenter.loadOrderDetail();
    }

    @OnClick({R.id.tv_show_refund, R.id.tv_show_logistics})
    void onClicks(View view){
        switch (view.getId()){
            case R.id.tv_show_refund:
                // A refund needs a bound detail, which is passed whole to the refund page.
                if(detail != null){
                    Intent intent = new Intent(this, RefundApplyActivity.class);
                    intent.putExtra("param_refund_order", detail);
                    startActivityForResult(intent, 1);
                }
                break;
            case R.id.tv_show_logistics:
                // Routes to the stored post action and logs the click.
                UriRouter.createIntent(this, UriRouter.normalizeUri(postAction));
                getStatHelper().logEvent("购买详情","兑换记录");
                break;
        }
    }
}
