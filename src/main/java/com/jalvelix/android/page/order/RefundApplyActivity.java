/*
 * Refund application page, started with a TransactionDetail under PARAM_REFUND_ORDER. It shows the
 * order price, any discount and the refund amount, and asks the presenter to load the refund rules
 * text. Tapping the refund view checks the reason and passes it to the presenter. The presenter
 * answers through onResult, which shows a dialog. On success, the dialog button calls
 * initContentView, which posts DelayedFinishTask; 600 ms later that task calls finishWithSuccess.
 */
package com.jalvelix.android.page.order;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalvelix.android.di.module.ActivityComponent;
import com.jalvelix.android.di.module.ActivityInjector;
import com.jalvelix.android.internal.base.BaseActivity;
import com.jalvelix.android.model.biz.shared.TransactionDetail;
import com.jalvelix.android.model.trans.resp.data.RefundRules;
import com.jalvelix.android.page.order.presenter.RefundApplyPresenter;
import com.jalvelix.android.page.order.refund.RefundRulesView;
import com.jalvelix.android.utils.ToastUtils;
import com.jalvelix.android.utils.ViewHelper;
import com.jalvelix.android.widget.dialog.SingleButtonDialog;

import java.util.Locale;

import javax.inject.Inject;

import me.jalvelix.android.R;

/**
 * 退款申请页面．
 */
public class RefundApplyActivity extends BaseActivity implements RefundRulesView {

    /**
     * The same key is used for the intent extra and for the saved-state bundle, so the order
     * survives recreation.
     */
    public static final String PARAM_REFUND_ORDER = "param_refund_order";

    public static final int REFUND_SUCCESS_RESULT = Activity.RESULT_FIRST_USER;

    @Inject
    RefundApplyPresenter presenter;

    private TransactionDetail transactionDetail;

    @BindView(R.id.edt_refund_reason)
    EditText edtRefundReason;
    @BindView(R.id.tv_order_price)
    TextView tvOrderPrice;
    @BindView(R.id.tv_order_coupon)
    TextView tvOrderCoupon;
    @BindView(R.id.tv_order_refund_price)
    TextView tvOrderRefundPrice;
    @BindView(R.id.tv_coupon)
    TextView tvCouponLabel;
    @BindView(R.id.tv_refund_rules)
    TextView tvRefundRules;
    @BindView(R.id.tv_refund_channel_desc)
    TextView tvRefundChannelDesc;

