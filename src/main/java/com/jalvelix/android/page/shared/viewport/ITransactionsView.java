/*
 * Content-load view contract that shows one TransactionDetail, which may be null, and a page of
 * TransactionSummary items with a hasMore flag; PAGE_SIZE sets how many items a page holds.
 */
package com.jalvelix.android.page.shared.viewport;

import com.jalvelix.android.model.biz.shared.TransactionDetail;
import com.jalvelix.android.model.biz.shared.TransactionSummary;
import com.jalvelix.android.page.IContentLoadView;

import org.jetbrains.annotations.NotNull;

import java.util.List;

import javax.annotation.Nullable;

/**
 * Transactions view
 *
 */
public interface ITransactionsView extends IContentLoadView {

    void bindTransactionDetails(@org.jetbrains.annotations.Nullable TransactionDetail order);

    void bindTransactionSummary(@Nullable @NotNull List<TransactionSummary> orders, boolean hasMore);

    int PAGE_SIZE = 12;

}
