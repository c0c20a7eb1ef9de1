/*
 * Shows the outcome of a payment and waits for the server to confirm it. On first start the
 * activity asks its presenter for the order status and runs a five-second countdown; the presenter
 * answers through showPaymentStatus, bindBenefits and alertLoadError. While the countdown runs, a
 * failure is not displayed, and when it reaches zero the status is queried once more. The result
 * panel is moved into the list as the adapter's header, so benefit rows follow it. Order details
 * come from saved state or intent extras and feed the tracked statistics events.
 */
package com.jalvelix.android.page.payment;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import com.jalvelix.android.config.AppStats;
import com.jalvelix.android.di.module.ActivityComponent;
import com.jalvelix.android.internal.base.BaseActivity;
import com.jalvelix.android.internal.base.adapter.SyntheticRecyclerAdapter;
import com.jalvelix.android.model.biz.transaction.PaymentBenefit;
import com.jalvelix.android.page.payment.adapter.PaymentBenefitsAdapter;
import com.jalvelix.android.page.payment.presenter.PaymentResultPresenter;
import com.jalvelix.android.page.payment.viewport.IPaymentResultView;
import com.jalvelix.android.page.payment.views.ResultStatView;
import com.jalvelix.android.page.payment.views.ResultWaitingView;
import com.jalvelix.android.utils.CollectionUtilsKt;
import com.jalvelix.android.utils.UriRouter;
import com.jalvelix.android.utils.ViewHelper;
import com.jalvelix.android.utils.statistics.PageEventHelper;
import com.jalvelix.android.utils.text.StringUtils;
import com.jalvelix.android.widget.ViewExtKt;

import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import me.jalvelix.android.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Acts as the presenter's view and as the click listener for the return button, the retry control
 * and benefit rows.
 */
