/*
 * Drives the home page screen: a pull-to-refresh frame wraps a rebound list whose header holds a
 * schedule view, a horizontal catalog strip, a free-course list and a discovery koala view, all
 * built once in initView. A refresh calls the presenter's refreshHomepage, and the presenter
 * answers through bindNewHomepageData or onNetworkError. The bind step fills the header and list
 * adapters, posts EventBus events for other screens, and 800 ms later asks the presenter for the
 * daily notice and the newbie entry. The newbie entry shows a looping gift animation that a 6
 * second RxJava timer stops. State shared across callbacks lives in a few flags: whether a seed is
 * planted, whether the guide mask is up, whether an over-scroll jump just fired and whether a
 * refresh came from the user.
 */
package com.jalvelix.android.page.home

import android.content.Intent
import android.graphics.RectF
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import com.aspsine.irecyclerview.OnLoadMoreListener
import com.jalvelix.android.JalvelixApplication
import com.jalvelix.android.event.DailySignEvent
import com.jalvelix.android.event.DailyStatisticsEvent
import com.jalvelix.android.event.DiscoverKoalaEvent
import com.jalvelix.android.event.IndexEvent
import com.jalvelix.android.event.NoticeEvent
import com.jalvelix.android.event.RankEvent
import com.jalvelix.android.event.RefreshSevenDayEvent
import com.jalvelix.android.event.SeedPlantingEvent
import com.jalvelix.android.event.model.ProfileEvent
import com.jalvelix.android.di.module.FragmentInjector
import com.jalvelix.android.di.module.FragmentComponent
import com.jalvelix.android.internal.layout.LayoutManagers
import com.jalvelix.android.internal.base.BaseFragment
import com.jalvelix.android.internal.base.adapter.ConvertRecyclerAdapter
import com.jalvelix.android.model.biz.home.HomeComplexData
import com.jalvelix.android.model.biz.home.HomepageBean
import com.jalvelix.android.model.biz.home.recommended.NoticeBean
import com.jalvelix.android.model.trans.resp.data.home.DiscoveryArticleMsg
import com.jalvelix.android.model.trans.resp.data.home.HomepageData
import com.jalvelix.android.page.course.adapter.HomepageAdapter
import com.jalvelix.android.page.course.adapter.HomepageMainAdapter
import com.jalvelix.android.page.dashboard.AboutAppActivity
import com.jalvelix.android.page.home.adapter.HomeCatalogAdapter
import com.jalvelix.android.page.home.presenter.RecommendMainPresenter
import com.jalvelix.android.page.home.view.HomepageListView
import com.jalvelix.android.page.home.view.KoalaClimbTreeView
import com.jalvelix.android.page.home.view.ReboundRecyclerView
import com.jalvelix.android.page.home.view.discover.DiscoveryKoalaView
import com.jalvelix.android.page.home.view.recommend.RecommendedCourseScheduleView
import com.jalvelix.android.page.home.viewport.IRecommendMainView
import com.jalvelix.android.page.portal.SignInActivity
import com.jalvelix.android.page.utils.track.TrackEventListener
import com.jalvelix.android.prefs.AppPrefs
import com.jalvelix.android.utils.AnalyticsUtils
import com.jalvelix.android.utils.collection.CollectionUtils
import com.jalvelix.android.utils.DisplayUtils
import com.jalvelix.android.utils.ResUtils
import com.jalvelix.android.utils.SpanBuilder
import com.jalvelix.android.utils.UriRouter
import com.jalvelix.android.utils.nullToEmpty
import com.jalvelix.android.widget.RefreshHeaderView
import com.jalvelix.android.widget.dialog.RecommendDailyDialog
import com.jalvelix.android.widget.guide.HighLight
import com.jalvelix.android.widget.guide.position.OnLeftPosCallback
import com.jalvelix.android.widget.guide.shape.CircleLightShape
import com.jalvelix.android.widget.hide
import com.jalvelix.android.widget.show

import `in`.srain.cube.views.ptr.PtrFrameLayout
import `in`.srain.cube.views.ptr.PtrHandler

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_recommend.*

import me.jalvelix.android.R

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Besides the fragment lifecycle, this class is the callback target for the presenter, both
 * adapters, the header views, the koala climb view, the rebound list and the refresh frame, so
 * most methods here are called by those components rather than by the class itself.
 */
