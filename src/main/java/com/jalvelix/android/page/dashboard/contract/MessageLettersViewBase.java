package com.jalvelix.android.page.dashboard.contract;

import com.jalvelix.android.page.IContentLoadView;

import kotlin.Metadata;

@Metadata(k = 1, mv = {1, 1, 6}, bv = {1, 0, 1}, d1 = "\0*\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0010\u000b\n\0\n\u0002\u0010!\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010\b\n\u0002\b\u0002\bf\u0018\0 \r2\u00020\u0001:\u0001\rJ&\u0010\u0002\u001a\u00020\u00032\u0006\u0010\u0004\u001a\u00020\u00052\f\u0010\u0006\u001a\b\u0012\u0004\u0012\u00020\b0\u00072\u0006\u0010\t\u001a\u00020\u0005H&J\u0010\u0010\n\u001a\u00020\u00032\u0006\u0010\u000b\u001a\u00020\fH&\u00a8\u0006\u000e", d2 = {"Lcom/jalvelix/android/page/dashboard/viewport/IMessageLettersView;", "Lcom/jalvelix/android/page/IContentLoadView;", "bindMessageLetters", "", "refresh", "", "list", "", "Lcom/jalvelix/android/model/trans/resp/data/letter/Letter;", "hasMore", "updateUnread", "unread", "", "Companion", "app_RCRelease"})
public abstract class MessageLettersViewBase implements IContentLoadView {
}
