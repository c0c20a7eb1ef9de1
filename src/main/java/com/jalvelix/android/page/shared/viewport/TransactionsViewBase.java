package com.jalvelix.android.page.shared.viewport;

import com.jalvelix.android.page.IContentLoadView;

/**
 * A concrete IContentLoadView with no members of its own.
 */
public class TransactionsViewBase implements IContentLoadView {
}
