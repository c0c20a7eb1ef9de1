/*
 * Picks one active push provider from the device maker and starts both the JPush and MiPush SDKs,
 * but only in the app's main process. It keeps registration IDs, the alias and tags in a single
 * shared PushConfig. Alias and tag calls go to both SDKs: JPush through JPushHelper, and MiPush
 * through aliases and topic subscriptions. Call initPush first, since the model stays 0 until then
 * and matches neither constant.
 */
package com.jalvelix.android.utils.push

import android.app.ActivityManager
import android.content.Context
import android.os.Build
import android.os.Process
import android.util.Log
import cn.jpush.android.api.JPushInterface
import com.jalvelix.android.JalvelixApplication
import com.jalvelix.android.utils.DeviceUtils
import com.jalvelix.android.utils.isEmpty
import com.jalvelix.android.utils.nullToEmpty
import com.xiaomi.channel.commonutils.logger.LoggerInterface
import com.xiaomi.mipush.sdk.Logger
import com.xiaomi.mipush.sdk.MiPushClient
import java.util.Timer
import java.util.TimerTask

object PushInterface {
    const val TAG = "PushInterface"
    const val TAG_NOT_XIAOMI = "notXiaomi"
    const val TAG_XIAOMI = "xiaomi"

    /**
     * One instance for the whole app; the getters read it and the setters below write it.
     */
    private val pushConfig  = PushConfig()
    private var pushTags:String = ""

    private fun setPushTags(tags:String) { pushTags = tags }

    /**
     * Returns the comma-joined string last stored by setTagAndTopic, or "" before any call.
     */
    fun getPushTags():String{ return pushConfig.pushTags }
    fun initPush(appContext: Context) {
        // The model is chosen before the process check, so pushModel() is set even in processes
        // where the SDKs are not started.
        hitActiveModel()
        if (shouldInitialize()) {
            registerJPush(appContext)
            registerMiPush(appContext)
        }
    }

    /**
     * A model value matching neither constant is ignored. A null regId is stored as empty, but
     * JPushHelper's config receives the raw value.
     */
    fun register(regId: String?, pushModel:Int) {
        when(pushModel){
            PushConfig.PUSH_MODEL_ACTIVE_JPUSH ->{
                pushConfig.jPushRegistration = nullToEmpty(regId)
                JPushHelper.getInstance().pushConfig.registration(regId)
            }
            PushConfig.PUSH_MODEL_ACTIVE_XIAOMI -> {
                pushConfig.xiaomiRegistration = nullToEmpty(regId)
            }
            else->{}
        }
    }

    fun pushModel(): Int { return pushConfig.pushModel }

    /**
     * Returns "" for a model matching neither constant, including 0 before initPush.
     */
    fun registration(pushModel:Int):String{
        var reg = ""
        when(pushModel){
            PushConfig.PUSH_MODEL_ACTIVE_JPUSH ->{ reg = pushConfig.jPushRegistration }
            PushConfig.PUSH_MODEL_ACTIVE_XIAOMI -> { reg = pushConfig.xiaomiRegistration }
        }
        return reg
    }

    fun setAlias(alias: String) {
        Log.d(TAG, "set alias :: $alias")
        val ctx  = JalvelixApplication.getInstance()
        JPushHelper.getInstance().setAlias(ctx, alias)
        MiPushClient.setAlias(ctx, alias, null)
        pushConfig.pushAlias = alias
    }

    fun clearAlias() {
        Log.d(TAG, "clear alias.")
        val ctx  = JalvelixApplication.getInstance()
        JPushHelper.getInstance().clearAlias(ctx)
        // MiPush aliases are removed one at a time from the list the SDK reports, while JPush
        // clears its alias in a single call.
        val alias: List<String> = MiPushClient.getAllAlias(ctx)
        for (a in alias) {
            MiPushClient.unsetAlias(ctx, a, null)
        }
        pushConfig.pushAlias = ""
    }

