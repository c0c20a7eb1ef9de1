/*
 * Screen that lists audio albums in two pager tabs, "parents" and "children", each an
 * AudioAlbumsFragment built with the album id currently marked as playing. That id starts from the
 * launching intent or from saved state, and is replaced by the album the MediaPlayingService
 * reports once its binder connects; the binder is then handed to SermonPlayingPresenter. When the
 * user picks an album, the player screen is opened, and an AlbumPlayEvent is posted on the default
 * EventBus only if the pick differs from the playing album. Tab selections are reported to the
 * stat helper.
 */
package com.jalvelix.android.page.home;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;

import butterknife.BindView;

import com.jalvelix.android.component.service.MediaPlayingService;
import com.jalvelix.android.component.service.Playback;
import com.jalvelix.android.di.component.BaseComponent;
import com.jalvelix.android.di.module.ActivityComponent;
import com.jalvelix.android.di.module.ActivityInjector;
import com.jalvelix.android.event.common.AlbumPlayEvent;
import com.jalvelix.android.internal.base.BaseActivity;
import com.jalvelix.android.internal.base.BasePresenter;
import com.jalvelix.android.model.biz.common.media.PlayConfig;
import com.jalvelix.android.model.biz.home.recommended.SermonInfo;
import com.jalvelix.android.model.biz.speech.Album;
import com.jalvelix.android.page.home.presenter.SermonPlayingPresenter;
import com.jalvelix.android.page.speech.AudioAlbumsFragment;

import javax.inject.Inject;

import me.jalvelix.android.R;

import org.greenrobot.eventbus.EventBus;