    @BindView(R.id.tv_refund)
    TextView tvRefund;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_refund_apply;
    }

    @Override
    protected boolean ensureLoggedIn(Bundle savedInstanceState) {
        // A fresh start reads the order from the intent; a recreated page reads the copy written
        // in onSaveInstanceState. The result is false when neither holds an order.
        if (savedInstanceState == null) {
            transactionDetail = (TransactionDetail) getParcelableExtra(PARAM_REFUND_ORDER);
        } else {
            transactionDetail = savedInstanceState.getParcelable(PARAM_REFUND_ORDER);
        }
        return transactionDetail != null;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(PARAM_REFUND_ORDER, transactionDetail);
    }

    @Override
    protected void onInitData(Bundle savedInstanceState) {
        setupToolbar(true, "退款申请");
        // "RMB" orders count in hundredths of a yuan and are divided by 100 for display; any other
        // payIn value is treated as points and shown unscaled.
        boolean inCNY = TextUtils.equals("RMB", transactionDetail.getPayIn());
        int originPrice = transactionDetail.getOriginalPrice();
        String priceDesc = inCNY ? getString(R.string.text_holder_transaction_cost_amount,
                transactionDetail.getAmountFormated()) : transactionDetail.getPointsCost() > 0 ?
                getString(R.string.text_holder_transaction_cost_points,
                        transactionDetail.getPointsCost()) : "";
        // The discount is the original price minus what was actually paid. For example, 1050
        // original and 850 paid in RMB gives 200, while 500 original and 300 points paid gives 200
        // points.
        int couponPrice = originPrice - (inCNY ? transactionDetail.getAmount() : transactionDetail
                .getPointsCost());
        // The coupon row shows only for a positive original price that differs from the paid
        // value, so an original price of 0 hides it.
        boolean show =
                originPrice > 0 && originPrice != (inCNY ? transactionDetail.getAmount() : transactionDetail
                        .getPointsCost());
        ViewHelper.setVisibilityState(tvCouponLabel, show, true);
        if (show) {
            // A whole-yuan discount drops the decimals and a partial one keeps two. For example,
            // 200 gives "-2元" and 250 gives "-2.50元", while points give "-200积分".
            tvOrderCoupon.setText(String
                    .format(inCNY ? "-%s元" : "-%d积分", inCNY ?
                            couponPrice % 100 > 0 ? String.format(Locale.CHINA, "%.2f", couponPrice * 1f /
                                    100) : couponPrice / 100 : couponPrice));
        }
        // An original price of 0 falls back to the paid description, which is the formatted amount
        // for RMB, the points for a positive points cost, or an empty string otherwise.
        tvOrderPrice.setText(
                originPrice == 0 ? priceDesc : String.format(inCNY ? "%s元" : "%d积分",
                        inCNY ?
                                String.format(Locale.CHINA, "%.2f", originPrice * 1f / 100)
                                : originPrice));
        // The refund line always shows the cash amount in yuan with two decimals, even on a points
        // order; for example, 850 gives "¥8.50".
        tvOrderRefundPrice.setText("¥" + String.format(Locale.CHINA, "%.2f", transactionDetail.getAmount() / 100.0));

        //退款规则
        ((RefundApplyPresenter) getPresenter()).loadRefundRules();
    }

    @OnClick(R.id.tv_refund)
    void refund(View v) {
        String inputReason = edtRefundReason.getText().toString().trim();
        // The reason is trimmed first, so blanks do not count toward the 5-character minimum; an
        // invalid reason shows a toast and sends no request.
        if (TextUtils.isEmpty(inputReason) || inputReason.length() < 5) {
            ToastUtils.showTextDefault("退款理由不能少于5个字!");
            return;
        }
        ((RefundApplyPresenter) getPresenter()).submitRefund(transactionDetail.getOrderId(), inputReason);
    }

    //处理结果
    @Override
    public void onResult(boolean success, String message) {
        if (success) {
            // Disabling the refund view after success stops a second refund request from the same
            // page.
            tvRefund.setEnabled(false);
            new SingleButtonDialog(this).setTitle("申请成功")
                    .setContent(message).setClickListener(RefundSuccessListener.create(this))
                    .show();
        } else {
            new SingleButtonDialog(this).setTitle("申请失败")
                    .setContent(message)
                    .show();
        }
    }

    @Override
    public void showRefundRules(RefundRules rules) {
        tvRefundRules.setText(rules.getRefundRules());
        tvRefundChannelDesc.setText(rules.getRefundChannelDesc());
    }

    @Nullable
    @Override
    protected ActivityInjector createComponent(ActivityComponent activityComponent) {
        ActivityInjector activityInjector = activityComponent.activityInjector();
        activityInjector.inject(this);
        return activityInjector;
    }

    @Nullable
    @Override
    protected RefundApplyPresenter createPresenter() {
        // The presenter comes from the injection done in createComponent; attaching this view lets
        // the presenter's callbacks reach onResult and showRefundRules.
        presenter.attachView(this);
        return presenter;
    }

    //申请成功后结束退款页面
    final void finishWithSuccess() {
        finishWithResult(Activity.RESULT_OK);
    }

    //延时返回
    final void initContentView() {
        // The Handler binds to the calling thread's looper, so this must run on a thread that has
        // one, such as the UI thread.
        new Handler().postDelayed(DelayedFinishTask.create(this), 600);
    }
}
