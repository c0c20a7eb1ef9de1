/*
 * Holds one order's full details, which Gson reads from JSON and which a Parcelable carries
 * between screens. Money values are integer cents beside a server-formatted text, and pointsCost
 * applies when payIn is not "RMB". The nested ActionMeta travels as its own Parcelable inside the
 * same parcel, so the write and read sequences below must stay aligned field for field.
 */
package com.jalvelix.android.model.biz.shared;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.jalvelix.android.model.trans.resp.data.course.ActionMeta;

/**
 * The details of one order. Prices are in cents: amount is what was paid in money, originalPrice
 * the price before coupons; payIn is "RMB" for money, otherwise the order was paid with points
 * (pointsCost). payment names the payment channel, actionMeta what the order gives access to.
 */
public class TransactionDetail implements Parcelable {

    @SerializedName("orderId")
    private String orderId;
    @SerializedName("subject")
    private String subject;
    @SerializedName("createTime")
    private long createTime;
    @SerializedName("status")
    private String status;
    @SerializedName("payIn")
    private String payIn;
    @SerializedName("payment")
    private String payment;
    /**
     * amount and originalPrice are ints in cents: with 2990 before coupons and 1990 paid, coupons
     * took 1000 cents off, and 1990 is 19.90 in money.
     */
    @SerializedName("amount")
    private int amount;
    /**
     * Price text as the server formats it, stored beside the integer amount rather than computed
     * from it here.
     */
    @SerializedName("amountFormated")
    private String amountFormated;
    @SerializedName("originalPrice")
    private int originalPrice;
    @SerializedName("pointsCost")
    private int pointsCost;
    @SerializedName("actionMeta")
    private ActionMeta actionMeta;

    public TransactionDetail() {
    }

    protected TransactionDetail(Parcel in) {
        this.orderId = in.readString();
        this.subject = in.readString();
        this.createTime = in.readLong();
        this.status = in.readString();
        this.payIn = in.readString();
        this.payment = in.readString();
        this.amount = in.readInt();
        this.amountFormated = in.readString();
        this.originalPrice = in.readInt();
        this.pointsCost = in.readInt();
        // readParcelable needs a class loader to find ActionMeta's CREATOR, and ActionMeta's own
        // loader lets the app class resolve. It is read last because writeToParcel writes it last.
        this.actionMeta = in.readParcelable(ActionMeta.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.orderId);
        dest.writeString(this.subject);
        dest.writeLong(this.createTime);
        dest.writeString(this.status);
        dest.writeString(this.payIn);
        dest.writeString(this.payment);
        dest.writeInt(this.amount);
        dest.writeString(this.amountFormated);
        dest.writeInt(this.originalPrice);
        dest.writeInt(this.pointsCost);
        // writeParcelable records the class name ahead of the object's fields, which
        // readParcelable then uses to rebuild an ActionMeta; the same flags are passed down to it.
        dest.writeParcelable(this.actionMeta, flags);
    }

    public static final Creator<TransactionDetail> CREATOR = new Creator<TransactionDetail>() {
        @Override
        public TransactionDetail createFromParcel(Parcel source) {
            return new TransactionDetail(source);
        }

        @Override
        public TransactionDetail[] newArray(int size) {
            return new TransactionDetail[size];
        }
    };

    public String getOrderId() {
        return orderId;
    }

    public String getSubject() {
        return subject;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getStatus() {
        return status;
    }

    public String getPayIn() {
        return payIn;
    }

    public String getPayment() {
        return payment;
    }

    public int getAmount() {
        return amount;
    }

    public String getAmountFormated() {
        return amountFormated;
    }

    public int getOriginalPrice() {
        return originalPrice;
    }

    public int getPointsCost() {
        return pointsCost;
    }

    public ActionMeta getActionMeta() {
        return actionMeta;
    }
}
