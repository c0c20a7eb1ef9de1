/*
 * Shows a pull-to-refresh, paged list of audio albums that expand into their sermons, and starts
 * playback when a sermon is picked. The presenter delivers album pages through bindAlbums and one
 * album's sermons through bindAlbumSubjects. Both, and onResume after the first load, call
 * anchoredPlaySubject, which flags the album holding the host's current sermon and opens it.
 * Picking a sermon turns the album's contents into a playlist for the host's Playback service and
 * reports the switch to the host. The host must be AudioPlayListActivity, and the arguments must
 * come from newInstance.
 */
package com.jalvelix.android.page.speech

import android.content.Context
import android.os.Bundle
import android.support.v7.widget.DefaultItemAnimator
import android.support.v7.widget.LinearLayoutManager
import android.util.Log
import android.view.View
import com.jalvelix.android.component.service.Playback
import com.jalvelix.android.di.module.FragmentComponent
import com.jalvelix.android.internal.base.LazyLoadFragment
import com.jalvelix.android.internal.base.adapter.SyntheticRecyclerAdapter
import com.jalvelix.android.model.biz.common.media.PlayConfig
import com.jalvelix.android.model.biz.home.recommended.SermonInfo
import com.jalvelix.android.model.biz.speech.Album
import com.jalvelix.android.model.biz.speech.AlbumWrapper
import com.jalvelix.android.page.home.AudioPlayListActivity
import com.jalvelix.android.page.speech.adapter.AlbumListAdapter
import com.jalvelix.android.page.speech.presenter.AudioAlbumsPresenter
import com.jalvelix.android.page.speech.viewport.AlbumView
import com.jalvelix.android.utils.isEmpty
import com.jalvelix.android.utils.AnalyticsUtils
import com.jalvelix.android.utils.text.StringUtils
import com.jalvelix.android.widget.list.ListFooterView
import `in`.srain.cube.views.ptr.PtrFrameLayout
import `in`.srain.cube.views.ptr.PtrHandler
import kotlinx.android.synthetic.main.fragment_audio_albums.*
import me.jalvelix.android.R
import javax.inject.Inject