public final class PaymentResultActivity extends BaseActivity<PaymentComponent, PaymentResultPresenter>
        implements View.OnClickListener, SyntheticRecyclerAdapter.OnItemSelectedListener<PaymentBenefit>,
        IPaymentResultView {

    /**
     * Gets this activity attached as its view in bindPresenter.
     */
    @Inject public PaymentResultPresenter presenter;

    @Inject public PaymentBenefitsAdapter adapter;

    /**
     * The result panel, detached from the layout and kept here so its child views can still be
     * found after it becomes the list header.
     */
    private View resultView;

    /**
     * Countdown subscription; it stays null until the first countdown starts, and onStart relies
     * on that to query only once.
     */
    private Disposable waitingObserver;

    private String subjectId = "";
    private String subjectName = "";
    private String paymentChannel = "";
    private String paymentCoupon = "";
    /**
     * Amount in hundredths, formatted for statistics as units and cents; for example, 1234 becomes
     * 12.34.
     */
    private int paymentExpense;

    // Turns the elapsed ticks into the remaining seconds of the countdown
    private static final class CountdownMapper implements Function<Long, Integer> {
        static final CountdownMapper INSTANCE = new CountdownMapper();

        @Override
        public Integer apply(Long tick) {
            // Tick 0 gives 5 and tick 5 gives 0, the value at which the subscriber stops the
            // stream.
            return (int) (5 - tick);
        }
    }

    /**
     * Error handler for the countdown stream; it only prints the stack trace.
     */
    private static final class ErrorLogger implements Consumer<Throwable> {
        static final ErrorLogger INSTANCE = new ErrorLogger();

        @Override
        public void accept(Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    @Nullable
    @Override
    protected PaymentComponent performInject(@Nullable ActivityComponent activityComponent) {
        // Injection is skipped and null is returned when there is no activity component or no
        // payment component.
        PaymentComponent component = null;
        if (activityComponent != null) {
            component = activityComponent.paymentComponent();
        }
        if (component != null) {
            component.inject(this);
        }
        return component;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_payment_result;
    }

    @NotNull
    @Override
    protected String getPageTitle4Statistic() {
        return "支付结果";
    }

    @NotNull
    @Override
    protected PaymentResultPresenter bindPresenter() {
        presenter.attachView(this);
        return presenter;
    }

    @Override
    protected boolean ensureLoggedIn(@Nullable Bundle savedInstanceState) {
        // Each string prefers the saved bundle and falls back to the launching intent's extra when
        // the bundle or its key is absent.
        String savedSubjectId = savedInstanceState != null ? savedInstanceState.getString(STAT_ORDER_SUBJECT_ID) : null;
        subjectId = savedSubjectId != null ? savedSubjectId : getStringExtra("order_subject_id");
        String savedSubjectName = savedInstanceState != null ? savedInstanceState.getString(STAT_ORDER_SUBJECT_NAME) : null;
        subjectName = savedSubjectName != null ? savedSubjectName : getStringExtra("order_subject_name");
        String savedChannel = savedInstanceState != null ? savedInstanceState.getString(STAT_ORDER_PAYMENT_CHANNEL) : null;
        paymentChannel = savedChannel != null ? savedChannel : getStringExtra("order_payment_channel");
        String savedCoupon = savedInstanceState != null ? savedInstanceState.getString(STAT_ORDER_PAYMENT_COUPON) : null;
        paymentCoupon = savedCoupon != null ? savedCoupon : getStringExtra("order_payment_coupon");
        // Unlike the strings, the amount falls back to the intent only when there is no bundle at
        // all; Bundle.getInt yields 0 for a missing key.
        paymentExpense = savedInstanceState != null ? savedInstanceState.getInt(STAT_ORDER_PAYMENT_EXPENSE) : getIntExtra("order_payment_expense");
        // An empty subject id fails the check, since every status query is made with it.
        return !subjectId.isEmpty();
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        setupToolbar(true, R.string.label_transaction_payment_result);
        ConstraintLayout container = findViewById(R.id.container_payment_result);
        resultView = container;
        // The result container is moved into the list as its header
        ViewHelper.removeFromParent(container);

        // As header the panel takes adapter position 0, so benefit rows begin at position 1.
        adapter.setHeaderView(container);
        adapter.setItemClickListener(this);

        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Only the first start triggers the query and the countdown; once waitingObserver is set,
        // returning to the page does nothing here.
        if (waitingObserver == null) {
            resultView
                    .findViewById(R.id.view_payment_waiting)
                    .postDelayed(() -> {
                        presenter.queryOrderStat(subjectId);
                        countdownWaiting();
                    }, 200);
        }
    }

    @Override
    protected void onSaveInstanceState(@Nullable Bundle outState) {
        super.onSaveInstanceState(outState);
        if (outState != null) {
            outState.putString(STAT_ORDER_SUBJECT_ID, subjectId);
        }
        if (outState != null) {
            outState.putString(STAT_ORDER_PAYMENT_CHANNEL, paymentChannel);
        }
        if (outState != null) {
            outState.putInt(STAT_ORDER_PAYMENT_EXPENSE, paymentExpense);
        }
    }

    @Override
    public void showPaymentStatus(boolean succeed, @NotNull String error) {
        if (AppStats.isRelease) {
            Toast.makeText(this, "支付" + (succeed ? "成功" : "失败"), Toast.LENGTH_SHORT).show();
        }
        // A failure is only shown once the countdown is no longer running
        if (succeed || !(waitingObserver != null && !waitingObserver.isDisposed())) {
            // Success, or a failure after the countdown, replaces the tips and waiting view with
            // the status view; only a failure shows the return button.
            ViewExtKt.hide(resultView.findViewById(R.id.container_tips));
            ViewExtKt.hide(resultView.findViewById(R.id.view_payment_waiting), true);
            resultView.<ResultStatView>findViewById(R.id.view_payment_status).showStatus(succeed, error);
            if (succeed) {
                ViewExtKt.hide(resultView.findViewById(R.id.btn_payment_return), true);
            } else {
                ViewExtKt.show(resultView.findViewById(R.id.btn_payment_return));
            }
        }
        if (succeed) {
            // Success stops a running countdown so it does not issue another query at zero.
            endWaiting();
            getStatHelper().trackEvent("支付结果", "支付成功", subjectName,
                    PageEventHelper.buildParams(paymentChannel,
                            String.format("%d.%02d", paymentExpense / 100, paymentExpense % 100)
                                    + "_" + StringUtils.orDefault(paymentCoupon, "无")).build());
        } else {
            // Failures are tracked even while the countdown is running and their display is held
            // back.
            getStatHelper().trackEvent("支付结果", "支付失败", subjectName,
                    PageEventHelper.buildParams("Reason", error).build());
        }
    }

    @Override
    public void bindBenefits(@Nullable List<PaymentBenefit> benefitList) {
        if (CollectionUtilsKt.notEmpty(benefitList)) {
            adapter.replaceItems(benefitList);
            // The inserted range starts at 1 because position 0 holds the header panel.
            adapter.notifyItemRangeInserted(1, CollectionUtilsKt.capacity(benefitList));
        }
    }

    @Override
    public void alertLoadError() {
        // A load error is shown only after the countdown has ended; the waiting view then stops
        // waiting and sends its retry clicks to onClick.
        if (waitingObserver != null && waitingObserver.isDisposed()) {
            resultView.<ResultWaitingView>findViewById(R.id.view_payment_waiting).setWaiting(false);
            resultView.<ResultWaitingView>findViewById(R.id.view_payment_waiting).setRetryClickListener(this);
        }
    }

    @Override
    public void onClick(@NotNull View v) {
        switch (v.getId()) {
            case R.id.btn_payment_return:
                finishWithAnimation();
                break;
            // Any other clicked view, such as the retry control, repeats the status query and
            // tracks the retry.
            default:
                presenter.queryOrderStat(subjectId);
                getStatHelper().trackEvent("支付结果", "重新请求", subjectName,
                        PageEventHelper.buildParams("Channel", paymentChannel).build());
                break;
        }
    }

    @Override
    public void onItemClick(@NotNull PaymentBenefit paymentBenefit) {
        UriRouter.createIntent(this, UriRouter.normalizeUri(paymentBenefit.getAction()));

        getStatHelper().trackEvent("支付结果", "福利点击", paymentBenefit.getName());
    }

    private void countdownWaiting() {
        if (waitingObserver == null) {
            // The interval emits 0, 1, 2 and so on each second, starting at once, and is bound to
            // end when the activity is destroyed.
            waitingObserver = com.trello.rxlifecycle2.kotlin.RxlifecycleKt.bindUntilEvent(Observable.interval(0, 1, TimeUnit.SECONDS), this, ActivityEvent.DESTROY)
                    .doOnSubscribe(new Consumer<Disposable>() {
                        @Override
                        public void accept(Disposable disposable) throws Exception {
                            getStatHelper().trackEvent("支付结果", "等待反馈", subjectName,
                                    PageEventHelper.buildParams("Channel", paymentChannel).build());
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .map(CountdownMapper.INSTANCE)
                    .subscribe(new Consumer<Integer>() {
                        @Override public void accept(Integer timer) {
                            resultView.<ResultWaitingView>findViewById(R.id.view_payment_waiting).setCountdown(timer);
                            // At zero the countdown is disposed before the final status query, so
                            // a failure from that query can be displayed.
                            if (timer <= 0) {
                                endWaiting();
                                presenter.queryOrderStat(subjectId);
                            }
                        }
                    }, ErrorLogger.INSTANCE);
        }
    }

    private void endWaiting() {
        // Repeated calls do nothing once the subscription is disposed.
        if (waitingObserver != null && !waitingObserver.isDisposed()) {
            waitingObserver.dispose();
        }
    }

    /**
     * Keys for saved instance state; onSaveInstanceState writes no subject name or coupon, so on
     * restore those two come from the intent extras.
     */
    public static final String STAT_ORDER_SUBJECT_ID = "stat_order_subject_id";
    public static final String STAT_ORDER_SUBJECT_NAME = "stat_order_subject_name";
    public static final String STAT_ORDER_PAYMENT_CHANNEL = "stat_order_payment_channel";
    public static final String STAT_ORDER_PAYMENT_COUPON = "stat_order_payment_coupon";
    public static final String STAT_ORDER_PAYMENT_EXPENSE = "stat_order_payment_expense";
}
