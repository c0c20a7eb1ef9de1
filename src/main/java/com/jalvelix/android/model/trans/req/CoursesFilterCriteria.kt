/*
 * Collects course-list filter choices and turns them either into request form fields through map()
 * or into a readable Chinese label through getOptionsAsTag(). Callers set the fields or call
 * addAgeRange, read the result, and reset with clear(). The companion constants are the values the
 * two conversions recognise. map() fills and returns the same filedMap on every call.
 */
package com.jalvelix.android.model.trans.req

import android.text.TextUtils
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CoursesFilterCriteria : FormDataFields {

    @SerializedName("tags") var tags : String = ""
    @SerializedName("audience") var audience : String = ""
    @SerializedName("displayForm") var displayForm : String = "" // 目前只支持单选
    @SerializedName("ageRange") var ageRange : ArrayList<String> = arrayListOf()
    @SerializedName("sort") var sort : String = ""
    @SerializedName("payment") var payment : String = ""
    @Expose(serialize = false, deserialize = false)
    private val filedMap : MutableMap<String, String> = HashMap()

    companion object {
        const val SORT_VISITS = "-visits"
        const val SORT_UPDATE = "-updateTime"

        const val AGE_RANGE_THREE = "0-3"
        const val AGE_RANGE_SIX = "3-6"
        const val AGE_RANGE_NINE = "6-9"
        const val AGE_RANGE_TWELVE = "9-12"

        const val PAYMENT_FREE = "free"
        const val PAYMENT_POINTS = "points"
        const val PAYMENT_PRO = "pro"
        const val PAYMENT_RMB = "RMB"

        const val AUDIENCE_PARENTS = "parents"
        const val AUDIENCE_CHILDREN = "children"
        const val DISPLAY_FORM_FES = "FEs"
        const val DISPLAY_FORM_AUDIO = "audio"
        const val DISPLAY_FORM_VIDEO = "video"
    }

    override fun toString(): String {
        return "{sort: $sort, tags: $tags, audience: $audience, displayForm: $displayForm, payment: $payment, ageRange: $ageRange}"
    }

    override fun map(): Map<String, String> {
        // Cleared first so fields emptied since the last call do not linger. A caller still
        // holding an earlier result sees it change.
        filedMap.clear()

        if (!TextUtils.isEmpty(sort)) filedMap.put("sort", sort)
        if (!TextUtils.isEmpty(tags)) filedMap.put("tags", tags)
        if (!TextUtils.isEmpty(audience)) filedMap.put("audience", audience)
        if (!TextUtils.isEmpty(displayForm)) filedMap.put("displayForm", displayForm)
        if (!TextUtils.isEmpty(payment)) {
            // isFree is true for pro or points, and its negation is sent. So points gives
            // free=false with payIn=points, and pro gives free=false with payIn=RMB. free or any
            // other value gives free=true and no payIn.
            val isFree = TextUtils.equals(payment, PAYMENT_PRO) or TextUtils.equals(payment, PAYMENT_POINTS)
            filedMap.put("free", (!isFree).toString())
            if (TextUtils.equals(payment, PAYMENT_POINTS)) filedMap.put("payIn", PAYMENT_POINTS)
            else if (TextUtils.equals(payment, PAYMENT_PRO)) filedMap.put("payIn", PAYMENT_RMB)
        }

        if (ageRange.isNotEmpty()) {
            var step = ""
            ageRange.forEach { step += "$it " }
            // ["0-3","6-9"] builds "0-3 6-9 " and becomes "0-3,6-9". Any spaces inside a value
            // would also turn into commas.
            filedMap.put("ageRange", step.trim().replace(' ', ','))
        }

        return filedMap
    }

    fun clear() {
        sort = ""
        tags = ""
        audience = ""
        displayForm = ""
        payment = ""
        clearAgeRanges()
    }

    fun clearAgeRanges() {
        ageRange.clear()
    }

    /**
     * Skipping duplicates keeps each range once, in the order it was added.
     */
    fun addAgeRange(range : String) {
        if (!ageRange.contains(range)) {
            ageRange.add(range)
        }
    }

    fun getOptionsAsTag() : String {
        var tag = ""

        if (audience != "") {
            // Any nonempty audience other than AUDIENCE_CHILDREN gets the parents label.
            val aud = if (audience == AUDIENCE_CHILDREN) "孩子" else "家长"
            tag += aud + "_"
        }

        if (!ageRange.isEmpty()) {
            for (age in ageRange) {
                // A value that is none of the four constants adds nothing to the tag.
                when(age) {
                    AGE_RANGE_TWELVE -> tag += AGE_RANGE_TWELVE + "岁" + "_"
                    AGE_RANGE_NINE -> tag += AGE_RANGE_NINE + "岁" + "_"
                    AGE_RANGE_SIX -> tag += AGE_RANGE_SIX + "岁" + "_"
                    AGE_RANGE_THREE -> tag += AGE_RANGE_THREE + "岁" + "_"

                }
            }
        }

        if (payment != "") {
            // Only free and points have their own labels; any other nonempty value, pro included,
            // gets the paid label.
            val payStr = if (payment == PAYMENT_FREE) "免费" else if (payment == PAYMENT_POINTS) "积分" else "付费"
            tag += payStr + "_"
        }

        if (displayForm != "") {
            val formStr = if (displayForm == DISPLAY_FORM_FES) "5E" else if (displayForm == DISPLAY_FORM_AUDIO) "音频" else "视频"
            tag += formStr + "_"
        }

        // Drop the trailing separator
        if (!tag.isEmpty()) {
            // Every piece ends in "_", so this cuts the last one: "孩子_3-6岁_" becomes "孩子_3-6岁".
            val i = tag.lastIndexOf("_")
            tag = tag.substring(0, i)
        }

        return tag
    }
}
