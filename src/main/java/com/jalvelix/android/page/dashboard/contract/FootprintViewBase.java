package com.jalvelix.android.page.dashboard.contract;

import com.jalvelix.android.page.IContentLoadView;

import kotlin.Metadata;

@Metadata(k = 1, mv = {1, 1, 6}, bv = {1, 0, 1}, d1 = "\0*\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010!\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000b\n\u0002\b\u0002\bf\u0018\0 \f2\u00020\u0001:\u0001\fJ\u0010\u0010\u0002\u001a\u00020\u00032\u0006\u0010\u0004\u001a\u00020\u0005H&J \u0010\u0006\u001a\u00020\u00032\u000e\u0010\u0007\u001a\n\u0012\u0004\u0012\u00020\t\u0018\u00010\b2\u0006\u0010\n\u001a\u00020\u000bH&\u00a8\u0006\r", d2 = {"Lcom/jalvelix/android/page/dashboard/viewport/IFootprintView;", "Lcom/jalvelix/android/page/IContentLoadView;", "bindFootprintDigest", "", "digest", "Lcom/jalvelix/android/model/biz/user/FootprintDigest;", "bindLearningHistory", "list", "", "Lcom/jalvelix/android/model/trans/resp/data/home/Albums;", "hasMore", "", "Companion", "app_RCRelease"})
public abstract class FootprintViewBase implements IContentLoadView {
}
