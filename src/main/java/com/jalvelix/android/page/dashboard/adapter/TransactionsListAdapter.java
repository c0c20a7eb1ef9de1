package com.jalvelix.android.page.dashboard.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.TextView;

import com.jalvelix.android.internal.base.adapter.ConvertRecyclerAdapter;
import com.jalvelix.android.internal.base.adapter.ViewFinder;
import com.jalvelix.android.model.biz.shared.TransactionConfig;
import com.jalvelix.android.model.biz.shared.TransactionSummary;
import com.jalvelix.android.utils.DateFormatter;
import com.jalvelix.android.widget.list.RecyclerViewHolderBindAutomatic;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import me.jalvelix.android.R;

@Metadata(k = 1, mv = {1, 1, 6}, bv = {1, 0, 1}, d1 = "\u00004\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u0005\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\b\n\u0002\b\u0004\u0018\u00002\b\u0012\u0004\u0012\u00020\u00020\u0001:\u0001\u0015B\r\u0012\u0006\u0010\u0003\u001a\u00020\u0004\u00a2\u0006\u0002\u0010\u0005J$\u0010\f\u001a\u00020\r2\b\u0010\u000e\u001a\u0004\u0018\u00010\u000f2\b\u0010\u0010\u001a\u0004\u0018\u00010\u00022\u0006\u0010\u0011\u001a\u00020\u0012H\u0016J\u0010\u0010\u0013\u001a\u00020\u00122\u0006\u0010\u0014\u001a\u00020\u0012H\u0016R\u001a\u0010\u0006\u001a\u00020\u0007X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\b\u0010\t\"\u0004\b\n\u0010\u000b\u00a8\u0006\u0016", d2 = {"Lcom/jalvelix/android/page/dashboard/adapter/TransactionsListAdapter;", "Lcom/jalvelix/android/internal/base/adapter/ConvertRecyclerAdapter;", "Lcom/jalvelix/android/model/biz/shared/TransactionSummary;", "context", "Landroid/content/Context;", "(Landroid/content/Context;)V", "type", "", "getType", "()Ljava/lang/String;", "setType", "(Ljava/lang/String;)V", "onBindViewHolder", "", "holder", "Lcom/jalvelix/android/internal/base/adapter/ViewHolder;", "data", "position", "", "onCreateViewLayoutID", "viewType", "ViewHolder", "app_RCRelease"})
public final class TransactionsListAdapter extends ConvertRecyclerAdapter<TransactionSummary> {
    @NotNull
    private String type = "已付款";

    public void bindTransaction(@Nullable ViewFinder viewFinder, @Nullable TransactionSummary transactionSummary, int position) {
        TextView costView;
        TextView stateView;
        TextView timeView;
        TextView nameView;
        TransactionSummary itemByPosition = (TransactionSummary) getItemByPosition(position);
        if (itemByPosition != null) {
            if (!(viewFinder == null || (nameView = viewFinder.getTextView(R.id.text_transaction_name)) == null)) {
                nameView.setText(itemByPosition.getSubject());
            }
            if (!(viewFinder == null || (timeView = viewFinder.getTextView(R.id.text_transaction_time)) == null)) {
                timeView.setText(DateFormatter.format("yyyy-MM-dd  HH:mm", itemByPosition.getCreateTime()));
            }
            boolean equals = TextUtils.equals(this.type, "已付款");
            if (!(viewFinder == null || (stateView = viewFinder.getTextView(R.id.text_transaction_state)) == null)) {
                stateView.setText(!equals ? TransactionConfig.INSTANCE.mapRefundStat(itemByPosition.getStatus()) : TransactionConfig.INSTANCE.mapPaymentStat(itemByPosition.getStatus()));
            }
            String costText = TextUtils.equals("RMB", itemByPosition.getPayIn()) ? this.context.getString(R.string.text_holder_transaction_cost_amount, itemByPosition.getAmountFormated()) : this.context.getString(R.string.text_holder_transaction_cost_points, Integer.valueOf(itemByPosition.getPointsCost()));
            SpannableString spannableString = new SpannableString(costText);
            // smaller text from the first space to the end
            spannableString.setSpan(new AbsoluteSizeSpan(12, true), StringsKt.indexOf(costText, ' ', 0, false), costText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (!(viewFinder == null || (costView = viewFinder.getTextView(R.id.text_transaction_cost)) == null)) {
                costView.setText(spannableString);
            }
        }
    }

    @NotNull
    public final String getType() {
        return this.type;
    }

    public final void setType(@NotNull String type) {
        Intrinsics.checkParameterIsNotNull(type, "<set-?>");
        this.type = type;
    }

    @Override // com.jalvelix.android.internal.base.adapter.ConvertRecyclerAdapter
    public void onBindViewHolder(ViewFinder viewFinder, TransactionSummary transactionSummary, int position) {
        bindTransaction(viewFinder, transactionSummary, position);
    }

    @Override // com.jalvelix.android.internal.base.adapter.ConvertRecyclerAdapter
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.item_user_transactions_summary;
    }

    public TransactionsListAdapter(@NotNull Context context) {
        super(context);
        Intrinsics.checkParameterIsNotNull(context, "context");
    }

    @Metadata(k = 1, mv = {1, 1, 6}, bv = {1, 0, 1}, d1 = "\0\u0012\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\b\u0086\u0004\u0018\u00002\u00020\u0001B\u000f\u0012\b\u0010\u0002\u001a\u0004\u0018\u00010\u0003\u00a2\u0006\u0002\u0010\u0004\u00a8\u0006\u0005", d2 = {"Lcom/jalvelix/android/page/dashboard/adapter/TransactionsListAdapter$ViewHolder;", "Lcom/jalvelix/android/widget/list/RecyclerViewHolderBindAutomatic;", "itemView", "Landroid/view/View;", "(Lcom/jalvelix/android/page/dashboard/adapter/TransactionsListAdapter;Landroid/view/View;)V", "app_RCRelease"})
    public final class ViewHolder extends RecyclerViewHolderBindAutomatic {
        public ViewHolder(@Nullable View view) {
            super(RecyclerViewHolderBindAutomatic.assembleContainerView(view));
        }
    }
}
