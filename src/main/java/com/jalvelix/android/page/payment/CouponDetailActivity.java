/*
 * Shows one coupon's description text on a details screen. ensureLoggedIn reads the text from the
 * "_extra" string extra into desc, and initView shows whatever desc holds, so initView relies on
 * ensureLoggedIn having run first. The screen has no presenter and no injected component, and it
 * caches view lookups by id.
 */
package com.jalvelix.android.page.payment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.jalvelix.android.di.module.ActivityComponent;
import com.jalvelix.android.internal.base.BasePresenter;
import com.jalvelix.android.internal.base.BaseActivity;

import java.util.HashMap;

import me.jalvelix.android.R;

import org.jetbrains.annotations.Nullable;

public final class CouponDetailActivity extends BaseActivity<PaymentComponent, BasePresenter
        .BasePresenterSimple> {

    private String desc = "";

    @Override
    protected boolean ensureLoggedIn(@Nullable Bundle savedInstanceState) {
        desc = getStringExtra("_extra");
        // A description of zero length makes this return false.
        return desc.length() > 0;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        setupToolbar(true, getString(R.string.label_details_explain));
        TextView tvDesc = (TextView) findCachedView(R.id.tv_detail_desc);
        tvDesc.setText(desc);
        getStatHelper().onEvent("优惠券", "详情曝光");
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_coupon_details;
    }

    @Override
    @Nullable
    protected BasePresenter.BasePresenterSimple bindPresenter() {
        // There is no presenter, because the screen only displays the text it was given.
        return null;
    }

    @Override
    @Nullable
    protected PaymentComponent performInject(@Nullable ActivityComponent
            component) {
        // Returns null without injecting anything, since this activity has no @Inject fields.
        return null;
    }

    /**
     * Creates the map on first use and looks up each id with findViewById once. A null result is
     * stored too, but get then returns null again, so that id is looked up again on the next call.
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

    /**
     * Does nothing if no lookup has happened yet. After clearing, the next lookups go back to
     * findViewById.
     */
    public void clearFindViewByIdCache() {
        if (viewCache != null) viewCache.clear();
    }

    // Views looked up by id, kept to avoid repeated findViewById calls
    private HashMap viewCache;
}
