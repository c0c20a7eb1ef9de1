/*
 * Drives a pager of at most two pages for the audio player: page 0 shows the album cover and page
 * 1 the lyrics, which exists only while the lyrics string is non-empty. Callers store the cover
 * URL and lyrics through the bind methods. The pager then builds one view per page, caches it and
 * reuses it, filling it from those strings. play and stop post messages to a main-looper handler,
 * which calls back into the adapter to start or pause that page's view.
 */
package com.jalvelix.android.page.shared.adapter;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.jalvelix.android.page.shared.player.PlayerAlbumView;
import com.jalvelix.android.page.shared.player.PlayerLyricsView;
import com.jalvelix.android.utils.ViewHelper;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

public final class AudioPlayerPagerAdapter extends PagerAdapter {

    /**
     * Bound to the main looper, so page play and stop calls reach the views on the UI thread
     * whichever thread posts them.
     */
    public static final class PageHandler extends Handler {

        @NotNull
        private  AudioPlayerPagerAdapter ref;

        public PageHandler(@NotNull final AudioPlayerPagerAdapter ref) {
            super(Looper.getMainLooper());
            this.ref = ref;
        }

        @NotNull
        public AudioPlayerPagerAdapter getRef() {
            return ref;
        }

        public void setRef(@NotNull AudioPlayerPagerAdapter ref) {
            this.ref = ref;
        }

        /**
         * A null message gives a null what, which matches neither constant, so msg.arg1 is read
         * only when msg is non-null; other what values are ignored.
         */
        @Override
        public void handleMessage(@Nullable Message msg) {
            Integer what;
            if (msg != null) {
                what = msg.what;
            } else {
                what = null;
            }
            // dispatch methods
            if (Intrinsics.areEqual(what, Integer.valueOf(WHAT_PAGE_PLAY))) {
                ref.performPagePlay(msg.arg1);
            } else if (Intrinsics.areEqual(what, Integer.valueOf(WHAT_PAGE_STOP))) {
                ref.performPageStop(msg.arg1);
            }
        }

    }

    public static final class Companion {

        private Companion() {
        }

    }

    public static final int WHAT_PAGE_PLAY = 1;
    public static final int WHAT_PAGE_STOP = 2;

    public static final Companion COMPANION = new Companion();

    /**
     * Each view is created on the page's first instantiation and reused after that; it stays null
     * until the pager first asks for that page.
     */
    private PlayerAlbumView albumView;
    private PlayerLyricsView lyricsView;

    private PageHandler handler;

    private String albumImage;
    private String playLyrics;

    @Inject
    public AudioPlayerPagerAdapter() {
        handler = new PageHandler(this);
        albumImage = "";
        playLyrics = "";
    }

    @Override
    public int getCount() {
        // Empty or null lyrics give 1 (album page only), while a non-empty string such as "la la"
        // gives 2.
        return TextUtils.isEmpty(playLyrics) ? 1 : 2;
    }

    @Override
    public int getItemPosition(@Nullable Object object) {
        // POSITION_NONE makes the pager destroy and rebuild every page on notifyDataSetChanged,
        // which is how new cover or lyrics values reach the cached views.
        return POSITION_NONE;
    }

    @Override
    public void destroyItem(@Nullable ViewGroup container, int position, @Nullable Object object) {
        // Position 1 and above map to the lyrics view, as in instantiateItem; the cached view is
        // emptied so it holds no old cover or lyrics while detached.
        if (position == 0) {
            if (albumView != null) {
                albumView.loadCoverImage("");
            }
        } else {
            if (lyricsView != null) {
                lyricsView.setLyrics("");
            }
        }
        if (container != null) {
            container.removeView((View) object);
        }
    }

    @Override
    @NotNull
    public Object instantiateItem(@NotNull ViewGroup container, int position) {
        View view;
        switch (position) {
            case 0:
                if (albumView == null) {
                    albumView = new PlayerAlbumView(container.getContext());
                }
                albumView.loadCoverImage(albumImage);
                view = albumView;
                break;
            default:
                if (lyricsView == null) {
                    lyricsView = new PlayerLyricsView(container.getContext());
                }
                lyricsView.setLyrics(playLyrics);
                view = lyricsView;
                break;
        }
        // The cached view may still sit in a container from an earlier instantiation, and Android
        // refuses to add a view that already has a parent.
        ViewHelper.removeFromParent(view);
        container.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(@Nullable View view, @Nullable Object object) {
        return Intrinsics.areEqual(view, object);
    }

    public void bindAlbumImage(@NotNull String imageUrl) {
        bindAlbumImage(imageUrl, false);
    }

    /**
     * An unchanged URL does nothing. A new one is stored, and the pages are rebuilt at once only
     * when update is true; otherwise it shows on the next rebuild.
     */
    public void bindAlbumImage(@NotNull String imageUrl, boolean update) {
        if (!Intrinsics.areEqual(albumImage, imageUrl)) {
            albumImage = imageUrl;
            if (update) {
                notifyDataSetChanged();
            }
        }
    }

    /**
     * Only stores the text, so the page count and lyrics view change when the pager next reads
     * getCount or builds the lyrics page.
     */
    public void bindLyricsText(@NotNull String lyrics) {
        if (!Intrinsics.areEqual(playLyrics, lyrics)) {
            playLyrics = lyrics;
        }
    }

    public void play(int page) {
        Message message = handler.obtainMessage();
        message.what = WHAT_PAGE_PLAY;
        message.arg1 = page;
        handler.sendMessage(message);
    }

    public void stop(int page) {
        Message message = handler.obtainMessage();
        message.what = WHAT_PAGE_STOP;
        message.arg1 = page;
        handler.sendMessage(message);
    }

    /**
     * Pages outside 0..1 are ignored, as is a page whose view has not been created yet.
     */
    private void performPagePlay(int page) {
        if (page < 0 || page > 1) {
            return;
        }
        if (page == 0) {
            // album
            if (albumView != null) {
                albumView.play();
            }
        } else {
            // lyrics
            if (lyricsView != null) {
                lyricsView.play();
            }
        }
    }

    private void performPageStop(int page) {
        if (page < 0 || page > 1) {
            return;
        }
        if (page == 0) {
            // album
            if (albumView != null) {
                albumView.pause();
            }
        } else {
            // lyrics
            if (lyricsView != null) {
                lyricsView.pause();
            }
        }
    }

}
