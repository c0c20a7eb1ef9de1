/*
 * Shows a swipeable intro built from three bundled images, with a page indicator and two entry
 * buttons that lead to the main screen or to sign-in. The page views are built in one Rx chain and
 * handed to the injected adapter only when that chain completes. Sign-in is started for a result
 * under request code 591, and that result decides whether the main screen opens. Leaving the guide
 * by either path stores the guide version from resources in shared preferences, but only when the
 * stored value is lower.
 */
package com.jalvelix.android.page.guide

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.support.v4.view.ViewPager
import android.util.Log
import android.view.View
import android.view.ViewGroup
import com.jalvelix.android.config.AppStats
import com.jalvelix.android.di.module.ActivityComponent
import com.jalvelix.android.internal.base.BaseActivity
import com.jalvelix.android.internal.base.BasePresenter
import com.jalvelix.android.page.guide.adapter.GuideIntroPicAdapter
import com.jalvelix.android.page.home.MainActivity
import com.jalvelix.android.page.portal.SignInActivity
import com.jalvelix.android.persistence.prefs.SharedPrefsHelper
import com.jalvelix.android.utils.ClickUtils
import com.jalvelix.android.utils.ImageLoaderUtils
import com.jalvelix.android.utils.rx.mapping.RespSubscriber
import com.jalvelix.android.widget.hide
import com.facebook.drawee.view.SimpleDraweeView
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.Locale
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_guide.*
import me.jalvelix.android.R

/**
 * App 导航页
 */
