package com.jalvelix.android.page.payment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Build;
import android.os.Parcelable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.ListPopupWindow;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.jalvelix.android.config.AppStats;
import com.jalvelix.android.di.module.ActivityComponent;
import com.jalvelix.android.internal.base.BaseActivity;
import com.jalvelix.android.internal.base.adapter.HeaderFooterAdapter;
import com.jalvelix.android.model.biz.transaction.Coupon;
import com.jalvelix.android.model.trans.resp.data.course.TargetValue;
import com.jalvelix.android.page.course.ConfirmOrderActivity;
import com.jalvelix.android.page.hebdomad.RulesActivity;
import com.jalvelix.android.page.home.adapter.StringListAdapter;
import com.jalvelix.android.page.payment.adapter.CouponShowcaseAdapter;
import com.jalvelix.android.page.payment.presenter.CouponShowcasePresenter;
import com.jalvelix.android.page.payment.viewport.ICouponShowcaseView;
import com.jalvelix.android.page.shared.ExchangeMasterActivity;
import com.jalvelix.android.utils.ClickUtils;
import com.jalvelix.android.utils.DeviceUtils;
import com.jalvelix.android.utils.NullSafeKt;
import com.jalvelix.android.utils.ToastUtils;
import com.jalvelix.android.widget.PagePlacementView;
import com.jalvelix.android.widget.ViewExtKt;
import com.jalvelix.android.widget.list.ListFooterView;

