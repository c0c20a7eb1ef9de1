package com.jalvelix.android.model.trans.resp.data.task;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A reward the user can redeem with points (welfare) or grow in the seven-day planting game
 * (seed). type 1 is a virtual reward; other types are goods whose price is shown struck through.
 * progress is the growth step at which a seed reward is obtained, -1 once it has been.
 */
public class Reward implements Parcelable {

    @SerializedName("_id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("type")
    private int type;
    @SerializedName("introPic")
    private String introPic;
    @SerializedName("link")
    private String link;
    @SerializedName("price")
    private String price;
    @SerializedName("points")
    private int points;
    @SerializedName("inventory")
    private int inventory;
    @SerializedName("progress")
    private int progress;
    @SerializedName("redeemed")
    private boolean redeemed;

    public Reward() {
    }

    protected Reward(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.type = in.readInt();
        this.introPic = in.readString();
        this.link = in.readString();
        this.price = in.readString();
        this.points = in.readInt();
        this.inventory = in.readInt();
        this.progress = in.readInt();
        this.redeemed = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeInt(this.type);
        dest.writeString(this.introPic);
        dest.writeString(this.link);
        dest.writeString(this.price);
        dest.writeInt(this.points);
        dest.writeInt(this.inventory);
        dest.writeInt(this.progress);
        dest.writeByte(this.redeemed ? (byte) 1 : (byte) 0);
    }

    public static final Creator<Reward> CREATOR = new Creator<Reward>() {
        @Override
        public Reward createFromParcel(Parcel source) {
            return new Reward(source);
        }

        @Override
        public Reward[] newArray(int size) {
            return new Reward[size];
        }
    };

    /**
     * Takes over every field of other and returns this instance, so a reward already bound to a
     * view shows the server's newer state. A null other changes nothing.
     */
    public Reward copy(Reward other) {
        if (other != null) {
            this.id = other.id;
            this.name = other.name;
            this.type = other.type;
            this.introPic = other.introPic;
            this.link = other.link;
            this.price = other.price;
            this.points = other.points;
            this.inventory = other.inventory;
            this.progress = other.progress;
            this.redeemed = other.redeemed;
        }
        return this;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public String getIntroPic() {
        return introPic;
    }

    /**
     * Web page describing the reward.
     */
    public String getLink() {
        return link;
    }

    public String getPrice() {
        return price;
    }

    /**
     * Points the reward costs.
     */
    public int getPoints() {
        return points;
    }

    public int getInventory() {
        return inventory;
    }

    public void setInventory(int inventory) {
        this.inventory = inventory;
    }

    public int getProgress() {
        return progress;
    }

    public boolean isRedeemed() {
        return redeemed;
    }

    public void setRedeemed(boolean redeemed) {
        this.redeemed = redeemed;
    }
}
