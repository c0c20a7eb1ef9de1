/*
 * Collects a baby's gender, birthday, nickname and optional avatar, then hands them to the
 * injected presenter for upload. Clicks are routed through onClick: avatar taps open a
 * camera-or-gallery chooser whose result returns via onActivityResult and CropUtils into
 * handleCropResult, and birthday taps open a date picker. The fields mGender, mDatePicked and
 * mBabyAvatar carry these choices until the next button validates them and calls uploadBabyInfo.
 * The presenter answers through submitBabyInfo, which either opens the next page with the returned
 * BabyInfo or shows the error message.
 */
package com.jalvelix.android.page.home

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import com.afollestad.materialdialogs.MaterialDialog
import com.jalvelix.android.app.dialog.SimplePromptImageDialog
import com.jalvelix.android.di.module.ActivityComponent
import com.jalvelix.android.di.module.ActivityInjector
import com.jalvelix.android.internal.base.BaseActivity
import com.jalvelix.android.model.trans.resp.data.BabyInfo
import com.jalvelix.android.page.home.presenter.BabyInfoPresenter
import com.jalvelix.android.page.home.viewport.IRudimentsView
import com.jalvelix.android.utils.CropUtils
import com.jalvelix.android.utils.ResUtils
import com.jalvelix.android.utils.ToastUtils
import com.jalvelix.android.utils.image.FrescoHelper
import com.jalvelix.android.utils.nullToEmpty
import com.jalvelix.android.widget.dialog.FirstRegistrationDialog
import com.jalvelix.android.widget.dialog.MDatePickDialog
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.common.ResizeOptions
import javax.inject.Inject
import me.jalvelix.android.R

/**
 * 基础信息采集页面
 */
