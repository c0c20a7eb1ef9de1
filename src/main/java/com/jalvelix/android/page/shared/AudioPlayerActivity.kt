/*
 * Runs a full-screen sermon audio player and connects its controls to AudioPlayingPresenter and to
 * a Playback binder from MediaPlayingService. Saved state or launch extras supply the album to
 * show. onStart binds the service, and the connection callback hands the binder to the presenter
 * and asks it to load an album when an id was given. The presenter then drives the screen through
 * the view callbacks: title, anchor, lyrics, duration, progress and button states. The pager pages
 * are stopped and played in step with playback, page scrolling and the activity's pause and
 * resume.
 */
package com.jalvelix.android.page.shared

import android.annotation.SuppressLint
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.support.v4.view.ViewPager
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import com.jalvelix.android.component.service.MediaPlayingService
import com.jalvelix.android.component.service.Playback
import com.jalvelix.android.dialog.AudioPlayerListDialog
import com.jalvelix.android.di.module.ActivityComponent
import com.jalvelix.android.internal.base.BaseActivity
import com.jalvelix.android.model.biz.common.media.PlayConfig
import com.jalvelix.android.model.biz.home.recommended.SermonInfo
import com.jalvelix.android.model.biz.speech.Album
import com.jalvelix.android.page.home.AudioPlayListActivity
import com.jalvelix.android.page.home.presenter.AudioPlayingPresenter
import com.jalvelix.android.page.shared.adapter.AudioPlayerPagerAdapter
import com.jalvelix.android.page.shared.viewport.IAudioPlayerView
import com.jalvelix.android.utils.ClickUtils
import com.jalvelix.android.utils.DisplayUtils
import com.jalvelix.android.utils.ToastUtils
import com.jalvelix.android.utils.ViewHelper
import com.jalvelix.android.utils.isEmpty
import com.jalvelix.android.utils.nullToEmpty
import com.jalvelix.android.widget.hide
import com.jalvelix.android.widget.show
import com.jalvelix.android.utils.DateUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_audio_player.*
import me.jalvelix.android.R
import java.lang.ref.WeakReference
import javax.inject.Inject

/**
 * Serves as the presenter's view and handles its own clicks, seek bar changes and playlist dialog
 * selections.
 */
class AudioPlayerActivity : BaseActivity<SharedActivityInjector, AudioPlayingPresenter>(), View.OnClickListener, SeekBar.OnSeekBarChangeListener, AudioPlayerListDialog.OnPlaylistSelectListener, IAudioPlayerView {

    companion object {
        const val TAG = "AudioPlayerActivity"
        /**
         * Bundle keys that onSaveInstanceState writes and ensureLoggedIn reads back, taking
         * priority over the intent.
         */
        const val STAT_PLAYING_ALBUM = "stat_playing_album"
        const val STAT_PLAYING_ALBUM_NAME = "stat_playing_album_name"
        const val STAT_PLAYING_ALBUM_DATA = "stat_playing_album_data"
        const val STAT_PLAY_ALBUM_ID = "stat_play_album_id"
        const val EXTRA_PLAYING_ALBUM = "extra_playing_album"
        const val EXTRA_PLAYING_ALBUM_NAME = "extra_playing_album_name"
    }
    /**
     * The same instance is passed to bindService in onStart and to unbindService in recycle.
     */
    private val serviceConn: MServiceConn = MServiceConn(this)
    /**
     * Stays null until onServiceConnected accepts a binder whose current item has the sermon type.
     * While it is null, seeking, playlist selection and the playlist popup do nothing.
     */
    private var service: Playback? = null
    /**
     * When non-empty, the presenter loads this album, and attachPlayer gets false instead of
     * following the player's current content.
     */
    private var playingAlbumId: String = ""
    private var playingAlbum: Album? = null
    /**
     * Set in onPause only if playback was shown as playing, so onResume restarts just the page
     * that was stopped.
     */
    private var resumePlayAnim: Boolean = false
    /**
     * Passed on unchanged to AudioPlayListActivity by onViewAllAlbums.
     */
    private var playAlbum: String = ""
    private var playingAlbumName: String = ""

    @Inject
    internal lateinit var presenter:AudioPlayingPresenter

    @Inject
    internal lateinit var pagerAdapter:AudioPlayerPagerAdapter

    /**
     * Attaches this activity as the view before the presenter is handed to the base class.
     */
    override fun bindPresenter():AudioPlayingPresenter? {
        presenter.attachView(this)
        return presenter
    }

    override fun performInject(component:ActivityComponent?): SharedActivityInjector? {
        return component?.sharedComponent()?.let {
            it.inject(this)
            return@let it
        }
    }

    override fun getLayoutRes(): Int {
        return R.layout.activity_audio_player
    }

