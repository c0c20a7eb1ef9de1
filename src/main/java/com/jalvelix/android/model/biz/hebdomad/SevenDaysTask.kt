/*
 * Holds one task record with Gson field mappings and makes it Parcelable so it can pass between
 * Android components. writeToParcel writes a flag byte, five strings and then the id. The Parcel
 * constructor reads them back in that same order, and CREATOR builds instances through that
 * constructor.
 */
package com.jalvelix.android.model.biz.hebdomad

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The id is the only constructor argument; the other fields start empty or false until Gson or the
 * Parcel constructor fills them.
 */
data class SevenDaysTask(@SerializedName("_id") var id : String) : Parcelable {

    @SerializedName("name") var title = ""

    @SerializedName("action") var action = ""

    @SerializedName("condition") var condition = ""

    @SerializedName("bannerPic") var bannerPicSrc = ""

    @SerializedName("imgSrc") var thumbImgSrc = ""

    @SerializedName("hasAcp") var hasAcp = false

    /**
     * The primary constructor receives an empty id, which the final read overwrites.
     */
    constructor(source: Parcel) : this(
            ""
    ) {
        // Fields must be read in exactly the order writeToParcel writes them: the hasAcp byte
        // first, then the five strings, then the id. Any nonzero byte reads as true.
        hasAcp = source.readByte() != 0.toByte()
        title = source.readString()
        action = source.readString()
        condition = source.readString()
        bannerPicSrc = source.readString()
        thumbImgSrc = source.readString()
        id = source.readString()
    }

    override fun writeToParcel(dest: Parcel?, flags: Int) {
        // A null dest skips every write, so nothing reaches the parcel.
        dest?.writeByte((if (hasAcp) 1 else 0).toByte())
        dest?.writeString(title)
        dest?.writeString(action)
        dest?.writeString(condition)
        dest?.writeString(bannerPicSrc)
        dest?.writeString(thumbImgSrc)
        dest?.writeString(id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SevenDaysTask> = object : Parcelable.Creator<SevenDaysTask> {
            override fun createFromParcel(source: Parcel): SevenDaysTask {
                return SevenDaysTask(source)
            }

            override fun newArray(size: Int): Array<SevenDaysTask?> {
                return arrayOfNulls(size)
            }
        }
    }
}
