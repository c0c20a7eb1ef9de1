/*
 * Holds the logged user's profile as Gson maps it from the backend JSON keys, and lets it travel
 * between Android components as a Parcelable. The parcel constructor and writeToParcel must list
 * the fields in the same order with the same types; booleans go as one byte each and the kids as a
 * typed list. copyFrom refreshes a held instance in place, while getRegion and getFullAddress
 * build the display form of the delivery address from its parts.
 */
package com.jalvelix.android.model.trans.resp.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.jalvelix.android.model.biz.user.KidInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户信息: the profile of the logged user as the backend returns it under "user", with the
 * delivery (mailing) address, points, membership and the kids.
 */
public class UserInfoBean implements Parcelable {

    @SerializedName("name")
    private String name;
    @SerializedName("avatar")
    private String avatar;
    /**
     * 1 for male, any other value for female.
     */
    @SerializedName("gender")
    private int gender;
    @SerializedName("phoneNumber")
    private String phoneNumber;
    /**
     * 0 for a plain user, 1 for a verified talent, 2 while the talent application is pending.
     */
    @SerializedName("userType")
    private int userType;
    @SerializedName("createTime")
    private long createTime;
    @SerializedName("unread")
    private int unread;
    @SerializedName("points")
    private int points;
    @SerializedName("growthValue")
    private int growthValue;
    @SerializedName("membershipLevel")
    private int membershipLevel;
    @SerializedName("membershipLevelExpire")
    private long membershipLevelExpire;
    @SerializedName("mailName")
    private String mailName;        // 收件人
    @SerializedName("mailPhone")
    private String mailPhone;       // 收件人电话
    @SerializedName("province")
    private String province;
    @SerializedName("city")
    private String city;
    @SerializedName("district")
    private String district;
    @SerializedName("address")
    private String address;         // 详细地址
    @SerializedName("nicknameCustomize")
    private boolean nicknameCustomize;
    @SerializedName("infoFulfilled")
    private boolean infoFulfilled;
    @SerializedName("grantScoreAsSupplement")
    private boolean grantScoreAsSupplement;
    @SerializedName("children")
    private List<KidInfo> children;

    public UserInfoBean() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; a field added to one side
     * must be added to the other at the same position, or every later read gets shifted data.
     */
    protected UserInfoBean(Parcel in) {
        this.name = in.readString();
        this.avatar = in.readString();
        this.gender = in.readInt();
        this.phoneNumber = in.readString();
        this.userType = in.readInt();
        this.createTime = in.readLong();
        this.unread = in.readInt();
        this.points = in.readInt();
        this.growthValue = in.readInt();
        this.membershipLevel = in.readInt();
        this.membershipLevelExpire = in.readLong();
        this.mailName = in.readString();
        this.mailPhone = in.readString();
        this.province = in.readString();
        this.city = in.readString();
        this.district = in.readString();
        this.address = in.readString();
        // A boolean travels as a single byte: any nonzero value reads as true, which matches the 1
        // or 0 written.
        this.nicknameCustomize = in.readByte() != 0;
        this.infoFulfilled = in.readByte() != 0;
        this.grantScoreAsSupplement = in.readByte() != 0;
        // Rebuilds the kids through KidInfo.CREATOR; a null list written by writeTypedList comes
        // back as null rather than empty.
        this.children = in.createTypedArrayList(KidInfo.CREATOR);
    }

    @Override
    public int describeContents() {
        // None of the fields holds a file descriptor, so no special content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.avatar);
        dest.writeInt(this.gender);
        dest.writeString(this.phoneNumber);
        dest.writeInt(this.userType);
        dest.writeLong(this.createTime);
        dest.writeInt(this.unread);
        dest.writeInt(this.points);
        dest.writeInt(this.growthValue);
        dest.writeInt(this.membershipLevel);
        dest.writeLong(this.membershipLevelExpire);
        dest.writeString(this.mailName);
        dest.writeString(this.mailPhone);
        dest.writeString(this.province);
        dest.writeString(this.city);
        dest.writeString(this.district);
        dest.writeString(this.address);
        // Stored as 1 or 0 because the reading side only compares the byte with 0.
        dest.writeByte(this.nicknameCustomize ? (byte) 1 : (byte) 0);
        dest.writeByte(this.infoFulfilled ? (byte) 1 : (byte) 0);
        dest.writeByte(this.grantScoreAsSupplement ? (byte) 1 : (byte) 0);
        // Each kid is written through its own writeToParcel after a count, which is the layout
        // createTypedArrayList expects.
        dest.writeTypedList(this.children);
    }