public class AudioPlayListActivity extends BaseActivity<BaseComponent, SermonPlayingPresenter>
        implements ViewPager.OnPageChangeListener, AudioAlbumsFragment.OnAudioAlbumSwitchListener {

    /**
     * Intent extra holding the id of the album to mark as playing; read only on a fresh launch,
     * when there is no saved state.
     */
    public static final String EXTRA_PLAYING_ALBUM = "extra_playing_album";

    /**
     * Bundle key under which playingAlbumId survives recreation of the activity.
     */
    private static final String STATE_PLAYING_ALBUM = "stat_playing_album";

    @Inject SermonPlayingPresenter presenter;

    @BindView(R.id.tabs_sermon_play_list) TabLayout mScopeTabs;
    @BindView(R.id.pager_albums) ViewPager mContentPager;

    /**
     * Binder from MediaPlayingService; null until onServiceConnected. Once set, onStart reuses it
     * instead of binding again.
     */
    private Playback playerBinder;

    /**
     * Set when onStart requests a bind, so onDestroy unbinds only a connection this activity made.
     */
    private boolean serviceBound;

    /**
     * Album id passed to the fragments and compared on album switch; it can stay null if neither
     * the extra, the saved state nor the service supplies one.
     */
    private String playingAlbumId;

    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The cast relies on MediaPlayingService returning a Playback from its onBind.
            playerBinder = (Playback) service;
            // The sync runs before the presenter gets the binder, so the id reflects what the
            // service is playing; if nothing is playing, the earlier value is kept.
            syncPlayingAlbumId();
            presenter.bindPlayer(playerBinder);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };

    @Override
    protected BaseComponent createComponent(ActivityComponent parent) {
        return buildComponent(parent);
    }

    @Override
    protected SermonPlayingPresenter createPresenter() {
        // Returns the injected field, so it is null unless buildComponent has already injected
        // this activity.
        return getPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_audio_play_list;
    }

    @Override protected void onInitData(Bundle savedInstanceState) {

        setupToolbar(true, R.string.label_albums_audio_all);

        // The pager adapter builds its fragments on demand, reading playingAlbumId at the moment
        // each fragment is created.
        PlayListPagerAdapter adapter = new PlayListPagerAdapter(getSupportFragmentManager());
        mContentPager.setAdapter(adapter);
        mContentPager.addOnPageChangeListener(this);
        mScopeTabs.setupWithViewPager(mContentPager);

        getStatHelper().trackEvent("音频列表", "曝光");

    }

    protected ActivityInjector buildComponent(ActivityComponent parent) {
        ActivityInjector injector = parent.activityInjector();
        injector.inject(this);
        return injector;
    }

    public SermonPlayingPresenter getPresenter() {
        return presenter;
    }

    @Override protected boolean ensureLoggedIn(Bundle savedInstanceState) {
        // A fresh launch takes the id from the intent; a recreation takes the saved value, which
        // may already hold the id synced from the service.
        if (savedInstanceState == null) {
            playingAlbumId = getStringExtra(EXTRA_PLAYING_ALBUM);
        } else {
            playingAlbumId = savedInstanceState.getString(STATE_PLAYING_ALBUM);
        }
        return super.ensureLoggedIn(savedInstanceState);
    }

    @Override protected String getPageName() {
        return "音频列表";
    }

    @Override protected boolean shouldNavigateUpToParent() {
        return true;
    }

    @Override protected void onStart() {
        super.onStart();
        // The first start binds the service (BIND_AUTO_CREATE starts it if needed). Later starts
        // already hold the binder and just hand it to the presenter again.
        if (playerBinder == null) {
            Intent intent = new Intent(this, MediaPlayingService.class);
            bindService(intent, serviceConnection, BIND_AUTO_CREATE);
            serviceBound = true;
        } else {
            presenter.bindPlayer(playerBinder);
        }
    }

    @Override protected void onResume() {
        super.onResume();
        // The presenter's sermon is refreshed every time the screen returns to the foreground.
        presenter.updateSermon();
    }

    @Override protected void onDestroy() {
        // Unbinds only if onStart has bound the service.
        if (serviceBound) {
            // The binding lasts the whole activity lifetime: it is made once in onStart and
            // released only here, not in onStop.
            unbindService(serviceConnection);
        }
        super.onDestroy();
    }

    @Override protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(STATE_PLAYING_ALBUM, playingAlbumId);
    }

    @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }

    /**
     * Each tab selection is tracked together with that tab's title.
     */
    @Override public void onPageSelected(int position) {
        getStatHelper().trackEvent("音频列表", "内容曝光", getTagTitle(position));
    }

    @Override public void onPageScrollStateChanged(int state) { }

    /**
     * The player screen is always opened. The event is posted only when the ids differ;
     * TextUtils.equals treats null as unequal to any id, so with no known playing album every pick
     * posts an event.
     */
    @Override public void onSwitchAudioAlbumProject(@NonNull Album album, @NonNull SermonInfo info) {
        Intent intent = new Intent("me.jalvelix.android.action.AUDIO_PLAYER")
                .putExtra("extra_playing_album_data", album);
        startActivity(intent);
        if (!TextUtils.equals(playingAlbumId, album.getId())) {
            AlbumPlayEvent event = AlbumPlayEvent.builder()
                    .setAlbumName(album.getName())
                    .setAlbumId(album.getId())
                    .setMediaUri(info.getAudioSrc())
                    .build();
            EventBus.getDefault().post(event);
        }
    }

    /**
     * Exposes the service binder to callers; null before the service connects.
     */
    @Nullable public Playback initContentView() {
        return playerBinder;
    }

    @Nullable public SermonInfo getCurrentSermonInfo() {
        return presenter.getSermon();
    }

    private String getTagTitle(int position) {
        // Only position 0 gets the parents title; every other position gets the children title.
        return getString(position == 0 ? R.string.tag_sermon_list_parents : R.string.tag_sermon_list_children);
    }

    private void syncPlayingAlbumId() {
        if (playerBinder != null) {
            // obtainCurrentPlaying may return null when nothing is playing; in that case
            // playingAlbumId keeps its current value.
            PlayConfig playing = playerBinder.obtainCurrentPlaying();
            if (playing != null) {
                playingAlbumId = playing.getPlayInfo().getAlbumId();
            }
        }
    }

    private class PlayListPagerAdapter extends FragmentPagerAdapter {

        PlayListPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override public Fragment getItem(int position) {
            // Filters follow the same order as getTagTitle: position 0 is "parents", position 1 is
            // "children".
            String filter  = position == 0 ? "parents" : "children";
            // FragmentPagerAdapter reuses fragments it has already created, so a later change to
            // playingAlbumId does not reach an existing fragment through this call.
            return AudioAlbumsFragment.Companion.newInstance(filter, playingAlbumId);
        }

        @Override
        public int getCount() {
            // Two fixed tabs, matching the two filters above.
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return getTagTitle(position);
        }
    }

}