    fun setTagAndTopic(vararg tagsParams: String) {
        val builder = StringBuilder()
        // Example: ("a", "", "b") is filtered to [a, b] and joined as "a,b"; if every tag is
        // empty, the result is "".
        val tags = tagsParams.filterTo(ArrayList()) { it.isNotEmpty() }
        for (tag in tags) {
            builder.append(tag).append(",")
        }
        val tag = if (builder.isNotEmpty()) { builder.substring(0, builder.length-1) }else{""}
        pushConfig.pushTags = tag

        Log.d(TAG, "set tags => "+pushConfig.pushTags)
        val ctx  = JalvelixApplication.getInstance().applicationContext

        // The unfiltered params, empty strings included, go to both SDK paths; setTagsForMiPush
        // filters them itself.
        setTagsForJPush(ctx, *tagsParams)

        // Topics are replaced right away only when register has already stored a Xiaomi
        // registration ID.
        if (pushConfig.xiaomiRegistration.isNotEmpty()) {
            setTagsForMiPush(ctx, *tagsParams)
        } else {
            // MiPush may not be registered yet; retry once after a delay
            val timer = Timer()
            timer.schedule(object : TimerTask() {
                override fun run() {
                    try {
                        // After 1000 ms, it subscribes only if MiPush reports no topics yet. The
                        // finally block cancels the timer so its thread ends even if the call
                        // throws.
                        if (isEmpty(MiPushClient.getAllTopic(ctx)))
                            setTagsForMiPush(ctx, *tagsParams)
                    } finally {
                        timer.cancel()
                    }
                }
            }, 1000)
        }
    }

    /**
     * All JPush tags are cleared, but only the given MiPush topic is unsubscribed.
     */
    fun removeTagAndTopic(tag: String) {
        JPushHelper.getInstance().clearTags(JalvelixApplication.getInstance())
        MiPushClient.unsubscribe(JalvelixApplication.getInstance(), tag, null)
    }

    fun setTagsForJPush(ctx:Context, vararg tagsParams: String) {
        JPushHelper.getInstance().setTags(ctx, *tagsParams)
    }

    fun setTagsForMiPush(ctx:Context, vararg tagsParams:String) {
        // An empty vararg leaves current topics alone. Otherwise every existing topic is
        // unsubscribed first, so the new non-empty tags replace the old set rather than being
        // added to it.
        if (tagsParams.isNotEmpty()) {
            val tags = MiPushClient.getAllTopic(ctx)
            for (tag in tags) {
                MiPushClient.unsubscribe(ctx, tag, null)
            }
            val existedTags = tagsParams.filterTo(ArrayList()) { it.isNotEmpty() }
            for (tag in existedTags) {
                MiPushClient.subscribe(JalvelixApplication.getInstance(), tag, null)
            }
        }
    }

    fun togglePushTag(applicationContext: Context) {
        JPushHelper.getInstance().togglePushTag(applicationContext)
    }

    private fun hitActiveModel() {
        Log.d(TAG, "hitActiveModel: ${Build.MANUFACTURER} ${Build.MODEL}")
        pushConfig.pushModel = if (DeviceUtils.isXiaomi())
            PushConfig.PUSH_MODEL_ACTIVE_XIAOMI
        else
            PushConfig.PUSH_MODEL_ACTIVE_JPUSH
    }

    /**
     * Returns true only when this pid's process name equals the package name, which is the main
     * process. It also returns true when isEmpty reports no running-process list.
     */
    private fun shouldInitialize(): Boolean {
        val myPid = Process.myPid()
        val ctx  = JalvelixApplication.getInstance()
        val processName = ctx.packageName
        val am = ctx.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val appProcesses = am.runningAppProcesses
        if (!isEmpty(appProcesses)) {
            for (info in appProcesses) {
                if (info.pid == myPid && processName == info.processName) {  return true }
            }
            return false
        }
        return true
    }

    private fun registerJPush(ctx: Context) {
        Log.d(TAG, "registerJPush: >>>>>>")
        JPushInterface.init(ctx)
        JPushInterface.setDebugMode(false)
    }

    private fun registerMiPush(ctx: Context) {
        Log.d(TAG, "registerMiPush: >>>>>>")
        MiPushClient.registerPush(ctx, "YOUR_MIPUSH_APP_ID", "YOUR_MIPUSH_APP_KEY")
        // Sends MiPush SDK log output to Logcat under this object's TAG.
        Logger.setLogger(ctx, object : LoggerInterface {
            override fun setTag(s: String) { Log.d(TAG, "MiPush::set tag => "+s) }

            override fun log(content: String) { Log.d(TAG, content) }

            override fun log(content: String, throwable: Throwable) { Log.d(TAG, content, throwable) }
        })
        val alias = MiPushClient.getAllAlias(ctx)
        Log.d(TAG, "registerMiPush: alias === $alias")
    }

}
