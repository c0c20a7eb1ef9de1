/*
 * Lists coupons in a paged RecyclerView that is fed by CouponShowcasePresenter.loadCouponHistory.
 * performInject has Dagger fill the presenter and adapter, bindPresenter attaches this activity as
 * the presenter's view, and onCreate starts the first load. The presenter answers through the
 * ICouponShowcaseView callbacks below. bindCoupons appends each batch to the adapter. The
 * placeholder view shows network-error or empty prompts only while the adapter holds no items. The
 * adapter's load-more listener calls loadCouponHistory again for later batches.
 */
package com.jalvelix.android.page.payment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jalvelix.android.di.module.ActivityComponent;
import com.jalvelix.android.internal.base.BaseActivity;
import com.jalvelix.android.model.biz.transaction.Coupon;
import com.jalvelix.android.page.payment.adapter.CouponShowcaseAdapter;
import com.jalvelix.android.page.payment.presenter.CouponShowcasePresenter;
import com.jalvelix.android.page.payment.viewport.ICouponShowcaseView;
import com.jalvelix.android.utils.CollectionUtilsKt;
import com.jalvelix.android.utils.NullSafeKt;
import com.jalvelix.android.utils.ToastUtils;
import com.jalvelix.android.widget.PagePlacementView;
import com.jalvelix.android.widget.list.ListFooterView;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import me.jalvelix.android.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CouponHistoryActivity extends BaseActivity<PaymentComponent,
        CouponShowcasePresenter> implements ICouponShowcaseView{

    @Inject
    @NotNull
    public CouponShowcasePresenter presenter;

    @Inject
    @NotNull
    public CouponShowcaseAdapter adapter;

    // Views looked up by id, kept to avoid repeated findViewById calls
    private HashMap viewCache;

    @NotNull
    public final CouponShowcasePresenter getPresenter() {
        return presenter;
    }

    public final void setPresenter(@NotNull CouponShowcasePresenter presenter) {
        this.presenter = presenter;
    }

    @NotNull
    public final CouponShowcaseAdapter getAdapter() {
        return adapter;
    }

    public final void setAdapter(@NotNull CouponShowcaseAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_coupon_history;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        setupToolbar(true, getString(R.string.label_main_history));
        ((RecyclerView) findCachedView(R.id.recycler_coupon_history)).setLayoutManager(new
                LinearLayoutManager(this));
        ((RecyclerView) findCachedView(R.id.recycler_coupon_history)).setAdapter(adapter);
        adapter.setFooterView(new ListFooterView(this));
        // The listener goes through getPresenter on each event, so it uses a presenter that was
        // replaced through setPresenter.
        adapter.setLoadMoreListener(() -> getPresenter().loadCouponHistory());
    }

    @Override
    @Nullable
    protected PaymentComponent performInject(@Nullable ActivityComponent component) {
        // With a null component, nothing is injected and null is returned. Presenter and adapter
        // must be filled here before bindPresenter and initView read them.
        PaymentComponent paymentComponent = component == null ? null :
                component.paymentComponent();
        if (paymentComponent != null) paymentComponent.inject(this);
        return paymentComponent;
    }

    @Override
    @Nullable
    protected CouponShowcasePresenter bindPresenter() {
        // Attaching this activity lets the presenter's results reach the view callbacks below.
        presenter.attachView(this);
        return presenter;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The first load starts after super.onCreate has run. The stat event records that the
        // history screen was shown.
        presenter.loadCouponHistory();
        getStatHelper().onEvent("优惠券", "历史曝光");
    }

    @Override
    public void refreshCurr(boolean success, @NotNull String msg) {
        // Every result is reported only as a toast of msg. The success flag does not change what
        // is shown.
        ToastUtils.showTextDefault(msg);
    }

    @Override
    public void bindCoupons(@NotNull List<Coupon> coupons, boolean hasMore, boolean reload) {
        // An empty batch adds nothing and leaves the placeholder as it is. A non-empty batch is
        // appended to the items the adapter already holds, and the placeholder is then hidden.
        if (!CollectionUtilsKt.empty(coupons)) {
            adapter.addItems(coupons);
            adapter.notifyDataSetChanged();
            ((PagePlacementView) findCachedView(R.id.placement_page_content)).hide();
        }
        // This is applied even for an empty batch, so the adapter always learns whether more items
        // can be loaded.
        adapter.setHasMore(hasMore);
    }

    @Override
    public void onNetworkError() {
        // The error prompt appears only when nothing is listed. If earlier batches are shown, a
        // failed later load leaves them visible.
        if (adapter.isEmpty()) ((PagePlacementView) findCachedView(R.id.placement_page_content)).promptNetworkError();
    }

    @Override
    public void finishLoad() {
        ((PagePlacementView) findCachedView(R.id.placement_page_content)).hideLoadingWheel();
    }

    @Override
    public void showEmptyPrompt(@Nullable String prompt) {
        // A null prompt is turned into an empty string. As with errors, the prompt appears only
        // while the list is empty.
        if (adapter.isEmpty()) ((PagePlacementView) findCachedView(R.id.placement_page_content)).promptContentEmpty(NullSafeKt.nullToEmpty(prompt));
    }

    public void clearFindViewByIdCache() {
        if (viewCache != null) viewCache.clear();
    }

    /**
     * Same lazy id-to-view cache as clearFindViewByIdCache empties. A null lookup result is
     * retried on the next call.
     */
    public View findCachedView(int viewResId) {
        if (viewCache == null) viewCache = new HashMap();
        View view = (View) viewCache.get(viewResId);
        if (view == null) {
            view = findViewById(viewResId);
            viewCache.put(viewResId, view);
        }
        return view;
    }
}
