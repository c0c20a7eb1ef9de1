/*
 * Carries one search result as a type code plus nullable slots for a sermon, course, talent,
 * article or speech, along with a display author and a group decoration flag. The companion maps
 * type codes to search-type strings, and orderInCategory derives an ordering number from the type.
 */
package com.jalvelix.android.model.biz.shared

import com.jalvelix.android.model.biz.common.shared.Discourse
import com.jalvelix.android.model.biz.course.CourseInfo
import com.jalvelix.android.model.biz.home.recommended.SermonInfo
import com.jalvelix.android.model.biz.speech.SpeechLive
import com.jalvelix.android.model.biz.talent.TalentInfo

/**
 * 搜索结果的具体包装实体
 */
data class SearchMultipleWrapper(var type : Int) {

    // the stored value is never read; the order is derived from the type
    var orderInCategory : Int = 0
        get() = if (type > 0) type else 100

    var sermon : SermonInfo? = null

    var course : CourseInfo? = null

    var talent : TalentInfo? = null

    var article : Discourse? = null

    var speech : SpeechLive? = null

    var displayAuthor : String = ""

    var groupDecor : Boolean = false

    companion object {

        /**
         * TYPE_TALENT is 0, so orderInCategory reports 100 for talent results, while type 3
         * reports 3.
         */
        const val TYPE_TALENT  = 0
        const val TYPE_COURSE  = 1
        const val TYPE_SERMON  = 2
        const val TYPE_ARTICLE = 3
        const val TYPE_SPEECH  = 4

        /**
         * 返回实体对应的搜索类型
         */
        fun convertSearchType(type: Int) : String {
            // Codes outside 0 to 4 reach the else branch and return an empty string.
            when (type) {
                TYPE_TALENT  -> return "master"
                TYPE_COURSE  -> return "course"
                TYPE_SERMON  -> return "sermon"
                TYPE_ARTICLE -> return "article"
                TYPE_SPEECH  -> return "round_table"
                else         -> return ""
            }
        }
    }
}
