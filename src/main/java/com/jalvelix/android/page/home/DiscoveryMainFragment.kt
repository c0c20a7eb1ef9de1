/*
 * Runs a discovery home feed as a pull-to-refresh recycler list. Its header is a LinearLayout of
 * section views, and the adapter below it lists recent updates that page in ten at a time.
 * beginRefresh asks the presenter for the whole page, and showDiscoveryData then binds every
 * section and reorders five of them by each section's orderFactor. beginLoadMore requests further
 * update pages, which arrive in showUpdates. Clicks and exposures from the section views come back
 * through the listener callbacks, which route links with UriRouter or call the presenter and log
 * statHelper events. EventBus subscribers react to audio, login and vote events by resetting the
 * parent section or reloading.
 */
package com.jalvelix.android.page.home

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.support.v4.content.ContextCompat
import android.support.v4.view.ViewCompat
import android.support.v7.widget.LinearLayoutManager
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import com.jalvelix.android.component.service.KoalaTasksService
import com.jalvelix.android.config.AppStats
import com.jalvelix.android.di.module.FragmentComponent
import com.jalvelix.android.di.module.FragmentInjector
import com.jalvelix.android.event.AudioEvent
import com.jalvelix.android.event.AudioPlayStatEvent
import com.jalvelix.android.event.StopAudioEvent
import com.jalvelix.android.event.TaskFinishedEvent
import com.jalvelix.android.event.VoteRefreshEvent
import com.jalvelix.android.event.common.AlbumPlayEvent
import com.jalvelix.android.event.model.ProfileEvent
import com.jalvelix.android.internal.base.LazyLoadFragment
import com.jalvelix.android.internal.base.adapter.LoadMoreFooterView
import com.jalvelix.android.internal.layout.LayoutManagers
import com.jalvelix.android.model.biz.home.recommended.SermonInfo
import com.jalvelix.android.model.trans.resp.data.home.Albums
import com.jalvelix.android.model.trans.resp.data.home.DiscoveryData
import com.jalvelix.android.model.trans.resp.data.home.Subjects
import com.jalvelix.android.model.trans.resp.data.home.Updates
import com.jalvelix.android.model.trans.resp.data.home.VoteResponse
import com.jalvelix.android.model.trans.resp.data.task.CheckInBean
import com.jalvelix.android.page.home.adapter.DiscoverUpdatedAdapter
import com.jalvelix.android.page.home.presenter.DiscoveryPresenter
import com.jalvelix.android.page.home.view.discover.DiscoveryBannerView
import com.jalvelix.android.page.home.view.discover.DiscoveryCatalogView
import com.jalvelix.android.page.home.view.discover.DiscoveryParentView
import com.jalvelix.android.page.home.view.discover.DiscoveryPickerOneView
import com.jalvelix.android.page.home.view.discover.DiscoverySubjectsView
import com.jalvelix.android.page.home.view.discover.DiscoveryTalentView
import com.jalvelix.android.page.home.view.discover.DiscoveryTeachingView
import com.jalvelix.android.page.home.view.discover.DiscoveryUpdatedView
import com.jalvelix.android.page.home.view2.HomeDataView
import com.jalvelix.android.prefs.AppPrefs
import com.jalvelix.android.utils.ResUtils
import com.jalvelix.android.utils.UriRouter
import com.jalvelix.android.utils.ViewHelper
import com.jalvelix.android.utils.nullToEmpty
import com.jalvelix.android.utils.share.ShareConfig
import com.jalvelix.android.utils.share.ShareHelper
import com.jalvelix.android.utils.statistics.PageEventHelper
import com.jalvelix.android.widget.RefreshRecyclerViewListener
import com.jalvelix.android.widget.WrapperControlsView
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.fragment_discovery.*
import me.jalvelix.android.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Collections
import java.util.Comparator
import javax.inject.Inject

/**
 * 发现页面
 */
