/*
 * Holds one child's profile (id, name, avatar, gender, birthday), read from JSON by Gson through
 * the SerializedName keys and passed between Android components as a Parcelable. CREATOR builds
 * instances through the private parcel constructor, which reads the fields back in the order
 * writeToParcel wrote them. Equality and hashing use only the id.
 */
package com.jalvelix.android.model.biz.user

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.google.gson.annotations.SerializedName

data class KidInfo @JvmOverloads constructor(
        @SerializedName("_id")
        var id : String
) : Parcelable {

    @SerializedName("name")
    var name : String = ""
        set(value) {
            // Empty or unchanged values are ignored, so once a name is set it cannot be blanked
            // through this setter; the secondary constructor, the parcel constructor and clone all
            // pass through it.
            if (!TextUtils.isEmpty(value) && !TextUtils.equals(field, value)) {
                field = value
            }
        }
    @SerializedName("avatar")
    var avatar : String = ""
        set(value) {
            // Same rule as name: empty or unchanged values leave the avatar as it is.
            if (!TextUtils.isEmpty(value) && !TextUtils.equals(field, value)) {
                field = value
            }
        }
    @SerializedName("gender")
    var gender : Int = 0
    @SerializedName("birthday")
    var birthday : Long = 0


    constructor() : this("")

    /**
     * The id stays "", so every instance built this way equals every other one built this way.
     */
    constructor(name : String, gender : Int) : this("") {
        this.name = name
        this.gender = gender
    }



    /**
     * Must read string, string, string, int, long, exactly as writeToParcel writes them; changing
     * the order on one side only makes fields read the wrong data. A null string read from the
     * parcel throws here.
     */
    private constructor(parcel: Parcel) : this("") {
        id = parcel.readString()!!
        name = parcel.readString()!!
        avatar = parcel.readString()!!
        gender = parcel.readInt()!!
        birthday = parcel.readLong()!!
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel?, flags: Int) {
        parcel?.writeString(id)
        parcel?.writeString(name)
        parcel?.writeString(avatar)
        parcel?.writeInt(gender)
        parcel?.writeLong(birthday)
    }

    // Identity is the id alone
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as KidInfo

        // Two kids with the same id but different names or birthdays are equal, so a set or map
        // key holds only one of them.
        return id == other.id
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    /**
     * Copies every field from child into this object, but an empty name or avatar in child leaves
     * this object's value unchanged because of the setters.
     */
    fun clone(child : KidInfo) {
        this.id = child.id
        this.name = child.name
        this.avatar = child.avatar
        this.gender = child.gender
        this.birthday = child.birthday
    }

    companion object {
        @JvmField final val CREATOR: Parcelable.Creator<KidInfo> = object : Parcelable.Creator<KidInfo> {
            override fun createFromParcel(parcel: Parcel): KidInfo {
                return KidInfo(parcel)
            }

            override fun newArray(size: Int): Array<KidInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
