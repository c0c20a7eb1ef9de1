/*
 * Binds each growth-value log entry into one item_growth row, showing a signed amount, the reason,
 * the log time and the expiry date. The sign comes from the static filter status in
 * GrowthValueShowcaseActivity. That status must therefore be set before rows are bound, and a
 * change to it only shows after the list rebinds.
 */
package com.jalvelix.android.page.membership.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.jalvelix.android.di.ContextQualifier;
import com.jalvelix.android.internal.base.adapter.ConvertRecyclerAdapter;
import com.jalvelix.android.internal.base.adapter.ViewFinder;
import com.jalvelix.android.model.trans.resp.data.user.GrowthValue;
import com.jalvelix.android.page.membership.GrowthValueShowcaseActivity;
import com.jalvelix.android.utils.DateUtils;

import javax.inject.Inject;

import me.jalvelix.android.R;

public class GrowthValueAdapter extends ConvertRecyclerAdapter {

    @Inject
    public GrowthValueAdapter(@ContextQualifier("Activity") Context context) {
        super(context);
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.item_growth;
    }

    @Override
    public void onBindViewHolder(ViewFinder viewFinder, Object data, int position) {
        bindGrowthValue(viewFinder, ((GrowthValue) data), position);
    }

    /**
     * The amount gets "+" only when the activity's filter status equals the literal also held in
     * GrowthPresenter.GROWTH_STATUS_2; any other status, including null, gives "-". For example,
     * value 50 under that status shows "+50", and under any other status "-50". The expiry line
     * appends a suffix after two spaces to the formatted date.
     */
    public void bindGrowthValue(ViewFinder viewFinder, GrowthValue data, int position) {
        viewFinder.getTextView(R.id.tv_growth_value)
                .setText(TextUtils.equals(GrowthValueShowcaseActivity.filterStatus, "已发放")
                        ? ("+" + data.getValue())
                        : ("-" + data.getValue()));
        viewFinder.getTextView(R.id.tv_growth_action).setText(data.getReason());
        viewFinder.getTextView(R.id.tv_growth_action_time)
                .setText(DateUtils.formatDateLocale("yyyy-MM-dd  HH:mm", data.getLogTimestamp()));
        viewFinder.getTextView(R.id.tv_membership_time_end)
                .setText(DateUtils.formatDateLocale("yyyy-MM-dd", data.getExpireTimestamp()) + "  到期");
    }
}
