/*
 * Shows a pull-to-refresh list of letters whose loading is driven by the injected presenter. A
 * pull gesture or startRefresh starts the refresh header, onRefreshBegin asks for the first page,
 * and the adapter footer's load-more listener asks for the following pages. The presenter answers
 * through the MessageLettersView methods, which replace or append adapter rows, switch the
 * placeholder page and end the refresh animation. Presenter and adapter are field-injected in
 * performInject, so injection must run before initView or bindPresenter touch them.
 */
package com.jalvelix.android.page.dashboard

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.support.v7.widget.DefaultItemAnimator
import android.support.v7.widget.LinearLayoutManager
import android.text.TextUtils
import android.view.View
import com.jalvelix.android.event.LetterRefreshEvent
import com.jalvelix.android.di.module.FragmentComponent
import com.jalvelix.android.internal.base.LazyLoadFragment
import com.jalvelix.android.internal.base.adapter.HeaderFooterAdapter
import com.jalvelix.android.model.trans.resp.data.letter.Letter
import com.jalvelix.android.page.dashboard.adapter.MessageLetterAdapter
import com.jalvelix.android.page.dashboard.presenter.MessageLetterPresenter
import com.jalvelix.android.page.dashboard.contract.LetterBoxView
import com.jalvelix.android.page.dashboard.contract.MessageLettersView
import com.jalvelix.android.utils.UriRouter
import com.jalvelix.android.utils.nullToEmpty
import com.jalvelix.android.widget.list.ListFooterView
import `in`.srain.cube.views.ptr.PtrFrameLayout
import `in`.srain.cube.views.ptr.PtrHandler
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_message_letters.*
import me.jalvelix.android.R
import org.greenrobot.eventbus.Subscribe

class MessageLetterFragment : LazyLoadFragment<DashboardFragmentComponent, MessageLetterPresenter>(), MessageLetterAdapter.OnMessageLetterSelectListener, MessageLettersView, PtrHandler {


    @Inject
    lateinit var presenter: MessageLetterPresenter

    @Inject
    lateinit var adapter: MessageLetterAdapter

    interface OnMessageLetterSelectCallback {
        fun onSelectMessageLetter(contentText: String?)
    }

    /**
     * Set only in onAttach when the host context implements the interface; otherwise it stays null
     * and letter clicks still route but report nothing.
     */
    private var letterSelectCallback: OnMessageLetterSelectCallback? = null

    override fun getLayoutRes(): Int {
        return R.layout.fragment_message_letters
    }

    /**
     * The load-more listener requests a non-refresh page, so its result is appended by
     * bindMessageLetters rather than replacing the rows.
     */
    override fun initView(view: View?, savedInstanceState: Bundle?) {
        ptr_container.addPtrUIHandler(header_refresh)
        ptr_container.setPtrHandler(this)
        recycler_letters.layoutManager = LinearLayoutManager(context)
        recycler_letters.itemAnimator = DefaultItemAnimator()

        adapter.setFooterView(ListFooterView(context))
        adapter.setLoadMoreListener(object : HeaderFooterAdapter.LoadMoreListener{
            override fun onLoadMore() {
                presenter.loadLetters(false)
            }
        })
        adapter.setOnMessageLetterSelectListener(this)
        recycler_letters.adapter = adapter
    }

    /**
     * With a null component nothing is injected and null is returned.
     */
    override fun performInject(component: FragmentComponent?): DashboardFragmentComponent? {
        val dashboardComponent = component?.dashboardFragmentComponent()
        dashboardComponent?.inject(this)
        return dashboardComponent
    }

    override fun bindPresenter(): MessageLetterPresenter? {
        presenter.attachView(this)
        return presenter
    }


    override fun loadData() {
        startRefresh()
    }

    /**
     * The error page appears only while the adapter has no rows, so a failed refresh or page load
     * keeps already loaded letters on screen.
     */
    override fun onNetworkError() {
        if(adapter.isEmpty){
            placement_page_content.promptNetworkError()
            recycler_letters.setBackgroundColor(Color.TRANSPARENT)
        }
    }

    /**
     * An empty list leaves the rows and placeholder untouched but still updates hasMore. When 10
     * letters are appended to 20 existing rows, start is 20 and rows 20 to 29 are announced as
     * inserted.
     */
    override fun bindMessageLetters(refresh: Boolean, list: MutableList<Letter>, hasMore: Boolean) {
        if(!list.isEmpty()){
            if(refresh){
                // The last read time is set before the rows are replaced, so the rebuilt rows are
                // bound with the current value.
                adapter.setLastReadTime(presenter.getLastReadTime())
                adapter.replaceItems(list)
                adapter.notifyDataSetChanged()
            }else{
                val start = adapter.dataSize
                adapter.addItems(list)
                adapter.notifyItemRangeInserted(start, list.size)
            }
            recycler_letters.setBackgroundResource(android.R.color.white)
            placement_page_content.hide()
        }
        adapter.setHasMore(hasMore)
    }

    override fun finishLoad() {

    }

    override fun updateUnread(unread: Int) {
        // The unread count is forwarded only when the host activity implements LetterBoxView.
        if(activity != null && activity is LetterBoxView){
            (activity as LetterBoxView).updateIndicateUnread(unread)
        }
    }

    override fun onAttach(context: Context?) {
        super.onAttach(context)
        if(context is OnMessageLetterSelectCallback){
            letterSelectCallback = context
        }
    }

    override fun onMessageLetterEntryClicked(letter: Letter) {
        val bundle = Bundle()
        bundle.putString("_extra_page_from", "我的消息")
        UriRouter.createIntent(context, UriRouter.normalizeUri(letter.action), bundle)
        // Empty or null content is passed on as an empty string.
        letterSelectCallback?.onSelectMessageLetter(if(TextUtils.isEmpty(letter.content)) "" else letter.content)
    }


    override fun bindEventBusOn(): Boolean {
        return true
    }


    @Subscribe
    fun onPushMessageRefresh(event: LetterRefreshEvent){
        // Push events arriving while the fragment is not visible are ignored and trigger no
        // refresh.
        if(isVisible){
            startRefresh()
        }
    }


    override fun startRefresh() {

        // Skips the call while a refresh is already running; posting defers autoRefresh until the
        // container's queued work runs.
        if(!ptr_container.isRefreshing()){
            ptr_container.post({ptr_container.autoRefresh()})
        }

    }

    override fun showEmptyPrompt(prompt: String?) {
        if(adapter.isEmpty){
            placement_page_content.promptContentEmpty(prompt.nullToEmpty())
            recycler_letters.setBackgroundColor(Color.TRANSPARENT)
        }
    }


    override fun finishRefresh() {
        ptr_container.refreshComplete()
    }



    /**************************** PtrHandler ****************************/
    override fun onRefreshBegin(frame: PtrFrameLayout?) {
        presenter.loadLetters(true)
    }

    override fun checkCanDoRefresh(frame: PtrFrameLayout?, content: View?, header: View?): Boolean {
        // A pull may start a refresh only when the list cannot scroll further up, that is, when it
        // is at the top; -1 checks the upward direction.
        return !recycler_letters.canScrollVertically(-1)
    }
    /**************************** PtrHandler ****************************/



    companion object {
        fun instantiate(): MessageLetterFragment {
            return MessageLetterFragment()
        }
    }
}