class RudimentsActivity : BaseActivity<ActivityInjector, BabyInfoPresenter>(), View.OnClickListener,
        CropUtils.CropHandler, IRudimentsView {

    /**
     * bindPresenter reads this lateinit field, so performInject must run first or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var rudimentsPresenter: BabyInfoPresenter

    /**
     * 0 means no choice yet and blocks submission; the radio listener sets 1 for the boy button
     * and 2 for any other checked id.
     */
    private var mGender: Int = 0
    /**
     * Stays 0 until the picker reports a date; it is also handed back to the picker as its initial
     * selection.
     */
    private var mDatePicked: Long = 0
    /**
     * Sent as-is with the upload, so it stays empty when no avatar was cropped.
     */
    private var mBabyAvatar: String = ""


    override fun bindPresenter(): BabyInfoPresenter {
        rudimentsPresenter.attachView(this)
        return rudimentsPresenter
    }

    override fun getLayoutRes(): Int {
        return R.layout.activity_customized
    }

    override fun getMenuRes(): Int {
        return R.menu.menu_jump
    }

    override fun initView(savedInstanceState: Bundle?) {

        setupToolbar(false, getString(R.string.label_rudiments))

        findViewById<View>(R.id.tv_avatar).setOnClickListener(this@RudimentsActivity)
        findViewById<View>(R.id.img_baby_avatar).setOnClickListener(this@RudimentsActivity)
        findViewById<View>(R.id.edt_baby_birthday).setOnClickListener(this@RudimentsActivity)
        findViewById<View>(R.id.tv_investigation_next).setOnClickListener(this@RudimentsActivity)
        (findViewById(R.id.rb_baby_sex_group) as RadioGroup).setOnCheckedChangeListener { radioGroup, i ->
            mGender = if (i == R.id.rdb_baby_sex_boy) 1 else 2
            (findViewById(R.id.rdb_baby_sex_boy) as RadioButton).setChecked(i == R.id.rdb_baby_sex_boy)
            (findViewById(R.id.rdb_baby_sex_girl) as RadioButton).setChecked(i == R.id.rdb_baby_sex_girl)
        }
        // Posting with a 200 ms delay shows the dialog after initView has returned rather than
        // during setup.
        findViewById<View>(R.id.tv_investigation_next).postDelayed({ FirstRegistrationDialog(this@RudimentsActivity).show() }, 200)
    }

    /**
     * 获取页面名称
     *
     * @return 页面名称
     */
    override fun getPageTitle4Statistic(): String {
        return "信息采集页"
    }

    override fun performInject(component: ActivityComponent): ActivityInjector? {
        val injector = component.activityInjector()
        injector.inject(this@RudimentsActivity)
        return injector
    }


    /**
     * Always returns true, so back never closes the page directly; leaving only happens through
     * the negative button, 200 ms after the tap, and MainActivity is started first only when it is
     * not already alive.
     */
    override fun onNavBack(): Boolean {
        SimplePromptImageDialog.Builder(this).setContent("直接进入APP将无法享受\n定制化的服务哦～")
                .setImageRes(R.drawable.ic_baby_back)
                .setPositiveButton("再继续", null)
                .setNegativeButton("先逛逛", DialogInterface.OnClickListener { dialog, which ->
                    findViewById<View>(R.id.tv_avatar).postDelayed(Runnable {
                        if (!MainActivity.isAlive()) {
                            startActivity(Intent(this@RudimentsActivity, MainActivity::class.java))
                        }
                        finishWithAnimation()
                    }, 200)
                }).show()
        return true
    }

    /**
     * Together with onStop this keeps the shared flag true exactly while the page is started.
     */
    override fun onStart() {
        super.onStart()
        isVisibleOnTheTop = true
    }

    override fun onStop() {
        // Cleared before super.onStop, so the flag is already false while the base class stops.
        isVisibleOnTheTop = false
        super.onStop()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is forwarded, and CropUtils calls back handleCropResult or handleCropError
        // on this activity.
        CropUtils.handleActivityResult(requestCode, resultCode, data, this, this)
    }

    /**
     * Only action_jump is consumed; other items return false. Skipping logs two events and shows
     * the same confirm dialog as back, without finishing here.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        var consumed = false
        when (item.itemId) {
            R.id.action_jump -> {
                consumed = true
                statHelper.onEvent("用户信息收集页面", "跳过")
                onNavBack()
                rudimentsPresenter.trackEvent("信息采集页", "跳过")
            }
        }
        return consumed
    }

    /**
     * interface IRudimentsView
     */
    override fun submitBabyInfo(success: Boolean, msg: String?, babyInfo: BabyInfo?) {
        if (success) {
            // The cast requires the BabyInfo to be Parcelable or null, and it travels under the
            // "baby_info" extra; finish() keeps back navigation from returning to this form.
            startActivity(
                    Intent(this@RudimentsActivity, TrainingEmphasisActivity::class.java)
                            .putExtra("baby_info", babyInfo as Parcelable?))
            statHelper.onEvent("用户信息收集页面", "下一步")
            finish()
        } else {
            ToastUtils.showTextDefault(msg)
        }
    }

    override fun onNetworkError() {}

    /**
     * interface CropUtils.CropHandler
     */
    override fun handleCropResult(uri: Uri?, tag: Int) {

        // The crop's file path is kept for the upload, and nullToEmpty receives null when the uri
        // is null.
        mBabyAvatar = nullToEmpty(uri?.path)

        // Both resize dimensions read the same dimen, so the image is decoded at a square size.
        FrescoHelper.getInstance()
                .loadImage(findViewById(R.id.img_baby_avatar) as SimpleDraweeView, uri,
                        ResizeOptions(ResUtils.getDimenPixelSize(this, R.dimen.talent_stories_item_cover_size),
                                ResUtils.getDimenPixelSize(this, R.dimen.talent_stories_item_cover_size)))

    }

    override fun handleCropError(data: Intent?) {
        ToastUtils.showResIdDefault(R.string.prompt_warning_pic_too_large_crop)
    }

    override fun onClick(v: View?) {
        val viewId = v?.id
        // Index 0 of the chooser list starts the camera, and any other index opens the gallery, so
        // the order of the array resource matters.
        if (viewId == R.id.tv_avatar || viewId == R.id.img_baby_avatar) {
            MaterialDialog.Builder(this)
                    .title("头像")
                    .items(R.array.user_pic_take_way)
                    .itemsCallback { dialog, itemView, which, text ->
                        if (which == 0)
                            CropUtils.takePhoto(this@RudimentsActivity)
                        else
                            CropUtils.pickFromGallery(this@RudimentsActivity)
                    }.show()
        } else if (viewId == R.id.tv_investigation_next) {

            // Gender is checked before birthday, and each failure shows a toast and returns
            // without uploading.
            if (mGender == 0) {
                ToastUtils.showResId(this, R.string.prompt_kids_info_non_gender)
                return
            }

            // A birthday counts as missing while the text view still shows the placeholder label,
            // not by checking mDatePicked.
            if (TextUtils.equals("宝宝生日", (findViewById(R.id.edt_baby_birthday) as TextView).text)) {
                ToastUtils.showResId(this, R.string.prompt_kids_info_non_birthday)
                return
            }

            // This is the same instance bindPresenter returned, and the nickname is trimmed and
            // may be empty.
            with((presenter as BabyInfoPresenter)) {
                uploadBabyInfo(
                        mBabyAvatar,
                        (findViewById(R.id.edt_baby_nick_name) as EditText).text.toString().trim(),
                        mGender,
                        mDatePicked
                )
            }

        } else if (viewId == R.id.edt_baby_birthday) {
            MDatePickDialog(this, object : MDatePickDialog.OnPickSelectedListener {
                override fun getPickData(date: String?, timestamp: Long) {
                    // The text and the timestamp are written together, which keeps the displayed
                    // date and mDatePicked in step.
                    with(findViewById(R.id.edt_baby_birthday) as TextView) {
                        text = date
                        mDatePicked = timestamp
                    }
                }
            }).setDatePicked(mDatePicked).show()
        }
    }


    /**
     * The flag lives on the class, so every instance shares it and other classes can read it
     * without a reference to this activity.
     */
    companion object {
        var isVisibleOnTheTop = false
    }
}
