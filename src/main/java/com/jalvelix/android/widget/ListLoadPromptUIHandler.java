package com.jalvelix.android.widget;

import e.s;

import me.jalvelix.android.R;

/**
 * List加载提示信息接口
 */
@s(a = 1, b = {1, 1, 6}, c = {1, 0, 1}, d = "\0\u0010\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\0\bf\u0018\u00002\u00020\u0001J\b\u0010\u0002\u001a\u00020\u0003H\u0016\u00a8\u0006\u0004", e = {"Lcom/jalvelix/android/widget/ListLoadPromptUIHandler;", "Lcom/jalvelix/android/widget/LoadPromptUIHandler;", "promptBoundaries", "", "app_RCRelease"})
public interface ListLoadPromptUIHandler extends LoadPromptUIHandler {

    @s(a = 3, b = {1, 1, 6}, c = {1, 0, 1})
    final class DefaultImpls {
        public static void promptBoundaries(ListLoadPromptUIHandler receiver) {
            receiver.promptTips(R.string.prompt_content_no_more);
        }
    }

    void promptBoundaries();
}