class AudioAlbumsFragment : LazyLoadFragment<SpeechFgmComponent, AudioAlbumsPresenter>(),
        SyntheticRecyclerAdapter.OnScrollChangedListener, AlbumListAdapter.OnAlbumSubjectSelectListener, AlbumView, PtrHandler {

    /**
     * The host implements this; onAttach casts the context to it, so an attaching activity that
     * lacks it fails there.
     */
    interface OnAudioAlbumSwitchListener{
        fun onSwitchAudioAlbumProject(album:Album, subject:SermonInfo)
    }

    @Inject internal lateinit var presenter: AudioAlbumsPresenter
    @Inject internal lateinit var adapter: AlbumListAdapter


    private var onAlbumSwitchListener: OnAudioAlbumSwitchListener? = null

    private var workoutListTag = ""
    /**
     * Id of the album last anchored as playing; anchoredPlaySubject only expands or refreshes when
     * the playing album differs from this, so the empty start lets the first match through.
     */
    private var curPlayingAlbum = ""
    /**
     * Position of the playing sermon inside its album at the last refresh; -1 means none yet.
     */
    private var curPlayingSubject = -1

    override fun performInject(component: FragmentComponent): SpeechFgmComponent
            = component.speechFragmentComponent().apply { inject(this@AudioAlbumsFragment) }

    override fun bindPresenter(): AudioAlbumsPresenter {
        presenter.attachView(this)
        // The cast needs the tag argument to be a non-null String, so a fragment not built by
        // newInstance fails here.
        presenter.bindAudience(arguments.get(ARG_WORKOUT_TAG) as String)
        return presenter
    }

    override fun getLayoutRes(): Int = R.layout.fragment_audio_albums

    override fun initView(view: View?, savedInstanceState: Bundle?) {
        // attach the refresh header to the pull-to-refresh container
        ptr_container.addPtrUIHandler(header_refresh)
        // The fragment itself decides when a pull may start (checkCanDoRefresh) and what a refresh
        // does (onRefreshBegin).
        ptr_container.setPtrHandler(this)
        adapter.setFooterView(ListFooterView(context))
        // Reaching the footer calls onLoadMore, which asks the presenter for the next page.
        adapter.setLoadMoreListener(this)
        adapter.setOnAlbumSubjectSelectListener(this)
        recycler_album_list.layoutManager = LinearLayoutManager(context)
        recycler_album_list.itemAnimator = DefaultItemAnimator()
        recycler_album_list.adapter = adapter
    }

    /**
     * The first load runs through the refresh animation; its onRefreshBegin issues
     * presenter.loadAlbums(true).
     */
    override fun loadData() { startRefresh() }

    override fun recycle() { super.recycle();adapter.reset() }

    override fun onAttach(context: Context?) {
        super.onAttach(context)
        // Only this activity supplies getCurrentSermonInfo and the Playback service used later;
        // the next cast also needs it to implement OnAudioAlbumSwitchListener.
        if (context !is AudioPlayListActivity) throw IllegalStateException("$context must be AudioPlayListActivity.")
        onAlbumSwitchListener = context as OnAudioAlbumSwitchListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { workoutListTag = it.getString(ARG_WORKOUT_TAG) }
    }

    override fun onResume() {
        super.onResume()
        // The playing sermon may have changed while paused; re-anchoring waits for the first load
        // so the list has items.
        if (hasLoaded) anchoredPlaySubject()
    }

    override fun bindAlbums(list: List<AlbumWrapper>?, clear: Boolean, hasMore: Boolean) {
        if (!isEmpty(list)) {
            val oldSize = adapter.dataSize
            val size = list!!.size
            // With clear, the rows are replaced and the notifications are sized from old versus
            // new counts. For example, 5 old and 3 new gives changed 0..2 and removed 3..4, while
            // 3 old and 5 new gives changed 0..2 and inserted 3..4.
            if (clear) {
                adapter.replaceItems(list)
                if (oldSize >= size) {
                    adapter.notifyItemRangeChanged(0, size)
                    if (oldSize > size) { adapter.notifyItemRangeRemoved(size, oldSize - size) }
                } else {
                    adapter.notifyItemRangeChanged(0, oldSize)
                    adapter.notifyItemRangeInserted(oldSize, size - oldSize)
                }
            } else {
                adapter.addItems(list)
                // An appended page is inserted after the previous last row, so its range starts at
                // the old size.
                adapter.notifyItemRangeInserted(oldSize, size)
            }
        } else if (adapter.isEmpty){ showEmptyPrompt(null) }
        adapter.setHasMore(hasMore)
        if (!adapter.isEmpty) placement_page_content.hide()
        anchoredPlaySubject()
        // Records an analytics event once the presenter reports no more pages.
        if (!hasMore) { statHelper.trackEvent("音频列表", "触底") }
    }

    override fun bindAlbumSubjects(album: Album, list: List<SermonInfo>?) {
        // The lookup depends on a fresh AlbumWrapper around the same album comparing equal to the
        // stored one. When no match is found or the list is empty, nothing expands, but anchoring
        // still runs.
        val indexOf = adapter.items.indexOf(AlbumWrapper(album))
        if (indexOf >= 0 && !isEmpty(list)) {
            // Storing the sermons on the album makes later taps toggle the row instead of fetching
            // again.
            album.content = list
            adapter.items[indexOf].expand = true
            adapter.notifyItemChanged(indexOf)
        }
        anchoredPlaySubject()
    }

    override fun updateAlbumLoadStat(album: Album, loading: Boolean) { }

    override fun onNetworkError() { placement_page_content.promptNetworkError() }

    override fun showEmptyPrompt(prompt: String?) { placement_page_content.promptContentEmpty(prompt?:"") }

    override fun startRefresh() { ptr_container.postDelayed({ ptr_container.autoRefresh() }, 200) }

    override fun finishRefresh() { ptr_container.refreshComplete() }

    override fun finishLoad() { }

    override fun checkCanDoRefresh(frame: PtrFrameLayout?, content: View?, header: View?): Boolean {
        // Pulling may start only when the list cannot scroll further up, that is, it sits at its
        // top.
        return !recycler_album_list.canScrollVertically(-1)
    }

    override fun onRefreshBegin(frame: PtrFrameLayout?) { presenter.loadAlbums(true) }

    override fun onLoadMore() { presenter.loadAlbums(false) }

    override fun onAlbumSelect(position: Int, albumw: AlbumWrapper) {
        // Works like an accordion: every other expanded album is collapsed and its row redrawn.
        val toggled = adapter.items
                .filterIndexed { index, albumWrapper -> index != position && albumWrapper.expand }
        toggled.forEach { it.expand = !it.expand }
        toggled.forEach {
            val indexOf = adapter.items.indexOf(it)
            if (indexOf >= 0) adapter.notifyItemChanged(indexOf)
        }
        // An album with no sermons yet is fetched, and bindAlbumSubjects expands it when they
        // arrive. A loaded album just toggles.
        if (isEmpty(albumw.album.content)) {
            presenter.loadAlbumContent(albumw.album);
        } else {
            albumw.expand = !albumw.expand;
            adapter.notifyItemChanged(position)
        }
    }

    // 续播判定
    override fun onAlbumSubjectSelected(album: Album, subject: SermonInfo) {
        val indexOf = adapter.items.indexOf(AlbumWrapper(album))
        if (indexOf >= 0) {
            val wrapper = adapter.items[indexOf]
            val indexOf1 = album.content?.indexOf(subject)?:-1
            // Tapping the sermon that is already playing (e.g. playingItem 2, tapped index 2)
            // leaves the playlist alone. A sermon missing from the content gives -1.
            if (indexOf1 != wrapper.playingItem) {
                val playList = ArrayList<PlayConfig>()
                album.content?.forEach {
                    playList.add(PlayConfig.Builder()
                            .type("me.jalvelix.android.type.AUDIO_PLAY_SERMON")
                            .src(it.audioSrc)
                            .extra(it)
                            .build())
                }
                // The whole album is posted as the playlist, starting at the tapped index, then
                // paused. A null service skips both calls.
                getService()?.postPlaylistAt(playList, true, indexOf1)
                getService()?.pause()
                statHelper.trackEventWithParams("音频列表", "点击播放",StringUtils.toNonNullString(album.name)
                        , AnalyticsUtils.PageEventHelper.buildParams("Name", subject.name).build())
            }
            // The host is told even when the playlist was kept.
            onAlbumSwitchListener!!.onSwitchAudioAlbumProject(album,subject)
        }
    }

    /**
     * 锚定播放项
     */
    private fun anchoredPlaySubject() {
        // The album passed to newInstance is always flagged as playing, whether or not it holds
        // the current sermon.
        val aid = arguments.getString(ARG_PLAYING_ALBUM)
        val curSermon = (context as AudioPlayListActivity).getCurrentSermonInfo()
        var indexPlaying = -1
        var playingAlbumId = ""
        var playingSubjectPos = 0
        // Every wrapper's playing flag is recomputed. If several match, the last one sets
        // indexPlaying. A flagged album without the sermon gets playingItem -1.
        adapter.items.forEachIndexed { i, wrapper ->
            wrapper.playing = if (wrapper.album.id != aid) {
                if (curSermon == null) false else wrapper.album.content?.contains(curSermon) ?: false
            } else{
                true
            }
            if (wrapper.playing) {
                indexPlaying = i
                playingAlbumId = wrapper.album.id
                playingSubjectPos = wrapper.album.content?.indexOf(curSermon) ?: -1
                wrapper.playingItem = playingSubjectPos
                Log.d(TAG, "anchored play subject -> $i, $playingSubjectPos")

            }
        }
        // Reacts only when the playing album differs from the last one anchored.
        if (indexPlaying >= 0 && curPlayingAlbum != playingAlbumId) {
            curPlayingAlbum = playingAlbumId
            if(isEmpty(adapter.items[indexPlaying].album.content)) {
                adapter.notifyItemChanged(indexPlaying)
                // onAlbumSelect fetches the sermons, and bindAlbumSubjects calls back here.
                // Because curPlayingAlbum is already set, that second pass skips this block.
                onAlbumSelect(indexPlaying, adapter.items[indexPlaying])
            }
            if (playingSubjectPos > -1 && playingSubjectPos != curPlayingSubject) {
                curPlayingSubject = playingSubjectPos
                adapter.notifyItemChanged(indexPlaying)
            }
        }
    }


    /**
     * The Playback instance comes from the host's initContentView and may be null.
     */
    private fun getService(): Playback? = (context as AudioPlayListActivity).initContentView()

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        const val TAG = "AudioAlbumsFragment"
        private const val ARG_WORKOUT_TAG = "arg_workout_audio_tag"
        private const val ARG_PLAYING_ALBUM = "arg_playing_album"

        /**
         * Stores the list tag and the album to anchor as playing; bindPresenter and
         * anchoredPlaySubject read them back.
         */
        fun newInstance(tag: String, playingAlbum: String): AudioAlbumsFragment {
            return AudioAlbumsFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_WORKOUT_TAG, tag)
                    putString(ARG_PLAYING_ALBUM, playingAlbum)
                }
            }
        }

    }
}
