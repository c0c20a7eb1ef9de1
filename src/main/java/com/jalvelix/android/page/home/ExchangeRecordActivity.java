/*
 * Lists the user's redeem records with an optional hint line above them. onInitData sets up the
 * list and asks it to refresh, and beginRefresh calls the presenter to load the records.
 * showRedeemRecord then completes the refresh, chooses the empty state, shows or hides the hint
 * and fills the adapter. Load-more is not supported, so its callbacks do nothing.
 */
package com.jalvelix.android.page.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.jalvelix.android.di.component.BaseComponent;
import com.jalvelix.android.di.module.ActivityComponent;
import com.jalvelix.android.di.module.ActivityInjector;
import com.jalvelix.android.internal.base.BaseActivity;
import com.jalvelix.android.internal.base.BasePresenter;
import com.jalvelix.android.internal.layout.LayoutManagers;
import com.jalvelix.android.model.trans.resp.data.home.RedeemRecord;
import com.jalvelix.android.page.home.adapter.RecordAdapter;
import com.jalvelix.android.page.home.presenter.RedeemRecordPresenter;
import com.jalvelix.android.page.home.view2.RedeemView;
import com.jalvelix.android.utils.collection.CollectionUtils;
import com.jalvelix.android.widget.RefreshRecyclerViewListener;
import com.jalvelix.android.widget.WrapperControlsView;

import javax.inject.Inject;

import me.jalvelix.android.R;

public class ExchangeRecordActivity extends BaseActivity implements RedeemView,
        RefreshRecyclerViewListener {

    @BindView(R.id.tv_hint_text)
    TextView tvHintText;
    @BindView(me.jalvelix.android.R.id.wrapper_controls)
    WrapperControlsView wrapperControls;

    @Inject
    RedeemRecordPresenter presenter;

    @Inject
    RecordAdapter adapter;

    @Override
    @android.support.annotation.Nullable
    protected BaseComponent createComponent(ActivityComponent component) {
        return buildComponent(component);
    }

    @Override
    @android.support.annotation.Nullable
    protected BasePresenter createPresenter() {
        return providePresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_record;
    }

    @Override
    protected void onInitData(Bundle savedInstanceState) {
        setupToolbar(true, "兑换记录");
        wrapperControls.setLayoutManager(LayoutManagers.linear().createLayoutManager(this));
        wrapperControls.setRecyclerViewListener(this);
        wrapperControls.setAdapter(adapter);
        wrapperControls.postRefresh();
        getStatHelper().trackEvent("兑换记录", "曝光");
    }

    @Override
    protected String getPageName() {
        return "兑换记录";
    }

    @android.support.annotation.Nullable
    protected ActivityInjector buildComponent(ActivityComponent component) {
        ActivityInjector injector = component.activityInjector();
        injector.inject(this);
        return injector;
    }

    /**
     * Attaches this activity as the presenter's view before returning it. This relies on
     * buildComponent having already injected the presenter.
     */
    @android.support.annotation.Nullable
    protected RedeemRecordPresenter providePresenter() {
        presenter.attachView(this);
        return presenter;
    }

    @Override
    public void showRedeemRecord(RedeemRecord record) {
        wrapperControls.complete();
        // Passes 2 when the record list is empty and 0 otherwise.
        wrapperControls.checkDataEmptyStatus(
                CollectionUtils.isEmpty(record.getRedeems())
                        ? 2 : 0
        );
        String hint = record.getHintText();
        // An empty or null hint hides the line; any other text is shown.
        if (TextUtils.isEmpty(hint)) {
            tvHintText.setVisibility(View.GONE);
        } else {
            tvHintText.setVisibility(View.VISIBLE);
            tvHintText.setText(hint);
        }
        // Items are set even when the list is empty, after the empty status was chosen from the
        // same list.
        adapter.setItems(record.getRedeems());
    }

    @Override
    public void initContentView() {}

    /**
     * Reaches the presenter through the base class with a cast. The cast holds because
     * createPresenter returns the injected RedeemRecordPresenter.
     */
    @Override
    public void beginRefresh() {
        ((RedeemRecordPresenter) getPresenter()).loadRedeemRecord();
    }

    @Override
    public void beginLoadMore() { /* ignored */ }

    @Override
    public void onLoadMoreViewRetryLoad() { /* ignored */ }
}
