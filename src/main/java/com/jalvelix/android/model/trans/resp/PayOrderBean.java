/*
 * Models a payment order from a JSON response: Gson fills the fields by their serialized names,
 * setters let callers fill or adjust them, and getters read them back. The same state moves
 * between Android components through Parcelable, where writeToParcel and the Parcel constructor
 * walk all twenty-eight fields in one fixed order, so the two must be kept in step. Only
 * getSubject alters a value on the way out, turning null or empty into an empty string. CREATOR is
 * the entry point Android uses to rebuild an instance or an array of them.
 */
package com.jalvelix.android.model.trans.resp;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.jalvelix.android.model.biz.shared.OrderMeta;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PayOrderBean implements Parcelable {

    @SerializedName("userId")
    private String userId;
    @SerializedName("productId")
    private String productId;
    @SerializedName("payIn")
    private String payIn;
    @SerializedName("status")
    private String status;
    @SerializedName("subject")
    private String subject;
    @SerializedName("desc")
    private String desc;
    @SerializedName("introPic")
    private String introPic;
    @SerializedName("displayPrice")
    private String displayPrice;
    /**
     * Filled from the JSON "_id" key and written by setId, whose name drops the underscore; in the
     * parcel it sits between displayPrice and timePaid.
     */
    @SerializedName("_id")
    private String _id;
    @SerializedName("timePaid")
    private int timePaid;
    /**
     * Parceled as one byte, 1 for true and 0 for false; on reading, any nonzero byte becomes true.
     */
    @SerializedName("paid")
    private boolean paid;
    @SerializedName("currency")
    private String currency;
    @SerializedName("points")
    private int points;
    @SerializedName("updateTime")
    private long updateTime;
    @SerializedName("createTime")
    private long createTime;
    @SerializedName("orderId")
    private String orderId;
    @SerializedName("channelHint")
    private String channelHint;
    @SerializedName("extraTitle")
    private String extraTitle;
    @SerializedName("extraText")
    private String extraText;
    /**
     * Parceled with writeStringList and rebuilt with createStringArrayList as a new list; a null
     * list stays null across the parcel.
     */
    @SerializedName("channelList")
    private List<String> channelList; // 支持的支付渠道
    @SerializedName("amount")
    private int amount; // 实际支付金额
    @SerializedName("validCouponCount")
    private int availableCoupons; // 可用优惠券数量
    /**
     * Read from the JSON key "payWithoutMoney"; like paid, it crosses the parcel as a single byte.
     */
    @SerializedName("payWithoutMoney")
    private boolean freePayment; // 是否无需付款
    /**
     * Nested OrderMeta goes through writeParcelable and is read back with OrderMeta's class
     * loader, so OrderMeta must itself be Parcelable.
     */
    @SerializedName("meta")
    private OrderMeta metaData; // 订单元数据
    @SerializedName("originalPrice")
    private int originalPrice; // 订单原价
    /**
     * The JSON number is stored as given, with no range check in this class, and is parceled as a
     * double.
     */
    @SerializedName("membershipDiscount")
    private double membershipDiscount; // 会员优惠比例
    @SerializedName("maxMembershipDiscount")
    private double maxMembershipDiscount; // 会员最大优惠比例
    @SerializedName("maxLevel")
    private int maxLevel; // 会员最大等级数值

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setPayIn(String payIn) {
        this.payIn = payIn;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setIntroPic(String introPic) {
        this.introPic = introPic;
    }

    public void setDisplayPrice(String displayPrice) {
        this.displayPrice = displayPrice;
    }

    public void setId(String id) {
        this._id = id;
    }

    public void setTimePaid(int timePaid) {
        this.timePaid = timePaid;
    }

    public void setPaid(boolean paid) {
        this.paid = paid;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setChannelHint(String channelHint) {
        this.channelHint = channelHint;
    }

    public void setExtraTitle(String extraTitle) {
        this.extraTitle = extraTitle;
    }

    public void setExtraText(String extraText) {
        this.extraText = extraText;
    }

    public void setChannelList(List<String> channelList) {
        this.channelList = channelList;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setAvailableCoupons(int availableCoupons) {
        this.availableCoupons = availableCoupons;
    }

    public void setFreePayment(boolean freePayment) {
        this.freePayment = freePayment;
    }

    public void setMetaData(OrderMeta metaData) {
        this.metaData = metaData;
    }

    public void setOriginalPrice(int originalPrice) {
        this.originalPrice = originalPrice;
    }

    public void setMembershipDiscount(double membershipDiscount) {
        this.membershipDiscount = membershipDiscount;
    }

    public void setMaxMembershipDiscount(double maxMembershipDiscount) {
        this.maxMembershipDiscount = maxMembershipDiscount;
    }

    public void setMaxLevel(int maxLevel) {
        this.maxLevel = maxLevel;
    }

    public OrderMeta getMetaData() {
        return metaData;
    }

    public double getMembershipDiscount() {
        return membershipDiscount;
    }

    public double getMaxMembershipDiscount() {
        return maxMembershipDiscount;
    }

    public int getMaxLevel() {
        return maxLevel;
    }

    /**
     * No-argument constructor for building an order by hand through the setters; Gson can also use
     * it when it creates instances.
     */
    public PayOrderBean() {
    }


    public String getUserId() {
        return userId;
    }

    public String getProductId() {
        return productId;
    }

    public String getPayIn() {
        return payIn;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Gives callers a non-null subject: a response with no "subject" key, or an empty one, yields
     * "" rather than null.
     */
    public String getSubject() {
        return TextUtils.isEmpty(subject) ? "" : subject;
    }

    public String getDesc() {
        return desc;
    }

    public String getIntroPic() {
        return introPic;
    }

    public String getDisplayPrice() {
        return displayPrice;
    }

    public int getTimePaid() {
        return timePaid;
    }

    public boolean isPaid() {
        return paid;
    }

    public String getCurrency() {
        return currency;
    }

    public int getPoints() {
        return points;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getChannelHint() {
        return channelHint;
    }

    public String getExtraTitle() {
        return extraTitle;
    }

    public String getExtraText() {
        return extraText;
    }

    public List<String> getChannelList() {
        return channelList;
    }

    public int getAmount() {
        return amount;
    }

    public int getAvailableCoupons() {
        return availableCoupons;
    }

    public boolean isFreePayment() {
        return freePayment;
    }

    public int getOriginalPrice() {
        return originalPrice;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes every field in declaration order: booleans as a byte of 1 or 0, the channel list with
     * writeStringList, metaData as a nested parcelable with the same flags. The Parcel constructor
     * reads in exactly this sequence, so adding, removing or reordering a write here without the
     * matching read shifts every later value and corrupts the rebuilt order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.userId);
        dest.writeString(this.productId);
        dest.writeString(this.payIn);
        dest.writeString(this.status);
        dest.writeString(this.subject);
        dest.writeString(this.desc);
        dest.writeString(this.introPic);
        dest.writeString(this.displayPrice);
        dest.writeString(this._id);
        dest.writeInt(this.timePaid);
        dest.writeByte(this.paid ? (byte) 1 : (byte) 0);
        dest.writeString(this.currency);
        dest.writeInt(this.points);
        dest.writeLong(this.updateTime);
        dest.writeLong(this.createTime);
        dest.writeString(this.orderId);
        dest.writeString(this.channelHint);
        dest.writeString(this.extraTitle);
        dest.writeString(this.extraText);
        dest.writeStringList(this.channelList);
        dest.writeInt(this.amount);
        dest.writeInt(this.availableCoupons);
        dest.writeByte(this.freePayment ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.metaData, flags);
        dest.writeInt(this.originalPrice);
        dest.writeDouble(this.membershipDiscount);
        dest.writeDouble(this.maxMembershipDiscount);
        dest.writeInt(this.maxLevel);
    }

    /**
     * Rebuilds an instance by reading values in the same order writeToParcel wrote them; for the
     * two boolean bytes, 0 becomes false and anything else true. Being protected, it is reached
     * from outside the package through CREATOR or a subclass.
     */
    protected PayOrderBean(Parcel in) {
        this.userId = in.readString();
        this.productId = in.readString();
        this.payIn = in.readString();
        this.status = in.readString();
        this.subject = in.readString();
        this.desc = in.readString();
        this.introPic = in.readString();
        this.displayPrice = in.readString();
        this._id = in.readString();
        this.timePaid = in.readInt();
        this.paid = in.readByte() != 0;
        this.currency = in.readString();
        this.points = in.readInt();
        this.updateTime = in.readLong();
        this.createTime = in.readLong();
        this.orderId = in.readString();
        this.channelHint = in.readString();
        this.extraTitle = in.readString();
        this.extraText = in.readString();
        this.channelList = in.createStringArrayList();
        this.amount = in.readInt();
        this.availableCoupons = in.readInt();
        this.freePayment = in.readByte() != 0;
        // OrderMeta's class loader is needed so the nested object's CREATOR can be found; a null
        // metaData written out reads back as null.
        this.metaData = in.readParcelable(OrderMeta.class.getClassLoader());
        this.originalPrice = in.readInt();
        this.membershipDiscount = in.readDouble();
        this.maxMembershipDiscount = in.readDouble();
        this.maxLevel = in.readInt();
    }

    /**
     * Android looks up this static field to rebuild orders: createFromParcel delegates to the
     * Parcel constructor, and newArray returns an array of the given size filled with nulls.
     */
    public static final Creator<PayOrderBean> CREATOR = new Creator<PayOrderBean>() {
        @Override
        public PayOrderBean createFromParcel(Parcel source) {
            return new PayOrderBean(source);
        }

        @Override
        public PayOrderBean[] newArray(int size) {
            return new PayOrderBean[size];
        }
    };
}