class HomepageMainFragment : BaseFragment<FragmentInjector, RecommendMainPresenter>(),
        OnLoadMoreListener,
        HomepageMainAdapter.OnMainAdapterListener,
        IndexPage,
        IRecommendMainView,
        HomepageListView.HomepageListListener,
        KoalaClimbTreeView.OnKoalaClimbTreeListener,
        ReboundRecyclerView.OnReboundListener,
        DiscoveryKoalaView.KoalaSupplementEffectListener,
        RecommendedCourseScheduleView.ScheduleListener,
        PtrHandler {

    /**
     * Set from showNewbieEntry and cleared on logout; while true, shakeEntryImage never starts the
     * gift animation.
     */
    private var mPlanted: Boolean = false

    /**
     * Guards the over-scroll jump in onReboundTouchingOverStat so that one gesture opens only one
     * screen; it is reset by a Timer 1200 ms after it is set.
     */
    private var hasClimbTrigger: Boolean = false

    /**
     * Stays false until the first onRefreshBegin, so the automatic first load posted from initView
     * is not tracked as a pull-down; each refresh after that is tracked.
     */
    private var mUserRefresh: Boolean = false

    /**
     * True while the newbie guide mask is on screen; popupNoticeDaily reads it to decide whether
     * the dialog dims the window.
     */
    private var mNewbieMaskShown: Boolean = false
    private var giftAnimDrawable: AnimationDrawable? = null
    /**
     * Holds the pending 6 second stop for the gift animation; it is disposed before a new stop is
     * scheduled and again in onDestroyView.
     */
    private var giftStopDisposable: Disposable? = null

    /**
     * These three are filled by performInject, which has to run before bindPresenter reads
     * recommendMainPresenter.
     */
    @Inject lateinit var catalogAdapter: HomeCatalogAdapter
    @Inject lateinit var homepageMainAdapter: HomepageMainAdapter
    @Inject lateinit var recommendMainPresenter: RecommendMainPresenter

    /**
     * The header and its child views stay null until createRecommendHeaders runs from initView;
     * the bind methods use freeCourses with !!, so they rely on that order.
     */
    private var headerView: View? = null
    private var catalogView: RecyclerView? = null
    private var freeCourses: HomepageListView? = null
    private var discoverKoala: DiscoveryKoalaView? = null
    private var scheduleView: RecommendedCourseScheduleView? = null

    override fun performInject(component: FragmentComponent): FragmentInjector {
        val fragmentComponent = component.fragmentInjector()
        fragmentComponent.inject(this)
        return fragmentComponent
    }

    /**
     * Attaches this fragment as the presenter's view before handing the presenter to the base
     * class.
     */
    override fun bindPresenter(): RecommendMainPresenter? {
        recommendMainPresenter.attachView(this)
        return recommendMainPresenter
    }

    override fun getLayoutRes(): Int = R.layout.fragment_recommend

    override fun bindEventBusOn(): Boolean = true

    override fun initView(view: View, savedInstanceState: Bundle?) {

        // A blank view with the koala_space height, added as the list footer so the list always
        // ends with that much empty room.
        val space = View(context)
        space.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, resources.getDimensionPixelSize(R.dimen.koala_space))

        // The header is built before the adapter is set, which also fills headerView and the child
        // view fields that later callbacks use.
        reboundScrollLayout.addHeaderView(createRecommendHeaders())
        reboundScrollLayout.addFooterView(space)
        reboundScrollLayout.setIAdapter(homepageMainAdapter)
        reboundScrollLayout.addItemDecoration(HomepageAdapter.HomepageItemDecoration(activity))
        reboundScrollLayout.setNestedScrollingEnabled(false)
        reboundScrollLayout.setOnLoadMoreListener(this)

        // Catalog taps with null data are ignored; otherwise the tap is tracked and
        // CatalogDetailsActivity opens with the item's tag under the catalog_tag extra.
        catalogAdapter.setOnListItemClickListener(object : ConvertRecyclerAdapter.OnListItemClickListener<HomeComplexData> {
            override fun onListItemClicked(data: HomeComplexData?) {
                if (data != null) {
                    statHelper.trackEvent("首页", "领域点击", data.getTag())

                    context.startActivity(Intent(context, CatalogDetailsActivity::class.java).putExtra("catalog_tag", data.getTag()))
                }
            }
        })

        // Tracks an exposure event for each non-null catalog item the adapter reports as shown.
        catalogAdapter.setOnListItemContentExposureListener(object : ConvertRecyclerAdapter.ContentExposureListener<HomeComplexData>{
            override fun onContentExposure(data: HomeComplexData?) {

                if (data != null){
                    statHelper.trackEvent("首页", "领域曝光", data.getTag())
                }
            }

        })

        homepageMainAdapter.setOnMainAdapterListener(this)

        // The refresh header is added both as the header view and as a UI handler, so it receives
        // the pull and refresh state changes it draws.
        val refreshHeader = RefreshHeaderView(context)
        ptrFrameLayout.setDurationToCloseHeader(500)
        ptrFrameLayout.setHeaderView(refreshHeader)
        ptrFrameLayout.addPtrUIHandler(refreshHeader)
        ptrFrameLayout.setEnabledNextPtrAtOnce(false)
        ptrFrameLayout.setPtrHandler(this)

        // The drawable is cast to AnimationDrawable and set to loop; only the 6 second timer in
        // shakeEntryImage stops it.
        giftAnimDrawable = ContextCompat.getDrawable(context, R.drawable.ic_newbie_seven_days_entry_seed) as AnimationDrawable
        giftAnimDrawable!!.isOneShot = false

        // Tapping the entry routes to the presenter's newbieAction. The bottom margin is a fifth
        // of the screen height minus the bottom bar height, e.g. a 1920 px screen and a 150 px bar
        // give 384 - 150 = 234 px.
        container_home_grow_entry.setOnClickListener { UriRouter.createIntent(context, UriRouter.normalizeUri(presenter?.newbieAction)) }
        (container_home_grow_entry.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin = (DisplayUtils.getConfigScreenHeight(context) / 5).toInt() - ResUtils.getDimenPixelSize(context, R.dimen.main_bottom_bar_height)

        ptrFrameLayout.disableWhenHorizontalMove(true)

        koala_climb_tree.setOnKoalaClimbTreeListener(this)
        reboundScrollLayout.setOnReboundListener(this)

        // Starts the first load: autoRefresh leads to onRefreshBegin, which calls refreshHomepage,
        // with mUserRefresh still false.
        ptrFrameLayout?.postDelayed({ ptrFrameLayout?.autoRefresh() },5)

        statHelper.trackEvent("首页", "曝光")

    }

    override fun getPageTitle4Statistics(): String = "首页"

    /**
     * Inflates the header once and keeps references to its children; the schedule and koala views
     * report back to this fragment through the listeners set here.
     */
    private fun createRecommendHeaders(): View? {

        headerView = View.inflate(activity, R.layout.view_recommend_main_layout, null)

        scheduleView = headerView!!.findViewById(R.id.schedule_view)
        catalogView = headerView!!.findViewById(R.id.ry_catalog)
        freeCourses = headerView!!.findViewById(R.id.free_list_view)
        discoverKoala = headerView!!.findViewById(R.id.koala_view)

        scheduleView!!.setScheduleListener(this)
        discoverKoala!!.setOnKoalaSupplementEffectListener(this)

        // The catalog strip scrolls horizontally and is not reversed.
        catalogView!!.setLayoutManager(LayoutManagers.orientedLinear(LinearLayoutManager.HORIZONTAL, false).createLayoutManager(activity))
        catalogView!!.setAdapter(catalogAdapter)


        return headerView
    }


    override fun onLoadMore() {
        statHelper.trackEvent("首页", "触底")

    }

    override fun indexTop() {
    }

    /**
     * Ends the refresh and resets the koala either way, but the error state replaces the page only
     * when the catalog adapter is empty; if content was loaded before, it stays on screen.
     */
    override fun onNetworkError() {

        ptrFrameLayout.refreshComplete()
        koala_climb_tree.reset()

        if (catalogAdapter.itemCount == 0){
            empty_view.showNetworkError()
            if (headerView != null)headerView!!.visibility = View.GONE
            empty_view.visibility = View.VISIBLE
            koala_climb_tree.visibility = View.GONE
            reboundScrollLayout.visibility = View.VISIBLE
        }
    }

    /**
     * grandTotal picks the label: 0 or less hides the text, 1 to 7 shows the day count (3 fills
     * the holder string with 3), exactly 8 shows the redeem text, and above 8 the expired text.
     */
    override fun showNewbieEntry(show: Boolean, planted: Boolean, grandTotal: Int) {
        mPlanted = planted
        restoreNewbieEntryImage()
        container_home_grow_entry.visibility = if (show) View.VISIBLE else View.GONE
        tv_seven_day_text.visibility = if (grandTotal<=0) View.GONE else View.VISIBLE
        if (grandTotal>0){
            tv_seven_day_text.text = if (grandTotal<=7) getString(R.string.text_holder_grow_entry_indicate, grandTotal) else getString(if (grandTotal==8)R.string.text_newbie_task_entry_redeem else R.string.text_newbie_task_entry_indicate_expired )
        }
        // Runs after the visibility change because shakeEntryImage checks isShown, so a hidden
        // entry is not animated.
        shakeEntryImage()
    }

    /**
     * Highlights the newbie entry with a circular cut-out in a translucent black mask, and sets
     * mNewbieMaskShown after show so the dialog logic sees it.
     */
    override fun showNewbieGuideMask() {
        HighLight(context)
                .maskColor(0x99000000.toInt())
                .addHighLight(container_home_grow_entry, R.layout.view_guide_newbie_seven_days, object : OnLeftPosCallback(20f) {
                    override fun getPosition(rightMargin: Float, bottomMargin: Float, rectF: RectF, marginInfo: HighLight.MarginInfo) {
                        marginInfo.rightMargin = offset + rightMargin
                        // Places the guide layout above the target: with a target top of 1000 and
                        // height 100, the top margin is 1000 - 70 = 930.
                        marginInfo.topMargin = rectF.top - rectF.height() * 0.7f
                    }
                }, CircleLightShape())
                .setClickCallback(object : HighLight.OnClickCallback {
                    override fun onClick() {
                        // Tapping the mask clears the flag, so a notice dialog shown after this
                        // dims the window again.
                        mNewbieMaskShown = false
                    }
                }).show()
        mNewbieMaskShown = true
    }

    /**
     * The dialog appears only when the notice says it should be displayed. An entry tap tracks the
     * notice id with the action, posts a sticky DailyStatisticsEvent and then routes to the
     * action.
     */
    override fun popupNoticeDaily(noticeBean: NoticeBean?) {
        if (noticeBean?.isDisplay()!!){
            RecommendDailyDialog(activity, noticeBean)
                    .setOnEntryClickListener(object : RecommendDailyDialog.OnEntryListener {
                        override fun onEntryClick(action: String) {
                            presenter.trackEvent("进入APP","弹框_点击", noticeBean.getNoticeId().toString(),AnalyticsUtils.PageEventHelper.of("action",action).build())
                            EventBus.getDefault().postSticky(DailyStatisticsEvent())
                            UriRouter.createIntent(context,UriRouter.normalizeUri(action))
                        }
                    }).setTrackEventListener(object : TrackEventListener {
                        // The dialog's own tracking events are forwarded to the presenter under
                        // the same category as the entry click.
                        override fun onTrackEvent(category: String, action: String, label: String?, properties: Map<*, *>?) {
                            presenter.trackEvent("进入APP",action,label,properties)
                        }
                    }).dimWindow(!mNewbieMaskShown).show()
        }
    }

    override fun bindHomepageData(homepageData: HomepageData?) {
    }

    /**
     * Undoes the error layout from onNetworkError and fills every header part. Each value read
     * from homepageData falls back to null or false, so a null bean clears the sections instead of
     * failing.
     */
    override fun bindNewHomepageData(homepageData: HomepageBean?, updatedAppVersion: Boolean){
        ptrFrameLayout.refreshComplete()
        empty_view.visibility = View.GONE

        if (headerView != null)headerView!!.visibility = View.VISIBLE
        koala_climb_tree.visibility = View.VISIBLE
        reboundScrollLayout.visibility = View.VISIBLE
        koala_climb_tree.reset()

        // The catalogs feed both the horizontal strip and the main list below it.
        catalogAdapter.setItems(if (homepageData != null) homepageData.getCatalogs() else null)
        bindNotifyContent(homepageData, updatedAppVersion)
        freeCourses!!.showCourses(if (homepageData != null && homepageData.getFreeCourses() != null) homepageData.getFreeCourses()!!.getCourseItems() else null, if (homepageData != null)homepageData.getFreeCoursesTitle() else null, true)
        freeCourses!!.setOnHomepageListContentListener(this)
        homepageMainAdapter.updateContent(false, if (homepageData != null)homepageData.getCatalogs() else null, if (homepageData != null)homepageData.getAds() else null )
        discoverKoala?.updateState(if (homepageData != null) homepageData.isNeedMoreInfo() else false)
        scheduleView?.bindSchedule(if (homepageData != null) homepageData.getScheduleBean() else null)
        // The daily sign, rank and default suggestion parts go to other screens through EventBus,
        // and each event is posted even when its value is null.
        EventBus.getDefault().post(DailySignEvent(if (homepageData != null) homepageData.getDailySignData() else null))
        EventBus.getDefault().post(RankEvent(if (homepageData != null) homepageData.getRankBot() else null))
        EventBus.getDefault().post(NoticeEvent(if (homepageData != null) homepageData.getDefaultSuggest() else null))

        // Copies the points and today's sign-in flag into the application object, only when sign
        // data is present.
        if (homepageData != null && homepageData.getDailySignData() != null){
            JalvelixApplication.getInstance().setCurrentIndex(homepageData.getDailySignData()!!.getPoints())
            JalvelixApplication.getInstance().setLoggedIn(homepageData.getDailySignData()!!.getSignedInToday())
        }

        // The unread count is posted only for a non-null bean, unlike the three events above.
        if(homepageData != null ){
            EventBus.getDefault().post(IndexEvent(homepageData.getUnread()))
        }

        // The daily notice and the newbie entry are requested 800 ms after binding instead of in
        // the same pass.
        reboundScrollLayout.postDelayed({
            presenter?.requestDailyNotice()
            presenter?.refreshNewbieEntry()
        },800)

    }

    /**
     * Chooses among three cases: a message with no app update shows that message, no message and
     * no update hides the bar, and an app update always shows the upgrade banner, whether or not
     * there is a message.
     */
    private fun bindNotifyContent(homepageData: HomepageBean?, updatedAppVersion: Boolean) {
        if (homepageData?.getMsg() != null && !updatedAppVersion) {
            rl_notify_layout?.visibility = View.VISIBLE
            if (homepageData.getMsg() != null){
                bindSpanText(homepageData.getMsg())
            }
            rl_notify_layout?.setOnClickListener {
                statHelper.trackEvent("首页","通知点击",if (TextUtils.isEmpty(homepageData.getMsg()?.getTitle())) "" else homepageData.getMsg().getTitle()!! )
                UriRouter.createIntent(activity, UriRouter.normalizeUri(homepageData.getMsg()?.getAction()))
            }
            statHelper.trackEvent("首页","通知曝光")

        }else if (homepageData?.getMsg() == null && !updatedAppVersion){
            rl_notify_layout?.visibility = View.GONE
        }else{
            rl_notify_layout?.visibility = View.VISIBLE
            tv_notify_title.text = SpanBuilder()
                    .append("APP升级成功，")
                    .setFontSize(13,true)
                    .append("新功能点击查看>>")
                    .setFontSize(13,true)
                    .setForegroundColor(ContextCompat.getColor(activity, R.color.ic_blue_gray_5c)).build()
            rl_notify_layout?.setOnClickListener {
                statHelper.trackEvent("首页","通知点击","APP升级成功，新功能点击查看>>")
                AboutAppActivity.openVersionNotes(activity)
                // After the version notes open, the home page refreshes 300 ms later.
                ptrFrameLayout?.postDelayed({ ptrFrameLayout?.autoRefresh() },300)
            }
            statHelper.trackEvent("首页","通知曝光")
        }
    }

    /**
     * Colours each strong range of the title, but only when it lies inside the title: with a title
     * of length 10, start 8 and length 3 end at 11, so that range is skipped. Without strongs, the
     * plain title is shown.
     */
    private fun bindSpanText(msg: DiscoveryArticleMsg) {
        if (CollectionUtils.isNotEmpty(msg.getStrongs())){
            val builder = SpannableString(nullToEmpty(msg.getTitle()))
            msg.getStrongs().forEach { strong ->
                if (strong.getStart() < builder.length && strong.getStart()+strong.getLength() <= builder.length ){
                    builder.setSpan(ForegroundColorSpan(ContextCompat.getColor(activity, R.color.ic_blue_gray_5c)), strong.getStart(), strong.getStart()+strong.getLength(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
            tv_notify_title.text = builder
        }else{
            tv_notify_title.text = nullToEmpty(msg.getTitle())
        }
    }

    /**
     * Pull-to-refresh can start only while the list is scrolled to its top.
     */
    override fun checkCanDoRefresh(frame: PtrFrameLayout?, content: View?, header: View?): Boolean {
        return reboundScrollLayout != null && reboundScrollLayout.isOnTop()
    }

    /**
     * Every refresh asks the presenter for the home page; only refreshes after the first are
     * tracked.
     */
    override fun onRefreshBegin(frame: PtrFrameLayout?) {
        if (mUserRefresh)statHelper.trackEvent("下拉刷新","触发","首页")
        presenter?.refreshHomepage()
        mUserRefresh = true

    }

    /**
     * Sends the koala back to the root when the climb view reports status 3 or 0.
     */
    override fun onKoalaClimbStat(status: Int) {
        if (status == 3 || status == 0) {
            koala_climb_tree.returnToRoot()
        }
    }

    override fun onReboundTouchingOffset(touchingIdle: Boolean, offset: Int) {
        // Passes the touch offset and the list's current over-scroll state to the koala view,
        // which animates the climb from them.
        koala_climb_tree.onTouchingOffset(touchingIdle, offset, reboundScrollLayout.overScrollEffect.currentState)

    }

    /**
     * On over-scroll state 1001, routes to the presenter's climbingKoala action. The guard and the
     * tracking happen only when createIntent returns non-null, and the Timer clears the guard
     * after 1200 ms on its own thread and then cancels itself.
     */
    override fun onReboundTouchingOverStat(stat: Int) {
        if (stat == 1001 && !hasClimbTrigger) {
            var action = presenter.climbingKoala?.getAction()
            UriRouter.createIntent(activity, UriRouter.normalizeUri(action))?.let { _ ->
                hasClimbTrigger = true
                statHelper.trackEvent("首页", "底部跳转", "Action:" + action)
                val timer = Timer()
                timer.schedule(object : TimerTask() {
                    override fun run() {
                        hasClimbTrigger = false
                        timer.cancel()
                    }
                }, 1200)
            }
        }
    }

    /**
     * When the koala effect is turned off, the main list is updated with its first argument true
     * and no catalogs or ads.
     */
    override fun onEffectEnabled(show: Boolean) {
        if (!show)
            homepageMainAdapter.updateContent(true, null, null)
    }

    /**
     * A logged-in user goes to TrainingEmphasisActivity with from_jump set to 1; otherwise sign-in
     * opens. The matching click is tracked in both cases.
     */
    override fun onEffectClicked(logged: Boolean) {
        if (logged) {
            context.startActivity(Intent(context, TrainingEmphasisActivity::class.java).putExtra("from_jump", 1))
        } else {
            context.startActivity(Intent(context, SignInActivity::class.java))
        }
        statHelper.trackEvent("首页", if (logged) "引导完善学习标签点击" else "引导注册点击")

    }

    /**
     * A close is tracked once; an open tracks two exposure events, one for the learning-tag prompt
     * and one for the sign-up prompt.
     */
    override fun onEffectRequested(off: Boolean) {
        statHelper.trackEvent("首页", if (off) "引导完善学习标签关闭" else "引导完善学习标签曝光")
        if (!off)statHelper.trackEvent("首页", "引导注册曝光")
    }

    override fun onReset() {
        statHelper.trackEvent("首页", "我的课程表曝光")
    }

    /**
     * The label is the tag alone when scheduleName is empty, otherwise tag and scheduleName joined
     * by a slash.
     */
    override fun onCustomizedClick(tag: String?, scheduleName: String?) {
        if (TextUtils.isEmpty(scheduleName)) statHelper.trackEvent("首页", "我的课程表点击", tag!!)
        else statHelper.trackEvent("首页", "我的课程表点击", tag + "/" + scheduleName)
    }

    override fun onCoursesLoaded(tag: String?) {
        statHelper.trackEvent("首页", "免费好课曝光", tag ?: "")
    }

    /**
     * Only clicks with a non-null tag are tracked, and the label is the course name.
     */
    override fun onCourseClicked(tag: String?, courseName: String?) {
        if (tag != null) statHelper.trackEvent("首页", "免费好课点击", courseName ?: "")
    }

    /**
     * Ads and catalog sections are tracked under different actions, both labelled with the tag.
     */
    override fun onMainListContentEx(tag: String?, ad: Boolean) {
        if (ad) statHelper.trackEvent("首页", "营销板块曝光", tag ?: "")
        else statHelper.trackEvent("首页", "领域板块曝光", tag ?: "")

    }

    /**
     * Ad clicks are labelled with the course name; catalog clicks use the tag and send the course
     * name as a SubName property.
     */
    override fun onMainListContentClick(tag: String?, courseName: String?, ad: Boolean) {
        if (ad) statHelper.trackEvent("首页", "营销板块点击", courseName ?: "")
        else statHelper.trackEvent("首页", "领域板块点击", tag ?: "", AnalyticsUtils.PageEventHelper.of("SubName",courseName).build())

    }

    /**
     * Status -1 clears the planted flag and resets the discovery koala guide preference to 0;
     * status 0 refreshes the newbie entry. Every status then reloads the home page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginStatChange(event: ProfileEvent) {
        val stat = event.status
        if (stat == -1) {
            mPlanted = false
            AppPrefs.getInstance(context).setDiscoveryKoalaGuide(0)
        } else if (stat == 0) {
            presenter.refreshNewbieEntry()
        }
        presenter?.refreshHomepage()
    }

    /**
     * No thread mode is given, so the refresh request runs on the thread that posted the event.
     */
    @Subscribe
    fun onRefreshSevenDayEntrance(event: RefreshSevenDayEvent) {
        presenter.refreshNewbieEntry()
    }

    /**
     * Puts the static entry image back before asking for the new entry state.
     */
    @Subscribe
    fun onSeedPlanting(event: SeedPlantingEvent) {
        restoreNewbieEntryImage()
        presenter.refreshNewbieEntry()
    }

    /**
     * Animates only when no seed is planted, the entry is shown and the animation is not already
     * running, so repeated calls do not restart it or stack timers.
     */
    private fun shakeEntryImage() {
        if (!mPlanted && container_home_grow_entry.isShown && giftAnimDrawable?.isRunning != true) {
            img_home_grow_icon.setImageDrawable(giftAnimDrawable)
            giftAnimDrawable?.start()
            giftStopDisposable?.dispose()
            // Any earlier stop is disposed first, so exactly one stop is pending; it runs on the
            // main thread 6 seconds later and restores the static image.
            giftStopDisposable = Observable.timer(6,TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe({
                restoreNewbieEntryImage()
            },{ it.printStackTrace() })
        }
    }

    /**
     * Stops the animation if it is running and shows the static entry image; called from several
     * places, so it must be safe to repeat.
     */
    private fun restoreNewbieEntryImage(){
        if (giftAnimDrawable?.isRunning == true) {
            giftAnimDrawable?.stop()
        }
        img_home_grow_icon.setImageResource(R.drawable.img_newbie_entry_2)
        img_home_grow_icon.show()
    }


    override fun onDestroyView() {
        // The pending stop is disposed here because its callback touches the image view that is
        // being torn down.
        giftStopDisposable?.dispose()
        giftStopDisposable = null
        super.onDestroyView()
    }

    /**
     * Hides the koala view, applies the same list update as a disabled effect, and reloads the
     * page 5 ms later.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun setDiscoverKoalaViewGone(event: DiscoverKoalaEvent) {
        discoverKoala?.hide(true)
        onEffectEnabled(false)

        ptrFrameLayout.postDelayed({ ptrFrameLayout.autoRefresh() },5)

    }

    companion object {

        const val LOGGING_BACK_KOALA_GUIDE: Int = 111

        /**
         * Creates the fragment with no arguments; everything it needs comes from injection and the
         * presenter.
         */
        fun newInstance(): HomepageMainFragment {
            val fragment = HomepageMainFragment()
            return fragment
        }
    }

}
