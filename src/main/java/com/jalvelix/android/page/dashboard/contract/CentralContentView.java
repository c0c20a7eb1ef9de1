package com.jalvelix.android.page.dashboard.contract;

import com.jalvelix.android.model.biz.user.FavorsItem;
import com.jalvelix.android.page.IndexListener;
import com.jalvelix.android.page.RefreshView;

import java.util.List;

import kotlin.Metadata;

import org.jetbrains.annotations.Nullable;

@Metadata(k = 1, mv = {1, 1, 6}, bv = {1, 0, 1}, d1 = "\u00002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\u0002\b\u0002\n\u0002\u0010\u000b\n\u0002\b\u0002\n\u0002\u0010!\n\0\bf\u0018\0*\u0004\b\0\u0010\u00012\u00020\u00022\u00020\u0003J\u001a\u0010\u0004\u001a\u00020\u00052\b\u0010\u0006\u001a\u0004\u0018\u00010\u00072\u0006\u0010\b\u001a\u00020\tH&J(\u0010\n\u001a\u00020\u00052\u0006\u0010\u000b\u001a\u00020\f2\u0006\u0010\r\u001a\u00020\f2\u000e\u0010\u000e\u001a\n\u0012\u0004\u0012\u00028\0\u0018\u00010\u000fH&\u00a8\u0006\u0010", d2 = {"Lcom/jalvelix/android/page/dashboard/viewport/ICentralContentView;", "T", "Lcom/jalvelix/android/page/RefreshView;", "Lcom/jalvelix/android/page/IContentEmptyView;", "deletedCourses", "", "favorsItem", "Lcom/jalvelix/android/model/biz/user/FavorsItem;", "position", "", "updateShowList", "refresh", "", "hasMore", "list", "", "app_RCRelease"})
public interface CentralContentView<T> extends IndexListener, RefreshView {
    void removeFavor(@Nullable FavorsItem favorsItem, int position);

    void showFavors(boolean refresh, boolean hasMore, @Nullable List<T> list);
}
