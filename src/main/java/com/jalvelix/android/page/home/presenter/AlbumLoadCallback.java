/*
 * Turns a loaded album into a playlist for the presenter's player and reports bad or failed loads
 * to the view. loadAlbum in AudioPlayingPresenter subscribes an instance. onData and onFailure
 * then act on the presenter's package-private player field and its view directly.
 */
package com.jalvelix.android.page.home.presenter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.jalvelix.android.internal.error.ErrorHandler;
import com.jalvelix.android.model.biz.common.media.PlayConfig;
import com.jalvelix.android.model.biz.home.recommended.SermonInfo;
import com.jalvelix.android.model.biz.speech.Album;
import com.jalvelix.android.model.trans.resp.data.speech.AlbumContentData;
import com.jalvelix.android.utils.collection.CollectionUtils;
import com.jalvelix.android.utils.rx.mapping.RespSubscriber;

import java.util.ArrayList;
import java.util.List;

class AlbumLoadCallback extends RespSubscriber<AlbumContentData> {

    final AudioPlayingPresenter presenter;
    final String albumId;

    AlbumLoadCallback(AudioPlayingPresenter presenter, String albumId) {
        this.presenter = presenter;
        this.albumId = albumId;
    }

    @Override
    protected void onData(@NonNull AlbumContentData albumContentData) {
        // A null album or one with no content is treated as an invalid ID, and nothing is posted
        // to the player.
        Album album = albumContentData.getAlbum();
        if (album != null && CollectionUtils.isNotEmpty(album.getContent())) {
            List<PlayConfig> configs = new ArrayList<>();
            // Builds one PlayConfig per SermonInfo, in album order. Each is tagged with the sermon
            // type and this albumId and carries the sermon as its extra, which
            // refreshPlaybackState later reads back.
            for (SermonInfo sermonInfo : album.getContent()) {
                configs.add(new PlayConfig.Builder()
                        .type("me.jalvelix.android.type.AUDIO_PLAY_SERMON")
                        .album(albumId)
                        .extra(sermonInfo)
                        .build());
            }
            // The playlist reaches a player only while one is attached; after detachView sets
            // player to null, the built list is dropped. The listener is registered last, and
            // registerListener skips it if it is already present.
            if (presenter.player != null) {
                presenter.player.postPlaylist(configs, true);
                presenter.player.next();
                presenter.registerListener(presenter.player);
            }
        } else if (presenter.isViewAttached()) {
            showMessage("非法的专辑ID");
        }
    }

    @Override
    protected void onFailure(@Nullable Throwable throwable, int code, @NonNull String message) {
        super.onFailure(throwable, code, message);
        // Code -1 shows an empty message instead of going through ErrorHandler.
        if (code == -1) {
            showMessage("");
        } else {
            ErrorHandler.handle(throwable, message, this::showMessage);
        }
    }

    /**
     * Drops the message when the view is not attached.
     */
    void showMessage(String message) {
        if (presenter.isViewAttached()) {
            presenter.view.showMessage(message);
        }
    }
}