import kotlin.collections.ArraysKt;
import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import me.jalvelix.android.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(k = 1, mv = {1, 1, 6}, bv = {1, 0, 1}, d1 = "\0n\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0010\u000e\n\0\n\u0002\u0010\u000b\n\u0002\b\b\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0010!\n\u0002\b\u0005\n\u0002\u0010\b\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\t\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\b\u0018\0 E2\u000e\u0012\u0004\u0012\u00020\u0002\u0012\u0004\u0012\u00020\u00030\u00012\u00020\u00042\u00020\u0005:\u0001EB\u0005\u00a2\u0006\u0002\u0010\u0006J&\u0010\u001a\u001a\u00020\u001b2\f\u0010\u001c\u001a\b\u0012\u0004\u0012\u00020\u00190\u001d2\u0006\u0010\u001e\u001a\u00020\u00102\u0006\u0010\u001f\u001a\u00020\u0010H\u0016J\n\u0010 \u001a\u0004\u0018\u00010\u0003H\u0014J\b\u0010!\u001a\u00020\u001bH\u0016J\b\u0010\"\u001a\u00020#H\u0014J\b\u0010$\u001a\u00020#H\u0014J\b\u0010%\u001a\u00020\u000eH\u0014J\u0012\u0010&\u001a\u00020\u001b2\b\u0010'\u001a\u0004\u0018\u00010(H\u0014J\b\u0010)\u001a\u00020\u001bH\u0002J\"\u0010*\u001a\u00020\u001b2\u0006\u0010+\u001a\u00020#2\u0006\u0010,\u001a\u00020#2\b\u0010-\u001a\u0004\u0018\u00010.H\u0014J\u0010\u0010/\u001a\u00020\u001b2\u0006\u00100\u001a\u00020\u0019H\u0016J$\u00101\u001a\u00020\u001b2\u0006\u00100\u001a\u00020\u00192\b\u00102\u001a\u0004\u0018\u00010\u000e2\b\u00103\u001a\u0004\u0018\u00010\u000eH\u0016J\u0012\u00104\u001a\u00020\u001b2\b\u0010'\u001a\u0004\u0018\u00010(H\u0014J\b\u00105\u001a\u00020\u001bH\u0016J\u0012\u00106\u001a\u00020\u00102\b\u00107\u001a\u0004\u0018\u000108H\u0016J\u0012\u00109\u001a\u00020\u001b2\b\u0010:\u001a\u0004\u0018\u00010(H\u0014J\u0010\u0010;\u001a\u00020\u001b2\u0006\u00100\u001a\u00020\u0019H\u0016J\u0014\u0010<\u001a\u0004\u0018\u00010\u00022\b\u0010=\u001a\u0004\u0018\u00010>H\u0014J\u0012\u0010?\u001a\u00020\u00102\b\u0010'\u001a\u0004\u0018\u00010(H\u0014J\u0018\u0010@\u001a\u00020\u001b2\u0006\u0010A\u001a\u00020\u00102\u0006\u0010B\u001a\u00020\u000eH\u0016J\u0012\u0010C\u001a\u00020\u001b2\b\u0010D\u001a\u0004\u0018\u00010\u000eH\u0016R\u001e\u0010\u0007\u001a\u00020\b8\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\0\u001a\u0004\b\t\u0010\n\"\u0004\b\u000b\u0010\fR\u000e\u0010\r\u001a\u00020\u000eX\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u000f\u001a\u00020\u0010X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u0011\u001a\u00020\u000eX\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u0012\u001a\u00020\u000eX\u0082\u000e\u00a2\u0006\u0002\n\0R\u001e\u0010\u0013\u001a\u00020\u00038\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0014\u0010\u0015\"\u0004\b\u0016\u0010\u0017R\u0010\u0010\u0018\u001a\u0004\u0018\u00010\u0019X\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006F", d2 = {"Lcom/jalvelix/android/page/payment/CouponShowcaseActivity;", "Lcom/jalvelix/android/internal/base/BaseActivity;", "Lcom/jalvelix/android/page/payment/PaymentComponent;", "Lcom/jalvelix/android/page/payment/presenter/CouponShowcasePresenter;", "Lcom/jalvelix/android/page/payment/viewport/ICouponShowcaseView;", "Lcom/jalvelix/android/page/payment/adapter/CouponShowcaseAdapter$OnCouponSelectListener;", "()V", "adapter", "Lcom/jalvelix/android/page/payment/adapter/CouponShowcaseAdapter;", "getAdapter", "()Lcom/jalvelix/android/page/payment/adapter/CouponShowcaseAdapter;", "setAdapter", "(Lcom/jalvelix/android/page/payment/adapter/CouponShowcaseAdapter;)V", "couponOrderSKU", "", "couponSelectable", "", "couponTarget", "couponTargetSubject", "presenter", "getPresenter", "()Lcom/jalvelix/android/page/payment/presenter/CouponShowcasePresenter;", "setPresenter", "(Lcom/jalvelix/android/page/payment/presenter/CouponShowcasePresenter;)V", "selectedCoupon", "Lcom/jalvelix/android/model/biz/transaction/Coupon;", "bindCoupons", "", "coupons", "", "hasMore", "reload", "bindPresenter", "finishLoad", "getLayoutRes", "", "getMenuRes", "getPageTitle4Statistic", "initView", "savedInstanceState", "Landroid/os/Bundle;", "loadShowcase", "onActivityResult", "requestCode", "resultCode", "data", "Landroid/content/Intent;", "onCouponSelected", "coupon", "onCouponUse", "courseId", "skuId", "onCreate", "onNetworkError", "onOptionsItemSelected", "item", "Landroid/view/MenuItem;", "onSaveInstanceState", "outState", "onViewCouponDetails", "performInject", "component", "Lcom/jalvelix/android/injector/components/ActivityComponent;", "prepareDataAndState", "refreshCurr", "success", "msg", "showEmptyPrompt", "prompt", "Companion", "app_RCRelease"})
public final class CouponShowcaseActivity extends BaseActivity implements CouponShowcaseAdapter.OnCouponSelectListener, ICouponShowcaseView {
    private HashMap _$_findViewCache;
    @Inject
    @NotNull
    public CouponShowcasePresenter presenter;
    @Inject
    @NotNull
    public CouponShowcaseAdapter adapter;
    private boolean couponSelectable;
    private Coupon selectedCoupon;
    private String couponTarget = "";
    private String couponTargetSubject = "";
    private String couponOrderSKU = "";
    @NotNull
    public static final String RESULT_DATA_COUPON = "result_data_coupon";
    @NotNull
    public static final String STAT_COUPON_LIMIT_TARGET = "stat_coupon_limit_target";
    @NotNull
    public static final String STAT_COUPON_LIMIT_SUBJECT = "stat_coupon_limit_subject";
    @NotNull
    public static final String STAT_COUPON_SELECTABLE = "stat_coupon_selectable";
    @NotNull
    public static final String STAT_COUPON_SELECTED = "stat_coupon_selected";
    @NotNull
    public static final String STAT_COUPON_ORDER_SKU = "stat_order_sku";
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    @Override
    @Nullable
    protected PaymentComponent performInject(@Nullable ActivityComponent component) {
        PaymentComponent paymentComponent;
        if (component != null) {
            paymentComponent = component.paymentComponent();
        } else {
            paymentComponent = null;
        }
        if (paymentComponent != null) {
            paymentComponent.inject(this);
        }
        return paymentComponent;
    }