class DiscoveryMainFragment : LazyLoadFragment<FragmentInjector, DiscoveryPresenter>(), DiscoverUpdatedAdapter.DiscoverUpdatedListener, HomeRefreshable,
        HomeDataView, DiscoveryBannerView.BannerEntryListener, DiscoveryCatalogView.ShortcutSelectListener,
        DiscoveryParentView.ParentListener, DiscoveryPickerOneView.VoteListener, DiscoverySubjectsView.SubjectsListener,
        DiscoveryTalentView.TalentListener, DiscoveryTeachingView.TeachingListener,
        RefreshRecyclerViewListener, WrapperControlsView.OnRefreshUserTrackListener {

    /**
     * Filled in by performInject; being lateinit, any read before injection throws
     * UninitializedPropertyAccessException, and initViews and showDiscoveryData both read it.
     */
    @Inject
    lateinit var adapter: DiscoverUpdatedAdapter
    /**
     * Handed out by createPresenter only after this fragment is attached to it as the view.
     */
    @Inject
    lateinit var discoveryPresenter: DiscoveryPresenter

    /**
     * Header container returned by createDiscoveryHeaders; sortAssembleViews empties and refills
     * it on every data load.
     */
    private var discoveryView: LinearLayout? = null
    /**
     * Each section view stays null until createDiscoveryHeaders creates it; sortAssembleViews
     * unwraps five of them with !!, so that method must run first.
     */
    private var discoveryBanner: DiscoveryBannerView? = null
    private var discoveryParent: DiscoveryParentView? = null
    private var discoveryTalents: DiscoveryTalentView? = null
    private var discoveryUpdate: DiscoveryUpdatedView? = null
    private var discoveryCatalog: DiscoveryCatalogView? = null
    private var discoverySubjects: DiscoverySubjectsView? = null
    private var discoveryTeaching: DiscoveryTeachingView? = null
    private var discoveryPickerView: DiscoveryPickerOneView? = null

    companion object {
        fun newInstance(): DiscoveryMainFragment {
            return DiscoveryMainFragment()
        }
    }

    override fun performInject(component: FragmentComponent): FragmentInjector {
        val discoveryComponent = component.fragmentInjector()
        discoveryComponent.inject(this)
        return discoveryComponent
    }

    /**
     * Sets up the wrapper list once; the header views are created here, so every section field is
     * non-null from this call onward.
     */
    override fun initViews(view: View, savedInstanceState: Bundle?) {
        wrapper_controls.apply {
            ptrFrameLayout.disableWhenHorizontalMove(true)
            setLayoutManager(LayoutManagers.linear().createLayoutManager(activity))
            addHeader(createDiscoveryHeaders())
            addFooter(View(activity).apply {
                layoutParams = LinearLayout.LayoutParams(MATCH_PARENT, ResUtils.getDimenPixelSize(activity, R.dimen.activity_vertical_margin))
            }) //设置footer
            setLoadMoreView(LoadMoreFooterView(activity))//设置loadMoreView
            setAdapter(this@DiscoveryMainFragment.adapter)//设置adapter
            // The list stays hidden until showDiscoveryData or initContentView makes it visible,
            // so an empty header is not shown before the first load.
            recyclerView.visibility = View.INVISIBLE
            resolveWrapperNestScroll()
            setRecyclerViewListener(this@DiscoveryMainFragment)
            setOnRefreshUserTrackListener(this@DiscoveryMainFragment)
        }
        statHelper.trackEvent("发现_精选", "曝光")
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_discovery
    }

    override fun isEventBusEnabled(): Boolean {
        return true
    }

    /**
     * Lazy-load hook; it posts a refresh only while the wrapper reports nothing loaded, so showing
     * the page again does not fetch again, and the safe call skips the whole step when
     * wrapper_controls resolves to null.
     */
    override fun loadData() {
        wrapper_controls?.apply {
            if (!isLoaded()) {
                postRefresh()
            }
        }
        statHelper.trackEvent("发现", "曝光", "考拉精选")
    }

    override fun createPresenter(): DiscoveryPresenter {
        discoveryPresenter.attachView(this)
        return discoveryPresenter
    }

    override fun getPageName(): String {
        return "考拉精选"
    }

    /**
     * Besides the base release, it detaches the banner's listener.
     */
    override fun releasePresenter() {
        super.releasePresenter()
        discoveryBanner?.clearListener()
    }

    /**
     * The banner auto-scrolls only while the fragment is resumed; onPause and onHiddenChanged
     * switch it off again.
     */
    override fun onResume() {
        super.onResume()
        discoveryBanner?.setAutoScroll(true)
    }

    override fun onPause() {
        super.onPause()
        discoveryBanner?.setAutoScroll(false)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // For show/hide switching, where pause and resume may not fire, hidden=true stops
        // auto-scroll and false restarts it.
        discoveryBanner?.setAutoScroll(!hidden)
    }

    /**
     * Only scrolls back to the top and never reloads; for example, with the first visible item at
     * position 3 it smooth-scrolls to 0, and at position 0 with scrollY 0 it does nothing.
     */
    override fun refreshData() {

        val wrapper = wrapper_controls

        (wrapper.recyclerView.layoutManager as LinearLayoutManager).apply {
            if (findFirstVisibleItemPosition() > 0 || wrapper.recyclerView.scrollY > 0) {
                wrapper.recyclerView.smoothScrollToPosition(0)
            }
        }
    }

    /**
     * 用户下拉刷新用户监控
     */
    override fun onUserRefreshTrack() {
        statHelper.trackEvent("下拉刷新", "触发", "发现_精选")
    }

    /**
     * onRefresh -ed
     */
    override fun beginRefresh() {//加载首页数据
        // Loads the whole page; the result comes back in showDiscoveryData. A successful vote, a
        // login change and a VoteRefreshEvent reuse this call.
        presenter.loadDiscoveryData()
    }

    /**
     * About load more to refresh
     */
    override fun beginLoadMore() {
        val wrapper = wrapper_controls
        // The wrapper tracks the page number; the page size is fixed at 10 and the result arrives
        // in showUpdates.
        presenter.loadUpdates(wrapper.getCurrentPage(), 10)//加载某页数据
    }

    /**
     * 初始化内容展示
     */
    override fun initContentView() {
        val wrapper = wrapper_controls
        // Ends the pull-to-refresh, reveals the list and lets the wrapper pick its display state
        // from the adapter's item count.
        wrapper.refreshComplete()
        wrapper.recyclerView.visibility = View.VISIBLE
        wrapper.changeViewDisplayStat(adapter.itemCount)//视图状态改变
    }

    override fun onLoadMoreViewRetryLoad() {
    }

    /**
     * 用来刷新用户的登录展示
     */
    override fun showCheckIn(bean: CheckInBean?) {
        // A null bean passes null user info through to the picker view.
        discoveryPickerView?.setUserInfo(bean?.userInfo)
    }

    override fun showVoteResult(succeed: Boolean, voteResponse: VoteResponse?) {
        // Only a successful vote reloads the page and starts KoalaTasksService with a
        // TaskFinishedEvent of type "vote" carrying the vote's id and question. The picker view is
        // told the outcome in both cases.
        if (succeed) {
            beginRefresh()
            activity.startService(Intent("me.jalvelix.android.action.TASK_ACP").setClass(activity, KoalaTasksService::class.java)
                    .putExtra("extra_acp_task_data", TaskFinishedEvent.TaskFinishedEventBuilder().setType("vote").setTag("每日投票").setSource(voteResponse?.vote?.id).setTarget(voteResponse?.vote?.question).build() as Parcelable))
        }
        discoveryPickerView?.onVoteResult(succeed)
    }

    override fun showDiscoveryData(data: DiscoveryData?) {
        // With null data the sections and the adapter are still bound with nulls, but continueLoad
        // and the paging checks run only for non-null data.
        wrapper_controls.apply {
            recyclerView.visibility = View.VISIBLE
            refreshComplete()
            if (data != null) {
                continueLoad()
                checkDataEmptyStatus(0)
                // Passes true when the updates or their content are missing or empty, as well as
                // when the content list is empty.
                checkLoadingStat(data.updates?.content?.isEmpty() ?: true)
            }
        }
        // Reordering runs before binding, so each section is already in its final place when it
        // receives data.
        sortAssembleViews(data)
        discoveryBanner?.setBanners(data?.bannerEntry)
        discoveryCatalog?.setShortcuts(data?.shortcuts)
        discoveryPickerView?.bindVote(data?.vote)
        discoveryParent?.bindContent(data?.sermons, data?.dailyArticles)
        discoveryTalents?.bindMasters(data?.masters)
        discoveryTeaching?.bindUtterances(data?.speech)
        discoverySubjects?.bindSubjects(data?.subjects)
        adapter.setItems(data?.updates?.content)
    }

    /**
     * 排序
     */
    private fun sortAssembleViews(data: DiscoveryData?) {
        // Each of the five movable sections gets its orderFactor as its tag, or a fixed fallback
        // from 0 to 4 when its data is missing. For example, vote 3, missing sermons (1), speech
        // 0, masters 4 and subjects 2 sort into teaching, parent, subjects, picker, talents.
        // Banner, catalog and updates keep fixed places.
        discoveryPickerView?.apply { tag = if (data?.vote == null) 0 else data.vote?.orderFactor }
        discoveryParent?.apply { tag = if (data?.sermons == null) 1 else data.sermons?.orderFactor }
        discoveryTeaching?.apply { tag = if (data?.speech == null) 2 else data.speech?.orderFactor }
        discoveryTalents?.apply { tag = if (data?.masters == null) 3 else data.masters?.orderFactor }
        discoverySubjects?.apply { tag = if (data?.subjects == null) 4 else data.subjects?.orderFactor }

        // The !! unwraps rely on createDiscoveryHeaders having run in initViews.
        val views = arrayListOf<View>(discoveryPickerView!!, discoveryParent!!, discoveryTeaching!!, discoveryTalents!!, discoverySubjects!!)

        Collections.sort(views, Comparator<View> { first, second ->
            val to = first?.tag as Int
            val from = second?.tag as Int

            if (to < from) -1 else 1
        })

        discoveryView?.apply {
            // Every child is detached before re-adding, because addView throws for a view that
            // still has a parent, and a second load would otherwise fail.
            removeAllViews()

            addView(discoveryBanner)
            addView(discoveryCatalog)

            views.forEach {
                addView(it)
            }

            addView(discoveryUpdate)
        }
    }

    override fun showUpdates(updates: Updates?, reachedEnd: Boolean) {//显示首页最近更新
        // Replaces the adapter data with this page's content; when reachedEnd is true the wrapper
        // stops further load-more and a bottom-reached event is logged.
        adapter.notifyAllDataChange(updates?.content)
        val wrapper = wrapper_controls
        wrapper.continueLoad()
        wrapper.checkLoadingIsFinish(reachedEnd)
        if (reachedEnd) {
            statHelper.trackEvent("发现_精选", "触底")
        }
    }

    override fun onPlayToggled(play: Boolean, playList: List<SermonInfo>?) {
        // Posts an audio command with 1 as the first argument and 1 or 2 for play or not play,
        // plus the parent section's current album name and auto-play flag.
        EventBus.getDefault().post(AudioEvent(1, if (play) 1 else 2)
                .addAssemblePlayList(null, playList)
                .addAlbumsName(discoveryParent?.currName.nullToEmpty())
                .addChangeAlum(discoveryParent?.isAutoPlay ?: false))
        statHelper.trackEvent("发现_精选", "父母充电站音频点击", discoveryParent?.currName.nullToEmpty())
    }

    override fun onSermonClicked(albumName: String?, name: String?, play: Boolean, changeAlum: Boolean, index: Int, playList: List<SermonInfo>?) {
        // Switching album forces the play flag, so play=false with changeAlum=true still posts 1.
        // The album name falls back to name when albumName is null or empty.
        var p = play
        if (changeAlum) {
            p = true
        }
        EventBus.getDefault().post(AudioEvent(1, if (p) 1 else 2)
                .addAlbumsName(if (albumName.isNullOrEmpty()) name else albumName)
                .addAssignmentIndex(index)
                .addAssemblePlayList(null, playList)
                .addChangeAlum(changeAlum))
        //statistics
        if (changeAlum) {
            statHelper.trackEvent("发现_精选", "父母充电站音频切换", name.nullToEmpty())

            if (!albumName.isNullOrEmpty()) {
                statHelper.trackEvent("发现_精选", "父母充电站音频切换短名", albumName.nullToEmpty())
            }
        }
        statHelper.trackEvent("发现_精选", "父母充电站音频点击", name.nullToEmpty())
    }

    override fun onDiscourseClicked(shortName: String?, link: String?, name: String?) {
        // Navigates to the normalized link, then logs the click and, only when present, the short
        // name.
        UriRouter.createIntent(activity, UriRouter.normalizeUri(link))
        statHelper.trackEvent("发现_精选", "父母充电站达人谈点击", name.nullToEmpty())

        if (!shortName.isNullOrEmpty()) {
            statHelper.trackEvent("发现_精选", "父母充电站达人谈点击短名", shortName.nullToEmpty())
        }
    }

    override fun onShortcutSelected(index: Int, link: String?, name: String?) {
        UriRouter.createIntent(activity, UriRouter.normalizeUri(link))
        // The index is zero-based while the label counts from one, so index 0 logs "快速入口1点击".
        val event = String.format("快速入口%d点击", index + 1)
        statHelper.trackEvent("发现_精选", event, name.nullToEmpty())
    }

    override fun onBannerSelected(index: Int, name: String?) {
        // Logs exposure only, labelled "No." followed by the raw index; there is no navigation
        // here.
        statHelper.trackEvent("发现_精选", "banner_曝光", "No." + index)
    }

    override fun onPreviousBanner(index: Int, link: String?) {
        // Navigates and logs only for a non-empty link; the !! cannot throw because that check
        // already excluded null.
        if (!link.isNullOrEmpty()) {
            UriRouter.createIntent(activity, UriRouter.normalizeUri(link))
            statHelper.trackEvent("发现_精选", "banner_点击", "No." + index, PageEventHelper.buildParams("Type_Id", PageEventHelper.getTrackingTitle(link!!)).build())
        }
    }

    override fun onTalentClicked(shortName: String?, id: String, name: String) {
        // Unlike the other click handlers, this one opens its target through the presenter instead
        // of UriRouter.
        presenter.openTalentGroup(id, name)//进入达人团
        statHelper.trackEvent("发现_精选", "达人团点击", name.nullToEmpty())

        if (!shortName.isNullOrEmpty()) {
            statHelper.trackEvent("发现_精选", "达人团点击短名", shortName.nullToEmpty())
        }
    }

    override fun onTeachingClicked(shortName: String?, name: String?, id: String?, link: String?) {
        UriRouter.createIntent(activity, UriRouter.normalizeUri(link))
        statHelper.trackEvent("发现_精选", "教研所点击", name.nullToEmpty())

        if (!shortName.isNullOrEmpty()) {
            statHelper.trackEvent("发现_精选", "教研所点击短名", shortName.nullToEmpty())
        }
    }

    override fun onAlbumTracked(shortName: String?, type: String?, name: String?, id: String?, link: String?) {
        UriRouter.createIntent(activity, UriRouter.normalizeUri(link))
        statHelper.trackEvent("发现_精选", "最近更新点击", type + "_" + name.nullToEmpty())

        if (!shortName.isNullOrEmpty()) {
            statHelper.trackEvent("发现_精选", "最近更新点击短名", shortName.nullToEmpty())
        }
    }

    override fun onSubjectClicked(shortName: String?, name: String?, subjects: Subjects?, action: String) {//专题点击

        // A non-empty action is routed as a URI. Otherwise the Subjects object is posted as a
        // sticky event, which EventBus keeps for subscribers that register later, and
        // SubjectsActivity is started.
        if (!TextUtils.isEmpty(action)) {
            UriRouter.createIntent(activity, UriRouter.normalizeUri(action))
        } else {
            EventBus.getDefault().postSticky(subjects)
            startActivity(Intent(activity, SubjectsActivity::class.java))
        }

        statHelper.trackEvent("发现_精选", "专题点击", name.nullToEmpty())

        if (!shortName.isNullOrEmpty()) {
            statHelper.trackEvent("发现_精选", "专题点击短名", shortName.nullToEmpty())
        }
    }

    override fun onAlbumSelected(type: String, albums: Albums) {
        statHelper.trackEvent("发现_精选", "最近更新曝光", type + "_" + albums.name)

        // The short-name exposure is logged only when trackName is non-empty.
        if (albums.trackName.isNotEmpty()) {
            statHelper.trackEvent("发现_精选", "最近更新曝光" + "_短名", type + "_" + albums.trackName)
        }
    }

    override fun onVoteDialogDismissed() {
        // AppPrefs.getInstance runs on the calling thread because Observable.just takes a ready
        // value; only the map steps run on the io scheduler. The "{{userId}}" placeholder in the
        // share link is replaced with the current user id, sharing happens on the main thread, and
        // errors are only printed.
        Observable.just(AppPrefs.getInstance(activity))
                .subscribeOn(Schedulers.io())
                .map { prefs -> prefs.getSharingPattern("vote") }
                .map { pattern -> ShareConfig("app", pattern.desc(), pattern.title(), pattern.link().replace("{{userId}}", AppStats.getInstance().getUserState().userId), pattern.imgUrl()) }
                .observeOn(AndroidSchedulers.mainThread())//main
                .subscribe(Consumer<ShareConfig> {
                    val bundle = Bundle()
                    bundle.putString("_extra_page_from", "首页_发现")
                    bundle.putString("extra_share_track_label", "分享投票")
                    ShareHelper.shareWithExtras(activity, it, bundle)
                }, Consumer<Throwable> {
                    it.printStackTrace()
                })
    }

    override fun onVoteDialogShown() {
        // The check-in result comes back in showCheckIn and fills the picker's user info.
        presenter.loadCheckIn()
    }

    override fun onVoteSelected(voteId: String?, choice: String?) {
        // The outcome comes back in showVoteResult.
        presenter.submitVote(voteId, choice)
    }

    /*----------------------------------------------------------父母充电站曝光-------------------------------------------------------*/

    override fun onSermonAdded(name: String?) {
        // Sermon exposure, logged under the same event name that onDiscourseShown uses.
        statHelper.trackEvent("发现_精选", "父母充电站_曝光", name.nullToEmpty())
    }

    override fun onDiscourseShown(shortName: String?, name: String?) {
        statHelper.trackEvent("发现_精选", "父母充电站_曝光", name.nullToEmpty())

        if (!shortName.isNullOrEmpty()) {
            statHelper.trackEvent("发现_精选", "父母充电站_曝光短名", shortName.nullToEmpty())
        }
    }

    override fun onTeachingViewed(shortName: String?, name: String?) {
        statHelper.trackEvent("发现_精选", "教研所曝光", name.nullToEmpty())

        if (!shortName.isNullOrEmpty()) {
            statHelper.trackEvent("发现_精选", "教研所曝光短名", shortName.nullToEmpty())
        }
    }

    override fun onTalentViewed(shortName: String?, name: String?) {
        statHelper.trackEvent("发现_精选", "达人团曝光", name.nullToEmpty())

        if (!shortName.isNullOrEmpty()) {
            statHelper.trackEvent("发现_精选", "达人团曝光短名", shortName.nullToEmpty())
        }
    }

    override fun onSubjectViewed(shortName: String?, name: String?) {
        statHelper.trackEvent("发现_精选", "专题曝光", name.nullToEmpty())

        if (!shortName.isNullOrEmpty()) {
            statHelper.trackEvent("发现_精选", "专题曝光短名", shortName.nullToEmpty())
        }
    }

    /**
     * 创建发现页头部视图
     */
    private fun createDiscoveryHeaders(): View {
        // Creates the container and all eight section views but adds none of them; the header
        // stays empty until sortAssembleViews fills it on the first data load.
        discoveryView = View.inflate(activity, R.layout.view_discovery_header_layout, null) as LinearLayout
        val margin = LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
        val elevation = ResUtils.getDimenPixelSize(activity, R.dimen.course_tab_elevation).toFloat()
        val marginTop = ResUtils.getDimenPixelSize(context, R.dimen.course_content_margin_top)

        margin.setMargins(0, marginTop, 0, 0)

        discoveryBanner = DiscoveryBannerView(activity)
        discoveryParent = DiscoveryParentView(activity)
        discoveryUpdate = DiscoveryUpdatedView(activity)
        discoveryTalents = DiscoveryTalentView(activity)
        discoveryCatalog = DiscoveryCatalogView(activity)
        discoverySubjects = DiscoverySubjectsView(activity)
        discoveryTeaching = DiscoveryTeachingView(activity)
        discoveryPickerView = DiscoveryPickerOneView(activity)

        // These six sections get elevation, a white background and a top margin; the banner gets
        // the same styling without the margin, and the catalog is styled by hand below.
        ViewHelper.applyStyle(elevation, android.R.color.white, margin,
                discoveryParent, discoveryUpdate, discoveryTalents,
                discoverySubjects, discoveryTeaching, discoveryPickerView)

        ViewHelper.applyStyle(elevation, android.R.color.white,
                LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT), discoveryBanner)
        //catalog
        ViewCompat.setElevation(discoveryCatalog, elevation)
        discoveryCatalog!!.setBackgroundColor(ContextCompat.getColor(activity, R.color.white))

        // Every section listener points back at this fragment, which is why the class implements
        // all of those interfaces.
        adapter.setListener(this@DiscoveryMainFragment)//adapter listener
        discoveryParent!!.setParentListener(this)
        discoveryBanner!!.setOnEntrySelectListener(this)
        discoveryCatalog!!.setListener(this)
        discoveryPickerView!!.setOnDiscoveryVoteListener(this)
        discoveryTalents!!.setTalentListener(this)
        discoverySubjects!!.setSubjectListener(this)
        discoveryTeaching!!.setTeachingListener(this)

        return discoveryView!!
    }

    /**
     * 滚动到discoveryTeaching
     */
    fun scrollToTeachingView() {
        // Jumps the list to position 0 first, so the header is at the top and the teaching view's
        // top offset inside it equals the distance to scroll.
        wrapper_controls?.apply {
            post {
                wrapper_controls.recyclerView?.layoutManager?.scrollToPosition(0)

                // The smooth scroll waits 400 ms so that top is read after the jump has been laid
                // out.
                postDelayed({
                    discoveryTeaching?.apply {
                        wrapper_controls.recyclerView.smoothScrollBy(0, this.top)
                    }
                }, 400)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAudioPlayStat(statEvent: AudioPlayStatEvent) {
        // A tag of 1 marks an assembled play list; auto-play is set to the opposite of that. The
        // track name is forwarded only for that case, state 1 goes to updatePlaying as its flag,
        // and state 3 goes to resetIfLastFinished as its flag.
        val assemble = statEvent.tag() == 1
        discoveryParent?.isAutoPlay = !assemble
        discoveryParent?.updatePlaying(statEvent.state() == 1, if (assemble) statEvent.name() else "")
        discoveryParent?.resetIfLastFinished(assemble, statEvent.state() == 3, statEvent.name())
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginStatChange(event: ProfileEvent) {//isLogin
        // Any ProfileEvent reloads the whole page, whatever its contents.
        beginRefresh()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAudioPlayStatReset(event: AlbumPlayEvent) {
        // An album play event and a stop event both reset the parent section.
        discoveryParent?.reset()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAudioPlayStatReset(event: StopAudioEvent) {
        discoveryParent?.reset()
    }

    /**
     * No thread mode is given, so EventBus delivers on the posting thread and beginRefresh starts
     * there.
     */
    @Subscribe
    fun onVoteRefresh(voteRefreshEvent: VoteRefreshEvent) {
        beginRefresh()
    }
}
