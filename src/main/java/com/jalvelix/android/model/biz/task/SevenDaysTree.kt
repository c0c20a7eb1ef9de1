/*
 * Holds a seven-day tree growing state that Gson fills from JSON through the SerializedName keys,
 * and lets Android pass it between components as a Parcelable. The parcel constructor and
 * writeToParcel must handle the same fields in the same order, because a Parcel stores values by
 * position, not by name. CREATOR is the entry point Android uses to rebuild an instance from a
 * parcel.
 */
package com.jalvelix.android.model.biz.task

import android.os.Parcel
import android.os.Parcelable
import com.jalvelix.android.model.biz.hebdomad.SevenDaysTask
import com.jalvelix.android.model.biz.shared.ShareConfInfo
import com.jalvelix.android.model.trans.resp.data.RecommendContent
import com.google.gson.annotations.SerializedName

/**
 * SevenDaysTree
 * 7天树
 */
class SevenDaysTree() : Parcelable {
    /**
     * 用户达到条件, true: 可以兑换, false: 不可兑换
     */
    @SerializedName(value = "qualified")
    var qualified: Boolean = false
    /**
     * 负责提醒用户离兑换已经有多远了. 现阶段是值 -> 树的高度
     */
    @SerializedName(value = "height")
    var currentProgress: Int = 0
    /**
     * 用户一共浇了多少次水
     */
    @SerializedName(value = "water")
    var waterCount: Int = 0
    /**
     * 可以兑换需要的进度 -> 树的高度
     */
    @SerializedName(value = "maxHeight")
    var totalProgress: Int = 0
    @SerializedName(value = "day")
    var day: Int = 0
    @SerializedName(value = "maxDays")
    var maxDay: Int = 0
    @SerializedName(value = "surpassed")
    var surpassed: Int = 0
    /***
     * 种子类型, 默认为0
     */
    @SerializedName(value = "seedType")
    var seedType: Int = 0
    /***
     * 种子名称
     */
    @SerializedName(value = "seedName")
    var seedName: String = ""
    @SerializedName(value = "cash")
    var cash: Int = 0
    /***
     * 兑换码 (不一定有)
     */
    @SerializedName(value = "redeemQR")
    var redeemQR: String = ""
    @SerializedName(value = "proverb")
    var proverb: String = ""
    @SerializedName(value = "redeemWechat")
    var wechat: String = ""
    /**
     * 微信的描述语
     */
    @SerializedName(value = "wechatDesc")
    var wechatDesc: String = ""
    /**
     * 派发的任务
     */
    @SerializedName(value = "tasks")
    var tasks: List<SevenDaysTask>? = null
    /*
     * 每个任务内容
     */
    @SerializedName(value = "allTasks")
    var allTasks: @JvmSuppressWildcards List<List<RecommendContent>>? = null
    @SerializedName(value = "levelUpAt")
    var levelUpAt: List<Int>? = null
    @SerializedName(value = "shareConfig")
    var shareConfig: ShareConfInfo? = null
    @SerializedName(value = "userId")
    var userId: String = ""
    @SerializedName(value = "seed")
    var seed: String = ""

    companion object {
        /**
         * Android looks up a static field named CREATOR, and JvmField exposes it as a real static
         * field instead of a property behind the companion object.
         */
        @JvmField val CREATOR: Parcelable.Creator<SevenDaysTree> = object : Parcelable.Creator<SevenDaysTree> {
            override fun createFromParcel(source: Parcel): SevenDaysTree = SevenDaysTree(source)
            // Gives back an array of the requested size, filled with nulls, for the framework to
            // fill.
            override fun newArray(size: Int): Array<SevenDaysTree?> = arrayOfNulls(size)
        }
    }

    /**
     * Reads values in exactly the order writeToParcel writes them, so a new parcelled field has to
     * go at the same position in both methods or every later read shifts.
     */
    constructor(source: Parcel) : this() {
        // The boolean is stored as one byte, and any nonzero byte reads back as true, so 1 gives
        // true.
        qualified = source.readByte() != 0.toByte()
        currentProgress = source.readInt()
        waterCount = source.readInt()
        totalProgress = source.readInt()
        day = source.readInt()
        maxDay = source.readInt()
        surpassed = source.readInt()
        seedType = source.readInt()
        cash = source.readInt()
        userId = source.readString()
        seed = source.readString()
        seedName = source.readString()
        redeemQR = source.readString()
        // Uses the class loader of ShareConfInfo so the nested Parcelable class can be resolved.
        shareConfig = source.readParcelable(ShareConfInfo::class.java.classLoader)
        tasks = source.createTypedArrayList(SevenDaysTask.CREATOR)
        // readList adds items into an existing list, so an empty ArrayList has to be created
        // first.
        levelUpAt = ArrayList<Int>()
        source.readList(levelUpAt, Int::class.java.classLoader)
    }

    /**
     * dest is nullable, and each call is a safe call, so a null dest writes nothing.
     */
    override fun writeToParcel(dest: Parcel?, flags: Int) {
        dest?.writeByte((if (qualified) 1 else 0).toByte())
        dest?.writeInt(currentProgress)
        dest?.writeInt(waterCount)
        dest?.writeInt(totalProgress)
        dest?.writeInt(day)
        dest?.writeInt(maxDay)
        dest?.writeInt(surpassed)
        dest?.writeInt(seedType)
        dest?.writeInt(cash)
        dest?.writeString(userId)
        dest?.writeString(seed)
        dest?.writeString(seedName)
        dest?.writeString(redeemQR)
        // flags are passed on to the nested parcelable unchanged.
        dest?.writeParcelable(shareConfig, flags)
        // written in the format createTypedArrayList reads back
        dest?.writeTypedList(tasks)
        dest?.writeList(levelUpAt)
    }

    /**
     * Returning 0 reports that the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }
}
