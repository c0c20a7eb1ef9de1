/*
 * Describes one media item to play: its source URI, a type string, a tag, auto-play and
 * auto-release flags, display info and playback state. Builder gathers values in any order, and
 * build() puts together a PlayConfig, taking the URI from the info's subjectSrc when no source was
 * given. The config can be written to a Parcel, but only the URI, type, tag, the two flags and the
 * state are written, so playInfo and extra are not restored on read. The state queries just
 * delegate to playState.
 */
package com.jalvelix.android.model.biz.common.media

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils

data class PlayConfig(var mediaUri: String) : Parcelable {

    var playInfo = PlayInfo()
    var playState = PlayState()
    // Falls back to the media URI when no tag was set
    var tag: String? = null
        get() {
            return if (TextUtils.isEmpty(field)) {
                this.mediaUri
            } else field
        }
    // Empty values are ignored
    var type = PLAY_TYPE_COMMON
        set(value) {

            if (!TextUtils.isEmpty(value)) {
                field = value
            }
        }
    var extra: Any? = null
    var autoPlay = false
    var autoRelease = false

    /**
     * Starts from an empty URI and then overwrites each field, so the reads must follow the exact
     * order of writeToParcel. If the type read back is empty, the setter keeps PLAY_TYPE_COMMON.
     */
    private constructor(parcel: Parcel) : this("") {
        mediaUri = parcel.readString()
        type = parcel.readString()
        tag = parcel.readString()
        autoPlay = parcel.readByte() != 0.toByte()
        autoRelease = parcel.readByte() != 0.toByte()
        playState = parcel.readParcelable(PlayState::class.java.classLoader)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel?, flags: Int) {
        dest?.writeString(mediaUri)
        dest?.writeString(type)
        // Goes through the tag getter, so an unset tag is stored as the media URI and reads back
        // as an explicit tag.
        dest?.writeString(tag)
        dest?.writeByte((if (autoPlay) 1 else 0).toByte())
        dest?.writeByte((if (autoRelease) 1 else 0).toByte())
        dest?.writeParcelable(playState, flags)
    }

    fun state(): PlayState {
        return playState
    }

    fun isAutoPlay(): Boolean {
        return autoPlay
    }

    fun isAutoRelease(): Boolean {
        return autoRelease
    }

    fun isPrepared(): Boolean {
        return playState.isPrepared()
    }

    fun isPlaying(): Boolean {
        return playState.isPlaying()
    }

    fun isCompleted(): Boolean {
        return playState.isCompleted()
    }

    companion object {

        const val PLAY_TYPE_COMMON = "me.jalvelix.android.type.AUDIO_PLAY_COMMON"
        const val PLAY_TYPE_LIMIT_ANY = "me.jalvelix.android.type.AUDIO_PLAY_ANY"
        const val PLAY_TYPE_COURSE = "me.jalvelix.android.type.AUDIO_PLAY_COURSE"
        const val PLAY_TYPE_RADIO = "me.jalvelix.android.type.AUDIO_PLAY_RADIO"
        const val PLAY_TYPE_SERMON = "me.jalvelix.android.type.AUDIO_PLAY_SERMON"
        const val PLAY_TYPE_ROUND_TABLE = "me.jalvelix.android.type.AUDIO_PLAY_ROUND_TABLE"

        @JvmField
        val CREATOR: Parcelable.Creator<PlayConfig> = object : Parcelable.Creator<PlayConfig> {
            override fun createFromParcel(source: Parcel) = PlayConfig(source)

            override fun newArray(size: Int) = arrayOfNulls<PlayConfig>(size)
        }
    }

    class Builder {

        private var mediaSrc = ""
        private var playTag = ""
        private var playType = PLAY_TYPE_COMMON
        private var autoRelease: Boolean = false
        /**
         * Defaults to true here, while a PlayConfig made directly starts with autoPlay false.
         */
        private var autoPlay = true

        private var albumId = ""
        private var albumName = ""
        private var artists = ""
        private var imageUrl = ""

        private var extraData: Any? = null
        private var info: PlayInfo? = null
        private var state: PlayState? = null

        constructor()

        constructor(type: String) {
            this.playType = type
        }

        fun src(mediaSrc: String?): Builder {
            // Null and empty both become "", which lets build() fall back to the info's
            // subjectSrc.
            this.mediaSrc = if (TextUtils.isEmpty(mediaSrc)) "" else mediaSrc!!
            return this
        }

        fun tag(tag: String): Builder {
            this.playTag = tag
            return this
        }

        fun type(type: String): Builder {
            this.playType = type
            return this
        }

        fun autoRelease(): Builder {
            this.autoRelease = true
            return this
        }

        fun disableAutoPlay(): Builder {
            this.autoPlay = false
            return this
        }

        /**
         * Also updates info when extra() has already created one; otherwise extra() applies the
         * stored value later.
         */
        fun album(albumId: String): Builder {
            this.albumId = albumId
            this.info?.albumId = albumId
            return this
        }

        fun albumName(name: String?): Builder {
            this.albumName = name ?: ""
            this.info?.albumName = this.albumName
            return this
        }

        fun artists(artists: String): Builder {
            this.artists = artists
            this.info?.artist = artists
            return this
        }

        fun coverImage(imgUrl: String): Builder {
            this.imageUrl = imgUrl
            this.info?.coverImage = imgUrl
            return this
        }

        /**
         * A non-null extra replaces any earlier info with a fresh one loaded from the data. The
         * builder's values are then laid over it: albumName always, albumId when non-empty, and
         * artist and cover only where the loaded value is empty. For example, artists("A")
         * followed by extra(data with artist "B") keeps "B", while calling artists("A") after
         * extra() gives "A".
         */
        fun extra(extraData: Any?): Builder {
            this.extraData = extraData
            extraData?.let {
                val info = PlayInfo()
                this.info = info
                info.load(it)
                info.albumName = albumName
                if (!this.albumId.isEmpty()) {
                    if (this.albumId != info.albumId)
                        info.albumId = this.albumId
                }
                if (info.artist.isEmpty()) {
                    info.artist = artists
                }
                if (info.coverImage.isEmpty()) {
                    info.coverImage = imageUrl
                }
            }
            return this
        }


        fun build(): PlayConfig {
            val item = PlayConfig(mediaSrc)
            item.type = playType
            // An empty playTag leaves the getter returning mediaUri.
            item.tag = playTag
            item.autoPlay = autoPlay
            item.autoRelease = autoRelease
            item.extra = extraData
            item.playInfo.duplicate(info)
            // The builder's album id, when set, is applied last over the id copied from info.
            if (!albumId.isEmpty()) {
                item.playInfo.albumId = albumId
            }

            // Runs after duplicate(info), so an item given only extra data can still take its
            // source from that info's subjectSrc.
            if (item.mediaUri.isEmpty()) {
                item.mediaUri = item.playInfo.subjectSrc
            }
            state?.let { item.playState = it }
            return item
        }
    }
}
