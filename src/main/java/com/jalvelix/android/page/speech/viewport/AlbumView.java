/*
 * Declares the callbacks an album screen implements on top of IContentLoadView: binding an album's
 * sermon list, switching an album's loading state, and binding a possibly null page of album
 * wrappers along with clear and hasMore flags.
 */
package com.jalvelix.android.page.speech.viewport;

import com.jalvelix.android.model.biz.home.recommended.SermonInfo;
import com.jalvelix.android.model.biz.speech.Album;
import com.jalvelix.android.model.biz.speech.AlbumWrapper;
import com.jalvelix.android.page.IContentLoadView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;


public interface AlbumView extends IContentLoadView {
    void bindAlbumSubjects(@NotNull Album album, @Nullable List<SermonInfo> list);

    void updateAlbumLoadStat(@NotNull Album album, boolean loading);

    void bindAlbums(@Nullable List<AlbumWrapper> list, boolean clear, boolean hasMore);
}
