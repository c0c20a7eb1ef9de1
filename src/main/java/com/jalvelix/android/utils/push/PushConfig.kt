/*
 * Holds the push state: which provider model is active, each provider's registration ID, the alias
 * and the comma-joined tag string.
 */
package com.jalvelix.android.utils.push

data class PushConfig(var pushModel: Int) {

    companion object {
        const val PUSH_MODEL_ACTIVE_JPUSH = 0x0222
        const val PUSH_MODEL_ACTIVE_XIAOMI = 0x0306
    }

    constructor() : this(0)

    var jPushRegistration: String = ""
    var xiaomiRegistration: String = ""

    var pushAlias: String? = null

    var pushTags:String = ""
}
