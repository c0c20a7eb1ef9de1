package com.jalvelix.android.page.shared.viewport;

import com.jalvelix.android.page.IContentLoadView;

/**
 * An abstract IContentLoadView with no members of its own.
 */
public abstract class TransactionsViewBase implements IContentLoadView {
}
