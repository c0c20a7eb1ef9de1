package com.jalvelix.android.widget;

import kotlin.Metadata;

import me.jalvelix.android.R;

/**
 * List加载提示信息接口
 */
@Metadata(k = 1, mv = {1, 1, 6}, bv = {1, 0, 1}, d1 = "\0\u0010\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\0\bf\u0018\u00002\u00020\u0001J\b\u0010\u0002\u001a\u00020\u0003H\u0016\u00a8\u0006\u0004", d2 = {"Lcom/jalvelix/android/widget/ListLoadPromptUIHandler;", "Lcom/jalvelix/android/widget/LoadPromptUIHandler;", "promptBoundaries", "", "app_RCRelease"})
public interface ListLoadPromptUIHandler extends LoadPromptUIHandler {

    @Metadata(k = 3, mv = {1, 1, 6}, bv = {1, 0, 1})
    final class DefaultImpls {
        public static void promptBoundaries(ListLoadPromptUIHandler receiver) {
            receiver.promptTips(R.string.prompt_content_no_more);
        }
    }

    void promptBoundaries();
}
