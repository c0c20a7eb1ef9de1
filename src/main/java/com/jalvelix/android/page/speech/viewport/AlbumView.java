package com.jalvelix.android.page.speech.viewport;

import com.jalvelix.android.model.biz.home.recommended.SermonInfo;
import com.jalvelix.android.model.biz.speech.Album;
import com.jalvelix.android.model.biz.speech.AlbumWrapper;
import com.jalvelix.android.page.ContentLoadView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

import kotlin.Metadata;

@Metadata(mv = {1, 1, 6}, bv = {1, 0, 1}, k = 1, d1 = {"\0.\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010!\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000b\n\u0002\b\u0004\bf\u0018\u00002\u00020\u0001J \u0010\u0002\u001a\u00020\u00032\u0006\u0010\u0004\u001a\u00020\u00052\u000e\u0010\u0006\u001a\n\u0012\u0004\u0012\u00020\b\u0018\u00010\u0007H&J(\u0010\t\u001a\u00020\u00032\u000e\u0010\u0006\u001a\n\u0012\u0004\u0012\u00020\n\u0018\u00010\u00072\u0006\u0010\u000b\u001a\u00020\f2\u0006\u0010\r\u001a\u00020\fH&J\u0018\u0010\u000e\u001a\u00020\u00032\u0006\u0010\u0004\u001a\u00020\u00052\u0006\u0010\u000f\u001a\u00020\fH&\u00a8\u0006\u0010"}, d2 = {"Lcom/jalvelix/android/page/speech/viewport/IAlbumView;", "Lcom/jalvelix/android/page/IContentLoadView;", "bindAlbumSubjects", "", "album", "Lcom/jalvelix/android/model/biz/speech/Album;", "list", "", "Lcom/jalvelix/android/model/biz/home/recommended/SermonInfo;", "bindAlbums", "Lcom/jalvelix/android/model/biz/speech/AlbumWrapper;", "clear", "", "hasMore", "updateAlbumLoadStat", "loading", "app_RCRelease"})
public interface AlbumView extends ContentLoadView {
    void bindAlbumSubjects(@NotNull Album album, @Nullable List<SermonInfo> list);

    void updateAlbumLoadStat(@NotNull Album album, boolean loading);

    void bindAlbums(@Nullable List<AlbumWrapper> list, boolean clear, boolean hasMore);
}