    @Override
    @Nullable
    protected CouponShowcasePresenter bindPresenter() {
        CouponShowcasePresenter couponShowcasePresenter = this.presenter;
        if (couponShowcasePresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
        }
        couponShowcasePresenter.attachView(this);
        CouponShowcasePresenter couponShowcasePresenter2 = this.presenter;
        if (couponShowcasePresenter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
        }
        return couponShowcasePresenter2;
    }

    @NotNull
    public final CouponShowcasePresenter getPresenter() {
        CouponShowcasePresenter couponShowcasePresenter = this.presenter;
        if (couponShowcasePresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
        }
        return couponShowcasePresenter;
    }

    public final void setPresenter(@NotNull CouponShowcasePresenter couponShowcasePresenter) {
        Intrinsics.checkParameterIsNotNull(couponShowcasePresenter, "<set-?>");
        this.presenter = couponShowcasePresenter;
    }

    @NotNull
    public final CouponShowcaseAdapter getAdapter() {
        CouponShowcaseAdapter couponShowcaseAdapter = this.adapter;
        if (couponShowcaseAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
        }
        return couponShowcaseAdapter;
    }

    public final void setAdapter(@NotNull CouponShowcaseAdapter couponShowcaseAdapter) {
        Intrinsics.checkParameterIsNotNull(couponShowcaseAdapter, "<set-?>");
        this.adapter = couponShowcaseAdapter;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_coupon_showcase;
    }

    @Override
    protected int getMenuResId() {
        return R.menu.menu_coupon_showcase;
    }

    @Override
    @NotNull
    protected String getPageTitle4Statistic() {
        return "优惠券";
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        setupToolbar(true, getString(R.string.label_dashboard_coupon));
        CouponShowcaseAdapter couponShowcaseAdapter = this.adapter;
        if (couponShowcaseAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
        }
        couponShowcaseAdapter.setSelectable(this.couponSelectable);
        CouponShowcaseAdapter couponShowcaseAdapter2 = this.adapter;
        if (couponShowcaseAdapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
        }
        couponShowcaseAdapter2.setOnCouponSelectListener(this);
        CouponShowcaseAdapter couponShowcaseAdapter3 = this.adapter;
        if (couponShowcaseAdapter3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
        }
        couponShowcaseAdapter3.setFrom(TextUtils.equals("确认订单", this.pageFrom));
        // Paging only applies to the unrestricted coupon list
        if (this.couponTarget.length() == 0) {
            CouponShowcaseAdapter couponShowcaseAdapter4 = this.adapter;
            if (couponShowcaseAdapter4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
            }
            couponShowcaseAdapter4.setFooterView(new ListFooterView(this));
            CouponShowcaseAdapter couponShowcaseAdapter5 = this.adapter;
            if (couponShowcaseAdapter5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
            }
            couponShowcaseAdapter5.setLoadMoreListener(new HeaderFooterAdapter.LoadMoreListener() {
                @Override
                public void onLoadMore() {
                    getPresenter().loadCoupons(false);
                }
            });
        }
        ((RecyclerView) _$_findCachedViewById(R.id.recycler_coupon_showcase)).setLayoutManager(new LinearLayoutManager(this));
        ((RecyclerView) _$_findCachedViewById(R.id.recycler_coupon_showcase)).setItemAnimator(new DefaultItemAnimator());
        RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(R.id.recycler_coupon_showcase);
        CouponShowcaseAdapter couponShowcaseAdapter6 = this.adapter;
        if (couponShowcaseAdapter6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
        }
        recyclerView.setAdapter(couponShowcaseAdapter6);
    }