    /**
     * Android looks this static field up by name to rebuild the object from a parcel, so it must
     * stay public, static, final and named CREATOR.
     */
    public static final Creator<UserInfoBean> CREATOR = new Creator<UserInfoBean>() {
        @Override
        public UserInfoBean createFromParcel(Parcel source) {
            return new UserInfoBean(source);
        }

        @Override
        public UserInfoBean[] newArray(int size) {
            return new UserInfoBean[size];
        }
    };

    /**
     * Takes over every field of other, so a held instance shows a newly loaded profile. A null
     * other changes nothing. The kids list is copied, not shared.
     */
    public void copyFrom(UserInfoBean other) {
        if (other == null) {
            return;
        }
        // Strings and primitives are assigned directly; strings are immutable, so sharing them
        // lets no later change pass between the two objects.
        this.name = other.name;
        this.avatar = other.avatar;
        this.gender = other.gender;
        this.phoneNumber = other.phoneNumber;
        this.userType = other.userType;
        this.createTime = other.createTime;
        this.unread = other.unread;
        this.points = other.points;
        this.growthValue = other.growthValue;
        this.membershipLevel = other.membershipLevel;
        this.membershipLevelExpire = other.membershipLevelExpire;
        this.mailName = other.mailName;
        this.mailPhone = other.mailPhone;
        this.province = other.province;
        this.city = other.city;
        this.district = other.district;
        this.address = other.address;
        this.nicknameCustomize = other.nicknameCustomize;
        this.infoFulfilled = other.infoFulfilled;
        this.grantScoreAsSupplement = other.grantScoreAsSupplement;
        // Only the list is new: the KidInfo objects inside are shared with other, so changing one
        // kid shows in both.
        this.children = other.children == null ? null : new ArrayList<>(other.children);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * A remote URL, or a local file path while a newly picked avatar waits for upload.
     */
    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public int getUserType() {
        return userType;
    }

    /**
     * An account made through WeChat sign-in has no phone number, and so no password to reset.
     */
    public boolean isWechatUser() {
        // Both null and an empty string count as no phone number.
        return phoneNumber == null || phoneNumber.isEmpty();
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getUnread() {
        return unread;
    }

    public int getPoints() {
        return points;
    }

    public int getGrowthValue() {
        return growthValue;
    }

    public int getMembershipLevel() {
        return membershipLevel;
    }

    public long getMembershipLevelExpire() {
        return membershipLevelExpire;
    }

    public String getMailName() {
        return mailName;
    }

    public void setMailName(String mailName) {
        this.mailName = mailName;
    }

    public String getMailPhone() {
        return mailPhone;
    }

    public void setMailPhone(String mailPhone) {
        this.mailPhone = mailPhone;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Sets province, city and district together, as the region picker returns them.
     */
    public void setRegion(String province, String city, String district) {
        this.province = province;
        this.city = city;
        this.district = district;
    }

    /**
     * Province, city and district joined by spaces, leaving out empty parts; empty when no
     * province is set.
     */
    public String getRegion() {
        // Without a province the city and district are ignored too, even when they are set.
        if (TextUtils.isEmpty(province)) {
            return "";
        }
        StringBuilder region = new StringBuilder(province);
        // Each later part brings its own leading space, so nothing trails; for province "P", city
        // "C" and an empty district the result is "P C".
        if (!TextUtils.isEmpty(city)) {
            region.append(' ').append(city);
        }
        if (!TextUtils.isEmpty(district)) {
            region.append(' ').append(district);
        }
        return region.toString();
    }

    /**
     * The region followed by the detailed address.
     */
    public String getFullAddress() {
        String region = getRegion();
        // A null address counts as empty, and getRegion never returns null, so this method never
        // returns null.
        String detail = address == null ? "" : address;
        // With no province only the detail is returned, which is "" when the address is missing
        // too; with region "P C" and address "X" the result is "P C X".
        if (region.isEmpty()) {
            return detail;
        }
        return detail.isEmpty() ? region : region + " " + detail;
    }

    public boolean isNicknameCustomize() {
        return nicknameCustomize;
    }

    public boolean isInfoFulfilled() {
        return infoFulfilled;
    }

    public boolean hasGrantScoreAsSupplement() {
        return grantScoreAsSupplement;
    }

    /**
     * Returns the held list itself, not a copy, so changes made by the caller show in this object;
     * it may be null.
     */
    public List<KidInfo> getChildren() {
        return children;
    }
}
