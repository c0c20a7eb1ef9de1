package com.jalvelix.android.widget;

import android.support.annotation.StringRes;

/**
 * A view that shows loading prompts.
 */
public interface LoadPromptUIHandler {

    /**
     * Shows the prompt text of resId.
     */
    void promptTips(@StringRes int resId);
}
