/*
 * Shows the albums of one Subjects value as a list under a header image and title, and opens each
 * tapped album's action URI. The subjects field is set either by a sticky EventBus event or, after
 * recreation, from the saved state bundle. initView reads that field to build the header and fill
 * the adapter, so the page only shows data if subjects is set before initView runs. Statistics
 * events are logged when the list is shown and on each tap.
 */
package com.jalvelix.android.page.home

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.jalvelix.android.di.module.ActivityComponent
import com.jalvelix.android.di.module.ActivityInjector
import com.jalvelix.android.internal.base.BasePresenter
import com.jalvelix.android.internal.base.BaseActivity
import com.jalvelix.android.internal.base.adapter.ConvertRecyclerAdapter
import com.jalvelix.android.internal.layout.LayoutManagers
import com.jalvelix.android.model.trans.resp.data.home.Albums
import com.jalvelix.android.model.trans.resp.data.home.Subjects
import com.jalvelix.android.page.home.adapter.SubjectsAdapter
import com.jalvelix.android.utils.DisplayUtils
import com.jalvelix.android.utils.UriRouter
import com.jalvelix.android.utils.image.FrescoHelperProvider
import com.jalvelix.android.utils.image.ImageLoadHelper
import com.jalvelix.android.utils.nullToEmpty
import com.jalvelix.android.utils.statistics.PageEventHelper
import com.jalvelix.android.widget.WrapperControlsView
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.common.ResizeOptions
import javax.inject.Inject
import me.jalvelix.android.R
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SubjectsActivity : BaseActivity<ActivityInjector, BasePresenter.BasePresenterSimple>(),
        ConvertRecyclerAdapter.OnListItemClickListener<Albums> {

    /**
     * Set by injector.inject(this) in performInject; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var adapter: SubjectsAdapter

    /**
     * Stays null until the sticky event or the restored bundle sets it, and is written back in
     * onSaveInstanceState.
     */
    private var subjects: Subjects? = null

    override fun performInject(component: ActivityComponent): ActivityInjector? {
        val injector = component.activityInjector()
        injector.inject(this)
        return injector
    }

    /**
     * No presenter is used by this page.
     */
    override fun bindPresenter(): BasePresenter.BasePresenterSimple? = null

    override fun getLayoutRes(): Int = R.layout.activity_subjects

    override fun bindEventBusOn(): Boolean = true

    override fun getPageTitle4Statistic(): String = "专题"

    /**
     * Restores subjects before the base check, so a recreated activity still has data without a
     * new event.
     */
    override fun ensureLoggedIn(savedInstanceState: Bundle?): Boolean {
        if (savedInstanceState != null) {
            subjects = savedInstanceState.getParcelable(STAT_SUBJECTS)
        }
        return super.ensureLoggedIn(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle?) {
        super.onSaveInstanceState(outState)
        // Stores subjects under STAT_SUBJECTS, even when it is null.
        outState?.apply { putParcelable(STAT_SUBJECTS, subjects) }
    }

    override fun initView(savedInstanceState: Bundle?) {
        setupToolbar(true, "专题")
        // The refresh started here is ended by the delayed refreshComplete below, and
        // pull-to-refresh is then turned off.
        findViewById<WrapperControlsView>(R.id.wrapperControls).postRefresh()
        findViewById<WrapperControlsView>(R.id.wrapperControls).disabledRefresh(true)
        findViewById<WrapperControlsView>(R.id.wrapperControls).setLayoutManager(
                LayoutManagers.linear().createLayoutManager(this))
        findViewById<WrapperControlsView>(R.id.wrapperControls).addHeader(getSubjectsHeader())
        findViewById<WrapperControlsView>(R.id.wrapperControls).setAdapter(adapter)
        // A null subjects gives the adapter null items.
        adapter.items = subjects?.content
        adapter.setOnListItemClickListener(this)
        findViewById<WrapperControlsView>(R.id.wrapperControls).postDelayed({
            findViewById<WrapperControlsView>(R.id.wrapperControls).refreshComplete()
        }, 200)


        statHelper.trackEvent("专题","曝光")
    }

    override fun onListItemClicked(data: Albums?) {
        // A missing action becomes an empty string before it is normalized and routed.
        val action = data?.action.nullToEmpty()
        UriRouter.createIntent(this, UriRouter.normalizeUri(action))
        // The label takes the form "<type title>_<name>", and a null name prints as "null".
        statHelper.trackEvent("专题","点击",String.format("%s_%s",
                PageEventHelper.getTypeTitle(action),data?.name))
    }

    private fun getSubjectsHeader(): View {
        // The header image is resized to 2.42 times the screen width in height, e.g. 1080 → 2613.
        val screenWidth = DisplayUtils.getConfigScreenWidth(this).toInt()
        val header = View.inflate(this, R.layout.view_subject_header, null)
        val imageView = header.findViewById(R.id.img_sort_src) as SimpleDraweeView
        val textView = header.findViewById(R.id.tv_sort_title) as TextView
        val frescoHelper = FrescoHelperProvider.getFrescoHelper()
        // Without subjects, the header is returned with no image or text.
        if (subjects != null) {
            frescoHelper.loadUriWithOptions(imageView,
                    frescoHelper.getScaledUri(subjects?.imgSrc, ImageLoadHelper.SizeMode.FILL),
                    ResizeOptions(screenWidth, (screenWidth * 2.42).toInt()))
            textView.text = subjects?.name

        }

        return header
    }

    // Sticky event: picks up the subjects posted before this page was opened
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onSubjectsListEvent(subjects: Subjects) {
        this.subjects = subjects
    }

    companion object {
        /**
         * Bundle key for saving and restoring subjects.
         */
        const val STAT_SUBJECTS = "stat_subjects"
        const val TAG = "SubjectsActivity"
    }
}
