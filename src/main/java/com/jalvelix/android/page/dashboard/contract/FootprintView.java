package com.jalvelix.android.page.dashboard.contract;

import com.jalvelix.android.model.biz.user.FootprintDigest;
import com.jalvelix.android.model.trans.resp.data.home.Albums;
import com.jalvelix.android.page.IContentLoadView;

import java.util.List;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(k = 1, mv = {1, 1, 6}, bv = {1, 0, 1}, d1 = "\0*\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010!\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000b\n\u0002\b\u0002\bf\u0018\0 \f2\u00020\u0001:\u0001\fJ\u0010\u0010\u0002\u001a\u00020\u00032\u0006\u0010\u0004\u001a\u00020\u0005H&J \u0010\u0006\u001a\u00020\u00032\u000e\u0010\u0007\u001a\n\u0012\u0004\u0012\u00020\t\u0018\u00010\b2\u0006\u0010\n\u001a\u00020\u000bH&\u00a8\u0006\r", d2 = {"Lcom/jalvelix/android/page/dashboard/viewport/IFootprintView;", "Lcom/jalvelix/android/page/IContentLoadView;", "bindFootprintDigest", "", "digest", "Lcom/jalvelix/android/model/biz/user/FootprintDigest;", "bindLearningHistory", "list", "", "Lcom/jalvelix/android/model/trans/resp/data/home/Albums;", "hasMore", "", "Companion", "app_RCRelease"})
public interface FootprintView extends IContentLoadView {
    public static final Companion Companion = new Companion(null);
    public static final int PAGE_SIZE = 16;

    void showFootprintDigest(@NotNull FootprintDigest footprintDigest);

    void showLearningHistory(@Nullable List<Albums> list, boolean hasMore);

    @Metadata(k = 1, mv = {1, 1, 6}, bv = {1, 0, 1}, d1 = "\0\u0012\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\b\n\0\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002R\u000e\u0010\u0003\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0\u00a8\u0006\u0005", d2 = {"Lcom/jalvelix/android/page/dashboard/viewport/IFootprintView$Companion;", "", "()V", "PAGE_SIZE", "", "app_RCRelease"})
    public static final class Companion {
        public static final int PAGE_SIZE = 16;

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