    @Override
    protected boolean ensureLoggedIn(@Nullable Bundle savedInstanceState) {
        Coupon coupon;
        this.couponSelectable = savedInstanceState != null ? savedInstanceState.getBoolean(STAT_COUPON_SELECTABLE) : getBooleanExtra("extra_coupon_selectable");
        if (savedInstanceState == null || (coupon = (Coupon) savedInstanceState.getParcelable(STAT_COUPON_SELECTED)) == null) {
            coupon = (Coupon) getParcelableExtra("extra_coupon_selected");
        }
        this.selectedCoupon = coupon;
        if (this.couponSelectable) {
            String target = null;
            if (savedInstanceState != null) {
                target = savedInstanceState.getString(STAT_COUPON_LIMIT_TARGET);
            }
            if (target == null) {
                target = getStringExtra("extra_coupon_limit_target");
                Intrinsics.checkExpressionValueIsNotNull(target, "obtainStringParameter(IC…XTRA_COUPON_LIMIT_TARGET)");
            }
            this.couponTarget = target;
            String sku = null;
            String subject = null;
            if (savedInstanceState != null) {
                subject = savedInstanceState.getString(STAT_COUPON_LIMIT_SUBJECT);
            }
            if (subject == null) {
                subject = getStringExtra("extra_coupon_limit_subject");
                Intrinsics.checkExpressionValueIsNotNull(subject, "obtainStringParameter(IC…TRA_COUPON_LIMIT_SUBJECT)");
            }
            this.couponTargetSubject = subject;
            if (savedInstanceState != null) {
                sku = savedInstanceState.getString(STAT_COUPON_ORDER_SKU);
            }
            if (sku == null) {
                sku = getStringExtra("extra_coupon_order_sku");
                Intrinsics.checkExpressionValueIsNotNull(sku, "obtainStringParameter(IC…w.EXTRA_COUPON_ORDER_SKU)");
            }
            this.couponOrderSKU = sku;
        }
        return true;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!isFinishing()) {
            if (AppStats.getInstance().isLoggedIn()) {
                loadShowcase();
            } else {
                startActivityForResult(new Intent("me.jalvelix.android.action.LOGIN"), 591);
            }
            getStatHelper().trackEventWithLabel("优惠券", "曝光", NullSafeKt.nullToEmpty(this.pageFrom));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // 591: login request, 990: coupon exchange
        if (591 == requestCode) {
            if (-1 == resultCode) {
                loadShowcase();
            } else {
                finishWithAnimation();
            }
        } else if (-1 == resultCode && 990 == requestCode) {
            ((RecyclerView) _$_findCachedViewById(R.id.recycler_coupon_showcase)).postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadShowcase();
                }
            }, 100);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onSaveInstanceState(@Nullable Bundle outState) {
        super.onSaveInstanceState(outState);
        if (outState != null) {
            outState.putBoolean(STAT_COUPON_SELECTABLE, this.couponSelectable);
        }
        if (outState != null) {
            outState.putParcelable(STAT_COUPON_SELECTED, this.selectedCoupon);
        }
        if (outState != null) {
            outState.putString(STAT_COUPON_LIMIT_TARGET, this.couponTarget);
        }
        if (outState != null) {
            outState.putString(STAT_COUPON_LIMIT_SUBJECT, this.couponTargetSubject);
        }
        if (outState != null) {
            outState.putString(STAT_COUPON_ORDER_SKU, this.couponOrderSKU);
        }
    }

    @Override
    public boolean onOptionsItemSelected(@Nullable MenuItem item) {
        if (Intrinsics.areEqual(item != null ? Integer.valueOf(item.getItemId()) : null, Integer.valueOf(R.id.action_exchange))) {
            StringListAdapter adpt = new StringListAdapter();
            final ListPopupWindow pw = new ListPopupWindow(this);
            adpt.setItems(ArraysKt.toList(getResources().getStringArray(R.array.coupon_array)));
            pw.setContentWidth(ClickUtils.getScreenWidth(this) / 2);
            pw.setAdapter(adpt);
            pw.setAnchorView(_$_findCachedViewById(R.id.view_center));
            pw.setVerticalOffset(DeviceUtils.isSdkAtLeast(Build.VERSION_CODES.LOLLIPOP) ? 5 : 0);
            pw.setModal(true);
            pw.setDropDownGravity(Gravity.END);
            pw.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (position == 0) {
                        startActivityForResult(new Intent(CouponShowcaseActivity.this,
                                ExchangeMasterActivity.class).putExtra("from_where", 0), 990);
                    } else if (position == 1) {
                        startActivity(new Intent(CouponShowcaseActivity.this, RulesActivity.class)
                                .putExtra("key_web_title", getString(R.string.label_menu_rules_desc))
                                .putExtra("key_web_url", getString(R.string.lnk_rules_coupon))
                                .putExtra("extra_page_statistics_title", "规则说明")
                                .putExtra("extra_track_exposure_label", "规则曝光"));
                    } else {
                        startActivity(new Intent(CouponShowcaseActivity.this, CouponHistoryActivity.class));
                    }
                    pw.dismiss();
                }
            });
            pw.show();
        }
        return true;
    }

    @Override
    public void refreshCurr(boolean success, @NotNull String msg) {
        Intrinsics.checkParameterIsNotNull(msg, "msg");
        ToastUtils.showTextDefault(msg);
        loadShowcase();
        if (success) {
            getStatHelper().trackEvent("优惠券", "立即使用");
        }
    }

    @Override
    public void bindCoupons(@NotNull List<Coupon> coupons, boolean hasMore, boolean reload) {
        Intrinsics.checkParameterIsNotNull(coupons, "coupons");
        if (true ^ coupons.isEmpty()) {
            if (reload) {
                CouponShowcaseAdapter couponShowcaseAdapter = this.adapter;
                if (couponShowcaseAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                }
                couponShowcaseAdapter.replaceItems(coupons);
                CouponShowcaseAdapter couponShowcaseAdapter2 = this.adapter;
                if (couponShowcaseAdapter2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                }
                couponShowcaseAdapter2.notifyDataSetChanged();
                ((RecyclerView) _$_findCachedViewById(R.id.recycler_coupon_showcase)).smoothScrollToPosition(0);
            } else {
                CouponShowcaseAdapter couponShowcaseAdapter3 = this.adapter;
                if (couponShowcaseAdapter3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                }
                couponShowcaseAdapter3.addItems(coupons);
                CouponShowcaseAdapter couponShowcaseAdapter4 = this.adapter;
                if (couponShowcaseAdapter4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                }
                couponShowcaseAdapter4.notifyDataSetChanged();
            }
            ((PagePlacementView) _$_findCachedViewById(R.id.placement_page_content)).hide();
            ViewExtKt.hide((LinearLayout) _$_findCachedViewById(R.id.view_prompt_empty));
            // Mark the coupon that was already selected, if it is in the list
            if (this.couponSelectable && this.selectedCoupon != null) {
                CouponShowcaseAdapter couponShowcaseAdapter5 = this.adapter;
                if (couponShowcaseAdapter5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                }
                List<Coupon> items = couponShowcaseAdapter5.getItems();
                Coupon coupon = this.selectedCoupon;
                if (coupon == null) {
                    Intrinsics.throwNpe();
                }
                int selectedIndex = items.indexOf(coupon);
                if (selectedIndex >= 0) {
                    CouponShowcaseAdapter couponShowcaseAdapter6 = this.adapter;
                    if (couponShowcaseAdapter6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    }
                    ((RecyclerView) _$_findCachedViewById(R.id.recycler_coupon_showcase)).smoothScrollToPosition(couponShowcaseAdapter6.toDataPosition(selectedIndex));
                }
            }
        }
        CouponShowcaseAdapter couponShowcaseAdapter7 = this.adapter;
        if (couponShowcaseAdapter7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
        }
        couponShowcaseAdapter7.setHasMore(hasMore);
    }

    @Override
    public void onNetworkError() {
        CouponShowcaseAdapter couponShowcaseAdapter = this.adapter;
        if (couponShowcaseAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
        }
        if (couponShowcaseAdapter.isEmpty()) {
            ((PagePlacementView) _$_findCachedViewById(R.id.placement_page_content)).promptNetworkError();
            ViewExtKt.hide((LinearLayout) _$_findCachedViewById(R.id.view_prompt_empty));
        }
    }

    @Override
    public void finishLoad() {
        ((PagePlacementView) _$_findCachedViewById(R.id.placement_page_content)).hideLoadingWheel();
    }

    @Override
    public void showEmptyPrompt(@Nullable String prompt) {
        CouponShowcaseAdapter couponShowcaseAdapter = this.adapter;
        if (couponShowcaseAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
        }
        if (couponShowcaseAdapter.isEmpty()) {
            ((PagePlacementView) _$_findCachedViewById(R.id.placement_page_content)).hide();
            ViewExtKt.show((LinearLayout) _$_findCachedViewById(R.id.view_prompt_empty));
        }
    }

    @Override
    public void onCouponUse(@NotNull Coupon coupon, @Nullable String courseId, @Nullable String skuId) {
        Intrinsics.checkParameterIsNotNull(coupon, "coupon");
        if (TextUtils.equals(coupon.getType(), "ExperienceCoupon")) {
            ((CouponShowcasePresenter) getPresenter()).useCoupon(coupon.getId(), courseId, skuId);
            return;
        }
        List<TargetValue> targetValue = coupon.getTargetValue();
        String cid = (targetValue != null && targetValue.size() == 1) ? targetValue.get(0).getId() : "";
        Intent intent = new Intent(this, ConfirmOrderActivity.class);
        intent.putExtra("contentId", cid);
        intent.putExtra("SKUID", skuId);
        intent.putExtra("type", coupon.getTargetLimit());
        intent.putExtra("coupon", (Parcelable) coupon);
        startActivity(intent);
    }

    @Override
    public void onCouponSelected(@NotNull Coupon coupon) {
        Intrinsics.checkParameterIsNotNull(coupon, "coupon");
        if (this.couponSelectable) {
            this.selectedCoupon = coupon;
            getStatHelper().trackEvent("优惠券", "选择");
            finishWithResult(-1, new Intent().putExtra(RESULT_DATA_COUPON, (Parcelable) this.selectedCoupon));
        }
    }

    @Override
    public void onViewCouponDetails(@NotNull Coupon coupon) {
        Intrinsics.checkParameterIsNotNull(coupon, "coupon");
        if (!(coupon.getDetailDesc().length() == 0)) {
            startActivity(new Intent("me.jalvelix.android.action.VIEW_COUPON_EXPLAIN").putExtra("_extra", coupon.getDetailDesc()));
            getStatHelper().trackEvent("优惠券", "详情点击");
        }
    }

    private final void loadShowcase() {
        if (this.couponTarget.length() == 0) {
            CouponShowcasePresenter couponShowcasePresenter = this.presenter;
            if (couponShowcasePresenter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("presenter");
            }
            couponShowcasePresenter.loadCoupons(true);
            return;
        }
        CouponShowcasePresenter couponShowcasePresenter2 = this.presenter;
        if (couponShowcasePresenter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
        }
        couponShowcasePresenter2.loadCouponsAvailable(true, this.couponTarget, this.couponTargetSubject, this.couponOrderSKU);
    }

    @Metadata(k = 1, mv = {1, 1, 6}, bv = {1, 0, 1}, d1 = "\0\u0014\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u0006\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002R\u000e\u0010\u0003\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0005\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0006\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0007\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\b\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\t\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0\u00a8\u0006\n", d2 = {"Lcom/jalvelix/android/page/payment/CouponShowcaseActivity$Companion;", "", "()V", "RESULT_DATA_COUPON", "", "STAT_COUPON_LIMIT_SUBJECT", "STAT_COUPON_LIMIT_TARGET", "STAT_COUPON_ORDER_SKU", "STAT_COUPON_SELECTABLE", "STAT_COUPON_SELECTED", "app_RCRelease"})
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public void _$_clearFindViewByIdCache() {
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }
    }

    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(id));
        if (view == null) {
            View foundView = findViewById(id);
            this._$_findViewCache.put(Integer.valueOf(id), foundView);
            return foundView;
        }
        return view;
    }
}