class GuideIntroActivity : BaseActivity<GuideInjector, BasePresenter.BasePresenterSimple>(),
        ViewPager.OnPageChangeListener, View.OnClickListener {

    /**
     * Filled by guideComponent().inject(this) in performInject, and it must be set before initView
     * assigns it to the pager.
     */
    @Inject internal lateinit var adapter: GuideIntroPicAdapter

    override fun getLayoutRes(): Int {
        return R.layout.activity_guide
    }

    override fun initView(savedInstanceState: Bundle?) {
        pager_guide_content.adapter = adapter
        pager_guide_content.offscreenPageLimit = 1
        pager_guide_content.addOnPageChangeListener(this)
        // The indicator is bound after the adapter is set, while the adapter still holds no pages;
        // the pages arrive later through inflatePages.
        banner_indicator.setViewPager(pager_guide_content)
        initHomePortal()
        inflatePages()
        btn_guide_portal_anonymous.setOnClickListener(this)
        btn_guide_portal_login.setOnClickListener(this)
    }

    /**
     * Returns the subcomponent after injecting this activity into it.
     */
    override fun performInject(component: ActivityComponent): GuideInjector? {
        val guideComponent = component.guideComponent()
        guideComponent.inject(this)
        return guideComponent
    }

    /**
     * This screen works without a presenter.
     */
    override fun bindPresenter(): BasePresenter.BasePresenterSimple? {
        return null
    }

    override fun getPageTitle4Statistic(): String {
        return "引导页"
    }

    override fun recycle() {
        super.recycle()
        // Detaches the listeners set in initView and on the adapter when the activity is recycled.
        adapter.setExposureListener(null)
        btn_guide_portal_anonymous.setOnClickListener(null)
        btn_guide_portal_login.setOnClickListener(null)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
             // Uses the same request code that handleClicked passes when it starts sign-in. On
             // RESULT_OK with no extra, or with the extra set to false, the main screen opens.
             // With the extra set to true, the version is stored and the guide closes without
             // starting MainActivity.
             591 -> if (resultCode == Activity.RESULT_OK) {
                 // 弹出问卷调查
                 if (data == null || !data.getBooleanExtra("result_fill_in_questionnaire", false)) {
                     enterMainScreen()
                 } else {
                     syncGuideShownVersion()
                     finish()
                 }
             }
         }
    }

    override fun onClick(v: View) {
        handleClicked(v)
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageSelected(position: Int) {
        // The position is zero-based and logged one-based, so the first page is logged as
        // "Page=1".
        statHelper.
                trackEvent("引导页", "曝光", String.format(Locale.getDefault(), "Page=%d",  position + 1))
    }

    override fun onPageScrollStateChanged(state: Int) {}

    fun initHomePortal() {
        // When the user is logged in, only the login button stays usable, and handleClicked then
        // routes it straight to the main screen.
        if (AppStats.getInstance().isLoggedIn) {
            btn_guide_portal_anonymous.hide(true)
            btn_guide_portal_anonymous.isEnabled = false
            btn_guide_portal_login.setText(R.string.button_guide_portal_main_directly)
        }
    }

    private fun inflatePages() {
        val list = ArrayList<View>()
        val screenWidth = ClickUtils.getScreenWidth(this)
        // fromArray receives the whole array as a single item, so flatMap runs once and emits the
        // three page views one by one.
        Observable
                .fromArray(arrayOf("/pic_guide_page_fst.jpg", "/pic_guide_page_sec.jpg", "/pic_guide_page_thd.jpg"))
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap { paths ->
                    val pageList = ArrayList<View>()
                    paths.forEach {
                        val uri = Uri.parse("asset://" + it)
                        val page = View.inflate(this, R.layout.image_usage_guide_section, null) as SimpleDraweeView
                        getScreenZoomImage(page, screenWidth, it)
                        ImageLoaderUtils.getFrescoHelper().loadImage(page, uri, null)
                        pageList.add(page)
                    }
                    // doOnComplete runs before the subscriber's onComplete, so the first page's
                    // exposure is tracked before the adapter receives any pages.
                    Observable.fromIterable(pageList)
                }
                .doOnComplete { onPageSelected(0) }
                .subscribe(object : RespSubscriber<Any>() {

                    override fun onNext(resp: Any) {
                        addPage(resp as SimpleDraweeView)
                    }

                    override fun onComplete() {
                        super.onComplete()
                        // The adapter is filled once, after all three views are collected, rather
                        // than one view at a time.
                        adapter.setData(list)
                        adapter.notifyDataSetChanged()
                    }

                    fun addPage(view: SimpleDraweeView) {
                        list.add(view)
                    }

                })
    }

    private fun getScreenZoomImage(view: SimpleDraweeView, width: Int, path: String) {
        var w = 0
        var h = 0
        val tmpBitmap: Bitmap?
        try {
            // The leading "/" is dropped because AssetManager expects a relative path. The image
            // is decoded in RGB_565 only to read its size.
            tmpBitmap = assets.open(path.substring(1)).use {
                BitmapFactory.decodeStream(it, Rect(), BitmapFactory.Options()
                        .apply { inPreferredConfig = Bitmap.Config.RGB_565 })
            }
            if (tmpBitmap != null) {
                w = tmpBitmap.width
                h = tmpBitmap.height
            } else {
                Log.e("guideActivity", "guide open bitmap fail")
                // A failed decode leaves w at 0, which selects WRAP_CONTENT below. An exception
                // leaves w at 0 as well.
                w = 0
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The height keeps the image's aspect ratio at screen width. For example, a 1080×1920
        // image on a 720-pixel-wide screen gives 1920 * 720 / 1080 = 1280. The multiplication
        // comes before the integer division so the result is not truncated early.
        val height: Int = if (w > 0) h * width / w else ViewGroup.LayoutParams.WRAP_CONTENT
        val params = ViewPager.LayoutParams()
        params.height = height
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        view.layoutParams = params
    }

    private fun enterMainScreen() {
        // The version is stored before the main screen starts, and the guide then finishes.
        syncGuideShownVersion()
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }

    private fun syncGuideShownVersion() {
        val versionShowing = resources.getInteger(R.integer.app_guide_version)
        // This runs on the computation scheduler. The filter only writes when the stored version
        // is lower, so the stored value can only go up.
        Observable
                .just(SharedPrefsHelper.getInstance(this))
                .subscribeOn(io.reactivex.schedulers.Schedulers.computation())
                .filter { it.getAppGuideVersion() < versionShowing }
                .subscribe({ it.setAppGuideVersion(versionShowing) }, { it.printStackTrace() })
    }

    private fun handleClicked(v: View) {
        // This is one-based so that it matches the numbering used by onPageSelected.
        val currentPage = pager_guide_content.currentItem + 1
        when (v.id) {
            R.id.btn_guide_portal_anonymous -> {
                enterMainScreen()
                // The event is tracked after enterMainScreen has already called finish. finish
                // does not stop the rest of this method, so the event is still recorded.
                statHelper
                        .trackEvent("引导页", "随便逛逛", String.format(Locale.getDefault(), "Page=%d",  currentPage))
            }
            R.id.btn_guide_portal_login -> {
                if (AppStats.getInstance().isLoggedIn) {
                    enterMainScreen()
                } else {
                    // The result of this sign-in comes back through onActivityResult under the
                    // same request code 591.
                    startActivityForResult(
                            Intent(this, SignInActivity::class.java).putExtra("_extra_page_from", "guide"),
                            591)
                    statHelper
                            .trackEvent("引导页", "登录注册", String.format(Locale.getDefault(), "Page=%d",  currentPage))
                }

            }
            else -> {
            }
        }
    }
}