    override fun initView(bundle:Bundle?) {
        setupToolbar(true)
        getAppBarLayout()?.setBackgroundColor(Color.TRANSPARENT)
        window?.setBackgroundDrawable(ColorDrawable(Color.parseColor("#EEF0F3")))
        setEnterExitAnim(R.anim.slide_in_bottom, R.anim.keep_non_anim)

        // On KitKat and later, the status bar height is added to the title's existing top margin.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            (tv_audio_playing_title.layoutParams as ViewGroup.MarginLayoutParams).apply {
                topMargin += DisplayUtils.getStatusBarHeight(this@AudioPlayerActivity)
            }
        }

        tv_audio_playing_title.isSelected = true

        // The indicator is attached to the same pager, so it follows the adapter's pages.
        pager_player_show.let {
            it.adapter = pagerAdapter
            pager_indicator.setViewPager(pager_player_show)
            it.addOnPageChangeListener(MPagerScrollListener())
        }

        btn_player_play.setOnClickListener(this)

        btn_play_next.setOnClickListener(this)
        btn_play_previous.setOnClickListener(this)
        btn_playing_console_list.setOnClickListener(this)
        btn_playing_console_details.setOnClickListener(this)

        seek_bar_audio.setOnSeekBarChangeListener(this)

        statHelper.trackEvent("播放器", "曝光")
    }

    /**
     * Saved state wins over intent extras for each field. The album id comes from saved state
     * after recreation. On a first launch it is read only from a deep link whose path is exactly
     * /albumById.
     */
    override fun ensureLoggedIn(savedInstanceState:Bundle?): Boolean {
        playAlbum = savedInstanceState?.getString(STAT_PLAYING_ALBUM) ?: getStringExtra(EXTRA_PLAYING_ALBUM)
        playingAlbumName = savedInstanceState?.getString(STAT_PLAYING_ALBUM_NAME) ?: getStringExtra(EXTRA_PLAYING_ALBUM_NAME)
        playingAlbum = savedInstanceState?.getParcelable(STAT_PLAYING_ALBUM_DATA) ?: intent.getParcelableExtra("extra_playing_album_data")

        if(savedInstanceState != null) {
            playingAlbumId = savedInstanceState.getString(STAT_PLAY_ALBUM_ID)
        } else {
            intent.data?.let { uri ->
                if("/albumById" == uri.path) {
                    playingAlbumId = getStringExtra("albumId")
                }
            }
        }
        return super.ensureLoggedIn(savedInstanceState)
    }

    override fun prepareFinishAnimation() {
        super.prepareFinishAnimation()
        setFinishAnim(0, R.anim.slide_out_bottom)
    }

    override fun getPageTitle4Statistic(): String {
        return "播放器"
    }

    /**
     * Pairs with the bindService call in onStart.
     */
    override fun recycle() {
        super.recycle()
        unbindService(serviceConn)
    }

    /**
     * setIntent must come first, because the getStringExtra and getParcelableExtra helpers read
     * the current intent. New album data refreshes the cover. An album load starts only if the new
     * albumId is non-empty.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        setIntent(intent)
        getParcelableExtra<Album>("extra_playing_album_data")?.let {
            val album:Album = it as Album
            playingAlbum = album
            playAlbum = nullToEmpty(album.id)
            playingAlbumName = nullToEmpty(album.name)
            presenter.setCoverUrl(playingAlbumName)
        }
        playingAlbumId = getStringExtra("albumId")
        if(playingAlbumId.isNotEmpty()) {
            presenter.loadAlbum(playingAlbumId)
        }
    }

    /**
     * The elvis branch runs only when service is null, since apply returns the non-null service.
     * Example: on the first start, service is null, so the lambda is invoked and binds with
     * BIND_AUTO_CREATE. On a later start, the existing binder is attached again, with true when no
     * album id is set.
     */
    override fun onStart() {
        super.onStart()
        service?.apply {
            presenter.attachPlayer(this, playingAlbumId.isEmpty())
        } ?: {
            bindService(Intent(this, MediaPlayingService::class.java), serviceConn, Context.BIND_AUTO_CREATE)
        }.invoke()
    }

    override fun onResume() {
        super.onResume()
        // Restores the page that onPause stopped, then clears the flag so later resumes don't
        // restart it.
        if(resumePlayAnim) {
            pagerAdapter.play(pager_player_show.currentItem)
            resumePlayAnim = false
        }
    }

    override fun onPause() {
        super.onPause()
        if(btn_player_play.isSelected) {
            pagerAdapter.stop(pager_player_show.currentItem)
            resumePlayAnim = true
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(STAT_PLAYING_ALBUM, playAlbum)
        outState.putString(STAT_PLAYING_ALBUM_NAME, playingAlbumName)
        outState.putParcelable(STAT_PLAYING_ALBUM_DATA, playingAlbum)
        outState.putString(STAT_PLAY_ALBUM_ID, playingAlbumId)
    }

    /**
     * The cover is keyed by the album name, the same call onNewIntent makes.
     */
    override fun onAttachPresenter() {
        presenter.setCoverUrl(playingAlbumName)
    }

    /**
     * The details button is enabled only when detailsAction has text. Anchor name, title and
     * avatar come from the first master only. The indicator is hidden when there are no lyrics.
     * notifyDataSetChanged rebinds the pages with the new image and lyrics.
     */
    override fun bindPlayingContentInfo(name:String, detailsAction:String, playItem:SermonInfo) {
        tv_audio_playing_title.text = name
        tv_audio_playing_title.requestFocus()
        ViewHelper.setEnabledWithAlpha(btn_playing_console_details, !TextUtils.isEmpty(detailsAction))

        if(!isEmpty(playItem.masters)) {
            val master = playItem.masters[0]
            tv_audio_anchor_name.text = master.name
            tv_audio_anchor_identity.text = master.title
            pagerAdapter.bindAlbumImage(nullToEmpty(master.avatarUri))
        }

        if(playItem.lyrics.isNullOrEmpty()) {
            pager_indicator.hide()
        } else {
            pager_indicator.show()
        }
        pagerAdapter.bindLyricsText(nullToEmpty(playItem.lyrics))
        pagerAdapter.notifyDataSetChanged()
    }

    override fun togglePlayBoundaryState(previousEnable:Boolean, nextEnable:Boolean) {
        ViewHelper.setEnabledWithAlpha(btn_play_previous, previousEnable)
        ViewHelper.setEnabledWithAlpha(btn_play_next, nextEnable)
    }

    /**
     * The play button's selected state holds the last playing flag. A page is played only on a
     * change from not playing to playing, while any not-playing call stops it. The seek bar's
     * enabled state is written only when it differs.
     */
    override fun togglePlayControllerState(playing:Boolean, enableControl:Boolean, enableSeek:Boolean) {
        if(!playing) {
            pagerAdapter.stop(pager_player_show.currentItem)
        } else if(!btn_player_play.isSelected) {
            pagerAdapter.play(pager_player_show.currentItem)
        }
        btn_player_play.isSelected = playing
        btn_player_play.isEnabled = enableControl
        if(enableSeek && !seek_bar_audio.isEnabled) {
            seek_bar_audio.isEnabled = true
        } else if(!enableSeek && seek_bar_audio.isEnabled) {
            seek_bar_audio.isEnabled = false
        }
    }

    @SuppressLint("SetTextI18n")
    override fun receiveAudioDuration(duration:Int) {
        if(duration > 0) {
            seek_bar_audio.max = duration
            tv_seek_bar_total.text = DateUtils.formatDuration(duration.toLong())
        } else {
            seek_bar_audio.max = 100
            tv_seek_bar_total.text = "00:00"
        }
    }

    /**
     * The ratio is ignored, and progress is used as is on the seek bar's scale set by
     * receiveAudioDuration.
     */
    override fun updateBufferingProgress(ratio:Float, progress:Int) {
        seek_bar_audio.secondaryProgress = progress
    }

    /**
     * Sets progress and the elapsed label to the same value, so both stay in step.
     */
    override fun updatePlayingProgress(progress:Int) {
        seek_bar_audio.progress = progress
        seek_bar_audio.secondaryProgress = seek_bar_audio.secondaryProgress
        tv_seek_bar_progress.text = DateUtils.formatDuration(progress.toLong())
    }

    /**
     * A toast is shown only for a non-empty prompt, but the screen closes in either case.
     */
    override fun invalidate(prompt:String) {
        if(prompt.isNotEmpty()) {
            ToastUtils.showTextDefault(prompt)
        }
        finishWithAnimation()
    }

    /**
     * Queues the chosen item with the sermon type, its audio source and the item itself as extra,
     * matching the type that onServiceConnected checks for.
     */
    override fun onSelectPlaylistItem(playItem:SermonInfo) {
        service?.prepare(PlayConfig.Builder()
                .type("me.jalvelix.android.type.AUDIO_PLAY_SERMON")
                .src(playItem.getAudioSrc())
                .extra(playItem).build())
    }

    override fun onViewAllAlbums() {
        startActivity(Intent(this, AudioPlayListActivity::class.java).putExtra(EXTRA_PLAYING_ALBUM, playAlbum))
        statHelper.trackEvent("播放器", "查看全部")
    }

    /**
     * Rapid repeat taps are dropped before dispatch. Previous and next pass -1 and 1 to skipTrack.
     * Focus goes back to the title after every handled click.
     */
    override fun onClick(v:View) {
        if (ClickUtils.isFastDoubleClick()) {
            return
        }
        when (v.id) {
            R.id.btn_player_play -> presenter.togglePlayPause()
            R.id.btn_play_previous -> presenter.skipTrack(-1)
            R.id.btn_play_next -> presenter.skipTrack(1)
            R.id.btn_playing_console_list -> popUpPlaylist()
            R.id.btn_playing_console_details -> presenter.openDetail()
            else -> System.out.print(v.id)
        }

        tv_audio_playing_title.requestFocus()
    }

    /**
     * Only drags by the user seek. Progress set by updatePlayingProgress arrives with fromUser
     * false, so it does not send a move back to the player.
     */
    override fun onProgressChanged(seekBar:SeekBar?, progress:Int, fromUser:Boolean) {
        if(fromUser){
            service?.moveTo(progress)
        }
    }

    override fun onStartTrackingTouch(seekBar:SeekBar?) {}

    override fun onStopTrackingTouch(seekBar:SeekBar?) {}

    /**
     * Observable.just reads the playlist at once on the calling thread, and only the filtering
     * moves to the io scheduler. The dialog opens on the main thread only if at least one
     * SermonInfo extra remains. The selected index comes from indexOf with a SermonInfo built from
     * the current media URI, giving -1 when none is equal. The tracking event fires even when no
     * dialog opens.
     */
    private fun popUpPlaylist() {
        service?.apply {
            Observable.just(this@apply.obtainPlaylist())
                    .filter { it.isNotEmpty() }
                    .subscribeOn(Schedulers.io())
                    .map { it.filter {it.extra is SermonInfo}.map { it.extra as SermonInfo } }
                    .filter {it.isNotEmpty()}
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        AudioPlayerListDialog.Builder(this@AudioPlayerActivity).setListener(this@AudioPlayerActivity).apply{
                            setPlaylist(it)
                            setSelectedIndex(it.indexOf(SermonInfo(service?.obtainCurrentPlaying()?.mediaUri)))
                        }.build().show()
                    }, {
                        it.printStackTrace()
                    })
            statHelper.trackEvent("播放器", "列表")
        }
    }

    /**
     * The activity is reached through a WeakReference, so callbacks after it has been cleared do
     * nothing.
     */
    inner class MServiceConn(activity:AudioPlayerActivity?) : ServiceConnection {

        private val activityRef: WeakReference<AudioPlayerActivity> = WeakReference(activity)

        /**
         * The binder is kept only when an item is currently playing with the sermon type. Then the
         * presenter is attached, and it loads the album only when an id was given. With nothing
         * playing, or with another type, the activity closes instead.
         */
        override fun onServiceConnected(name:ComponentName?, binder:IBinder?) {
            binder as Playback
            activityRef.get()?.let { activity ->
                binder.obtainCurrentPlaying()?.let {
                    if("me.jalvelix.android.type.AUDIO_PLAY_SERMON" == it.type){
                        activity.service = binder
                        val startAlbum = activity.playingAlbumId.isNotEmpty()
                        activity.presenter.attachPlayer(binder, startAlbum.not())
                        if(startAlbum) {
                            activity.presenter.loadAlbum(activity.playingAlbumId)
                        }
                        return
                    }
                }

                activity.finishWithAnimation()
            }
        }

        override fun onServiceDisconnected(name:ComponentName?) {
        }
    }

    /**
     * lastState starts at 0, which is SCROLL_STATE_IDLE. A drag that turns into settling stops the
     * current page, and settling that reaches idle plays the page shown.
     */
    inner class MPagerScrollListener:ViewPager.OnPageChangeListener {
        private var lastState:Int = 0

        override fun onPageScrollStateChanged(state:Int) {
            if(lastState == ViewPager.SCROLL_STATE_DRAGGING && state == ViewPager.SCROLL_STATE_SETTLING) {
                pagerAdapter.stop(pager_player_show.currentItem)
            } else if(lastState == ViewPager.SCROLL_STATE_SETTLING && state == ViewPager.SCROLL_STATE_IDLE) {
                pagerAdapter.play(pager_player_show.currentItem)
            }
            lastState = state
        }

        override fun onPageScrolled(position:Int, positionOffset:Float, positionOffsetPixels:Int) {
        }

        /**
         * Plays the newly selected page, and tracks only moves to pages other than the first.
         */
        override fun onPageSelected(position:Int) {
            Log.d(TAG, "Player page select: $position")
            pagerAdapter.play(position)
            if(position != 0){
                statHelper.trackEvent("播放器", "歌词切换")
            }
        }
    }
}
