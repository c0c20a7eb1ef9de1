/*
 * Holds one coupon record that Gson fills from JSON and that Android passes between components as
 * a Parcelable. Instances are built either empty, then filled by Gson or the setters, or rebuilt
 * from a Parcel by reading fields back in the same order writeToParcel wrote them. isExpired and
 * available check the stored times and status against the current clock. Two coupons are equal
 * whenever their ids match, whatever their other fields hold.
 */
package com.jalvelix.android.model.biz.transaction;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalvelix.android.model.trans.resp.data.course.TargetValue;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

public final class Coupon implements Parcelable {

    public static final String TYPE_DISCOUNT = "DiscountCoupon";
    public static final String TYPE_CASH = "CashCoupon";
    public static final String TYPE_EXPERIENCE = "ExperienceCoupon";


    public static final String TARGET_COURSE = "course";
    public static final String TARGET_ACTIVITY = "activity";

    /**
     * Single shared instance of the Companion holder, which declares no members of its own.
     */
    public static final Companion Companion = new Companion(null);

    @SerializedName("_id")
    @NotNull
    private String id = "";
    @SerializedName("name")
    @NotNull
    private String name = "";
    @SerializedName("desc")
    @NotNull
    private String desc = "";
    @SerializedName("denomination")
    private float worth;
    @SerializedName("type")
    @NotNull
    private String type = "";
    @SerializedName("target")
    @NotNull
    private String targetLimit = "";
    @SerializedName("minOriginalPriceInCent")
    private int minMassUsing;
    @SerializedName("effectiveDDL")
    private long expiresStart;
    @SerializedName("expireDDL")
    private long expiresEnd;
    @SerializedName("consumedDDL")
    private long dateUsed;
    @SerializedName("status")
    private int status;
    @SerializedName("detailDesc")
    @NotNull
    private String detailDesc = "";
    @SerializedName("targetValue")
    @Nullable
    private List<TargetValue> targetValue;

    /**
     * Used by Gson and by the Parcel constructor, so the field initializers run before any values
     * are assigned.
     */
    public Coupon() {
    }

    @NotNull
    public final String getId() {
        return id;
    }

    public final void setId(@NotNull String id) {
        this.id = id;
    }

    @NotNull
    public final String getName() {
        return name;
    }

    public final void setName(@NotNull String name) {
        this.name = name;
    }

    @NotNull
    public final String getDesc() {
        return desc;
    }

    public final void setDesc(@NotNull String desc) {
        this.desc = desc;
    }

    public final float getWorth() {
        return worth;
    }

    public final void setWorth(float worth) {
        this.worth = worth;
    }

    @NotNull
    public final String getType() {
        return type;
    }

    public final void setType(@NotNull String type) {
        this.type = type;
    }

    @NotNull
    public final String getTargetLimit() {
        return targetLimit;
    }

    public final void setTargetLimit(@NotNull String targetLimit) {
        this.targetLimit = targetLimit;
    }

    public final int getMinMassUsing() {
        return minMassUsing;
    }

    public final void setMinMassUsing(int minMassUsing) {
        this.minMassUsing = minMassUsing;
    }

    public final long getExpiresStart() {
        return expiresStart;
    }

    public final void setExpiresStart(long expiresStart) {
        this.expiresStart = expiresStart;
    }

    public final long getExpiresEnd() {
        return expiresEnd;
    }

    public final void setExpiresEnd(long expiresEnd) {
        this.expiresEnd = expiresEnd;
    }

    public final long getDateUsed() {
        return dateUsed;
    }

    public final void setDateUsed(long dateUsed) {
        this.dateUsed = dateUsed;
    }

    public final int getStatus() {
        return status;
    }

    public final void setStatus(int status) {
        this.status = status;
    }

    @NotNull
    public final String getDetailDesc() {
        return detailDesc;
    }

    public final void setDetailDesc(@NotNull String detailDesc) {
        this.detailDesc = detailDesc;
    }

    @Nullable
    public final List<TargetValue> getTargetValue() {
        return targetValue;
    }

    public final void setTargetValue(@Nullable List<TargetValue> targetValue) {
        this.targetValue = targetValue;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order must stay identical to the read order in Coupon(Parcel), because a Parcel
     * has no field names; moving or adding one write shifts every later read. Only these eleven
     * fields are written, so detailDesc and targetValue come back as their initial empty string
     * and null in a copy rebuilt from the parcel.
     */
    @Override
    public void writeToParcel(@NotNull Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.desc);
        dest.writeFloat(this.worth);
        dest.writeString(this.type);
        dest.writeString(this.targetLimit);
        dest.writeInt(this.minMassUsing);
        dest.writeLong(this.expiresStart);
        dest.writeLong(this.expiresEnd);
        dest.writeLong(this.dateUsed);
        dest.writeInt(this.status);
    }


    /**
     * Identity rests on id alone, so two coupons with the same id but a different status or name
     * still count as equal, and collections will treat them as duplicates.
     */
    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) { return true; }
        if (!(other instanceof Coupon)) { return false; }
        return Intrinsics.areEqual(id, ((Coupon) other).id);
    }

    /**
     * Hashes only id, which keeps hashCode consistent with equals.
     */
    @Override
    public int hashCode() {
        return id.hashCode();
    }

    /**
     * Reads values in exactly the order writeToParcel writes them.
     */
    public Coupon(@NotNull Parcel source) {
        this();
        this.id = source.readString();
        this.name = source.readString();
        this.desc = source.readString();
        this.worth = source.readFloat();
        this.type = source.readString();
        this.targetLimit = source.readString();
        this.minMassUsing = source.readInt();
        this.expiresStart = source.readLong();
        this.expiresEnd = source.readLong();
        this.dateUsed = source.readLong();
        this.status = source.readInt();
    }

    public static final Creator<Coupon> CREATOR;

    static {
        // The Android framework uses this creator to rebuild coupons and coupon arrays from a
        // Parcel.
        CREATOR = new Creator<Coupon>() {
            @Override
            public Coupon createFromParcel(Parcel source) {
                return new Coupon(source);
            }

            @Override
            public Coupon[] newArray(int size) {
                return new Coupon[size];
            }
        };
    }

    /**
     * True only once the current time has passed expiresEnd. At exactly expiresEnd the coupon
     * still counts as unexpired, because the comparison is strict.
     */
    public final boolean isExpired() {
        return this.expiresEnd < System.currentTimeMillis();
    }

    /**
     * Requires status 0, a start time already reached, and no expiry. With expiresStart 1000,
     * expiresEnd 5000 and status 0, a clock of 3000 gives true, 500 gives false because the coupon
     * has not started, and 6000 gives false because it has expired.
     */
    public final boolean available() {
        
        return this.status == 0 && this.expiresStart <= System.currentTimeMillis() && !isExpired();
    }


    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
